/*
 * Makes the holder's action icon visible when the icon's fade-in animation ends.
 * PreviewImageHolder.updateActionIcon attaches it, and its start and repeat callbacks do nothing.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.view.animation.Animation;

final class IconFadeInListener implements Animation.AnimationListener {
  private PreviewImageHolder holder;

  IconFadeInListener(PreviewImageHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    holder.actionIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
    // pass
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    // pass
  }
}
