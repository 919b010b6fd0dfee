package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;

/**
 * Receives the battery broadcasts that MainActivity registers for and hands the battery level on
 * to a BatteryRunnable on the main thread.
 */
final class BatteryReceiver extends BroadcastReceiver {

	private Handler handler = new Handler();

	@Override
	public final void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		handler.post(new BatteryRunnable(this, level));
	}
}
