/*
 * Shows the info popup for whatever is focused. In streaming mode 1 that is a broadcast program
 * from BroadcastHandler; otherwise it is a clip and playlist from StreamingHandler. The
 * constructor picks the layout by mode, adds a MenuCardTop header, puts a click listener on the
 * service title row and a swipe touch listener on the whole card, and shows the popup at the given
 * or measured position. refresh fills the title, description, logo and time bar from the focused
 * items; in clip mode it also fills the recommendation count from SocialMediaHandler.
 */
package fi.eldelin.fuugo.widgets.card;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.UriImageView;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.io.File;

/**
 * This class displays the program info card popup on the screen.
 * The info includes program title, service title,
 * service icon, remaining time to the end of the program, and description.
 * 
 */
public class ProgramInfoCard extends BaseCard {

	/**
	 * Root of whichever layout the constructor inflated. refresh looks up its text views by id.
	 */
	private FrameLayout contentView;
	
	private MenuCardTop topView;
	
	/**
	 * The animation value is passed straight to setAnimation. Mode 1 inflates program_info_card
	 * and any other mode inflates the clip layout. Both must contain menuCardLayout and
	 * serviceTitleLayout.
	 */
	public ProgramInfoCard(int x, int y, int animation) {
		// inflate view
		if (App.getStreamingMode() == 1)
			contentView = (FrameLayout) inflater.inflate(R.layout.program_info_card, null);
		else
			contentView = (FrameLayout) inflater.inflate(R.layout.program_info_clip_card, null);
		
		topView = (MenuCardTop)inflater.inflate(R.layout.program_info_card_top, null);
		// The header is 212 percent by 136 percent of the base units. It has a left margin of 6
		// percent of baseWidth and a bottom margin of 4 percent of baseHeight.
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(AxelMeasureTool.baseWidth*212/100, AxelMeasureTool.baseHeight* 136/100);
		lparams.setMargins(AxelMeasureTool.baseWidth*6/100 ,0, 0, AxelMeasureTool.baseHeight *4/100);
    	topView.setLayoutParams(lparams);
            
        
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.menuCardLayout);
        linearLayout.addView(topView);

		
		// create the popup window
		popupWindow = new PopupWindow(contentView,
				AxelMeasureTool.cardWidth, AxelMeasureTool.cardHeight,
				false);
		
		setAnimation(animation);
		
		LinearLayout serviceTitleLayout = (LinearLayout) contentView.findViewById(R.id.serviceTitleLayout);
		
		serviceTitleLayout.setClickable(true);
		serviceTitleLayout.setOnClickListener(new ProgramInfoCardClickListener(this) );
		// The swipe listener also receives the title row, alongside the card itself.
		contentView.setOnTouchListener( new ProgramInfoCardSwipeListener(this, serviceTitleLayout));

		// A nonzero x shows the card at the caller's position. posX/posY are recorded even if
		// showing threw, since the exception is caught.
		if (x != 0) {
			try {
				popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
			} catch (Exception e) {
				String message = "ProgramInfoCard1: popupWindow.showAtLocation() error: "
						+ e;
			}
			posX = x;
			posY = y;
		} 
		else {// END IF
			x = AxelMeasureTool.getContextCardXCoordinate2();
			y = AxelMeasureTool.getContextCardYCoordinate();

			// If either getter returns -1, there is no position and the popup is not shown.
			if ((x != -1) && (y != -1)) {
				try {
					popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
				} catch (Exception e) {
					String message = "ProgramInfoCard2: popupWindow.showAtLocation() error: "
							+ e;
				}
			}
		}// END ELSE
	}

	public final void refresh() {
		
		
		// The mode is read again at call time, so each branch reads ids from whichever layout the
		// constructor inflated for that mode.
		if (App.getStreamingMode() == 1) {
			TextView descriptionTxt = (TextView) contentView.findViewById(R.id.programInfoDescription);
			TextView programTitleTxt = (TextView) contentView.findViewById(R.id.clipTitleTxt);
			TextView serviceTitleTxt = (TextView) topView.findViewById(R.id.titleTxt);
			
			BroadcastHandler bch = BroadcastHandler.getInstance();
			Service service = bch.getFocusedService();
			bch = BroadcastHandler.getInstance();
			Program program = bch.getFocusedProgram();
			
			if (service != null) {
				UriImageView serviceLogoImg = (UriImageView) topView.findViewById(R.id.serviceLogo);
				// The old bitmap is freed first. The logo URI is then used only when it names an
				// existing regular file; otherwise the bundled service icon is shown.
				String icon = service.getLogoUri();
				File f = new File(icon);
				serviceLogoImg.freeBitmap();				
				if (f.exists() && f.isFile()) {
					serviceLogoImg.setImageBitmap(icon);
				}
				else {
					int resId = R.drawable.menu_card_service_icon;
					serviceLogoImg.setImageResource(resId);
				}
				
				serviceTitleTxt.setText(service.getName());
				// With a service but no program, the time bar follows the service's current
				// program.
				if (program == null) {
					topView.setTimeProgressBar(service);
				}// END IF
			}
			else {// START ELSE
				serviceTitleTxt.setText(R.string.program_info_no_service);
				if (program == null) {
					// With neither a service nor a program, the whole header is hidden.
					topView.setVisibility(View.INVISIBLE);
				}// END IF
			}// END ELSE
			
			if (program != null) {
				programTitleTxt.setText(program.getTitle());
				descriptionTxt.setText(program.getDescription());
				topView.setTimeProgressBar(program);
			}
			else {
				programTitleTxt.setText(R.string.program_info_no_program);
				descriptionTxt.setText(R.string.generic_notavailable);
			}// END ELSE
		}
		else {// START ELSE
			TextView descriptionTxt = (TextView) contentView.findViewById(R.id.programInfoDescription);
			TextView programTitleTxt = (TextView) contentView.findViewById(R.id.clipTitleTxt);
			TextView serviceTitleTxt = (TextView) topView.findViewById(R.id.titleTxt);
			
			StreamingHandler sh = StreamingHandler.getInstance();
			Clip clip = sh.getFocusedClip();
			sh = StreamingHandler.getInstance();
			Playlist playlist = sh.getFocusedPlaylist();
			/* update the program and service info of the card */
			topView.setClipInfo(playlist, clip);
			
			if (clip == null) {

				String txt = "TODO clip_info_name_notavailable";
				programTitleTxt.setText(txt);
				descriptionTxt.setText(R.string.generic_notavailable);
			}
			else {// START ELSE
				
				programTitleTxt.setText(clip.getTitle());
				// Keeps only the text before the first "<". For example, "Nice clip<br>more" gives
				// "Nice clip", and a description that starts with "<" gives an empty string.
				String description = clip.getDescription().split("<")[0];
				descriptionTxt.setText(description);
						
			}// END ELSE
			
			// set the info about the total number of recommendations
			if (clip != null) {
				SocialMediaHandler smh = SocialMediaHandler.getInstance();
				// Recommendations are counted through the plugin with id "fi.eldelin.twitterplugin".
				int nCount = smh.getRecommendationsCountForClip(SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin"), clip);
				
				TextView recommendationTxt = (TextView) contentView.findViewById(R.id.recommendationBtn);
				ImageView recommendationImageView = (ImageView) contentView.findViewById(R.id.tweetImg);
				
				// A positive count shows pluralised text and the icon, while zero or less clears
				// the text and hides the icon. Both steps are skipped when the layout has no
				// recommendation text view.
				if (nCount > 0) {
					if (recommendationTxt != null) {
						Resources res = App.getContext().getResources();
						recommendationTxt.setText(res.getQuantityString(R.plurals.clip_info_recommendations, nCount, nCount));
						recommendationImageView.setVisibility(View.VISIBLE);
					}
				}
				else {// START ELSE
					if (recommendationTxt != null) {
						recommendationTxt.setText("");
						recommendationImageView.setVisibility(View.INVISIBLE);
					}
				}// END ELSE
			}
		}
		
	}
	


}
