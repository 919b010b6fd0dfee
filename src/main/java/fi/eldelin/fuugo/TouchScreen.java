package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that catches all touch screen events.
 */
public class TouchScreen extends View implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Creates a new view
	 * 
	 * @param context the context the view is linked to
	 */
	public TouchScreen(Context context) {
		super(context);
		setupListeners();
	}
	
	/**
	 * Creates a new view
	 * 
	 * @param context the context the view is linked to
	 * @param attrs optional attributes for inflation
	 */
	public TouchScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupListeners();
	}
	
	/**
	 * Sets up touch and click listeners.
	 */
	private void setupListeners() {
		
		setOnClickListener(this);
		setOnTouchListener(this);

		// Clickable and focusable so the view takes input in place of the views beneath it.
		setClickable(true);
		setFocusable(true);
	}
	
	@Override
	public void onClick(View v) {
	}

	/**
	 * Returning true consumes every touch, so onTouchEvent is not run and onClick is never reached
	 * this way.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// the event has been handled
		return true;
	}
	
}
