/*
 * Handler that turns the playlist tab's message codes into tab actions: clearing pending updates,
 * showing a message with the playlist title, and dismissing or replacing the tab's popup. Unknown
 * codes do nothing.
 */
package fi.eldelin.fuugo.view.extras;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import fi.eldelin.fuugo.FuugoPopup;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;

final class TabMessageHandler extends Handler {
	private ExtrasPlaylistTab tab;
	private LayoutInflater inflater;
	
	TabMessageHandler(ExtrasPlaylistTab tab, LayoutInflater inflater) {
		super();
		this.tab = tab;
		this.inflater = inflater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			tab.clearPendingUpdates();
			break;
		case 1:
			String s = String.format(App.getContext().getResources().getString(
					R.string.flash_inform), tab.playlist.getTitle());
			tab.showMessage(s);
			break;
		case 2:
			// The old popup is dismissed before a new FuugoPopup is stored in tab.to, so only one
			// popup is kept.
			tab.dismissPopup(false);
			tab.to = new FuugoPopup(2, inflater);
			break;
		case 3:
				tab.clearPendingUpdates();
				tab.dismissPopup(false);
			break;
		case 4:
			tab.dismissPopup(true);
			tab.showRecommendationMessages();
			tab.to = new FuugoPopup(0, inflater);
			break;
		default:
			break;
		}
	}
}
