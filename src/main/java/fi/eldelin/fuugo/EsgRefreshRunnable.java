/*
 * Refreshes a service page by telling the program list's adapter that its data changed, then
 * having the services list lay this page out again at its current left edge.
 */
package fi.eldelin.fuugo;

final class EsgRefreshRunnable implements Runnable {
  private EsgServicePageView page;
  EsgRefreshRunnable ( EsgServicePageView view ) {
    page = view;
  } 
  public final void run () {
    EsgProgramAdapter adapter;
    adapter = (EsgProgramAdapter)page.programList.getAdapter();
    adapter.notifyDataSetChanged();      
    page.servicesListView.setUpChild ( page, page.getLeft(), true, false );
  }
} // End of EsgRefreshRunnable
