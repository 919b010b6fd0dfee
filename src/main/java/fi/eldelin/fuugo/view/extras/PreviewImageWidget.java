/*
 * Declares what the info pane asks of its preview area, with no behaviour of its own: wiring to a
 * container, a player layout and a handler, sizing, button actions, resource and progress updates,
 * playback control, and the host's pause and focus events. Each implementation decides how it
 * answers these calls and what the boolean results report.
 */
package fi.eldelin.fuugo.view.extras;

import android.os.Handler;
import android.widget.FrameLayout;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.TimeLineExternalLayout;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

/**
 * The preview area of the info pane: the still image (PreviewImageHolder) or the player
 * (PreviewPlayer).
 */
interface PreviewImageWidget {
	/**
	 * The handler comes from the caller rather than being created here, so an implementation posts
	 * its delayed work to that handler.
	 */
	public void bindViews(FrameLayout container, TimeLineExternalLayout playerLayout, Handler handler);
	public void setSize(int width, int height);
	public void setResourceListener(ResourceListener listener);
	public void setButtonAction(ButtonAction action);
	public void bindButtonAction(ButtonAction action);
	public void onResourceReady(int id, Resource resource, boolean success);
	public void updateProgress(Clip clip, ResourceMediator mediator);
	public void updateActionIcon(Playlist playlist, Clip clip);
	public void startPlayback(Playlist playlist, Clip clip, ResourceMediator mediator);
	public boolean stopPlayback();
	public boolean pausePlayback();
	public boolean resumePlayback();
	public void rewind();
	public void reset();
	public void detach();
	public void hideOverlays();
	public void recycle();
	public void onHostPaused();
	public void onFocusGained();
	public void onFocusLost();
	public boolean isLaunchPending();
	public boolean isPlayingNow();
}
