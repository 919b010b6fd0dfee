package fi.eldelin.fuugo.common;

/**
 * Application exceptions
 * 
 */
@SuppressWarnings("serial")
final class AppException extends Exception {
    /**
     * Constructs a new exception.
     * 
     * @param detailMessage
     *            exception cause details.
     */
    AppException(String detailMessage) {
	// Message only, with no cause recorded.
	super(detailMessage);
    }
	
	/**
	 * Constructs a new exception.
	 * 
	 * @param detailMessage
	 *            exception cause details.
	 * @param throwable
	 *            exception thrown
	 */
	AppException(String detailMessage, Throwable throwable) {
		// Keeps both the message and the underlying cause for stack traces.
		super(detailMessage, throwable);
	}
	
    /**
     * Constructs a new exception.
     * 
     * @param throwable
     *            exception thrown
     */
    AppException(Throwable throwable) {
	// The message is taken from the cause's toString(), as Throwable(Throwable) does.
	super(throwable);
    }
}
