/*
 * Runs the deferred work that DownBarListView posts to itself. MSG_ZOOM_IN starts the grow
 * animation on the icon whose index arrives as a string in msg.obj. MSG_UPDATE_NEXT_PREV asks the
 * two arrow icons to lay out again after onLayout has resized them.
 */
package fi.eldelin.fuugo.common.graphic;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

final class DownBarHandler extends Handler {
	private DownBarListView downBarListView;

	DownBarHandler(final DownBarListView listView) {
		super();
		this.downBarListView = listView;
	}

	@Override
	public void dispatchMessage(final Message msg) {
		switch (msg.what) {
		case DownBarListView.MSG_ZOOM_IN: {
			// msg.obj holds the index as an interned string, the same object DownBarListView uses
			// as the token to cancel this message, so it is parsed back here; for example "3"
			// gives icon 3.
			final int position = Integer.valueOf((String) msg.obj);
			final DownBarImageIcon view = (DownBarImageIcon) this.downBarListView.downBar.getIcons().get(position);
			if (view != null) {
				if (this.downBarListView.downBar.getContainer().getVisibility() == View.VISIBLE) {
					final ZoomAnimation anim = new ZoomAnimation(this.downBarListView,
							view, this.downBarListView.zoomScale,
							this.downBarListView.zoomTranslateRatio,
							this.downBarListView.zoomDuration);
					anim.setAnimationListener(this.downBarListView.animationListener);
					view.requestFocus();
					view.startAnimation(anim);
				}
			} else {
				Log.e("DownBarListView", "MSG_ZOOM_IN View = null, cant start animation");
			}
			break;
		}
		case DownBarListView.MSG_UPDATE_NEXT_PREV: {
			if (this.downBarListView.prevIcon != null
					&& this.downBarListView.nextIcon != null) {
				this.downBarListView.prevIcon.requestLayout();
				this.downBarListView.nextIcon.requestLayout();
			}
			break;
		}
		}
	}
}
