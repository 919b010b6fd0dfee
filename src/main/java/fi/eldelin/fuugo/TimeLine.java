/*
 * Drives the playback time line: the constructor finds the seek bar, time labels and buttons
 * inside the given layout and attaches listeners, and initPlayback sizes the seek bar from the
 * player duration and starts polling. Polling and auto-hiding both run as runnables posted to one
 * shared Handler; the poll task is rescheduled once a second while the time line is visible and is
 * cancelled while hiding, seeking or detached. A drag on the seek bar stops polling and hides,
 * then seeks the player by percentage and restarts polling. The active flag, set by initPlayback
 * and cleared by detach, decides whether progress is refreshed and the elapsed label updated.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fi.eldelin.ce.PluginListener;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.utils.ButtonFactory;

/**
 * Controls the time line ui component.
 */
public final class TimeLine extends PluginListener implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	private FrameLayout container;
	SeekBar seekBar;
	private ImageButton playPauseButton;
	private FrameLayout touchArea;
	private ImageButton rewindButton;
	private ImageButton forwardButton;
	private ImageButton modeButton;
	private TextView elapsedView;
	private TextView durationView;
	
	Handler handler;
	boolean autoHide;
	Runnable hideTask;
	private Runnable pollTask;
	/**
	 * True from initPlayback until detach; setVisible and animateVisibility restart polling only
	 * while this is set, and onProgressChanged ignores changes otherwise.
	 */
	boolean active;
	
	ButtonFactory.ButtonAction buttonAction;
	
	/**
	 * Starts at 0; animateVisibility sets 1 when a slide-out starts and 2 when a slide-in starts,
	 * and ignores a request whose direction matches the current value. Being static, it is shared
	 * by every TimeLine instance.
	 */
	static int animState;
	
	/**
	 * Creates a new TimeLine for the provided external layout.
	 * 
	 * @param layout the external layout containing the time line ui component
	 */
	public TimeLine(TimeLineExternalLayout layout) {
		
		super();
		
		// A no-argument Handler binds to the constructing thread's Looper, so the poll and hide
		// runnables run on that thread.
		handler = new Handler();
		buttonAction = null;
		autoHide = false;
		
		container = layout;
		seekBar = (SeekBar) layout.findViewById(R.id.progress);
		elapsedView = (TextView) layout.findViewById(R.id.elapsed);
		durationView = (TextView) layout.findViewById(R.id.duration);
		playPauseButton = (ImageButton) layout.findViewById(R.id.control_play_pause);
		touchArea = (FrameLayout) layout.findViewById(R.id.touch_area);
		rewindButton = (ImageButton) layout.findViewById(R.id.control_rewind);
		forwardButton = (ImageButton) layout.findViewById(R.id.control_forward);
		modeButton = (ImageButton) layout.findViewById(R.id.control_mode);
		
		active = false;
		
		// setup hiding
		touchArea.setOnTouchListener( new TimeLineTouchListener(this) );

		pollTask = new TimeLineUpdateRunnable(this);
		
		hideTask = new TimeLineHideRunnable(this);
		
		playPauseButton.setOnClickListener( new TimeLinePlayPauseListener(this) );
		// Rewind, forward and mode buttons may be absent from the layout; the play/pause button is
		// used without a check, so the layout must contain it.
		if (rewindButton != null)
			rewindButton.setOnClickListener( new TimeLineRewindClickListener(this) );
		if (forwardButton != null)
			forwardButton.setOnClickListener( new TimeLineForwardClickListener(this) );
		if (modeButton != null) 
			modeButton.setOnClickListener( new TimeLineCloseClickListener(this) );
	}
	
	public final void updatePlayIcon(boolean isPaused) {
		if(isPaused == false) {
			playPauseButton.setImageResource(R.drawable.control_pause_image);
		} else {
			playPauseButton.setImageResource(R.drawable.control_play_image);
		}
	}
	
	final void schedulePoll() {
		// Removing the pending callback first keeps at most one poll queued, so repeated calls
		// restart the one-second delay instead of stacking polls.
		handler.removeCallbacks(pollTask);
		// poll once in a second
		handler.postDelayed(pollTask, 1000L);
	}
	
	private void cancelPoll() {
		handler.removeCallbacks(pollTask);		
	}
	
	final void refreshProgress() {
		
		int position = PlayerControl.getInstance().getPosition();
		// Position is taken in the same units as getDuration, which initPlayback set as the seek
		// bar maximum.
		seekBar.setProgress(position);
		
	}
	
	public final void initPlayback() {
		
		active = true;
		
		// The listener is attached here and removed in detach, so seek bar drags reach the player
		// only between these two calls.
		seekBar.setOnSeekBarChangeListener( this );
		int mediaDuration = PlayerControl.getInstance().getDuration();
		seekBar.setMax(mediaDuration);
		
		// The duration is split as milliseconds: 125000 gives 125 s, so 2 minutes and 5 seconds,
		// shown as "02:05"; minutes are not wrapped, so 3725000 shows as "62:05".
		int mediaSeconds = mediaDuration / 1000 % 60;
		int mediaMinutes = mediaDuration / 1000 / 60;
		
		durationView.setText(   String.format("%02d", mediaMinutes) + ":" +
								String.format("%02d", mediaSeconds) );
		
		
		if(autoHide) {
			animateVisibility(true);
			// With auto-hide on, the time line slides in and the hide task is queued to run after
			// 3 seconds.
			handler.postDelayed(hideTask, 3000L);
		}
		schedulePoll();
	}
	
	public final void setButtonAction(ButtonFactory.ButtonAction buttonAction) {
		this.buttonAction = buttonAction;
	}
	
	public final void setVisible(boolean mustBeVisible) {
		
		if (mustBeVisible) {
			
			container.setVisibility(View.VISIBLE);
			
			if(active) {
				refreshProgress();
				schedulePoll();
			}
			
		} else {
			
			container.setVisibility(View.INVISIBLE);
			// A hidden time line stops polling and drops any queued auto-hide.
			cancelPoll();
			if(autoHide) {
				handler.removeCallbacks(hideTask);
			}
		}
	}
	
	public final void detach() {
		// Clearing active first keeps setVisible and animateVisibility from restarting polling
		// afterwards.
		active = false;
		cancelPoll();
		seekBar.setOnSeekBarChangeListener( null );
		handler.removeCallbacks(hideTask);
	}
	
	public final boolean animateVisibility(boolean makeVisible) {
		
		if (makeVisible==false) {
			
			// Only make invisible when not already hiding
			// and either visible or a previous animation was run
			if( (animState != 1)
					&& (container.getVisibility() == 0 || animState != 0) ) {
				
				// cancel polling
				cancelPoll();
				
				// Cleanup previous animation
			    Animation last = container.getAnimation();
			    // The previous slide is reset and detached so it cannot keep running against the
			    // new one.
			    if(last != null) {
			    	last.reset();
			    	container.setAnimation(null);
			    }
			    
			    // cancel pending hide task
			    if(autoHide) {
			    	handler.removeCallbacks(hideTask);
			    }
			    
				// Define animation
				Animation anim = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1f
				);
				// Slides down by the container's own height in 100 ms, without keeping the final
				// transform.
				anim.setDuration(100L);
				anim.setFillAfter(false);
				anim.setInterpolator( new AccelerateInterpolator() );
				anim.setAnimationListener( new TimeLineAnimationListener(this) );
				
				// Start animation
				animState = 1;
				// Visibility is set before the animation starts, so isVisible already reports
				// false while the slide-out plays.
				container.setVisibility(View.INVISIBLE);
				container.buildDrawingCache();
				container.startAnimation(anim);
			}
		}
		else {
			
			// move the timeline to the top of the player container
			Activity topActivity = App.getCurrentActivity();
			// Removing and re-adding the container to the player container makes it the last
			// child, so it draws above the other children; this is done only when the current
			// activity is a MainActivity with that container.
			if (null != topActivity && (topActivity instanceof MainActivity)) {
				FrameLayout rl = (FrameLayout) topActivity.findViewById(R.id.ivplayer_container);
				if(rl != null) {
					rl.removeView(container);
					rl.addView(container);
				}
				
			}
			
			// Only make visible when not already showing
			// and either invisible or a previous animation was run
			if( (animState != 2)
					&& (container.getVisibility() == View.INVISIBLE || animState != 0) ) {
				
				// Polling restarts only after playback was initialized; the progress is refreshed
				// first so the bar is current when the slide-in begins.
				container.requestLayout();
				
				if(active) {
					refreshProgress();
					schedulePoll();
				}
				
				// Cleanup previous animation
			    Animation last = container.getAnimation();
			    if(last != null) {
			    	last.reset();
			    	container.setAnimation(null);
			    }
				
				// Define animation
				Animation anim = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f
				);
				anim.setDuration(100L);
				anim.setFillAfter(false);
				anim.setInterpolator( new AccelerateInterpolator() );
				anim.setAnimationListener( new TimeLineAnimationListener(this) );
										
				// Start animation
				animState = 2;
				container.bringToFront();
				
				container.setVisibility(View.VISIBLE);
				container.buildDrawingCache();
				container.startAnimation(anim);			
			}
		}
		// The result is true whether or not an animation was started.
		return true;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		if (active==false)
			return;
		
		int mediaDuration = this.seekBar.getMax();
		int mediaSeconds = progress / 1000 % 60;
		int mediaMinutes = progress / 1000 / 60;
		
		elapsedView.setText(    String.format("%02d", mediaMinutes) + ":" +
								String.format("%02d", mediaSeconds));
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
		if(autoHide) {
			handler.removeCallbacks(hideTask);
		}
		
		cancelPoll();
		// Polling is cancelled so the periodic refresh does not move the thumb while the user
		// drags it.
		PlayerControl.getInstance().notifySeekStarted();
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		
	  	// Converts the thumb to a whole percentage: progress 30000 of max 120000 gives 0.25 × 100
	  	// = 25; fractions are truncated, and a max of 0 gives NaN, which the int cast turns into
	  	// 0.
	  	int position = (int) (( (double) this.seekBar.getProgress() ) / ( (double) this.seekBar.getMax() ) * 100);
	  	PlayerControl.getInstance().seekToPercent(position);
		
	  	String tag = "onStopTrackingTouch() - continue polling after seek: " + position + "%";
	  	
	  	schedulePoll();
		
		// Auto-hide is rearmed only when the player is not paused, so a paused time line stays on
		// screen.
		if(autoHide && !PlayerControl.getInstance().isPaused()) {
			handler.postDelayed(hideTask, 3000L);
		}
	}

	@Override
	public final void onClick(View v) {
	}

	/**
	 * Playback started: the time line takes the new duration and shows the pause icon.
	 */
	public final void onPlaybackStarted() {
		// initPlayback runs first so the duration and seek bar maximum are set before the pause
		// icon shows that playback is running.
		initPlayback();
		updatePlayIcon(false);
	}

	/**
	 * Playback stopped: polling ends and the play icon is shown.
	 */
	public final void onPlaybackStopped() {
		detach();
		updatePlayIcon(true);
	}

	public final void onPlaybackPaused() {
		updatePlayIcon(true);
		if(autoHide) {
			handler.removeCallbacks(hideTask);
		}
	}
	
	public final void enableAutoHide() {
		autoHide = true;
	}
	
	public final void hideRewindControls() {
		LinearLayout rewindContainer = (LinearLayout) container.findViewById(R.id.rewind_container);
		// Relies on the rewind button existing here, although the constructor treats it as
		// optional.
		rewindButton.setVisibility(View.GONE);
		rewindContainer.setVisibility(View.GONE);
	}
	
	public final void hideForwardControls() {
		LinearLayout forwardContainer = (LinearLayout) container.findViewById(R.id.forward_container);
		forwardButton.setVisibility(View.GONE);
		forwardContainer.setVisibility(View.GONE);
	}

	public final void showModeButton() {
		modeButton.setImageResource(R.drawable.control_contract_image);
		modeButton.setVisibility(View.VISIBLE);
	}
	
	public final void hideModeButton() {
		modeButton.setImageResource(R.drawable.control_expand_image);
		modeButton.setVisibility(View.VISIBLE);
	}

	public final boolean isVisible() {
		int viewVisibility = container.getVisibility();
		// Both INVISIBLE and GONE count as hidden; only VISIBLE returns true.
		if (viewVisibility == View.INVISIBLE || viewVisibility == View.GONE) {
			return false;
		} else {
			return true;
		}
	}
	
}
