/*
 * Click handler that shows the stored message as a long toast. The toast uses the context of the
 * view given at construction, not the clicked view; ButtonFactory passes the same button for both.
 */
package fi.eldelin.fuugo.utils;

import android.view.View;
import android.widget.Toast;

final class ToastClickListener implements View.OnClickListener {

	private View view;
	private String message;

	ToastClickListener(View v, String message) {
		this.view = v;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		Toast toast = Toast.makeText(view.getContext(), message,
				Toast.LENGTH_LONG);
		toast.show();
	}
}
