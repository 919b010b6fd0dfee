/*
 * Frame layout that holds the time line views and is handed to the TimeLine constructor; it writes
 * window visibility changes to standard output, and setVisibility simply passes through to
 * FrameLayout.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TimeLineExternalLayout extends FrameLayout {

	public TimeLineExternalLayout(Context context) {
		super(context);
	}
	
	public TimeLineExternalLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		System.out.println("TimeLineExternalLayout visibility changed to " + (visibility == VISIBLE ? "VISIBLE" : "INVISIBLE"));
	}
	
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
	
}
