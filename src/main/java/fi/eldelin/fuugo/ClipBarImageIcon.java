/*
 * One cell of the clip strip, showing the clip at its position in the owning ClipBar. updateView
 * reads that clip, sets the cell's alpha, shows the thumbnail or starts its download through the
 * bar's shared listener and records the clip in clipsInDownload, fills the star rating, duration
 * and 1-based position, asks the playlist for more at the last position, and brings focus and zoom
 * in line with the list view. setPlaylistClipData instead shows the original playlist's thumbnail
 * in the preview view. setBar, setPosition and the child view fields must all be set before either
 * method runs, which ImageAdapter.getView does.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.DownBar;
import fi.eldelin.fuugo.common.graphic.DownBarImageIcon;

import java.io.File;

class ClipBarImageIcon extends DownBarImageIcon implements ImageLoaderListener {

    private boolean dirty = false;

    ProgressBar loadingBar;
    ProgressBar downloadProgress;
    UriImageView thumbView;
    UriImageView previewView;
    LinearLayout infoLayout;
    TextView ratingText;
    TextView durationText;
    TextView positionText;
    TextView subtitleText;
    LinearLayout badgeLayout;
    FrameLayout contentFrame;
    
    /**
     * Clip shown by the last updateView; the thumb listener compares its id with a loaded
     * resource's id.
     */
    private Clip clip = null;
    /**
     * -1 until setPosition is called.
     */
    int position = -1;

    /**
     * Image failure callbacks are posted here so the update runs on the thread that built the
     * icon.
     */
    private Handler handler = new Handler();

    public ClipBarImageIcon( Context c, AttributeSet attrs ) {
        super( c, attrs );
    }

    // Shows the original playlist's thumbnail in the preview view
    final void setPlaylistClipData() {
        ClipBar midbar = ( ClipBar ) bar;
        Clip c = midbar.getClipAt( position );
        if ( c != null ) {
            // The info layout takes the thumbnail's place while the playlist image is shown.
            thumbView.setVisibility( INVISIBLE );
            infoLayout.setVisibility( VISIBLE );

            AvContent parent = c.getOriginalPlaylist();
            Resource r;
            if ( parent != null ) {
                r = parent.getResource( Resource.thumbnailType );
            }
            else {
                r = null;
            }

            // A clip with no original playlist, or one without a thumbnail, gets a fixed drawable.
            if ( r == null ) {
                previewView.setImageResource( 2130837649 );
            }
            else if ( r.getDownloadState() != Resource.stateDownloaded ) {
                // The old bitmap is freed while the thumbnail is missing; a load is started only
                // in the not-downloaded state, so a download already running is not started twice.
                previewView.freeBitmap();
                if ( r.getDownloadState() == Resource.stateNotDownloaded ) {
                    ClipBar.ClipBarResourceThumbListener l = midbar.getThumbListener();
                    ClipBar.ImageAdapter adapter = ( ClipBar.ImageAdapter ) midbar.getImageAdapter();
                    // Keyed by the parent playlist's object id, while the clip itself is what goes
                    // into clipsInDownload.
                    r.load( parent.getObjectId(), l, Resource.cachePolicyPersistent,
                            "setPlayListClipData AvParent objectid:" + parent.getObjectId()
                            + " AvParent title: " + parent.getTitle() + " -> ClipBarResourceThumbListener "
                            + l.toString() + " , imageAdapter = " + adapter.toString() );
                    midbar.getClipsInDownload().add( c );
                }
            }
            else {
                String filename = r.getPath();
                // Reloads when the path changed or the view reports load status 0.
                if ( !previewView.getImagePath().equals( filename ) || previewView.getLoadStatus() == 0 ) {
                    // Requires the preview's tag to hold a non-null String; the bitmap is freed
                    // only when the tag names another file.
                    if ( !( ( String ) previewView.getTag() ).equals( filename ) ) {
                        previewView.freeBitmap();
                    }
                    File file = new File( filename );
                    // Nothing is shown when the cached file is not a regular file on disk.
                    if ( file.exists() && file.isFile() ) {
                        previewView.setImageLoaderListener( this );
                        previewView.setImageBitmap( filename );
                    }
                }
            }
        }
    }

    public final void markDirty() {   
        dirty = true;
    }

    public final void setPosition( int p ) {
        position = p;
    }

    @Override
    public final void onImageFailed( UriImageView iv ) {
        handler.post( new ClipBarImageIconUpdater( this, iv ) );
    }

    @Override
    public final void onImageLoaded( UriImageView iv ) {
    }

    public final Clip getClip() {
        return clip;
    }

    public final void updateView() {
        ClipBar midbar = ( ClipBar ) bar;
        // c is null while the bar has no clip at this position yet, which selects the loading
        // state below.
        Clip c = ( Clip ) midbar.getClipAt( position );       
        Playlist p = midbar.getPlaylist();

        clip = c;

        Clip focusedClip = null;
        if ( this.getContext() instanceof MainActivity ) {
	        Playlist focusedPlaylist = StreamingHandler.getInstance().getFocusedPlaylist();
	        // p must be non-null here; the focused clip is only looked up in MainActivity and only
	        // for this bar's playlist.
	        if ( focusedPlaylist != null && focusedPlaylist.getObjectId() == p.getObjectId() ) {
	        	focusedClip = StreamingHandler.getInstance().getFocusedClip();
	        }
        }

        if ( c != null ) {
            // A clip with no video resource counts as downloaded; one with a video resource counts
            // only when that resource is fully downloaded.
            boolean thumbDownloaded = true;
            
            if ( c.hasResource( Resource.videoType ) ) {
                Resource preview = c.getResource( Resource.videoType );
                thumbDownloaded = preview != null && preview.getDownloadState() == Resource.stateDownloaded;
            }

            boolean filterDownloadedVideos = ( ( ClipBarListView ) bar.getListView() ).isFilterOutNonDownloadedVideos();
            
            // Only a not-downloaded video with the filter on is dimmed: filter on and video still
            // downloading gives 0.2, filter off gives 1.0.
            if ( thumbDownloaded || !filterDownloadedVideos ) {
                setAlpha( 1.0f );
            }
            else {
                setAlpha( 0.2f );
            }
                
            if ( thumbView != null ) {
                thumbView.setVisibility( VISIBLE );
                infoLayout.setVisibility( INVISIBLE );
                
                Resource r = c.getResource( Resource.thumbnailType );
                if ( r != null ) {
                    if ( r.getDownloadState() != Resource.stateDownloaded ) {
                        downloadProgress.setVisibility( VISIBLE );
                        thumbView.setVisibility( INVISIBLE );
                        // The image listeners are cleared and a load started only in the
                        // not-downloaded state; the clip is then tracked in clipsInDownload.
                        if ( r.getDownloadState() == Resource.stateNotDownloaded ) {
                            thumbView.setImageLoaderListener( null );
                            previewView.setImageLoaderListener( null );
                            ClipBar.ClipBarResourceThumbListener l = midbar.getThumbListener();
                            r.load( c.getObjectId(), l, Resource.cachePolicyPersistent, "CClipBarResourceThumbListener, " + l.toString() );
                            midbar.getClipsInDownload().add( c );
                               
                        }
                    }
                    else {
                        String filename = r.getPath();

                        // The previous bitmap is freed before loading the file so two bitmaps are
                        // not held at once.
                        thumbView.freeBitmap();
                        thumbView.setImageLoaderListener( this );
                        previewView.setImageLoaderListener( null );
                        thumbView.setImageBitmap( filename );

                        thumbView.setVisibility( VISIBLE );
                        
                        Resource preview = c.getResource( Resource.videoType );
                        // The progress bar stays visible while the clip's video is still
                        // downloading.
                        if ( preview != null && preview.getDownloadState() == Resource.stateDownloading ) {
                            downloadProgress.setVisibility( View.VISIBLE );  
                        }
                        else {
                            downloadProgress.setVisibility( View.INVISIBLE );
                        }
                    }
                }
            }
            loadingBar.setVisibility( INVISIBLE );

            if ( ratingText != null ) {
                // Stars are the rating times five, truncated; a rating of 0.65 gives 3.25, so 3
                // filled and 2 empty stars.
                int number_of_stars =  ( int ) ( c.getRating() * 5.0 );

                String star_text = "";
                for ( int i = 0; i < 5; i++ ) {
                    if ( i<number_of_stars ) { 
                        star_text+= String.valueOf( '\u2605' );
                    }
                    else {
                        star_text+= String.valueOf( '\u2606' );
                    }
                }
                ratingText.setText( star_text );          
            }          

            if ( durationText != null ) {
            	
            	int duration = ( int ) c.getDuration();
            		
                durationText.setText( AxelDateUtil.formatMinutes( duration ) );
                
            }

            if ( positionText != null ) {
                // Shown 1-based, so position 0 reads "1".
                positionText.setText( String.valueOf( position+1 ) );
            }
            
            
            // Reaching the adapter's last position asks the playlist for more when it has more.
            if ( c != null && position == midbar.getImageAdapter().getCount() - 1 ) {
                if ( p.hasMore() ) {
                	String dtag3 = "LoadMore call from getView pos:" + position;
                	
                    p.loadMore();
                }
            }
        }         
        else {
            // With no clip yet the cell is blanked and the loading bar shown instead.
            setAlpha( 1.0f );
            
            if ( thumbView != null ) {               
                thumbView.setVisibility( INVISIBLE );
                downloadProgress.setVisibility( View.INVISIBLE );
            }
            if ( badgeLayout != null ) {
                badgeLayout.setVisibility( INVISIBLE ); 
            }
            if ( ratingText != null ) {
                ratingText.setText( "" );          
            }
            if ( durationText != null ) {
                durationText.setText( "" );
            }
            if ( positionText != null ) {
                positionText.setText( String.valueOf( position+1 ) );
            }
            if ( loadingBar.getVisibility() != VISIBLE ) {
                loadingBar.setVisibility( VISIBLE );
            }
        }
        
        // Each icon of the focused clip tells the list view to focus its position.
        if ( focusedClip != null && c != null && focusedClip.getObjectId() == c.getObjectId() ) {
            bar.getListView().setFocusedView( position, false );
        }
        
        // Zoom follows the focused position and changes only when the current state differs.
        if ( position == bar.getListView().getFocusedPosition() ) {
            if ( !isZoomed() ) {
                bar.getListView().setInstantZoomedView( this );
            }
        }
        else {
            if ( isZoomed() ) {
                bar.getListView().setInstantUnZoomedView( this );
            }
        }      
    }

    @Override
    public void setAlpha( float alpha ) {
        // A zero-length alpha animation with fill-after keeps the alpha on contentFrame only, not
        // on the whole icon.
        AlphaAnimation animation = new AlphaAnimation( alpha, alpha );
        animation.setDuration( 0 );
        animation.setFillAfter( true ); // Tell it to persist after animation end
        contentFrame.startAnimation( animation );
    }
    
    @Override
    public void setBar( DownBar b ) {
        bar = b;
        // The zoom and focus backgrounds are found in the icon's inflated layout, so setBar must
        // come after inflation.
        zoomedView = findViewById( R.id.ivMiddleIconBackground );
        focusedView = findViewById( R.id.ivMiddleIconFocusBackground );
    }
}
