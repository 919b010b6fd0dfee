/*
 * Makes a click on the help view's back control act like pressing the back key.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class HelpBackClickListener implements View.OnClickListener {
  private HelpView helpView;
  HelpBackClickListener ( HelpView view ) {
    helpView = view;
  }
  public final void onClick ( View v ) {    
    helpView.onBackPressed();
  }
} // End of HelpBackClickListener
