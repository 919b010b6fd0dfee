/*
 * Passes each touch to the scroll view's gesture detector first. If the detector does not consume
 * it, the end of the touch snaps the view to the nearest whole page.
 */
package fi.eldelin.fuugo;

import android.view.MotionEvent;
import android.view.View;

final class Esg2ScrollTouchListener
implements View.OnTouchListener {
	private Esg2ScrollView scrollView;
	private Esg2View view;

	Esg2ScrollTouchListener(Esg2ScrollView esg2ScrollView, Esg2View esg2View) {
		scrollView = esg2ScrollView;
		view = esg2View;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (scrollView.gestureDetector.onTouchEvent(motionEvent)) return true;
		if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) return false;
		// Snap to the nearest page when the touch ends or is cancelled
		int n = scrollView.getScrollX();
		// Rounds scrollX to the nearest multiple of pageIndex, which acts as the page width and
		// must be nonzero. For example, with pageIndex 480, scrollX 250 gives (250+240)/480 = 1,
		// so the view scrolls to 480, while scrollX 230 gives 470/480 = 0.
		scrollView.currentPage = (n + scrollView.pageIndex / 2) / scrollView.pageIndex;
		n = scrollView.currentPage * scrollView.pageIndex;
		this.view.ensurePage(scrollView.currentPage);
		scrollView.smoothScrollTo(n, 0);
		// Records the snap target rather than the scroll position, because smoothScrollTo animates
		// and the view has not arrived yet.
		scrollView.pageOffset = n;
		return true;
	}
}
