/*
 * An introduction wizard phase with a single page on which the user can register an e-mail
 * address. The constructor builds the page and hooks its send button to onClick. The wizard must
 * call setListener before onClick, back or next, because each of them reports to that listener.
 * Because release sets the listener back to null, none of those three may run after it.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.R;

import java.util.Vector;

/**
 * Registration of the user's e-mail address. Send hands a valid address to the engine and
 * completes the phase; an empty or malformed one only shows a toast. Next skips the registration.
 */
final class EmailRegistrationPhase implements View.OnClickListener, IntroductionPhaseFactory$Phase {
	/**
	 * Null until setListener is called, and null again after release.
	 */
	private IntroductionPhaseFactory$PhaseListener listener = null;
	/**
	 * Holds only the page inflated in the constructor; getPageViews returns this same vector.
	 */
	private final Vector views = new Vector();
	/**
	 * Filled only by addAction. This class never reads the vector, and getActions hands it back
	 * unchanged.
	 */
	private final Vector actions = new Vector();
	private final EditText address;

	EmailRegistrationPhase(Context context) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.email_registration_layout, null);
		// The page is inflated without a parent, so it gets its FrameLayout params here: it fills
		// the container and is centred.
		view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));
		address = (EditText) view.findViewById(R.id.email_registration_text_edit);
		((Button) view.findViewById(R.id.email_registration_send_button)).setOnClickListener(this);
		views.add(view);
	}

	/**
	 * Send button.
	 */
	@Override
	public void onClick(View v) {
		final String email = address.getText().toString().trim();
		final Context context = v.getContext();
		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			Toast.makeText(context, R.string.toast_invalid_email, Toast.LENGTH_LONG).show();
		} else if (ContentEngine.getInstance().setProperty("fuugo.registration.email", email)) {
			Toast.makeText(context, R.string.toast_sending_email, Toast.LENGTH_LONG).show();
			// The phase completes only when the engine accepted the property (setProperty returned
			// true). Otherwise the failure toast is shown and the user stays on the page to try
			// again.
			listener.onPhaseCompleted(this);
		} else {
			Toast.makeText(context, R.string.toast_sending_email_failed, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void setButtons(Button back, Button next) {
		IntroductionPhaseFactory.initButtons(back, next, this);
		// Next completes the phase without sending anything, so its label is changed to the skip
		// text.
		next.setText(R.string.intro_button_register_skip);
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
	}

	@Override
	public void back() {
		listener.onPhaseReverted(this);
	}

	@Override
	public void next() {
		listener.onPhaseCompleted(this);
	}

	@Override
	public int getTitleResId() {
		return R.string.intro_title_registration_email;
	}

	@Override
	public Vector getPageViews() {
		return views;
	}

	@Override
	public Vector getSecondaryViews() {
		// This phase has no secondary views and returns null, not an empty vector.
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
		listener = null;
	}

	@Override
	public String toString() {
		return "EmailRegistrationPhase";
	}
}
