/*
 * Interface in the App family that declares no methods.
 */
package fi.eldelin.fuugo.common;

public interface App$OnLowMemoryNotifier {
}
