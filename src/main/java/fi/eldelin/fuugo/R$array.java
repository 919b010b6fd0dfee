/*
 * Maps the app's two array resources to their integer resource IDs.
 */
package fi.eldelin.fuugo;

public final class R$array {
    public static final int listArray=0x7f060000;
    public static final int listValues=0x7f060001;
}
