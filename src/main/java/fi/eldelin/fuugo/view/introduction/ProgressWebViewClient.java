/*
 * Mirrors WebView page loading in a ProgressBar and a loading flag. A page start shows the bar and
 * sets the flag, while a finish or an error hides the bar and clears the flag. Every link is
 * loaded in the same view.
 */
package fi.eldelin.fuugo.view.introduction;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

final class ProgressWebViewClient extends WebViewClient
{
	ProgressWebViewClient(ProgressBar bar)
	{
		this.progressBar = bar;
		this.loading = false;
	}
	
	public final boolean isLoading()
	{
		return this.loading;
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		this.progressBar.setVisibility(View.INVISIBLE);
		this.loading = false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		this.progressBar.setVisibility(View.VISIBLE);
		this.loading = true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
		String s;
		
		s = "onReceivedError() - description: " + description + ", url: "
      + failingUrl + ", error code: " + errorCode;
		
		// An error ends loading the same way a finished page does, so the bar never stays visible
		// after a failure.
		this.progressBar.setVisibility(View.INVISIBLE);
		this.loading = false;
	}

	/**
	 * Returning true tells WebView that the app handled the URL. Loading it here keeps navigation
	 * in this view, and any exception from loadUrl is ignored.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// load every link inside this view
		
		try
		{
			view.loadUrl(url);
		}
		catch (Exception e)
		{
		}
		
		return true;
	}

	/** Signifies whether the <code>WebView</code> is loading anything right now */
	private boolean loading;

	/** Reference to the associated <code>ProgressBar</code> */
	private final ProgressBar progressBar;
	
}
