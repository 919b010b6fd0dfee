/*
 * Listener that DownBarListView and DownBarHandler attach to the zoom animations they start; its
 * start, end and repeat callbacks do nothing.
 */
package fi.eldelin.fuugo.common.graphic;

import android.view.animation.Animation;

final class ZoomAnimationListener implements Animation.AnimationListener {
	private DownBarListView listView;

	ZoomAnimationListener(final DownBarListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}

}
