/*
 * Leaves the guide for live playback of the given service. It stops the pending guide refresh,
 * marks the service as focused and brings the main activity to the front. It then switches to
 * streaming, plays the service and finishes the activity that was current.
 */
package fi.eldelin.fuugo;

import android.content.Intent;
import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

final class ReturnToMainClickListener implements View.OnClickListener {
	private Esg2View screen;
	private Service service;

	ReturnToMainClickListener(Esg2View screen, Service service) {
		this.screen = screen;
		this.service = service;
	}

	public final void onClick(View v) {
		screen.refreshTask.cancelled = true;
		screen.handler.removeCallbacks(screen.refreshTask);
    	App.notifyFocusedContentChanged((AvContent) service);
    	App.setDisplayMode(1);
		BroadcastHandler.setFocusedService(service);
		Intent mainIntent = new Intent(App.getCurrentActivity(), MainActivity.class);     	
		// REORDER_TO_FRONT reuses a main activity that is already running instead of starting a
		// new one.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		App.getCurrentActivity().startActivityIfNeeded(mainIntent, -1);
		App.setStreamingMode(1);
		App.playService(service);
		// This finishes by the class of whatever activity is current at this point.
		App.finishActivity2(App.getCurrentActivity().getClass());
	}

}
