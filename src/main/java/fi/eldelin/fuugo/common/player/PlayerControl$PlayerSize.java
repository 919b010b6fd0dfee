/*
 * Empty public class with no fields or methods.
 */
package fi.eldelin.fuugo.common.player;

public final class PlayerControl$PlayerSize
{
}
