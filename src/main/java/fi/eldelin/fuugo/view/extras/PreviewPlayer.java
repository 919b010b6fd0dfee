/*
 * Drives an inline preview through the shared PlayerControl. bindViews wraps the player layout in
 * a TimeLine, and bindButtonAction builds the tap listener. startPlayback points rendering at the
 * container and quietly plays the playlist. Pause and resume only change the flags and the
 * timeline. Stop also halts PlayerControl when it was started in the container's context. Calls
 * must come in the order bindViews, bindButtonAction, startPlayback. Otherwise startPlayback
 * installs a null touch listener.
 */
package fi.eldelin.fuugo.view.extras;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.TimeLine;
import fi.eldelin.fuugo.TimeLineExternalLayout;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;
import fi.eldelin.fuugo.utils.TapDetector;

/**
 * Preview widget that plays a playlist into the container given to bindViews; isPlaying and isPaused
 * are tracked here, and the timeline is touched only while isPlayerAttached is true.
 */
final class PreviewPlayer implements PreviewImageWidget {
	private FrameLayout container = null;
	boolean isPlaying = false;
	boolean isPaused = false;
	private boolean isPreparingFullscreen = false;
	private View.OnTouchListener touchListener = null;
	boolean isLaunchPending = false;
	/**
	 * Set only when pausePlayback hid a visible timeline, so resumePlayback shows the timeline
	 * again only in that case.
	 */
	private boolean wasPausedByPlayer = false;
	TimeLine timeLine;
	/**
	 * False for flash content. Then no touch listener is installed, and pause, resume, stop,
	 * reset, detach and onHostPaused leave the timeline alone.
	 */
	boolean isPlayerAttached = false;

	public PreviewPlayer() {
	}

	@Override
	public void bindViews(FrameLayout container, TimeLineExternalLayout playerLayout, Handler handler) {
		this.container = container;
		timeLine = new TimeLine(playerLayout);
		timeLine.enableAutoHide();
		timeLine.hideRewindControls();
		timeLine.hideForwardControls();
		timeLine.hideModeButton();
	}

	@Override
	public void updateProgress(Clip clip, ResourceMediator bestMediator) {
	}
	
	@Override
	public void updateActionIcon(Playlist playlist, Clip clip) {
	}
	 
	@Override
	public void startPlayback(Playlist playlist, Clip clip, ResourceMediator bestMediator) {
		// The rendering surface is set to this container before playback starts.
		PlayerControl.getInstance().setRenderingSurface2(container);
		if(PlayerControl.isFlashContent(clip)) {
			// flash content: no touch control on the preview
			container.setOnTouchListener(null);
			isPlayerAttached = false;
		} else {
			container.setOnTouchListener(touchListener);
			isPlayerAttached = true;
		}
		App.setPreviousActivity(App.getCurrentActivity());
		App.playPlaylistQuiet(playlist, clip);
		isPlaying = true;
		isPaused = false;
		// Stays true until stopPlayback or detach clears it.
		isLaunchPending = true;
	}

	@Override
	public void setResourceListener(ResourceListener resourceListener) {
	}

	@Override
	public void setButtonAction(ButtonAction action) {
	}

	@Override
	public void onResourceReady(int what, Resource resource, boolean hasMorePlayableItems) {
	}

	@Override
	public void bindButtonAction(ButtonAction action) {
		PlaybackToggleAction toggle = new PlaybackToggleAction(this);
		// bindViews must run first, because container and timeLine are used here.
		touchListener = TapDetector.createTouchListener(container, toggle, action);
		timeLine.setButtonAction(action);
	}

	@Override
	public boolean resumePlayback() {
		boolean ret = false;
		// Only a paused, playing preview resumes. For example, after startPlayback and
		// pausePlayback the first call returns true, and a second call returns false because
		// isPaused is already cleared.
		if(isPlaying && isPaused) {
			isPaused = false;
			// show the timeline again if it was hidden on pause
			if(isPlayerAttached) {
				if(wasPausedByPlayer) {
					timeLine.setVisible(true);
					wasPausedByPlayer = false;
				}
			}
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean stopPlayback() {
		boolean ret = false;
		String msg = "stopPlayback() mIsPlaying " + isPlaying + " mIsPreparingFullscreenPlayback " + isPreparingFullscreen;
		isLaunchPending = false;
		
		// While a fullscreen launch is being prepared, stop returns false and playback keeps
		// running.
		if(isPlaying && !isPreparingFullscreen) {
			// PlayerControl is stopped only if it was started in the container's context, so a
			// player started elsewhere is left running.
			if(PlayerControl.getInstance().isStartedIn(container.getContext())) {
				PlayerControl.getInstance().stopPlayback2();
			}
			if(isPlayerAttached && timeLine.isVisible()) {
				timeLine.animateVisibility(false);
			}
			isPlaying = false;
			isPaused = false;
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean pausePlayback() {
		boolean ret = false;
		// The timeline is hidden even when nothing is playing, but true is returned only on the
		// change from playing to paused.
		if(isPlayerAttached && timeLine.isVisible()) {
			timeLine.setVisible(false);
			wasPausedByPlayer = true;
		}
		if(isPlaying && !isPaused) {
			isPaused = true;
			ret = true;
		}
		return ret;
	}

	@Override
	public void rewind() {
		// Rewind does not seek; it stops the preview under the same rules and drops the result.
		stopPlayback();
	}
	
	@Override
	public void reset() {
		// Clears both flags without stopping PlayerControl, unlike stopPlayback.
		isPlaying = false;
		isPaused = false;
		if(isPlayerAttached) {
			timeLine.animateVisibility(false);
			timeLine.detach();
		}
	}
	
	@Override
	public void detach() {
		isLaunchPending = false;
		if(isPlayerAttached) {
			timeLine.initPlayback();
		}
	}
	@Override
	public void onHostPaused() {
		// The timeline is detached only while playing, and the playing flags keep their values.
		if(isPlayerAttached && isPlaying) {
			timeLine.detach();
		}
	}
	@Override
	public void setSize(int width, int height) {
		container.getLayoutParams().width = width;
		container.getLayoutParams().height = height;
	}

	@Override
	public void onFocusGained() {
		if(isPlaying) {
			isPaused = true;
		}
	}

	@Override
	public void onFocusLost() {
		if(isPlaying) {
			isPaused = false;
		}
	}

	@Override
	public void recycle() {
	}

	@Override
	public void hideOverlays() {
	}
	
	@Override
	public boolean isLaunchPending() {
		return isLaunchPending;
	}
	
	@Override
	public boolean isPlayingNow() {
		return isPlaying;
	}

}
