/*
 * Button action that toggles playback through the PlayerControl singleton using the preview
 * player's isPlaying and isPaused flags. It pauses a playing, unpaused player and resumes a paused
 * one, and it does nothing while a launch is pending.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

final class PlaybackToggleAction implements ButtonAction {
  private PreviewPlayer controller;

  PlaybackToggleAction(PreviewPlayer controller) {
    super();
    this.controller = controller;
  }

  @Override
  public final void perform(AvContent playlist, AvContent clip) {
    if (!controller.isLaunchPending) {
      // A player that is not playing is left alone, but the play icon is still refreshed below if
      // the player is attached.
      if (controller.isPlaying && !controller.isPaused) {
        PlayerControl.getInstance().pause();
        controller.timeLine.onPlaybackPaused();
        controller.isPaused = true;
      } else if (controller.isPlaying && controller.isPaused) {
        PlayerControl.getInstance().resume();
        controller.isPaused = false;
      }

      if (controller.isPlayerAttached) {
        controller.timeLine.updatePlayIcon(controller.isPaused);
      }
    }
  }
}
