/*
 * A LinearLayout that passes each size change, after the superclass has handled it, to one
 * optional listener.
 */
package fi.eldelin.fuugo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdvertisementContainerLayout extends LinearLayout {
	/*vars*/
	private AdvertisementContainerLayout$OnSizeChangedListener sizeChangedListener = null;
	
	/*ctors*/
	public AdvertisementContainerLayout(Context context) {
		super(context);
	}
	
	public AdvertisementContainerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AdvertisementContainerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/*methods*/
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, only the default behaviour runs.
		if (sizeChangedListener != null) {
			sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
		}
	}
	
	/*accessors*/
	public void setOnSizeChangedListener(AdvertisementContainerLayout$OnSizeChangedListener listener) {
		// There is a single slot: a new listener replaces the old one, and null turns notification
		// off.
		sizeChangedListener = listener;
	}
}
