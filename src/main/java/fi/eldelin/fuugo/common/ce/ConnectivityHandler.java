/*
 * Empty abstract base that BroadcastHandler extends; it declares no members.
 */
package fi.eldelin.fuugo.common.ce;

public abstract class ConnectivityHandler
{
}
