/*
 * Fills one page of the programme grid with programs, channels and positions, either by refreshing
 * the page that already exists or by building it.
 */
package fi.eldelin.fuugo;

import android.widget.GridView;

import java.util.HashMap;
import java.util.Vector;

final class AddPageRunnable implements Runnable {
  private Esg2View$AddPage page;
  private Vector programs;
  private Vector channels;
  private HashMap positions;
  AddPageRunnable ( Esg2View$AddPage addPage
                  , Vector programs
                  , Vector channels
                  , HashMap positions ) {
    page = addPage;
    this.programs = programs;
    this.channels = channels;
    this.positions = positions;
  }
  public final void run () {
    // A filled page already has a GridView at pageIndex in gridViews, and its
    // Esg2View$ProgramAdapter takes the new data in place. Otherwise addPageView creates the page
    // view from the same three collections.
    if ( page.filled )
      ( (Esg2View$ProgramAdapter) ( (GridView) page.esgView.gridViews.get ( page.pageIndex ) )
                                    .getAdapter() ).setData ( programs
                                                            , channels
                                                            , positions );
    else
      page.esgView.addPageView ( page.pageIndex
                             , programs
                             , channels
                             , positions );
  }
} // End of AddPageRunnable
