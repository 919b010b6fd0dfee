package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.WifiReceiverControl;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.util.Vector;

/**
 * Waits for the TV receiver of the broadcast plugin. Once the receiver's wifi control opens, the
 * receiver counts as found and the network setup phase gets the control and its listener;
 * until then the phase shows the receiver as unplugged and tries again every second. Next
 * completes the phase only when the receiver is found.
 */
final class ReceiverSetupPhase implements Runnable, IntroductionPhaseFactory$Phase {
	private IntroductionPhaseFactory$PhaseListener listener = null;
	private final Vector views = new Vector();
	private final Vector actions = new Vector();
	private final TextView statusText;
	private final Handler handler = new Handler();
	private final WifiNetworkListener helper = new WifiNetworkListener();
	private Button nextButton = null;
	private boolean found = false;

	ReceiverSetupPhase(Context context) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Shares the scan phase's layout for its status line.
		final LinearLayout l = (LinearLayout) inflater.inflate(R.layout.phase_scan_layout, null);
		l.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
		statusText = (TextView) l.findViewById(R.id.status_line);
		views.add(l);
	}

	@Override
	public void run() {
		final WifiReceiverControl control = BroadcastHandler.getInstance().openWifiControl(helper);
		found = control != null;
		if (found && IntroductionPhaseFactory$NetworkSetupPhase.currentInstance != null) {
			IntroductionPhaseFactory$NetworkSetupPhase.currentInstance.networkHelper = helper;
			IntroductionPhaseFactory$NetworkSetupPhase.currentInstance.wifiControl = control;
		}
		statusText.setText(found ? R.string.found_tv_receiver : R.string.receiver_unplugged_title);
		if (nextButton != null) {
			nextButton.setEnabled(found);
		}
		if (!found) {
			handler.postDelayed(this, 1000);
		}
	}

	@Override
	public void setButtons(Button back, Button next) {
		IntroductionPhaseFactory.initButtons(back, next, this);
		nextButton = next;
		next.setEnabled(found);
	}

	@Override
	public void addAction(IntroductionPhaseFactory$PhaseAction action) {
		actions.add(action);
	}

	@Override
	public void setListener(IntroductionPhaseFactory$PhaseListener listener) {
		this.listener = listener;
	}

	@Override
	public void start() {
		handler.removeCallbacks(this);
		statusText.setText(R.string.receiver_searching_title);
		run();
	}

	@Override
	public void back() {
		handler.removeCallbacks(this);
		listener.onPhaseReverted(this);
	}

	@Override
	public void next() {
		if (found) {
			handler.removeCallbacks(this);
			listener.onPhaseCompleted(this);
		}
	}

	@Override
	public int getTitleResId() {
		return R.string.title_receiversetup;
	}

	@Override
	public Vector getPageViews() {
		return views;
	}

	@Override
	public Vector getSecondaryViews() {
		return null;
	}

	@Override
	public void detach() {
	}

	@Override
	public Vector getActions() {
		return actions;
	}

	@Override
	public void release() {
		handler.removeCallbacks(this);
		listener = null;
	}

	@Override
	public String toString() {
		return "ReceiverSetupPhase";
	}
}
