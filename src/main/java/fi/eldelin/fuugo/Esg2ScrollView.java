/*
 * Horizontal scroll view divided into pages. setupPages stores the page index and the owning
 * Esg2View, then installs a touch listener and a fling gesture detector. The page count is kept
 * for callers through its getter and setter, and a handler holds a snap runnable that works on
 * this view.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.HorizontalScrollView;

public class Esg2ScrollView extends HorizontalScrollView {

	int pageIndex = 0;
	Esg2View pageView;
	int currentPage = 0;
	int pageOffset = 0;
	GestureDetector gestureDetector;

	private Handler hideHandler = new Handler();
	int numberOfPages = 0;

	private Runnable hideRunnable = new Esg2ScrollSnapRunnable(this);

	public final int getNumberOfPages() {
		return numberOfPages;
	}

	/**
	 * gestureDetector stays null until this runs, so this must be called before gestures are
	 * handled.
	 */
	public final void setupPages(int pageIndex, Esg2View pageView) {
		this.pageView = pageView;
		this.pageIndex = pageIndex;
		
		// Captures the events on this scrollview
		this.setOnTouchListener(new Esg2ScrollTouchListener(this, pageView));
		
		// Create the gesture detector
		gestureDetector = new GestureDetector(new ScrollFlingListener(this));
	}

	public final int getCurrentPage() {
		return currentPage;
	}

	public Esg2ScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
	}

	public Esg2ScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Esg2ScrollView(Context context) {
		super(context);
	}

	public void setNumberOfPages(int numberOfPages) {
		this.numberOfPages = numberOfPages;
	}
}
