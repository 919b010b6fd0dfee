/*
 * Makes a click on its view behave like pressing back in the extras view.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class ExtrasBackClickListener implements View.OnClickListener {
	private ExtrasView view;
	
	ExtrasBackClickListener(ExtrasView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		
		this.view.onBackPressed();
	}
	
}// class
