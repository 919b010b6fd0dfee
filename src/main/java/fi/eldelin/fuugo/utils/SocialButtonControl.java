/*
 * Configures a card button as a recommend button for any parent and content pair. configure sets
 * the label and icon, then attaches a recommend click listener if the network is available at
 * configure time, or a no-network toast otherwise. setButton must come before configure, since the
 * button is used without a null check.
 */
package fi.eldelin.fuugo.utils;

import android.widget.Button;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.ButtonControlFactory.AbstractButtonControl;
import fi.eldelin.fuugo.utils.ButtonControlFactory.FrameOfReference;

final class SocialButtonControl implements AbstractButtonControl {

	private Button button = null;
	
	SocialButtonControl() {
	}
	
	@Override
	public final FrameOfReference getFrameOfReference() {
		return FrameOfReference.SOCIAL_PREFERENCE;
	}

	@Override
	public final void setButton(Button button) {
		if (button == null) throw new NullPointerException();
		this.button = button;
	}
	
	@Override
	public final boolean configure(AvContent parent, AvContent content) {
		// Both arguments are required, though only content reaches the recommend listener;
		// configureRecommendButton2 checks the parent again.
		if (parent == null) throw new NullPointerException();
		if (content == null) throw new NullPointerException();
		boolean isConfigured = false;
		
		button.setText(R.string.preference_buttonText_recommend);
		button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_button_recommend, 0, 0);
		// Network availability is sampled once here. A button configured offline keeps showing the
		// toast after the network returns, until configure runs again.
		if (ViewConf.isNetworkAvailable(button.getContext())) {
			ButtonFactory.configureRecommendButton2(parent, content, button);
		} else {
			String offlineMessage = button.getContext().getResources().getString(R.string.button_text_no_network_error);
			ButtonFactory.configureToastButton(offlineMessage, button);
		}

		// Every call that passes the null checks reports the button as configured.
		isConfigured = true;
		
		return isConfigured;
	}
	
	@Override
	public final Button getButton() {
		return button;
	}
}
