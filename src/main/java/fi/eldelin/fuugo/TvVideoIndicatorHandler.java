/*
 * A plain Handler bound by its no-argument constructor to the creating thread's Looper, which
 * keeps a reference to its TvVideoIndicator.
 */
package fi.eldelin.fuugo;

import android.os.Handler;

final class TvVideoIndicatorHandler extends Handler {
	private TvVideoIndicator indicator;

	TvVideoIndicatorHandler(TvVideoIndicator tvVideoIndicator) {
		super();
		indicator = tvVideoIndicator;
	}
}
