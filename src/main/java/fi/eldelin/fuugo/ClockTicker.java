package fi.eldelin.fuugo;

import android.os.SystemClock;
import android.text.format.DateFormat;

final class ClockTicker implements Runnable {
	private AxelDigitalClock clock;
	
	ClockTicker(AxelDigitalClock clock) {
		this.clock = clock;
	}
	
	@Override
	public final void run() {

    	// A detached clock does not reschedule itself, which ends the tick loop.
    	if(clock.detached) {
    		return;
    	}

		clock.calendar.setTimeInMillis(System.currentTimeMillis());
		clock.setText(DateFormat.format(clock.timeFormat, clock.calendar));
		clock.invalidate();

		// schedule the next tick at the start of the next full second
		final long now = SystemClock.uptimeMillis();
		// Rounds up to the next whole second of uptime, e.g. now 12345 gives 13000. postAtTime
		// uses the uptime clock, so both values must come from it.
		final long nextTick = now + 1000 - now % 1000;
		clock.handler.postAtTime(clock.ticker, nextTick);
	}
	 
}// class
