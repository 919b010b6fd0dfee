/*
 * Clears the layout's shared static animationState when an animation ends. States 1 and 2 both
 * return to 0, and any other value is left as it is. Start and repeat events are ignored.
 */
package fi.eldelin.fuugo;

import android.view.animation.Animation;

final class LayoutAnimationListener
  implements Animation.AnimationListener
{
  private ChannelAndClipBarExternalLayout layout;

  LayoutAnimationListener(ChannelAndClipBarExternalLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    if (ChannelAndClipBarExternalLayout.animationState == 1)
    {
      ChannelAndClipBarExternalLayout.animationState = 0;
    }
    else if (ChannelAndClipBarExternalLayout.animationState == 2)
    {
      ChannelAndClipBarExternalLayout.animationState = 0;
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
