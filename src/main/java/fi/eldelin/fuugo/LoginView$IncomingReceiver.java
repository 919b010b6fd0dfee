/*
 * Reacts to authentication broadcasts for one LoginView by reading and writing that view's
 * package-private fields. A first-step broadcast whose plugin id equals the view's authPluginId
 * loads the URL carried in the intent into the view's web view, with JavaScript enabled. A failure
 * broadcast for that same id hides the spinner and the web view and shows the failure text in
 * their place.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoginView$IncomingReceiver extends BroadcastReceiver
{

	private LoginView activity;
	
    public LoginView$IncomingReceiver(LoginView aActivity)
    {
        super();
        activity = aActivity;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		String name = intent.getAction();
		// May be null. The branches below act only when it is non-null and equal to the activity's
		// authPluginId, so broadcasts for other plugins are ignored.
		String pid = intent.getStringExtra("fi.eldelin.fuugo.AUTH_PLUGIN_ID");
		if (name.equals("fi.eldelin.fuugo.AUTH_CHANGED")) {
			// Only a message string is built here; nothing in the view changes.
			String logMessage = "intent: AUTH_CHANGED for "+pid+" TwiterAuth = "
					+intent.getBooleanExtra("fi.eldelin.fuugo.AUTH_CHANGED", false);
		} 
		else if (name.equals("fi.eldelin.fuugo.AUTH_AT_FIRST_STEP")) {			
			// check is this going to our plugin id 
			if (activity.authPluginId != null && pid != null && pid.equals(activity.authPluginId)) {
				String url = intent.getStringExtra("fi.eldelin.fuugo.AUTH_AT_FIRST_STEP");
				// start authentication for given pluginID as given url
				activity.webView.getSettings().setJavaScriptEnabled(true);
				activity.webView.setWebViewClient(new LoginWebViewClient(activity));
				activity.webView.loadUrl(url);
			}
		}
		else if (name.equals("fi.eldelin.fuugo.AUTH_FAILED")) {
			// list is on login
			if (activity.webView != null) {
				// replace login with a message
				if (activity.authPluginId != null && pid != null && pid.equals(activity.authPluginId)) {					
					ProgressBar progressBar;
					// Both lookups may return null if the layout lacks these views, which is why
					// each one is checked before use.
					progressBar = (ProgressBar)activity.findViewById(R.id.carousel_loading_circle2); 
					if (progressBar!=null) {
						progressBar.setVisibility(View.INVISIBLE);
					}
					activity.webView.setVisibility(View.INVISIBLE);
					TextView authFailedView = (TextView)activity.findViewById(R.id.loginview_authfailed);
					if (authFailedView != null) {
						authFailedView.setVisibility(View.VISIBLE);
						authFailedView.setText(2131231018);
					}
				}
			}					
		}
	}

	
}
