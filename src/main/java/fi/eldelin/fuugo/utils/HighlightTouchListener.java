package fi.eldelin.fuugo.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the highlight image while the view is pressed.
 */
final class HighlightTouchListener implements View.OnTouchListener {

	private ImageView highlightView;
	
	HighlightTouchListener(ImageView highlightView) {
		this.highlightView = highlightView;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// show the highlight while the view is pressed
		switch ( event.getAction() ) {
		// UP falls through to CANCEL, so both hide the highlight.
		case MotionEvent.ACTION_UP:
			
		case MotionEvent.ACTION_CANCEL:
			highlightView.setVisibility(ImageView.INVISIBLE);
			break;
			
		case MotionEvent.ACTION_DOWN:
			highlightView.setVisibility(ImageView.VISIBLE);
			break;
		}
		
		// return false so touched can receive the click
		return false;
	}
}
