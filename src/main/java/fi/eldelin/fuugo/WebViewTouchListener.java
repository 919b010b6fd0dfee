/*
 * On press or release, gives the touched view focus if it lacks it. Returning false lets the view
 * still handle the touch itself.
 */
package fi.eldelin.fuugo;

import android.view.MotionEvent;
import android.view.View;

final class WebViewTouchListener implements View.OnTouchListener {
  private AxelWebView webView;
  WebViewTouchListener ( AxelWebView web ) {
    webView = web;
  }
  public final boolean onTouch ( View v, MotionEvent event ) {
    switch ( event.getAction() ) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
        if ( !v.hasFocus() )
          v.requestFocus();
        break;
    }
    return false;
  }
} // End of WebViewTouchListener
