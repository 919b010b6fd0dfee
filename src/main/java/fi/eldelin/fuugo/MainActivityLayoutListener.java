package fi.eldelin.fuugo;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

final class MainActivityLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  private MainActivity activity;

  MainActivityLayoutListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout()
  {
    FrameLayout layout = (FrameLayout)this.activity.findViewById(R.id.mainLayout);
    // Setup waits for a layout pass whose size setScreenWidthAndHeight2 accepts. The listener then removes
    // itself, so setUpViews runs once per registration.
    if (layout != null && AxelMeasureTool.setScreenWidthAndHeight2(layout.getWidth(), layout.getHeight()))
    {
      this.activity.setUpViews();
      layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
