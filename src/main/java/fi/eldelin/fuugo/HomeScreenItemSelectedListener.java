/*
 * Updates the home screen banner when the gallery selection changes. The subtitle and title come
 * from the selected item, the logo is hidden only at position 0, and the banner fades in over one
 * second.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;

final class HomeScreenItemSelectedListener implements AdapterView.OnItemSelectedListener {
  private HomeScreen screen;
  HomeScreenItemSelectedListener ( HomeScreen home ) {
    screen = home;
  }
  public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
    if (   screen.handler != null
        && screen.refreshTask != null
        && screen.featuredAdapter != null
        && screen.featuredAdapter.size() != 0) {
      // Removing and then reposting refreshTask restarts its 8000 ms delay on each selection, so
      // it fires only after 8 s without a new selection.
      screen.handler.removeCallbacks ( screen.refreshTask );
      // The id is the adapter's wrapped index, and getItem wraps it again, so the cast to int
      // stays in range.
      int index = ( int )id;
      screen.subtitleText
        .setText ( screen.featuredAdapter.getItem ( index ).getPlugin().getName() );
      screen.titleText.setText ( screen.featuredAdapter.getItem ( index ).getTitle() );
      screen.handler.postDelayed ( screen.refreshTask, 8000 );
      if ( position == 0 )
        screen.logoImage.setVisibility ( View.INVISIBLE );
      else
        screen.logoImage.setVisibility ( View.VISIBLE );
      AlphaAnimation anim = new AlphaAnimation ( 0f, 1f );
      anim.setDuration ( 1000 );
      anim.setFillAfter ( true );
      screen.bannerFrame.startAnimation ( anim );              
    }
  }
  public void onNothingSelected(AdapterView<?> parent) {}
} // End of HomeScreenItemSelectedListener
