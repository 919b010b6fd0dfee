/*
 * Runs once the loading screen has been laid out. It records the loading layout's measured width
 * and height in AxelMeasureTool and shows the large loading image, then removes itself so later
 * layout passes do nothing.
 */
package fi.eldelin.fuugo;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

final class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	private UpdaterView layoutView;

	LayoutMeasureListener(UpdaterView layoutView)
	{
		this.layoutView = layoutView;
	}

	public final void onGlobalLayout()
	{
		LinearLayout layout = (LinearLayout)this.layoutView.findViewById(R.id.loadingLayout);
		// If the layout is not found, the listener stays registered and tries again on the next
		// layout pass.
		if (layout != null)
		{
			AxelMeasureTool.setScreenWidthAndHeight2(layout.getWidth(), layout.getHeight());
			
			UriImageView imageView = (UriImageView)this.layoutView.findViewById(R.id.loadingAnimation);
			imageView.setImageResource(R.drawable.pusku_screen_loading_big);
			
			layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
