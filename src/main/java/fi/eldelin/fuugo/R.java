package fi.eldelin.fuugo;

public final class R {
}
