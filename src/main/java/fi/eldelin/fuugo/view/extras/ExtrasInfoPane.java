package fi.eldelin.fuugo.view.extras;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.TimeLineExternalLayout;
import fi.eldelin.fuugo.UriImageView;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.ButtonControlFactory;
import fi.eldelin.fuugo.utils.ButtonControlFactory.AbstractButtonControl;
import fi.eldelin.fuugo.utils.ButtonControlFactory.FrameOfReference;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

import java.util.Vector;

/**
 * Manages an effect-rich view where the information for a single
 * clip can be viewed. This contains the following subviews: 
 * 
 *		- the ClipInfoView instance (data preview info from the source content item)
 *		- the ExtrasControlBar instance (three buttons in a row)
 *		- the PreviewImageWidget instance (image preview on top)
 */
final class ExtrasInfoPane extends ScrollView implements ExtrasPane {

	/*************************************************************************
	 * Member Components
	 */
	
	/* Container for title bitmap + play button.
	 */
	PreviewImageWidget imagePreview =
			new PreviewImageHolder();

	/* Container for presenting image previews:
	 */
	private PreviewImageWidget timelinePreview =
			new PreviewPlayer();
	
	/* The text fields below the title image. */
	private ClipInfoView infoSection = 
			new ClipInfoView();

	/* Action buttons. We take the object as member. */
	private ExtrasControlBar actionButtons = 
			new ExtrasControlBar();

	/*************************************************************************
	 * View Properties
	 */

	/* The item to be played back when pressing the action button.
	 */
	Clip clip = null;
	
	/* The playlist of the item to be viewed in this widget. 
	 */
	Playlist playlist = null;

	/* Below API level 11 touch handling of this view can be switched off,
	 * so we need to have an extra variable here to see if the system
	 * interactions are enabled.
	 */
	private boolean touchEnabled = true;
	
	/* The single mediator used to connect backend and frontend.
	 */
	ResourceMediator mediator = null;
	
	/* Whether the pane is suspended.
	 */
	private boolean hidden = false;

	/**
	 * Created once in the constructor and attached to every entrance animation that populate
	 * starts.
	 */
	private Animation.AnimationListener animationListener = null;
	
	/**
	 * Stays null until initViews runs, so showRecommendations, populate and reset throw if called
	 * earlier.
	 */
	TextView recommendationsText = null;
	
	ViewFlipper flipper = null;
	
	public ExtrasInfoPane(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Setup the listeners for the extras info hierarchy.
		animationListener = new InfoPaneEndAnimationListener(this);
	}

	/**
	 * Shows the number of recommendations of the given clip, or hides
	 * the text if there are none.
	 */
	static void showRecommendations(ExtrasInfoPane pane, Clip clip) {
		// A null clip or a count of zero hides the text. A count of 3 picks the plural form and
		// fills in 3.
		if(clip != null) {
			int recommendationCount = clip.getRecommendationsCount();
			if(recommendationCount > 0) {
				String countText = pane.recommendationsText.getContext().getResources()
						.getQuantityString(2131296260, recommendationCount, Integer.valueOf(recommendationCount));
				pane.recommendationsText.setText(countText);
				pane.recommendationsText.setVisibility(View.VISIBLE);
			} else {
				pane.recommendationsText.setVisibility(View.GONE);
			}
		} else {
			pane.recommendationsText.setVisibility(View.GONE);
		}
	}

	private void setTouchEnabledCompat(boolean enabled) {
		// SDK is a string and is parsed here. Below API 11 the flag follows the argument; from 11
		// on, touch always stays enabled.
		int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		if(sdkVersion < 11) {
			touchEnabled = enabled;
		} else {
			touchEnabled = true;
		}
	}
	
	/**
	 * INVISIBLE rather than GONE keeps the space reserved, so the layout does not jump when the
	 * info returns.
	 */
	private void setInfoVisible(boolean visible) {
		
		/* We should set visibility for all items involved in the info pane. */
		ClipInfoView info = infoSection;
		if(visible) info.container.setVisibility(View.VISIBLE);
		else info.container.setVisibility(View.INVISIBLE);
		
		if(visible) { 
			actionButtons.container.setVisibility(View.VISIBLE);
		} else {
			actionButtons.container.setVisibility(View.INVISIBLE);
			// Preview overlays are hidden only when hiding; showing leaves them as the preview set
			// them.
			imagePreview.hideOverlays();
		}
	}
	
	public final void hideInfo() {
		setInfoVisible(false);
	}
	
	public final void bindPreview(
			int paintTag, Resource imageResource, boolean paintNow) {

		imagePreview.onResourceReady(paintTag, imageResource, paintNow);	
	}
	
	/**
	 * This method can be used by a host to setup the views. 
	 * It is not called from the constructor.
	 */
	public final void initViews(Handler uiHandler, int horizontalUnits) {
		
		// Both checks run before any view lookup, so bad arguments leave the pane unbound.
		if(uiHandler == null) throw new IllegalArgumentException("Handler can't be null!");
		if(horizontalUnits <= 0) 
			throw new IllegalArgumentException("Invalid number of columns: " + horizontalUnits);
		
		// Find the view flipper related to the transition between static
		// and quick play previews from the template.
		flipper = (ViewFlipper)this.findViewById(R.id.previewAnimator);
		// Child 0 is the static preview, 1 is clear and shows the player beneath it (Flash content at
		// once, other players once started) and 2 covers other players while they launch; showClip
		// relies on this order.
		flipper.setDisplayedChild(0);
		
		final LinearLayout infoLayout = (LinearLayout)findViewById(R.id.infoSection);
		infoSection.container = infoLayout;
		infoSection.logoView = (UriImageView)infoLayout.findViewById(R.id.logoImageView);
		infoSection.playlistTitleView = (TextView)infoLayout.findViewById(R.id.playlistTitle);
		infoSection.clipTitleView = (TextView)infoLayout.findViewById(R.id.clipTitle);
		infoSection.uploaderView = (TextView)infoLayout.findViewById(R.id.uploader);
		infoSection.detailsView = (TextView)infoLayout.findViewById(R.id.playDetails);
		infoSection.descriptionView = (TextView)infoLayout.findViewById(R.id.description);
		
		final FrameLayout previewLayout = (FrameLayout)findViewById(R.id.detailsPreviewHolder);
		imagePreview.bindViews(previewLayout, null, uiHandler);
		
		final FrameLayout holderLayout = (FrameLayout)this.findViewById(R.id.detailsVideoHolder);
		final TimeLineExternalLayout surfaceLayout = 
				(TimeLineExternalLayout)findViewById(R.id.detailsPreviewSurface);
		timelinePreview.bindViews(holderLayout, surfaceLayout, uiHandler);
		
		final LinearLayout controlLayout = (LinearLayout)findViewById(R.id.extrasControlBar);
		
		ExtrasControlBar controlBar = actionButtons;
		controlBar.container = controlLayout;
		controlBar.leftButton = (Button)controlBar.container.findViewById(R.id.controlIconRight);
		controlBar.centerButton = (Button)controlBar.container.findViewById(R.id.favoriteIcon);
		controlBar.rightButton = (Button)controlBar.container.findViewById(R.id.socialIcon);

		// Slot indices are read once, in layout order, before populate reshuffles the buttons;
		// populate uses them to move buttons between slots and back.
		controlBar.leftIndex = controlBar.container.indexOfChild(controlBar.leftButton);
		controlBar.centerIndex = controlBar.container.indexOfChild(controlBar.centerButton);
		controlBar.rightIndex = controlBar.container.indexOfChild(controlBar.rightButton);
		
		/* The control bar is hidden by default. It's slated to show as soon as populate()
		 * distributes buttons between its slots.
		 */
		actionButtons.hideControls();
		setInfoVisible(false);
		
		recommendationsText = (TextView)this.findViewById(R.id.recommendations);
		recommendationsText.setVisibility(View.GONE);
		
		// Setup the info pane and its internal actions by computing the valid sizes.
		// Make sure to set the correct scale for the image preview while assigning
		// the dimensions of it here.
		
		final int containerWidth = AxelMeasureTool.widthForUnits(horizontalUnits);
		
		/* The width of the pane depends on the size of the container! */
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(containerWidth, -1);
		// Width comes from the column count; height -1 is MATCH_PARENT.
		this.setLayoutParams(params);
		
		final ViewGroup.LayoutParams infoParams = infoSection.container.getLayoutParams();
		infoParams.width = containerWidth;
		
    	// The preview is 120 px narrower than the container and 16:9 high. A 760 px container
    	// gives 640x360. The cast truncates, so 650 wide gives 365.
    	final int previewWidth = containerWidth - 120;
    	// 16:9 preview ratio
    	final int previewHeight = (int)(previewWidth * 0.5625);
    	
    	String layoutInfo =
    			"computeLayoutParams() - preview ratio: 16:9, size: " +
    			previewWidth + "x" + previewHeight;
    	
    	// The image preview needs to know about the size.
    	imagePreview.setSize(previewWidth, previewHeight);
    	timelinePreview.setSize(previewWidth, previewHeight);
    	
    	// The flipper gets the preview size, so the static image and both players share one frame.
    	flipper.getLayoutParams().width = previewWidth;
    	flipper.getLayoutParams().height = previewHeight;
	}

	/**
	 * Switches the preview to the player of the current clip.
	 */
	public final void showClip(Clip itemToShow) {
		
		// The argument only picks the flipper child; playback starts with the clip and playlist
		// stored by populate.
		if(PlayerControl.isFlashContent(itemToShow)) {
			flipper.setDisplayedChild(1);
		} else {
			flipper.setDisplayedChild(2);
		}
		
		// The pane scrolls back to the top and, below API 11, stops taking touch while the player
		// shows.
		scrollTo(0, 0);
		setTouchEnabledCompat(false);
		
		timelinePreview.startPlayback(playlist, clip, mediator);
	}
	
	public final void bindPreviewMediator(Clip clip, ResourceMediator previewMediator) {
		imagePreview.updateProgress(clip, previewMediator);
	}

	/**
	 * refreshLocalCopy compares against the shown clip, so populate must have run first.
	 */
	public final void updatePlaylist(Playlist updatedList, Clip affectedClip) {
		imagePreview.updateActionIcon(updatedList, affectedClip);
		refreshLocalCopy(updatedList, affectedClip);
	}

	@Override
	public final void populate(
			Playlist data, Clip clip, PluginCapabilityMediator capabilityMediator, ViewConf conf) {
		
		// The capability mediator must be a ResourceMediator, or this cast throws.
		mediator = (ResourceMediator)capabilityMediator;
		ResourceMediator resourceMediator = mediator;
		
		ExtrasControlBar controlBar = actionButtons;

    	// Controls are cleared each time so that repeated populate calls do not pile up stale
    	// ones.
    	controlBar.controls.clear();
		Vector<ResourceMediator> mediators = new Vector<ResourceMediator>();
		mediators.add(resourceMediator);
		// The left slot always gets the resource control and the centre slot the empty control.
		// The right slot is filled only with the SOCIAL_MEDIA capability and is otherwise
		// disabled.
		AbstractButtonControl rightControl, leftControl = ButtonControlFactory.createResourceButtonControl(mediators);
		leftControl.setButton(controlBar.leftButton);
		boolean leftEnabled = leftControl.configure(data, clip);
		controlBar.controls.add(leftControl);
    	
		AbstractButtonControl favoriteControl = ButtonControlFactory.createEmptyButtonControl();
		favoriteControl.setButton(controlBar.centerButton);
		boolean centerEnabled = favoriteControl.configure(data, clip);
		controlBar.controls.add(favoriteControl);
    	
    	boolean rightEnabled = false;
    	if(conf.hasCapability(PluginControl$PluginCapability.SOCIAL_MEDIA)) {
    		rightControl = ButtonControlFactory.createSocialButtonControl();
    		rightControl.setButton(controlBar.rightButton);
    		rightEnabled = rightControl.configure(data, clip);
    		controlBar.controls.add(rightControl);
    	} else {
    		rightEnabled = false;
    	}
		
		/* We have to hide those buttons that are disabled by shifting the
		 * remaining ones into the free slots.
		 */
		
		if(leftEnabled == false) {
			// All three buttons are removed before any are added back, so the stored indices refer
			// to an empty container. The result rotates them: centre into the left slot, right
			// into the centre slot, left into the right slot, hidden.
			controlBar.container.removeView(controlBar.leftButton);
			controlBar.container.removeView(controlBar.centerButton);
			controlBar.container.removeView(controlBar.rightButton);
			
			controlBar.container.addView(controlBar.centerButton, controlBar.leftIndex);
			controlBar.container.addView(controlBar.rightButton, controlBar.centerIndex);
			controlBar.container.addView(controlBar.leftButton, controlBar.rightIndex);
			
			controlBar.leftButton.setVisibility(View.INVISIBLE);
			controlBar.centerButton.setVisibility(View.VISIBLE);
			controlBar.rightButton.setVisibility(View.VISIBLE);
		} else {
			controlBar.leftButton.setVisibility(View.VISIBLE);
		}
		
		if(centerEnabled == false) {
			// The right button moves into the centre slot (the left slot when the left button is
			// disabled) and the centre button into the right slot, hidden.
			controlBar.container.removeView(controlBar.centerButton);
			controlBar.container.removeView(controlBar.rightButton);
			
			controlBar.container.addView(controlBar.rightButton, leftEnabled ? controlBar.centerIndex : controlBar.leftIndex);
			controlBar.container.addView(controlBar.centerButton, controlBar.rightIndex);
			
			controlBar.leftButton.setVisibility(leftEnabled ? View.VISIBLE : View.INVISIBLE);
			controlBar.centerButton.setVisibility(View.INVISIBLE);
			controlBar.rightButton.setVisibility(View.VISIBLE);
		} else {
			controlBar.centerButton.setVisibility(View.VISIBLE);
		}

		if(rightEnabled == false) {
			// Visibility follows the button object wherever the shifts above placed it, not a
			// fixed slot.
			controlBar.rightButton.setVisibility(View.INVISIBLE);
		} else {
			controlBar.rightButton.setVisibility(View.VISIBLE);
		}
		
		
		/* If left and centre are present, put them back in their original slots. */
		if(leftEnabled && centerEnabled) {
			// Removing all three first lets addView at the stored indices restore the original
			// order.
			controlBar.container.removeView(controlBar.leftButton);
			controlBar.container.removeView(controlBar.centerButton);
			controlBar.container.removeView(controlBar.rightButton);
			
			controlBar.container.addView(controlBar.leftButton, controlBar.leftIndex);
			controlBar.container.addView(controlBar.centerButton, controlBar.centerIndex);
			controlBar.container.addView(controlBar.rightButton, controlBar.rightIndex);
			
			controlBar.leftButton.setVisibility(View.VISIBLE);
			controlBar.centerButton.setVisibility(View.VISIBLE);
			controlBar.rightButton.setVisibility(rightEnabled ? View.VISIBLE : View.INVISIBLE);
		}
		
		setInfoVisible(true);
		
		// The clip must not be null here. A positive count reserves the space as INVISIBLE;
		// showRecommendations turns it VISIBLE later.
		final int recommendationCount = clip.getRecommendationsCount();
		
		if(recommendationCount > 0) {
			recommendationsText.setVisibility(View.INVISIBLE);
		} else {
			recommendationsText.setVisibility(View.GONE);
		}
    	
    	// Stored after the controls are configured; the refresh methods compare against this clip.
    	this.playlist = data;
    	this.clip = clip;
    	
    	infoSection.populate(data, clip, getResources());
		controlBar.enableControls();
		
    	imagePreview.reset();
    	
    	// Any running timeline preview is stopped and the static child is shown again before the
    	// entrance animation.
    	timelinePreview.stopPlayback();
    	flipper.setDisplayedChild(0);
    	
		/* Set the entrance animation. */
		Animation anim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.frame_up);
		// Loaded through the application context; the shared listener handles the end of the
		// animation.
		anim.setAnimationListener(animationListener);
		
		startAnimation(anim);
	}


	public final void setResourceListener(ResourceListener resourceListener) {
		/* Forwarded to the preview image. */
		imagePreview.setResourceListener(resourceListener);
	}

	public final void setButtonAction(ButtonAction buttonAction) {
		/* Forwarded to the preview image. */
		imagePreview.setButtonAction(buttonAction);
	}

	public final void showToast(String message) {
		// The message is shown only while a preview is pending or playing, and is dropped
		// otherwise. The preview is stopped first.
		if(timelinePreview.isLaunchPending() || timelinePreview.isPlayingNow()) {
			
			showPreviewIfReady();
			
			Toast restrictionToast = Toast.makeText(getContext().getApplicationContext(), 
					message, Toast.LENGTH_LONG);
			restrictionToast.setGravity(Gravity.CENTER, 0, 0);
			restrictionToast.show();
		}
	}

	@Override
	public final void onEnter() {
		/* At the moment - nothing. */
	}

	/**
	 * clip is null before populate and after reset or release, so calling this then throws.
	 */
	public final void refreshLocalCopy(Playlist p, Clip c) {
		
		/* We only refresh data when the clip data corresponds to our slot. 
		 * If we're called before the view is populated, it will be null
		 * and generate an exception.
		 */
		if(clip.getObjectId() == c.getObjectId()) {
			actionButtons.populateControl(p, c, FrameOfReference.LOCAL_COPY);
		}
	}


	public final void setTimelineAction(ButtonAction buttonAction) {
		timelinePreview.bindButtonAction(buttonAction);
	}

	@Override
	public final void reset() {		
		setInfoVisible(false);
		
		imagePreview.reset();
		
		timelinePreview.reset();
		
		actionButtons.hideControls();
		
		infoSection.clear();
				
		clip = null;
		playlist = null;
		mediator = null;
		recommendationsText.setVisibility(View.GONE);
	}

	/**
	 * Unlike the local and social refreshes, this does not check that c is the clip being shown.
	 */
	public final void refreshPersonalPreference(Playlist p, Clip c) {
		actionButtons.populateControl(p, c, FrameOfReference.PERSONAL_PREFERENCE);		
	}

	@Override
	public final void destroyViews() {
		imagePreview.stopPlayback();
		timelinePreview.stopPlayback();
		
		infoSection.clear();
	}


	/**
	 * Same rule as refreshLocalCopy: this throws if no clip is populated.
	 */
	public final void refreshSocialPreference(Playlist p, Clip c) {
		if(clip.getObjectId() == c.getObjectId()) {
			actionButtons.populateControl(p, c, FrameOfReference.SOCIAL_PREFERENCE);
		}	
	}

	@Override
	public final void release() {
		// Frees the bitmaps but keeps the views bound; the refresh methods throw until populate
		// runs again.
		imagePreview.recycle();
		timelinePreview.recycle();

		infoSection.logoView.freeBitmap();
		
		clip = null;
		playlist = null;
		mediator = null;
	}

	@Override
	public final void deactivate() {
		// Only sets the flag; playback and animations are left running.
		hidden = true;
	}

	@Override
	public final void activate() {
		hidden = false;
		// Cancels any entrance animation still attached to the pane.
		clearAnimation();
	}

	@Override
	public final boolean isActive() {
		return !hidden;
	}

	@Override
	public final void onDetach() {
		/* At the moment - nothing. */
	}
	
	public final void updatePlayerState() {
		// A pending launch shows the player for the content type. Otherwise the player is shown
		// only if resuming succeeds.
		if(timelinePreview.isLaunchPending()) {
			if(PlayerControl.isFlashContent(clip)) {
				/* Flash content handles its interactions by itself. */
				flipper.setDisplayedChild(1);
			} else {
				flipper.setDisplayedChild(2);
			}
		} else {			
			boolean resumeStatus = timelinePreview.resumePlayback();
			if(resumeStatus) {				
				setTouchEnabledCompat(false);
				flipper.setDisplayedChild(1);
			}
		}
	}
	
	public final void showPreviewIfReady() {

		/* If stopPlayback returns false we keep the player container up. */ 
		boolean readyLayout = timelinePreview.stopPlayback();
		if(readyLayout == true) {
			// flipper is null before initViews; the guard lets this run then.
			if(flipper!= null && flipper.getChildCount() > 0) {
				flipper.setDisplayedChild(0);
			}
		}
		
		// Touch is re-enabled even when the player container stays up.
		setTouchEnabledCompat(true);
	}

	public final void hidePreview() {
		timelinePreview.pausePlayback();
		flipper.setDisplayedChild(0);
	}

	public final void restore() {
		setTouchEnabledCompat(true);
		flipper.setDisplayedChild(0);
		timelinePreview.rewind();
	}

	public final void playIntro() {
		if(timelinePreview.isLaunchPending()) {
			// Set the touch thing to on HOLD.
			setTouchEnabledCompat(false);
			
			Animation fadeIn = AnimationUtils.loadAnimation(flipper.getContext(), R.anim.fade_in);
			// A 10 ms fade makes the switch almost instant. The in-animation stays set on the
			// flipper for later child changes too.
			fadeIn.setDuration(10);
			flipper.setInAnimation(fadeIn);
			
			fadeIn.setAnimationListener(new InfoPaneResetAnimationListener(this));
			
			flipper.setDisplayedChild(1);
			
			timelinePreview.detach();
		}
	}

	public final void pausePreview() {
		timelinePreview.onFocusGained();
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motion) {
		// With touch disabled, returning false passes events on to the children instead of letting
		// the scroll view take them.
		if(touchEnabled == true) {
			return super.onInterceptTouchEvent(motion);
		} else {
			return false;
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent motion) {
		if(touchEnabled == true) {
			return super.onTouchEvent(motion);
		} else {
			// Consumes the event without scrolling while touch is disabled.
			return true;
		}
	}

	public final void pauseTimeline() {
		timelinePreview.onFocusLost();
	}

	public final void dismissPreview() {
		timelinePreview.onHostPaused();
		setTouchEnabledCompat(true);
		flipper.setDisplayedChild(0);
	}

	public final boolean isPreviewing() {
		return timelinePreview.isPlayingNow();
	}
}
