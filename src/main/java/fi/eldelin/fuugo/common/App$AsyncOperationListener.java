/*
 * Callback that App.closeContentEngine invokes after the content engine's close call returns.
 */
package fi.eldelin.fuugo.common;

public interface App$AsyncOperationListener {
	public abstract void onCeClosed();
}
