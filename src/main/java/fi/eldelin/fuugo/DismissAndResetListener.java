/*
 * Click handler that closes the activity's exit popup, tells the activity the popup closed, resets
 * the card handler singleton and then stops the application.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.widgets.card.CardHandler;

final class DismissAndResetListener
  implements View.OnClickListener
{
  private MainActivity activity;

  DismissAndResetListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.exitPopup.dismiss();
    this.activity.exitPopupClosed();
    CardHandler.getInstance().reset();
    App.stopApplication();
  }
}
