/*
 * Relays results from the account manager to a SocialMediaPluginControl. The control is held only
 * through a weak reference, so each relaying callback resolves it first and drops the event once
 * it has been collected. Authorization results go to forwardAccountMessage, login results go to
 * forwardUserLoggedIn and logout results go to forwardSessionChanged. Each of these is a static
 * call that takes the control as its first argument. The password change and account creation and
 * deletion callbacks pass nothing on to the control.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AccountManagerListener;
import fi.eldelin.ce.AccountSession;

import java.lang.ref.WeakReference;

final class AccountForwarder extends AccountManagerListener {

	/** forwarder's owner */
	private WeakReference owner;

	AccountForwarder(SocialMediaPluginControl control) {
		
		// Weak, so holding this listener does not stop the control from being garbage collected.
		owner = new WeakReference(control);
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.AccountManagerListener#authorizeClient(boolean, java.lang.String)
	 */
	@Override
	public final void authorizeClient(final boolean result, String info) {
		
		final String dbgMsg = "authorizeClient() success=" + result;
		final SocialMediaPluginControl control = (SocialMediaPluginControl)owner.get();
		// Null once the control has been collected, in which case the authorization result is
		// dropped.
		if (control != null) {
			
			SocialMediaPluginControl.forwardAccountMessage(control, result, info);
			
		}
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.AccountManagerListener#changePasswordFinished(boolean, java.lang.String)
	 */
	@Override
	public final void changePasswordFinished(final boolean result, String info) {

		final String dbgMsg = "changePasswordFinished success=" + result;
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.AccountManagerListener#createAccountFinished(boolean, fi.eldelin.ce.AccountSession, java.lang.String)
	 */
	@Override
	public final void createAccountFinished(final boolean result, AccountSession accountSession, String info) {
		
		final String dbgMsg = "createAccountFinished success=" + result;
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.AccountManagerListener#deleteAccountFinished(boolean, fi.eldelin.ce.AccountSession, java.lang.String)
	 */
	@Override
	public final void deleteAccountFinished(final boolean result, AccountSession accountSession, String info) {
		
		final String dbgMsg = "deleteAccountFinished success=" + result;

	}

		
	/**
	 * 
	 * @see fi.eldelin.ce.AccountManagerListener#loginFinished(boolean, fi.eldelin.ce.AccountSession)
	 */
	@Override
	public final void loginFinished(final boolean result, final AccountSession sessionInfo) {
		
		final String dbgMsg = "loginFinished() success=" + result;
		final SocialMediaPluginControl control = (SocialMediaPluginControl)owner.get();
		if (control != null) {
			
			// The success flag and the session are both passed along, including when the login
			// failed.
			SocialMediaPluginControl.forwardUserLoggedIn(control, result, sessionInfo);
			
		}
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.AccountManagerListener#logoutFinished(boolean, fi.eldelin.ce.AccountSession)
	 */
	@Override
	public final void logoutFinished(final boolean result, final AccountSession sessionInfo) {
		
		final String dbgMsg = "logoutFinished() success=" + result;
		final SocialMediaPluginControl control = (SocialMediaPluginControl)owner.get();
		if (control != null) {
			
			// A logout result reaches the control as a session change, carrying the same success
			// flag and session.
			SocialMediaPluginControl.forwardSessionChanged(control, result, sessionInfo);
			
		}
		
	}


}
