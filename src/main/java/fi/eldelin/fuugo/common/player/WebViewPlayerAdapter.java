/*
 * Plays web clips in a WebView by loading a generated HTML page that pulls in the YouTube player
 * API with the clip's id. The page script reports player events to a Java object registered as
 * control, while Java drives the page by loading javascript: URLs. The adapter keeps a state and a
 * queue of pending actions that PlayerControl reads and clears. Seeking, pausing and resuming do
 * nothing, and position, duration and buffering all report 0.
 */
package fi.eldelin.fuugo.common.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import fi.eldelin.ce.Clip;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

public class WebViewPlayerAdapter
	implements PlayerAdapter
{
	/**
	 * Template for String.format: each %% becomes a literal percent, giving 100% size, and the
	 * single %s takes the escaped clip id. Player state values -1, 0, 1, 2, 3 and 5 call notify
	 * methods on control; other values are ignored.
	 */
	private static String playerPageHtml = 
			"<html>" +
			"<style type='text/css'>" +
			"html, body, #player{background-color:#000000; margin:0;}" +
			"</style>" +
			"<body onload='onPageLoaded();'>" +
			"<div id='player'></div>" +
			"<script>" +
			"var tag = document.createElement('script');" +
			"tag.src = 'http://www.youtube.com/player_api';" +			
			"var firstScriptTag = document.getElementsByTagName('script')[0];" +			
			"firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);" +			
			"var player;" +		
			"function onYouTubePlayerAPIReady() {" +	
			"    console.log('onYouTubePlayerAPIReady()');" +
			"    player = new YT.Player('player', {" +
			"        height: '100%%'," +
			"        width: '100%%'," +
			"        videoId: '%s'," +
			"        playerVars: {" +
			"            'autoplay': '1'," +
			"            'autohide': '1'," +
			"            'showinfo': '0'," +			
			"            'rel': '0'," +
			"            'controls': '1'" +			
			"        }," +			
			"        events: {" +
			"            'onReady': onPlayerReady," +
			"            'onStateChange': onPlayerStateChange," +
			"            'onError': onPlayerError," +
			"        }" +			
			"    });" +
			"}" +
			"function onPlayerReady(event) {" +
			"    console.log('onPlayerReady()');" +
			"    control.notifyPlayerReady();" +
			"}" +
			"function onPlayerStateChange(event) { " +
			"    console.log('onPlayerStateChange(' + event.data + ')');" +
			"    if (event.data == -1) { control.notifyUnstarted(); }" +
			"    else if (event.data == 0) { control.notifyClipEnded(); }" +
			"    else if (event.data == 1) { control.notifyPlaying(); }" +
			"    else if (event.data == 2) { control.notifyPaused(); }" +
			"    else if (event.data == 3) { control.notifyBuffering(); }" +
			"    else if (event.data == 5) { control.notifyQued(); }" +
			"}" +
			"function onPlayerError(event) { " +
			"    console.log('onPlayerError(' + event.data + ')');" +
			"    control.notifyError();" +
			"}" +
			"function onPageLoaded() { " +
			"    control.notifyPageLoaded();" +
			"}" +
			"function stop() { " +
			"    player.stopVideo();" +
			"}" +
			"</script>" +
			"</body>" +
			"</html>";
	
	WebChromeClient.CustomViewCallback customViewCallback;	
	
	private PlaybackItem playbackItem;
	
	
	// view
	WebView webView;
	final AdapterListener listener;
	
	
	// state
	PlayerAdapter.State state;
	/**
	 * Actions that PlayerControl runs after a state change; adding and clearing are synchronized
	 * on the adapter.
	 */
	private Vector pendingActions;
	FrameLayout container;
	
	
	
	private WebChromeClient chromeClient;
	
	/**
	 * JavaScript is enabled and WebViewNotifier is registered as control, so the page's
	 * control.notify calls reach this adapter; the WebView is wrapped in a black FrameLayout, and
	 * the adapter starts CREATED with an empty queue.
	 */
	public WebViewPlayerAdapter(Context context, AdapterListener listener)
	{
		webView = new WebView(context);
		playbackItem = null;
		
		// enable javascript
		webView.getSettings().setJavaScriptEnabled(true);	
		
		// enable java-to-javascript communication
		webView.addJavascriptInterface(new WebViewNotifier(this), "control");
		
		webView.setBackgroundColor(Color.BLACK);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setPluginsEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.setFocusable(false);
		
		chromeClient = new CustomViewChromeClient(this, context);		
		
		webView.setWebChromeClient(chromeClient);
		
		container = new FrameLayout(context.getApplicationContext());
		container.addView(webView);
		container.setBackgroundColor(Color.BLACK);
		
		
		this.listener = listener;
		
		state = PlayerAdapter.State.CREATED;
		pendingActions = new Vector();
	}
	
	private static String escapeJsString(String value)
	{
		if (value == null)
		{
			return null;
		}
		
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') ||
				c == '-' || c == '_' || c == '.')
			{
				sb.append(c);
			}
			else
			{
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Once release() has nulled webView, the script is skipped.
	 */
	private void evaluateJavascript(String jScript)
	{
		String evalInfo = "eval() - execute javascript: " + jScript;
		
		if (webView == null)
		{
			String progInfo = "webView is null -> ignoring eval: " + jScript;
		}
		else
		{
			webView.loadUrl("javascript:" + jScript);
			
		}		
	}
	
	/**
	 * Called when the player has started playing: hides the OSD and marks the adapter started.
	 */
	final void playerStarted()
	{
		// Pairs with the ENABLE_OSD broadcast in release(); moves the state from STARTING to
		// STARTED.
		App.getInstance().sendBroadcast(new Intent("fi.eldelin.fuugo.player.DISABLE_OSD"));
		state = PlayerAdapter.State.STARTED;
		listener.onStarted2(this);
	}
	
	
	// ----------------------------------------------------------------------
	// public API, from super classes
	// ----------------------------------------------------------------------	

	private void release()
	{
		
		// Make sure player is stopped
		evaluateJavascript("stop();");
		
		// hide the custom view if one is shown
		if (customViewCallback != null)
		{
			// Must run before chromeClient is nulled below.
			chromeClient.onHideCustomView();
		}		
		App.getInstance().sendBroadcast(new Intent("fi.eldelin.fuugo.player.ENABLE_OSD"));
		
		// clean
		container.removeAllViews();
		webView.removeAllViews();
		// After this the adapter cannot load pages again, and evaluateJavascript ignores later
		// calls.
		webView.destroy();
		
		chromeClient = null;
		webView = null;
		playbackItem = null;		
	}
	
	/**
	 * Marks the adapter initialized and notifies the listener.
	 */
	@Override
	public final void initialize()
	{
		// No surface is awaited; the state becomes INITIALIZED before the listener hears of it.
		state = PlayerAdapter.State.INITIALIZED;
		
		listener.onInitialized2(this);
	}
	
	/**
	 * A no-op; since getDuration returns 0, PlayerControl.seekToPercent(50) computes 0 * 50 / 100
	 * = 0.
	 */
	@Override
	public final void seekTo(int milliseconds)
	{
	}
	
	@Override
	public final void start2(final PlaybackItem item)
	{		
		playbackItem = item;		
		// The content must be a Clip; its string id becomes the page's video id.
		Clip content = (Clip)item.getContent();
		
		state = PlayerAdapter.State.STARTING;		
		
		String code = String.format(playerPageHtml, escapeJsString(content.getStringId()));
		
		webView.loadDataWithBaseURL("http://localhost", code, "text/html", "utf-8", null);
	}
	
	
	
	@Override
	public final synchronized void addPendingAction(PlayerAction action)
	{
		String info = "addPendingAction() - " + action;
		
		pendingActions.add(action);
	}
	
	// Stops the player and marks the adapter stopped
	@Override
	public final void stop()
	{
		// The page's stop() runs first, then loading halts and a blank URL is loaded.
		evaluateJavascript("stop();");
		webView.stopLoading();
		webView.loadUrl(""); // make sure its stopped
		
		state = PlayerAdapter.State.STOPPED;
		listener.onStopRequested(this);
	}
	

	@Override
	public final void invalidate()
	{
		// The WebView is destroyed, so PlayerControl.startPlayback2 builds a fresh adapter when it
		// finds INVALIDATED.
		release();		
		state = PlayerAdapter.State.INVALIDATED;
		
		listener.onBuffering(this);
	}
	
	@Override
	public final void pause()
	{
	}
	
	@Override
	public final int getPosition()
	{
		return 0;		
	}
	
	@Override
	public final int getDuration()
	{
		return 0;
	}
	
	@Override
	public final View getView()
	{
		return container;
	}
	
	@Override
	public final int getBufferedPercent()
	{
		return 0;
	}
	
	@Override
	public final void resume()
	{
	}
	
	@Override
	public final void dispose2()
	{		
		// Releases as invalidate does, then reports DISPOSED through onSeeked.
		release();
		state = PlayerAdapter.State.DISPOSED;
		
		listener.onSeeked(this);
	}	
	
	/**
	 * Stop currently active task.
	 */
	@Override
	public final void abortStart()
	{
		// Halts loading without release, so the WebView remains after START_ABORTED.
		webView.stopLoading();
		webView.loadUrl("");
		
		state = PlayerAdapter.State.START_ABORTED;
		listener.onPrepared(this);
	}
	
	@Override
	public final PlayerAdapter.State getState()
	{
		return state;
	}
	
	@Override
	public final synchronized void clearPendingActions()
	{
		pendingActions.clear();
	}
	
	@Override
	public final Vector getPendingActions()
	{
		// Returns the queue itself, which PlayerControl.executeActions2 iterates and then clears.
		return pendingActions;
	}
	
	@Override
	public final PlaybackItem getCurrentItem()
	{
		return playbackItem;
	}
}
