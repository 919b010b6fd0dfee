/*
 * Pairs a clip with its playlist so that ActionAnimationListener can pass both to
 * ButtonFactory.configureCollectionButton as one AvContentCollection. The getters return the
 * stored objects as AvContent.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.utils.ButtonFactory.AvContentCollection;

final class ClipPlaylistCollection implements AvContentCollection {
  private PreviewImageHolder holder;
  private Clip clip;
  private Playlist playlist;

  ClipPlaylistCollection(PreviewImageHolder holder, Clip clip, Playlist playlist) {
    super();
    this.holder = holder;
    this.clip = clip;
    this.playlist = playlist;
  }

  @Override
  public final AvContent getPlaylist() {
    return playlist;
  }

  @Override
  public final AvContent getClip() {
    return clip;
  }
}
