/*
 * Makes a click on its view behave like pressing back in the login view.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class LoginBackClickListener implements View.OnClickListener {
	private LoginView view;
	
	LoginBackClickListener(LoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		
		this.view.onBackPressed();
	}
	
}// class
