/*
 * Makes the clicked grid entry the adapter's single selection. The view selected before is reset
 * to 0x000000FF, whose alpha of zero makes it transparent. The clicked view and its position then
 * become the selected view and index, and the clicked view gets the highlight color.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

/**
 * On adapter item click -listener.
 */
final class SocialMediaAdapterItemClickListener implements View.OnClickListener
{
	private SocialMediaCard$SomeAdapter adapter	= null;
	private int position = 0;

	SocialMediaAdapterItemClickListener(SocialMediaCard$SomeAdapter adapter, int index)
	{
		this.adapter = adapter;
		this.position = index;
	}

	public final void onClick(View view)
	{
		String message = "onClick " + this.position;

		if (this.adapter.selectedView != null)
		{
			this.adapter.selectedView.setBackgroundColor(0x000000FF);
		}

		// The view is stored even when it is null, so the index can move while no view carries the
		// highlight.
		this.adapter.selectedView = view;
		this.adapter.selectedIndex = this.position;

		if (view != null)
		{
			view.setBackgroundColor(0xFF4C8AA5);
		}
	}
}
