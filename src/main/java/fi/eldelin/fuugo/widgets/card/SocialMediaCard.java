/*
 * Builds the social media popup anew on each call to show. Any earlier popup is dismissed, the
 * layout is inflated through the current activity, and a grid lists the active plugins followed by
 * the inactive ones through a fresh adapter. The lower left button runs
 * SocialMediaPluginClickListener to recommend with the selected plugin, and the lower right button
 * sends action 0 to the card handler. The pendingItems vector collects recommended items across
 * calls, because show never clears it.
 */
package fi.eldelin.fuugo.widgets.card;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.util.Vector;

/**
 * Social media card.
 */
public class SocialMediaCard extends BaseCard
{
	private static int	savedPosition	= -1;

	private static Handler handler = new Handler();

	SocialMediaCard$SomeAdapter adapter;
	private FrameLayout	popupContent		= null;
	private FrameLayout	leftButton			= null;
	private FrameLayout	rightButton			= null;
	/**
	 * Created by the plugin click listener the first time a plugin is selected, and kept for the
	 * life of this card because show does not reset it.
	 */
	SocialMediaStatusListener pluginListener = null;
	// Media pending handling.
	Vector pendingItems = new Vector();

	/**
	 * Shows the card.
	 * 
	 * @param x
	 *          X coordinate of card.
	 * @param y
	 *          Y coordinate of card.
	 */
	public final void show(int x, int y)
	{
		// Without a current activity there is nothing to inflate views through, so nothing is
		// built and any earlier popup stays as it is.
		if (App.getCurrentActivity() == null) 
		{
			return;
		}
		
		if (this.popupWindow != null)
		{
			// Dismissing first keeps repeated calls to show from stacking popups on top of one
			// another.
			this.popupWindow.dismiss();
		}

		// The inflater is fetched again on each call so that views belong to the activity that is
		// current now.
		this.inflater = (LayoutInflater) App.getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.popupContent = (FrameLayout) this.inflater.inflate(R.layout.popup_social, null);
		TextView heading = (TextView) this.popupContent.findViewById(R.id.popup_social_heading);
		heading.setText(R.string.social_card_title);
		
		this.leftButton = (FrameLayout) this.popupContent.findViewById(R.id.popup_social_lowerleftbutton);
		this.rightButton = (FrameLayout) this.popupContent.findViewById(R.id.popup_social_lowerrightbutton);

		this.leftButton.setOnClickListener(new SocialMediaPluginClickListener(this));
		this.rightButton.setOnClickListener(new SocialMediaCardClickListener(this));

		this.popupWindow = new PopupWindow(this.popupContent, AxelMeasureTool.cardWidth, AxelMeasureTool.cardHeight, false);
		this.setAnimation(1);

		ImageView errorIcon = (ImageView) this.popupContent.findViewById(R.id.popup_social_error_icon);
		ImageView errorText = (ImageView) this.popupContent.findViewById(R.id.popup_social_error_message);

		errorIcon.setVisibility(View.INVISIBLE);
		errorText.setVisibility(View.INVISIBLE);

		// Populate list view.
		GridView itemGrid = (GridView) this.popupContent.findViewById(R.id.social_plugin_adapter_view);
		// A new adapter on each call drops the previous selection, so the selected index starts
		// again at -1.
		this.adapter = new SocialMediaCard$SomeAdapter(this);

		itemGrid.setClickable(true);

		Vector activePlugins = new Vector();
		Vector inactivePlugins = new Vector();
		Vector combinedPlugins = new Vector();

		activePlugins = SocialMediaHandler.getInstance().getActivePlugins();
		inactivePlugins = SocialMediaHandler.getInstance().getInactivePlugins();

		// Either list may be null and then adds nothing; if both are null, the grid is empty.
		if (activePlugins != null)
		{
			combinedPlugins.addAll(activePlugins);
		}

		if (inactivePlugins != null)
		{
			combinedPlugins.addAll(inactivePlugins);
		}

		this.adapter.setPlugins(combinedPlugins);

		itemGrid.setAdapter(this.adapter);

		// A nonzero x shows the card at x and y and stores them as the card position. Otherwise
		// the context card coordinates are used, unless either of them is -1.
		if (x != 0)
		{
			try
			{
				this.popupWindow.showAtLocation(this.popupContent, Gravity.NO_GRAVITY, x, y);
			}
			catch (Exception e)
			{
				String error = "SocialMediaCard1: popupWindow.showAtLocation() error: " + e;
			}

			posX = x;
			posY = y;
		}
		else
		{
			int xCoord = AxelMeasureTool.getContextCardXCoordinate2();
			int yCoord = AxelMeasureTool.getContextCardYCoordinate();
			if (xCoord != -1 && yCoord != -1)
			{
				try
				{
					this.popupWindow.showAtLocation(this.popupContent, Gravity.NO_GRAVITY, xCoord, yCoord);
				}
				catch (Exception e)
				{
					String error = "SocialMediaCard2: popupWindow.showAtLocation() error: " + e;
				}
			}
		}
	}
}
