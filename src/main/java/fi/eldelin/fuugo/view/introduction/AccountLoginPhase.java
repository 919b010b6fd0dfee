/*
 * Shows a single web page view that steps the user through logging in to each
 * RecommendationMediator in turn, one mediator at a time. The constructor checks and copies the
 * mediators and inflates a layout holding a web view and a progress bar. next() and detach() both
 * call advance(), which starts the first mediator, moves to the following one, or reports
 * completion to the listener after the last. back() walks the list the other way and reports
 * reversion before the first. startLogin2 either starts a new login or reuses the mediator's login
 * name as the page URL. The URL comes back through onSocialMediaLoginCompleted and is loaded only
 * for the current mediator.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.AxelWebView;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator$SocialMediaInitializationListener;

import java.util.Iterator;
import java.util.Vector;

/** 
 * Login phase into services. 
 */
final class AccountLoginPhase implements RecommendationMediator$SocialMediaInitializationListener, IntroductionPhaseFactory$Phase {
	/**
	 * Dereferenced when navigation passes either end of the mediator list, so it must be set
	 * before then; release() sets it back to null.
	 */
	private IntroductionPhaseFactory$PhaseListener listener = null;
	
	/**
	 * The order of this vector is the login order; the current position is found again each time
	 * with indexOf.
	 */
	private final Vector mediators = new Vector();
	/**
	 * Null means no login is in progress, so the next advance() starts from the first mediator;
	 * stopAll() resets it to null.
	 */
	private RecommendationMediator currentMediator = null;
	private final AxelWebView  webView;

	/**
	 * Plugin names in the same order as the mediators, returned as the secondary views.
	 */
	private final Vector mediatorNames = new Vector();
	
	private final Vector actions = new Vector();

	private final Vector   views;
	
	private final ProgressWebViewClient webViewClient;
	
	AccountLoginPhase(Context context, Vector mediators) {
		
		// Any element that is not a RecommendationMediator aborts construction with
		// IllegalArgumentException.
		for (final Iterator iterator = mediators.iterator(); iterator.hasNext();) {
			final Object object = iterator.next();
			if (object instanceof RecommendationMediator) {
				final RecommendationMediator mediator = (RecommendationMediator)object;
				this.mediators.add(mediator);
				mediatorNames.add(mediator.getPluginName());
			} else {
				throw new IllegalArgumentException("RecommendationMediator expected!");
			}
		}
		
		final LayoutInflater inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		final View view = inflater.inflate(R.layout.license_agreement, null);
		view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));

		final AxelWebView webView = (AxelWebView)view.findViewById(R.id.license_web_view);
		this.webView = webView;
		webView.setShouldOpenTextEditor(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		final ProgressBar bar = (ProgressBar)view.findViewById(R.id.live_bar);
		// Kept as a field so that stopAll() can ask whether a page is still loading.
		webViewClient = new ProgressWebViewClient(bar);
		webView.setWebViewClient(webViewClient);
		
		this.views = new Vector();
		this.views.add(view);
	}
	
	@Override
	public void setButtons(Button back, Button next) {
		IntroductionPhaseFactory.initButtons(back, next, this);
	}
	
	@Override
	public void onSocialMediaInitialized(RecommendationMediator mediator) {
	}
	
	@Override
	public void onSocialMediaLoginCompleted(RecommendationMediator mediator, String url) {
		// Identity check: a completion from any mediator other than the current one is ignored,
		// for example a late callback arriving after back() has already switched mediators.
		if (mediator == currentMediator) {
			webView.loadUrl(url);
		}
	}
	
	@Override
	public void addAction(IntroductionPhaseFactory$PhaseAction action) {
		// As the last phase of a build it carries the end action.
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
		// Example with [A, B, C]: when the current mediator is B, the index is 1 - 1 = 0, so A
		// starts. When no mediator or A is current, the whole phase is reverted instead.
		if (currentMediator != null && currentMediator != mediators.firstElement()) {
			final int i = mediators.indexOf(currentMediator) - 1;
			startLogin2((RecommendationMediator)mediators.get(i));
		} else {
			listener.onPhaseReverted(this);
			stopAll();
		}
	}

	@Override
	public void next() {
		advance();
	}
	
	@Override
	public int getTitleResId() {
		return R.string.introduction_account_login_title;
	}
	
	@Override
	public Vector getPageViews() {
		return views;
	}
	
	@Override
	public Vector getSecondaryViews() {
		return mediatorNames;
	}
	
	@Override
	public void detach() {
		// Has the same effect as next(), so detaching also moves the login one step forward.
		advance();
	}
	
	@Override
	public Vector getActions() {
		return actions;
	}
	
	@Override
	public void release() {
		listener = null;
		stopAll();
		// Destroyed last, after stopAll() has stopped any page load, so the phase cannot be used
		// again after release.
		webView.destroy();
	}
	
	@Override
	public String toString() {
		return "AccountLoginPhase";
	}

	/**
	 * Example with [A, B]: the first call starts A, the second starts B, and the third reports
	 * completion. An empty list makes firstElement() throw NoSuchElementException.
	 */
	private void advance() {
		if (currentMediator == null) {
			startLogin2((RecommendationMediator)mediators.firstElement());
		} else if (currentMediator == mediators.lastElement()) {
			listener.onPhaseCompleted(this);
			stopAll();
		} else {
			final int i = mediators.indexOf(currentMediator) + 1;
			startLogin2((RecommendationMediator)mediators.get(i));
		}
	}

	private boolean startLogin2(RecommendationMediator mediator) {
		// Set before the status check, so navigation moves on from this mediator even when no
		// login is started.
		currentMediator = mediator;
		final int status = mediator.getLoginStatus();
		// 0 and 1: start a new login; 2: reuse the existing login url
		if (status == 0 || status == 1) {
			mediator.addSocialMediaListener(AccountLoginPhase.this);
			mediator.login();
			return true;
		} else if (status == 2) {
			// The mediator was just made current, so the direct call passes the identity check in
			// onSocialMediaLoginCompleted and loads the login name as the URL.
			if (webView.getUrl() == null && !mediator.getLoginName().equals("invalid")) {
				onSocialMediaLoginCompleted(mediator, mediator.getLoginName());
			} else if (!mediator.getLoginName().equals(webView.getUrl())) {
				// urls not matching, restart the login
				mediator.addSocialMediaListener(AccountLoginPhase.this);
				mediator.login();
				return true;
			}
		}
		
		// Reached for statuses other than 0, 1 and 2, and for status 2 when the page is loaded
		// directly or already shows the login name.
		return false;
	}
	
	private void stopAll() {
		// Unregisters from every mediator, not only the current one, so no earlier login can call
		// back later.
		final Iterator iterator = mediators.iterator();
		while (iterator.hasNext()) {
			final RecommendationMediator mediator = (RecommendationMediator)iterator.next();
			mediator.removeSocialMediaListener(AccountLoginPhase.this);
		}
		
		if (currentMediator != null) {
			currentMediator.removeSocialMediaListener(AccountLoginPhase.this);
			currentMediator = null;
		}
		
		// Stops only an active load, as reported by the progress client.
		if (webViewClient.isLoading()) {
			webView.stopLoading();
		}
	}
}
