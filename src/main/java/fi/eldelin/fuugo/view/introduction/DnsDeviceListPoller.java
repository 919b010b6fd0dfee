package fi.eldelin.fuugo.view.introduction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.DnsDeviceHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the receivers found over DNS-SD on the network setup phase's device page every second (as
 * DnsDevicePoller does for InfraActivity). A tap makes the chosen receiver the engine's receiver
 * address, stops the polling and moves the phase on.
 */
final class DnsDeviceListPoller implements Runnable, AdapterView.OnItemClickListener {
	private IntroductionPhaseFactory$NetworkSetupPhase phase;

	DnsDeviceListPoller(IntroductionPhaseFactory$NetworkSetupPhase phase) {
		this.phase = phase;
	}

	@Override
	public final void run() {
		HashMap devices = DnsDeviceHandler.getRegistry();
		if (devices.size() > 0) {
			phase.scanList.setAdapter(new ArrayAdapter<String>(phase.context, R.layout.setup_listview_item,
					new ArrayList<String>(devices.keySet())));
			phase.scanList.setOnItemClickListener(this);
		}
		phase.handler.postDelayed(this, 1000);
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		String address = (String) DnsDeviceHandler.getRegistry().get(parent.getItemAtPosition(position));
		ContentEngine.getInstance().setProperty("plugin.broadcast.receiver_address", address);
		phase.handler.removeCallbacks(this);
		phase.next();
	}
}
