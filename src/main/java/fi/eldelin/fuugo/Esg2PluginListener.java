/*
 * Registers with BroadcastHandler when constructed, and forwards program updates to its Esg2View
 * only while that view is the current activity. The work is posted as a ProgramUpdateRunnable on
 * the view's handler, so it runs on that handler's thread rather than the caller's. Service
 * updates and plugin state changes lead to no action.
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

final class Esg2PluginListener extends PluginListener {
	/**
	 * Held weakly, so the registration with BroadcastHandler does not keep the view reachable.
	 */
	WeakReference viewRef;

	public Esg2PluginListener(Esg2View esg2View) {
		viewRef = new WeakReference(esg2View);
		BroadcastHandler.getInstance().addListener2(this);
	}

	@Override
	public final void notifyProgramUpdate(Plugin plugin, Service service, VectorProgram vectorProgram) {
		Esg2View esg2View = null;
		try {
			esg2View = (Esg2View)viewRef.get();
		}
		catch (Exception exception) {
		}
		if (esg2View == null) return;
		Activity activity = App.getCurrentActivity();
		if (activity == null) return;
		if (esg2View == null) return;
		// Updates that arrive while another activity is in front are dropped, not queued.
		if (activity != esg2View) return;
		esg2View.handler.post(new ProgramUpdateRunnable(this, plugin, service));
	}

	@Override
	public final void notifyServiceUpdate(Plugin plugin, VectorService vectorService) {
		String string = "notifyServiceUpdate" + plugin;
	}

	@Override
	public final void pluginStateChanged(Plugin plugin, Plugin$PluginState plugin$PluginState, Plugin$PluginState plugin$PluginState2) {
	}
}
