/*
 * Closes the receiver's message popup on click. It cancels the pending hideTask first, then
 * dismisses the popup and clears receiver.popup.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	private IncomingReceiver receiver;
	
	PopupDismissListener(IncomingReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public final void onClick(View v) {
		receiver.handler.removeCallbacks(receiver.hideTask);
		try {
			// If popup is already null, the resulting exception is swallowed, and popup is still
			// set to null below.
			receiver.popup.dismiss();
		} catch (Exception e) {
			String message = "dismiss_1: popupWindow.dismiss() error: " + e;
		}
		receiver.popup = null;
	}
}
