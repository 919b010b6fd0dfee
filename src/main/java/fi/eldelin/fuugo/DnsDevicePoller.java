/*
 * Polls the DNS device registry once a second and fills the activity's network list with the
 * registry keys, sending item clicks to a DeviceSelectListener. Each run reposts itself on the
 * activity's handler, so polling continues until that callback is removed.
 */
package fi.eldelin.fuugo;

import android.widget.ArrayAdapter;

import fi.eldelin.fuugo.common.DnsDeviceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class DnsDevicePoller implements Runnable {
	final InfraActivity activity;
	Runnable pollTask;
	private HashMap devices;

	DnsDevicePoller(InfraActivity activity) {
		this.activity = activity;
		pollTask = this;
	}

	@Override
	public final void run() {
		if (activity.networkCallback.getDnsDeviceHandler() != null) {
			List<String> deviceKeys = new ArrayList<String>();
			devices = DnsDeviceHandler.getRegistry();
			if (devices.size() == 0) {
				// Returns straight after reposting, so the repost at the end does not schedule a
				// second run.
				activity.handler.postDelayed(this, 1 * 1000);
				return;
			}

			// The keys are copied to an array so they can be read by index; their order follows
			// the HashMap and is not stable.
			String[] weirdKeys = (String[]) devices.keySet().toArray(new String[devices.keySet().size()]);
			for (int i = 0; i < devices.size(); i++) {
				String values = "key" + i + "=" + weirdKeys[i];
				deviceKeys.add(weirdKeys[i]);
			}
			ArrayAdapter networodAdapter = new ArrayAdapter(activity.appContext, R.layout.panel_wifi_selection_item, deviceKeys);
			activity.networkList.setAdapter(networodAdapter);
			activity.networkList.setOnItemClickListener(
			new DeviceSelectListener(this));
		}
		activity.handler.postDelayed(this, 1 * 1000);
	}
}
