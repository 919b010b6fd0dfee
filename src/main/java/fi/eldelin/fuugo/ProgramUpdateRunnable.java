/*
 * Runs only while the weakly held Esg2View exists and is the current activity. It then scans every
 * page of services in servicePages. Each page holding a service with the same object id has its
 * index added to pendingPages, at most once per page.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

final class ProgramUpdateRunnable implements Runnable {
	private Esg2PluginListener holder;
	private Plugin plugin;
	private Service service;
	
	ProgramUpdateRunnable(Esg2PluginListener holder, Plugin plugin, Service service) {
		this.holder = holder;
		this.plugin = plugin;
		this.service = service;
	}

	@Override
	public final void run() {
		Esg2View view = null;
		try { view = (Esg2View) holder.viewRef.get(); } catch (Exception e) {}
		if (view == null) {
			return;
		}
		final Activity currentActivity = App.getCurrentActivity();
		if (currentActivity == null) {
			return;
		}
		if (view == null) {
			return;
		}
		if (currentActivity != view) {
			return;
		}
		String message = "notfyProgramUpdate" + plugin;
		// mark the pages holding the service as pending
		for (int setCounter = 0; setCounter < view.servicePages.size(); setCounter++) {
			for (int serviceCounter = 0; serviceCounter < ((Vector) view.servicePages.get(setCounter)).size(); serviceCounter++) {
				if (service.getObjectId() == ((Service) ((Vector) view.servicePages.get(setCounter)).get(serviceCounter)).getObjectId()) {
					boolean addNewPending = true;
					// This linear scan keeps pendingPages free of duplicates: with the service on
					// pages 0 and 2 and pendingPages [2], the result is [2, 0].
					for (int j = 0; j < view.pendingPages.size(); j++) {
						if (((Integer) view.pendingPages.get(j)).intValue() == setCounter) {
							addNewPending = false;//do not add pending second time
							break;
						}
					}
					if (addNewPending) {
						view.pendingPages.add(Integer.valueOf(setCounter));//add pending page
					}
				}
			}
		}
	}
}// class
