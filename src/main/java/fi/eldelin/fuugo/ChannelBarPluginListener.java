/*
 * Relays plugin events to a channel bar without keeping it alive: the bar is held through a weak
 * reference, and the listener registers itself with the shared broadcast handler when it is built.
 * A service update, or a plugin turning active, becomes a runnable run on the UI thread of the
 * current activity. This happens only while the bar still exists and that activity is a
 * MainActivity.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.lang.ref.WeakReference;

final class ChannelBarPluginListener extends PluginListener {

	/**
	 * Weak, so this listener stays registered without keeping the bar from being collected; once
	 * the reference is cleared, every callback returns early.
	 */
	WeakReference barRef;
	
	public ChannelBarPluginListener(ChannelBar bar) {
		this.barRef = new WeakReference(bar);
		BroadcastHandler.getInstance().addListener2(this);
	}

		@Override
		public final void notifyServiceUpdate(Plugin plugin, VectorService sv) {
			ChannelBar bar = null;
			try {
				bar = (ChannelBar) this.barRef.get();
			} catch (Exception e) {}
			if (bar == null) {
				return;
			}
			final Activity currentActivity = App.getCurrentActivity();
			if (currentActivity == null) {
				return;
			}
			if ((currentActivity != null) && (currentActivity instanceof MainActivity)) {
				currentActivity.runOnUiThread(new ServiceUpdateRunnable(this, plugin));
			}
		}
		
		@Override
		public final void notifyProgramUpdate(Plugin plugin, Service sv, VectorProgram pv) {
			String message = "notfyProgramUpdate" + plugin;
		}
		
		@Override
		public final void pluginStateChanged(Plugin plugin, Plugin$PluginState oldState, final Plugin$PluginState newState) {
			ChannelBar bar = null;
			try {
				bar = (ChannelBar) this.barRef.get();
			} catch (Exception e) {}
			if (bar == null) {
				return;
			}
			// Only a change into ACTIVE triggers a bar update; the old state and any other new
			// state are ignored.
			if (newState == Plugin$PluginState.ACTIVE) {
				try {
					final Activity currentActivity = App.getCurrentActivity();
					if (currentActivity == null) {
						return;
					}
					if ((currentActivity != null) && (currentActivity instanceof MainActivity)) {
						currentActivity.runOnUiThread(new ChannelBarUpdateRunnable(this));
					}
				} catch (Exception edd) {}
			}
		}
		
}// class
