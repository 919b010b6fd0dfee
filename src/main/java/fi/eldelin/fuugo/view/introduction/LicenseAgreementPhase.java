/*
 * Shows the license text from a bundled asset page in a web view and records whether the user
 * accepts it. start() loads the page. next() stores acceptance and reports completion to the
 * listener, and back() stores refusal and reports reversion. The two buttons are relabelled as
 * decline and accept. The phase has no secondary views, and detach() does nothing.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.AxelWebView;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

final class LicenseAgreementPhase implements IntroductionPhaseFactory$Phase {
	private IntroductionPhaseFactory$PhaseListener listener = null;
	private final Vector views;
	private final Vector actions = new Vector();
	private final AxelWebView webView;
	
	LicenseAgreementPhase(final Context context) {
		final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.license_agreement, null);
		view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));

		final AxelWebView webView = (AxelWebView)view.findViewById(R.id.license_web_view);
		this.webView = webView;
		webView.setShouldOpenTextEditor(false);
		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		final ProgressBar bar = (ProgressBar)view.findViewById(R.id.live_bar);
		webView.setWebViewClient(new ProgressWebViewClient(bar));

		views = new Vector();
		views.add(view);
	}
	
	@Override
	public void setButtons(Button back, Button next) {
		// The back button is labelled decline and uses PhaseAdvanceClickListener; the next button
		// is labelled accept and calls next().
		back.setText(R.string.introduction_license_decline);
		back.setOnClickListener(new PhaseAdvanceClickListener(this));
		next.setText(R.string.introduction_license_accept);
		next.setOnClickListener(new PhaseNextClickListener(this));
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
		// The page is loaded only when the phase starts, not when it is constructed.
		webView.loadUrl("file:///android_asset/eula.html");
	}
	
	@Override
	public void back() {
		// The flag is stored before the listener is notified, so the listener already sees the
		// updated value.
		App.setEulaAccepted(false);
		listener.onPhaseReverted(this);
	}

	@Override
	public void next() {
		App.setEulaAccepted(true);
		listener.onPhaseCompleted(this);
	}
	
	@Override
	public int getTitleResId() {
		return R.string.introduction_license_agreement_title;
	}
	
	@Override
	public Vector getPageViews() {
		return views;
	}
	
	@Override
	public Vector getSecondaryViews() {
		// Returns null rather than an empty vector, so callers must check for null.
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
		// The web view is destroyed, so start() must not be called after release.
		listener = null;
		webView.destroy();
	}
	
	@Override
	public String toString() {
		return "LicenseAgreementPhase";
	}
}
