/*
 * Builds and shows the streaming menu popup for the focused clip. A MenuCardTop header is inflated
 * into the top slot, and the buttons get favorite, action and menu listeners. The center button is
 * disabled when App has no social media handler. A speech bubble and plural text show the focused
 * clip's recommendation count from the plugin with id fi.eldelin.twitterplugin. Later, refresh
 * syncs the favorite label and the header with the focused clip and playlist, or greys out the
 * buttons when no clip is focused.
 */
package fi.eldelin.fuugo.widgets.card;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public class StreamingMenuCard extends BaseCard
{
	private static Handler handler = new Handler();

	
	private FrameLayout contentView = null;
	/**
	 * Header view placed in the top slot of the content layout; refresh writes the clip and
	 * playlist into it.
	 */
	private MenuCardTop topView = null;

	public StreamingMenuCard(int x, int y)
	{
		this.contentView = (FrameLayout) inflater.inflate(R.layout.popup_streamingmenu, null);

		// Inflate top menu
		topView = (MenuCardTop) inflater.inflate(R.layout.menucard_top, null);
		// The multiplication comes before the division, so little precision is lost in integer
		// math. For example, a base width of 150 gives a header 150*212/100 = 318 wide and a left
		// margin of 150*6/100 = 9.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AxelMeasureTool.baseWidth * 212/100, AxelMeasureTool.baseHeight*136/100);
		layoutParams.setMargins(AxelMeasureTool.baseWidth * 6/100, 0, 0, AxelMeasureTool.baseHeight*4/100);
		topView.setLayoutParams(layoutParams);
		// Add to view
		LinearLayout topViewParent = (LinearLayout) contentView.findViewById(R.id.streamingmenucard_top_parent);
		topViewParent.addView(topView);

		this.popupWindow = new PopupWindow(this.contentView, AxelMeasureTool.cardWidth, AxelMeasureTool.cardHeight, false);
		this.setAnimation(1);

		Button left = (Button)contentView.findViewById(R.id.streamingmenucard_favoritebtn);
		Button center =  (Button)contentView.findViewById(R.id.streamingmenucard_storagebtn);
		Button right =  (Button)contentView.findViewById(R.id.streamingmenucard_downloadbtn);
		Button large =  (Button)contentView.findViewById(R.id.streamingmenucard_socialbtn);
		left.setClickable(true);
		left.setOnClickListener(new StreamingFavoriteClickListener(this));
		
		LinearLayout largeContainer = (LinearLayout)contentView.findViewById(R.id.streamingmenucard_largebutton_container);
		largeContainer.setClickable(true);
		// The menu listener is set on the large button's container, not on the large button
		// itself.
		largeContainer.setOnClickListener(new StreamingMenuClickListener(this));
		
		right.setVisibility(View.INVISIBLE);
		
		StreamingHandler.getInstance().getFocusedClip();
		right.setVisibility(View.INVISIBLE);
		
		large.setClickable(true);
		center.setClickable(true);
		center.setOnClickListener(new StreamingMenuActionListener(this));
		// Disabling the center button stops its listener from firing; the grey text and the
		// disabled social icon show that state.
		if(!App.getInstance().hasSocialMediaHandler())
		{
			center.setEnabled(false);
			center.setTextColor(Color.GRAY);
			center.setCompoundDrawablesWithIntrinsicBounds(null, App.getContext().getResources().getDrawable(R.drawable.streamingmenu_social_disabled),
					null, null);
		}

		TextView socialMediaMessage = (TextView) this.contentView.findViewById(R.id.streamingmenucard_social_text);
		// Stays empty when no clip is focused or the count is zero, which clears any previous
		// text.
		String socialMediaText = "";
		Clip clip = StreamingHandler.getInstance().getFocusedClip();

		if (clip != null)
		{
			int recs = SocialMediaHandler.getInstance().getRecommendationsCountForClip(SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin"), clip);
			ImageView smailething = (ImageView) this.contentView.findViewById(R.id.streamingmenucard_socialbtn_speechbubble);

			// For a count of 3, the bubble is shown and the plural form for 3 is chosen, with 3
			// also passed as the format argument.
			if (recs > 0)
			{
				smailething.setVisibility(View.VISIBLE);
				socialMediaText = App.getContext().getResources().getQuantityString(R.plurals.plugin_recommendations_list, recs, recs);
			}
			else
			{
				smailething.setVisibility(View.INVISIBLE);
			}
		}

		socialMediaMessage.setText(socialMediaText);

		// A nonzero x shows the card at x and y and records them as the card position. Otherwise
		// the context card coordinates are used, unless either of them is -1.
		if (x != 0)
		{
			try
			{
				this.popupWindow.showAtLocation(this.contentView, Gravity.NO_GRAVITY, x, y);
			}
			catch (Exception e)
			{
				String error = "StreamingMenuCard1: popupWindow.showAtLocation() error: " + e;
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
					this.popupWindow.showAtLocation(this.contentView, Gravity.NO_GRAVITY, xCoord, yCoord);
				}
				catch (Exception e)
				{
					String error = "StreamingMenuCard2: popupWindow.showAtLocation() error: " + e;
				}
			}
		}
	}

	/**
	 * Refresh the layout to current state.
	 */
	public final void refresh()
	{	
		Button left = (Button)contentView.findViewById(R.id.streamingmenucard_favoritebtn);
		Button center =  (Button)contentView.findViewById(R.id.streamingmenucard_storagebtn);
		Button large =  (Button)contentView.findViewById(R.id.streamingmenucard_socialbtn);

		Clip current = StreamingHandler.getInstance().getFocusedClip();
		Playlist currentPlaylist = StreamingHandler.getInstance().getFocusedPlaylist();
		topView.findViewById(R.id.menucard_top_image);

		// With a focused clip, the favorite button offers the opposite of the clip's current
		// state, and the header shows the clip and its playlist.
		if (current != null)
		{
			if (current.isFavorite())
			{
				left.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_star_full, 0, 0);
				left.setText(R.string.menucard_remove_from_favorites);
			}
			else
			{
				left.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.star_empty, 0, 0);
				left.setText(R.string.menucard_add_to_favorites);
			}

			topView.setClipInfo(currentPlaylist, current);
		}
		else
		{
			// Without a clip, all three buttons are disabled and greyed. Nothing in refresh
			// enables them again, so they stay disabled until a new card is built.
			left.setEnabled(false);
			left.setTextColor(Color.GRAY);
			left.setCompoundDrawablesWithIntrinsicBounds(null, App.getContext().getResources().getDrawable(R.drawable.streamingmenu_favorite_disabled),
					null, null);
			center.setEnabled(false);
			center.setTextColor(Color.GRAY);
			center.setCompoundDrawablesWithIntrinsicBounds(null, App.getContext().getResources().getDrawable(R.drawable.streamingmenu_social_disabled),
					null, null);

			large.setEnabled(false);
			large.setTextColor(Color.GRAY);
			// The large button gets the download icon instead of a disabled variant.
			large.setCompoundDrawablesWithIntrinsicBounds(null, App.getContext().getResources().getDrawable(R.drawable.common_download_xx),
					null, null);
		}
	}
}
