package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fi.eldelin.fuugo.common.App;

/**
 * TextView in the application's own font (App.getTypeface), bold when the layout asks for a bold
 * style.
 */
public class AxelTextView extends TextView {

	public AxelTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface typeface = getTypeface();
		setTypeface(App.getTypeface(typeface != null && typeface.isBold()));
	}
}
