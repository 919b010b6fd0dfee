/*
 * Deferred refresh of a range of clip icons in a list. It runs only while its activity is still
 * the current activity. It then rebuilds each icon that is on screen but shows a different clip
 * than the bar holds at that position.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Clip;
import fi.eldelin.fuugo.common.App;

final class ClipBarRefreshRunnable
  implements Runnable
{
	
	private ClipBar.ImageAdapter adapter;
	private int startIndex;
  private int count;
  private Activity activity;
  private ClipBarListView listView;

  ClipBarRefreshRunnable(ClipBarListView listView, Activity activity, int startIndex, int count, ClipBar.ImageAdapter adapter)
  {
    this.listView = listView;
    this.activity = activity;
    this.startIndex = startIndex;
    this.count = count;
    this.adapter = adapter;
  }

  @Override
  public final void run()
  {
    // If another activity has come to the front since this was posted, the run does nothing.
    if (this.activity == App.getCurrentActivity())
    {
      int firstVisible = this.listView.getFirstVisiblePosition();
      int lastVisible = this.listView.getLastVisiblePosition();
      // The range is cut to the visible positions. end is exclusive, so it is one past
      // lastVisible. The getCount check covers a list that shrank.
      int start = Math.max(this.startIndex, firstVisible);
      int end = Math.min(this.startIndex + this.count, lastVisible + 1);
      // Example: startIndex 2, count 10 and visible positions 5 to 8 give start 5 and end 9, so
      // positions 5 to 8 are checked.
      for (int position = start; (position < end) && (position < this.listView.getCount()); position++)
      {
        Clip clip = ((ClipBar)this.listView.downBar).getClipAt(position);
        ClipBarImageIcon icon = (ClipBarImageIcon)this.listView.downBar.getIcon(position);
        Clip iconClip;
        if (icon != null)
          iconClip = icon.getClip();
        else
          iconClip = null;
        // The icon is rebuilt when either clip is missing or their object ids differ; passing the
        // existing icon as the reused view lets the adapter rebind it in place.
        if ((clip == null) || (iconClip == null) || (clip.getObjectId() != iconClip.getObjectId())){
    	  this.adapter.getView(position, icon, null); 
        } 
          
      }
    }
  }
}
