package fi.eldelin.fuugo.common.player;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client for WebViewPlayerAdapter. It turns new-window requests into fresh WebViews and
 * shows full-screen custom views in the adapter's container.
 */
final class CustomViewChromeClient extends WebChromeClient {

    /** A WebViewPlayerAdapter instance */
    private WebViewPlayerAdapter adapter;

    /** A Context implementation */
    private Context context;
    

    /**
     * Creates a new CustomViewChromeClient instance
     * @param adapter A WebViewPlayerAdapter instance
     * @param context A Context implementation
     */
    CustomViewChromeClient(WebViewPlayerAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    
    
    //
    // chrome client
    /**
     * Gives web hosts the opportunity to log console messages
     * @param message A ConsoleMessage instance describing the web console message
     * @return true to suppress the source from being logged by the web host, 
     * otherwise return false to allow the standard web host logging of the message
     */
    @Override 
    public final boolean onConsoleMessage(ConsoleMessage message) 
    {
        String str = "onConsoleMessage() - message: " + message.message() + ", line: " + message.lineNumber() + ", id: " + message.sourceId();
        // Returning false keeps the standard WebView console logging.
        return false;
    }

    
    /**
     * Gives web hosts the opportunity to create and handle new URL windows
     * @param view A WebView instance that initiated the method call
     * @param dialog true if the new window should be a dialog, false if it should be a full-size window
     * @param userGesture true if the new window was requested by a user gesture, false otherwise
     * @param resultMessage A Message instance to be used to transport the WebView to the new window
     * @return true if the host application wants to handle the new window, otherwise return false
     */
    @Override 
    public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMessage) 
    {
        String str = "onCreateWindow() : " + dialog + ", " + userGesture;
        // The new WebView copies the current view's layout params but is not added to any
        // container here.
        WebView newWebView = new WebView(context);
        newWebView.setLayoutParams(adapter.webView.getLayoutParams());
        newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // WebView passes a WebViewTransport in obj. Setting the new view and sending the message
        // completes window creation, and returning true claims the request.
        WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMessage.obj;
        transport.setWebView(newWebView);
        resultMessage.sendToTarget();
        return true;
    }

    
    /**
     * Notify the host application that the current page has left the custom view  
     */
    @Override 
    public final void onHideCustomView() 
    {
        if (adapter.customViewCallback != null) {
            adapter.customViewCallback.onCustomViewHidden();
            // Cleared after notifying, so a second hide does nothing.
            adapter.customViewCallback = null;
        }
    }

    
    /**
     * Notify the host application that the current page would like to show a custom View
     * @param view The View to be shown
     * @param callback A callback to be invoked when the custom view is dismissed  
     */
    @Override 
    public final void onShowCustomView(View view, CustomViewCallback callback) 
    {
        adapter.customViewCallback = callback;
        // Whatever the container held is removed and replaced by the custom view. Hiding the view
        // does not restore it here.
        adapter.container.removeAllViews();
        adapter.container.addView(view);
    }
}
