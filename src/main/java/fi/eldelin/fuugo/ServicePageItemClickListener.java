/*
 * On a program item click, refreshes the ESG data, but only when the page sits in an EsgView and a
 * card is active.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.widgets.card.CardHandler;

final class ServicePageItemClickListener implements AdapterView.OnItemClickListener {
  private EsgServicePageView page;
  ServicePageItemClickListener ( EsgServicePageView view ) {
    page = view;
  }
  public final void onItemClick ( AdapterView<?> adapterView
                                , View view
                                , int position
                                , long l ) {
    // Only when a card is active
    if ( page.getContext() instanceof EsgView && CardHandler.getInstance() .getActiveCardId() >= 0 )
      ( (EsgMmgView) page.getContext() ).refreshData();
  }
} // End of ServicePageItemClickListener
