/*
 * Feeds a Gallery an endless strip of 16:10 thumbnails for the home screen's featured items. Items
 * are kept in a Vector and every position is wrapped onto them, so scrolling cycles through the
 * same contents. When an item's image is not yet downloaded, getView starts a persistent-cache
 * load through the screen's resource listener and shows the unknownwide placeholder until a later
 * call finds the file. Failures reported back to this adapter as ImageLoaderListener also show the
 * placeholder.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.StreamingPlaylistMediator;
import fi.eldelin.fuugo.common.plugincontrol.StreamingPlaylistMediator.ResourceWrapper;

import java.util.Vector;

final class HomeScreenAdapter extends BaseAdapter
                              implements ImageLoaderListener {
  private HomeScreen screen;
  private Vector     items;
  private Context    context;
  private String     tag;
  
  public HomeScreenAdapter(HomeScreen source, Context c) {  
    items = new Vector();
    screen = source;
    context = c;
    tag = "homeScreenResListener, homeScreen = " + source.toString();
  }
  public final void clear() {
    items.clear();
  }
  public final int size() { 
    return items.size();
  }
  /**
   * Matches by object id rather than by reference, so a different AvContent with the same id
   * counts as present.
   */
  public final boolean containsContent(AvContent content) {
    boolean result = false;      
    for (int i = 0; i < items.size(); i++) {        
      long contentId = ((AvContent)items.get(i)).getObjectId();
      if (contentId == content.getObjectId()) {
        result = true;
        break;
      }
    }
    return result;
  }
  /**
   * Appends without checking for duplicates; call containsContent first to avoid them.
   */
  public final void addContent(AvContent content) {
    this.items.add(content);
    notifyDataSetChanged();
  }
  // Effectively endless; positions wrap around the items.
  public final int getCount() {
    return Integer.MAX_VALUE;
  }
  /**
   * Wraps the position onto the items. With 3 items, position 7 gives 7 % 3 = 1, and position -1
   * gives -1 % 3 = -1, then -1 + 3 = 2. Returns null when there are no items.
   */
  public final AvContent getItem(int position) { 
    if (items.size() == 0)
      return null;
    else {
      position %= items.size();
      if (position < 0) 
        position += items.size();
    }    
    return (AvContent)items.get(position);
  }
  /**
   * The id is the same wrapped index, so positions 1 and 4 of a 3-item list share id 1.
   */
  public final long getItemId(int position) {
    if (items.size() == 0)      
      return position;  
    else {
      position %= items.size();
      if (position < 0) 
        position += items.size();      
      return position;
    }
  }
  public final View getView ( int position
                            , View convertView
                            , ViewGroup parent ) {
    UriImageView imageView;
    if ( convertView != null )
      imageView = (UriImageView) convertView;
    else {
      imageView = new UriImageView (context);
      imageView.setScaleType (ImageView.ScaleType.CENTER_CROP);
      // 2 * unit * 10 / 20 is just the unit width. With a unit of 100, the frame is 100 * 16 / 10
      // = 160 wide and 100 high.
      int width = (2 * AxelMeasureTool.getDefaultUnitWidth2() * 10) / 20;
      imageView.setLayoutParams ( new Gallery.LayoutParams
                                   ( width * 16 / 10, width ));
    }
    
    // When there are no items, the range check below fails and the view is returned without
    // setting an image.
    if (items.size() != 0) {
      position %= items.size(); 
      if (position < 0)   
        position += items.size();
    }
    
    if ( position < items.size() && position >= 0 ) {
      imageView.setImageLoaderListener ( this );
      // Try to load image
      int state;    
      // The cast assumes every item is a Clip. A null wrapper, a load just started, or one still
      // downloading all fall through to the placeholder below.
      ResourceWrapper rWrp = StreamingPlaylistMediator.createWrapper ( (Clip) items.get(position) );
      if ( rWrp != null ) {
        state = rWrp.resource.getDownloadState();
        if ( state == Resource.stateNotDownloaded )
          rWrp.resource.load ( ((AvContent) items.get(position)).getObjectId()
                             , screen.resourceListener
                             , Resource.cachePolicyPersistent
                             , tag );
        else if ( state != Resource.stateDownloading ) {
          // Any other download state shows the file at the resource's path and returns early,
          // skipping the placeholder.
          String uri = rWrp.resource.getPath();
          imageView.setImageURI ( Uri.parse (uri) );
          return imageView;
        }
      } // if wrapper not null
      imageView.setImageResource ( R.drawable.unknownwide );
    }

    return imageView;
  }
  public final void onImageFailed ( UriImageView view ) {
    view.setImageResource ( R.drawable.unknownwide );    
  }
  public final void onImageLoaded ( UriImageView view ) {
    // do nothing
  }  
  public final int getViewTypeCount () {
    return 1;
  }
  public final int getItemViewType ( int position ) {
    return -1;
  }
} // End of HomeScreenAdapter
