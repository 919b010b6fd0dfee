package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import fi.eldelin.fuugo.common.App;

/**
 * Button in the application's own font (App.getTypeface); setBold switches between the regular
 * and the bold face.
 */
public class AxelButton extends Button {

	public AxelButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface typeface = getTypeface();
		setBold(typeface != null && typeface.isBold());
	}

	public final void setBold(boolean bold) {
		setTypeface(App.getTypeface(bold));
	}
}
