package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.widgets.card.CardHandler;

/**
 * Click listener that shows or dismisses the time selector.
 */
final class EsgViewClickListener implements View.OnClickListener {
  private EsgView view;
  EsgViewClickListener ( EsgView esgview ) {
    this.view = esgview;
  }
  /**
   * The data refresh comes before the popup toggle, on every click while a card is active.
   */
  public final void onClick ( View v ) {
    // Only when a card is active
    if ( CardHandler.getInstance().getActiveCardId() >= 0 )
      view.refreshData();
    if ( EsgTimeSelector.isShowing() )
      EsgTimeSelector.dismissPopup();
    else {
      EsgView.timeSelector.show();
    }      
  }
} // End of EsgViewClickListener
