package fi.eldelin.fuugo;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Content observer that asks an AxelDigitalClock to update its time format on any reported change.
 */
final class ClockContentObserver extends ContentObserver
{
	private AxelDigitalClock	clock	= null;

	public ClockContentObserver(AxelDigitalClock axelDigitalClock)
	{
		// new Handler() binds to the looper of the constructing thread, so construction needs a
		// thread with a looper.
		super(new Handler());
		this.clock = axelDigitalClock;
	}

	public final void onChange(boolean selfChange)
	{
		clock.updateTimeFormat();
	}
}
