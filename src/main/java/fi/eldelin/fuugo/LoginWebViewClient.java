package fi.eldelin.fuugo;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A login view Web client that hides the progress bar of the view
 * when loading of the page ends or fails.
 */
final class LoginWebViewClient extends WebViewClient {
	
    private LoginView loginView;

    LoginWebViewClient (LoginView lv) {
        loginView = lv;
    }
    
    /**
	 * Loading of Login page has started.
	 */
    @Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (view == loginView.webView) {
			// Only act if WebView in question is the LoginView WebView.
			String dbg = "onPageStarted " + url;
		}
	}
	
	/**
	 * Loading of Login page has finished.
	 */
    @Override
	public final void onPageFinished(WebView view, String url) {
		if (view == loginView.webView) {
			// Only act if WebView in question is the LoginView WebView.
			String dbg = "onPageFinished " + url;
			// Hide the progress bar
			ProgressBar pb = (ProgressBar)loginView.findViewById(R.id.pressLFButtonProgress);
			// findViewById returns null if the bar is not in the layout; hiding is then skipped.
			if (pb != null) {
				pb.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Loading of Login page has failed.
	 */
    @Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (view == loginView.webView) {
			// Only act if WebView in question is the LoginView WebView.
			String dbg = "onReceivedError " + failingUrl;
			// Hide the progress bar
			ProgressBar pb = (ProgressBar)loginView.findViewById(R.id.pressLFButtonProgress);
			if (pb != null) {
				pb.setVisibility(View.INVISIBLE);
			}
		}
	}

    /**
     * Returns true for every URL, so the WebView never navigates on its own. Only the login
     * WebView reloads the link here; other WebViews stay put.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    	if (view == loginView.webView) {
    		// Only act if WebView in question is the LoginView WebView.
    		try {
    			// Exceptions from loadUrl are swallowed so the callback still returns true.
    			view.loadUrl(url);
    		} catch (Exception e) { }
    	}
    	return true;
    }
}
