/*
 * Steps through incoming messages in an IncomingReceiver's popup, one per run, using the
 * receiver's count, totalCount, popup, handler and hideTask fields as shared state. Each run
 * titles the popup "X of Y", shows messages[count], advances count and schedules hideTask after
 * 3000 ms. Once count reaches totalCount, the popup is dismissed and cleared.
 */
package fi.eldelin.fuugo.widgets.card;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;

final class IncomingMessageRunnable implements Runnable {
	private IncomingReceiver receiver;
	private String[] messages;
	
	IncomingMessageRunnable(IncomingReceiver receiver, String[] messages) {
		this.receiver = receiver;
		this.messages = messages;
	}
	
	@Override
	public final void run() {
		if (receiver.count < receiver.totalCount) {
			// count is a zero-based index and is shown one-based. For example, count 0 with
			// totalCount 3 shows 1 and 3.
			receiver.text = String.format(App.getContext().getResources().getString(R.string.social_media_showing_messages), receiver.count + 1, receiver.totalCount);
			receiver.titleView.setText(receiver.text);
			receiver.subtitleView.setText(messages[receiver.count]);
			
			if (receiver.popup != null) {
				try {
					receiver.popup.update();
				} catch (Exception e) {
					String message = "onReceive: popupWindow.update() error: " + e;
				}
			}
			String message = receiver.text + " " + messages[receiver.count];

			receiver.count++;
			receiver.handler.postDelayed(receiver.hideTask, 3000);
		} else {
			if (receiver.popup != null) {
				try {
					receiver.popup.dismiss();
				} catch (Exception e) {
					String message = "onReceive: popupWindow.dismiss() error: " + e;
				}
				// Clearing popup makes later runs skip the dismissal, and removing hideTask drops
				// its pending post.
				receiver.popup = null;
				receiver.handler.removeCallbacks(receiver.hideTask);
			}
		}
	}
}
