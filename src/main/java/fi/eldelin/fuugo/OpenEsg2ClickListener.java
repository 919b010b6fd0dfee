/*
 * Closes the MmgView activity through App, then opens Esg2View from whatever activity is current
 * after that.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class OpenEsg2ClickListener implements View.OnClickListener {
  private ViewBar bar;
  OpenEsg2ClickListener ( ViewBar parent ) {
    bar = parent;
  }
  public final void onClick ( View view ) {
    App.finishActivity2 ( MmgView.class );
    Activity activity = App.getCurrentActivity();
    Intent intent = new Intent(activity, Esg2View.class);
    // REORDER_TO_FRONT brings an existing Esg2View forward instead of stacking a new one. Request
    // code -1 asks for no result.
    intent.setFlags ( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
    activity.startActivityIfNeeded( intent, -1);
  }
} // End of OpenEsg2ClickListener
