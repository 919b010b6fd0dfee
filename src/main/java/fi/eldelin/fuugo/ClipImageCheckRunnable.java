/*
 * If the given image view is the clip view's current thumbImage, reloads the playlist clip data;
 * otherwise puts the unknownsquare placeholder into the parent thumbnail.
 */
package fi.eldelin.fuugo;

final class ClipImageCheckRunnable implements Runnable {  
  private ClipView view;
  private UriImageView imageView;
  ClipImageCheckRunnable ( ClipView clipView
                         , UriImageView view ) {
    this.view = clipView;
    this.imageView = view;
  }
  public final void run () {      
    if ( imageView.equals ( view.thumbImage ) )        
      view.setPlayListClipData (  false );
    else
      view.parentThumbImage.setImageResource ( R.drawable.unknownsquare );
  }
} // End of ClipImageCheckRunnable
