package fi.eldelin.fuugo;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

/**
 * Scrolls the view's scroll layout vertically. It places the scroll layout
 * at a new position according to the interpolated time of the animation.
 */
final class ScrollSlideAnimation extends Animation {
  private FrameLayout layout;
  private int         distance;
  private boolean     reverse;
  final EsgMmgView    view;
  
  public ScrollSlideAnimation ( EsgMmgView parent
                              , FrameLayout frame
                              , boolean reverseMode ) {
    super();
    this.view = parent;
    layout = frame;
    // Slide distance is 80% of the base height; for example, a base height of 1000 gives 800
    // pixels.
    distance = (AxelMeasureTool.baseHeight * 80) / 100;
    reverse = reverseMode;
  }
  protected final void applyTransformation ( float interpolatedTime
                                           , Transformation t ) {
    int posY;
    // Forward mode moves the offset from 0 up to distance, and reverse mode moves it from distance
    // back to 0.
    if ( reverse )
      posY = (int) (distance * (1 - interpolatedTime));
    else
      posY = (int) (distance * interpolatedTime);

    view.scrollLayout.scrollTo (view.scrollLayout.getLeft(), posY);
    // The resize is posted only once, when a reverse slide has reached its end.
    if ( interpolatedTime == 1 && reverse )
      view.handler.post ( new HorizontalListResizeRunnable (this));      
  }
  public final boolean willChangeBounds () {    
    return true;
  }
} // End of ScrollSlideAnimation
