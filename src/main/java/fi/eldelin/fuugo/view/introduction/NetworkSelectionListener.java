package fi.eldelin.fuugo.view.introduction;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.R;

/**
 * Network list of the network setup phase: stores the chosen network name and moves on to the
 * password page (as InfraNetworkItemClickListener does for InfraActivity).
 */
final class NetworkSelectionListener implements AdapterView.OnItemClickListener {
	private IntroductionPhaseFactory$NetworkSetupPhase phase;

	NetworkSelectionListener(IntroductionPhaseFactory$NetworkSetupPhase phase) {
		this.phase = phase;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		phase.ssid = (String) parent.getItemAtPosition(position);
		phase.statusText.setText(phase.context.getString(R.string.network_password) + " " + phase.ssid);
		phase.goToNextPage();
	}
}
