package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the login and introduction pages. Pages with text fields (logins) let the view take
 * focus on touch, so that the soft keyboard opens; read-only pages (EULA, about) do not.
 */
public class AxelWebView extends WebView {

	public AxelWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setShouldOpenTextEditor(boolean open) {
		setFocusable(open);
		setFocusableInTouchMode(open);
		setOnTouchListener(open ? new WebViewTouchListener(this) : null);
	}
}
