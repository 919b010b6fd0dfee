/*
 * Carries one scan report from a plugin listener to the scan activity, which is held weakly and
 * must be the current activity when this runs. A report that is not finished passes its clips to
 * scanProgressed; a finished report makes no call on the activity here.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Plugin;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

final class ScanProgressNotifier implements Runnable {
	private ScanPluginListener holder;
	/**
	 * True marks a final report; only non-final reports pass their clips to the activity.
	 */
	private boolean finished;
	private Plugin plugin;
	private boolean successful;
	private Vector clips;
	private long progress;
	private long startTime;
	
	ScanProgressNotifier(ScanPluginListener holder, boolean finished2, Plugin plugin2, boolean successful2,
			Vector clips2, long progress2, long startTime2) {
		this.holder = holder;
		this.finished = finished2;
		this.plugin = plugin2;
		this.successful = successful2;
		this.clips = clips2;
		this.progress = progress2;
		this.startTime = startTime2;
	}

	@Override
	public final void run() {
		ScanActivity activity = null;
		try { activity = (ScanActivity) holder.activityRef.get(); } catch (Exception e) {}
		if (activity == null) {
			return;
		}
		
		final Activity currentActivity = App.getCurrentActivity();
		
		if (currentActivity == null) {
			return;
		}
		
		if (currentActivity != activity) {
			return;
		}
    	
		String message = "notify discover isFinished: " + finished;
		if (finished) {
			String result = "scanFinished from CE isSuccessful = " + successful;
		} else {
			String result = "notifyDiscover progress = " + progress;
			activity.scanProgressed(clips);
		}
	}
	
}// class
