/*
 * Animation listener for a preview tile's image fade-in. When the animation starts, it removes the
 * image's click and touch listeners. When it ends, it shows the action icon and has ButtonFactory
 * wire the image, background and button action to the given clip and playlist.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.view.animation.Animation;

import fi.eldelin.fuugo.utils.ButtonFactory;
import fi.eldelin.fuugo.utils.ButtonFactory.AvContentCollection;

final class ActionAnimationListener implements Animation.AnimationListener {
  private PreviewImageHolder holder;
  private AvContentCollection collection;

  ActionAnimationListener(PreviewImageHolder holder, AvContentCollection collection) {
    super();

    this.holder = holder;
    this.collection = collection;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    holder.actionIcon.setVisibility(View.VISIBLE);
    ButtonFactory.configureCollectionButton(collection, holder.uriImage, holder.background,
        holder.buttonAction);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
    // pass
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    // The listeners are cleared first, so the image has no handler while it fades in;
    // configureCollectionButton in onAnimationEnd sets the new ones.
    holder.uriImage.setOnClickListener(null);
    holder.uriImage.setOnTouchListener(null);
  }
}
