/*
 * Advances the infrastructure setup wizard by one page. On step 2, when a password field exists,
 * it reads the password and scans the saved Wi-Fi configurations for the chosen SSID. For each
 * match it records the network id and adds the access point with WPA encryption. Every step sets
 * the action button's visibility, hides the back button and shows page step + 1.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;

import fi.eldelin.ce.WifiEncryptionMethod;

import java.util.Collections;
import java.util.List;

final class InfraNextStepClickListener implements View.OnClickListener {
	private InfraActivity activity;
	private int step;

	InfraNextStepClickListener(InfraActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public final void onClick(View view) {
		// The button is visible by default. The branches below hide it for steps 1, 3 and 4 and
		// for step 2 with a password field. Step 5, and step 2 without a field, keep it visible.
		activity.actionButton.setVisibility(View.VISIBLE);

		if (activity.passwordField != null && step == 2) {
			activity.actionButton.setVisibility(View.INVISIBLE);
			activity.pendingSsid = activity.passwordField.getText().toString();

			WifiManager wifiManager = (WifiManager) activity.appContext.getSystemService(Context.WIFI_SERVICE);
			List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
			if (configurations == null) {
				// getConfiguredNetworks can return null, for example when Wi-Fi is off; with an
				// empty list the loop simply runs zero times.
				configurations = Collections.emptyList();
			}
			for (WifiConfiguration configuration : configurations) {
				// Saved SSIDs are stored in quotes, so the quotes are stripped before a
				// case-insensitive match; for example "Home" matches home.
				if (configuration.SSID.replaceAll("\"", "").equalsIgnoreCase(activity.ssid)) {
					String values = "connecting to " + activity.ssid;
					activity.networkCallback.setNetworkId(configuration.networkId);
					activity.wifiControl.addAccessPoint(activity.ssid, WifiEncryptionMethod.ENCRYPTION_WPA, activity.pendingSsid);
				}
			}
		} else if (step == 1) {
			activity.actionButton.setVisibility(View.INVISIBLE);
		} else if (step == 3) {
			activity.actionButton.setVisibility(View.INVISIBLE);
		} else if (step == 4) {
			activity.actionButton.setVisibility(View.INVISIBLE);
		} else if (step == 5) {
			activity.actionButton.setVisibility(View.VISIBLE);
		}
		activity.backButton.setVisibility(View.INVISIBLE);

		activity.showInstructionPage(activity.appContext, step + 1);
	}
}
