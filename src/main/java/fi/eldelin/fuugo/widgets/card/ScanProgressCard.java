/*
 * Builds a popup from the scan progress layout at the standard card size and shows it at once,
 * with a ScanProgressClickListener on its cancel button. A nonzero x shows the card at the given x
 * and y and records them as the card position. An x of zero falls back to the context card
 * coordinates from AxelMeasureTool, and the card is not shown if either of those is -1.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.ScanActivity;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public class ScanProgressCard extends BaseCard
{
	ScanActivity activity;
	private FrameLayout	contentView	= null;

	public ScanProgressCard(ScanActivity activity, int x, int y)
	{
		this.activity = activity;
		this.contentView = (FrameLayout) inflater.inflate(R.layout.popup_scanprogress, null);

		this.popupWindow = new PopupWindow(contentView, AxelMeasureTool.cardWidth, AxelMeasureTool.cardHeight, false);

		popupWindow.setAnimationStyle(1);
		popupWindow.update();

		Button cancel = (Button) this.contentView.findViewById(R.id.popup_scanprogress_cancel);
		cancel.setOnClickListener(new ScanProgressClickListener(this));

		if (x != 0)
		{
			try
			{
				// A gravity of 0 equals Gravity.NO_GRAVITY, so x and y are used as absolute window
				// offsets.
				this.popupWindow.showAtLocation(this.contentView, 0, x, y);
			}
			catch (Exception e)
			{
				// A failure to show is caught and only formatted into a local string, so the
				// constructor still completes and the position is still recorded.
				String error = "ScanProgressCard1: popupWindow.showAtLocation() error: " + e;
			}

			posX = x;
			posY = y;
		}
		else
		{
			// Fallback coordinates are used only for showing and are never stored in posX and
			// posY.
			int xCoord = AxelMeasureTool.getContextCardXCoordinate2();
			int yCoord = AxelMeasureTool.getContextCardYCoordinate();
			if (xCoord != -1 && yCoord != -1)
			{
				try
				{
					this.popupWindow.showAtLocation(this.contentView, Gravity.NO_GRAVITY, xCoord, yCoord);
				}
				catch (Exception e)
				{
					String error = "ScanProgressCard2: popupWindow.showAtLocation() error: " + e;
				}
			}
		}
	}
}
