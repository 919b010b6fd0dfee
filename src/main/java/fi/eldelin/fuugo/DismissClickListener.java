/*
 * Click handler that only closes the activity's exit popup and tells the activity it closed,
 * leaving the application running.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  private MainActivity activity;

  DismissClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.exitPopup.dismiss();
    this.activity.exitPopupClosed();
  }
}
