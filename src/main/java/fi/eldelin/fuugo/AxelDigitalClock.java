package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * TextView clock. ClockTicker writes the time in timeFormat once a second until the clock is
 * detached; ClockContentObserver calls updateTimeFormat when the 12/24-hour setting changes.
 */
public class AxelDigitalClock extends TextView {

	Calendar calendar = Calendar.getInstance();
	String timeFormat;
	Handler handler = new Handler();
	Runnable ticker = new ClockTicker(this);
	boolean detached = false;

	public AxelDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateTimeFormat();
	}

	final void updateTimeFormat() {
		timeFormat = DateFormat.is24HourFormat(getContext()) ? "k:mm" : "h:mm aa";
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		detached = false;
		handler.removeCallbacks(ticker);
		handler.post(ticker);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
		handler.removeCallbacks(ticker);
	}
}
