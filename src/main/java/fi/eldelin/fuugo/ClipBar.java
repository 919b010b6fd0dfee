/*
 * Shows one playlist as a horizontal strip of clip icons and keeps the strip in step with playback
 * broadcasts and thumbnail downloads. setPlaylist either re-lays out the visible icons when the
 * same non-empty playlist is given again, or clears the adapter, installs an ImageAdapter, hands
 * the playlist's clips to the list view and asks the playlist to load more or check for new clips.
 * ImageAdapter builds one ClipBarImageIcon per position and caches it in icons. Thumbnail loads
 * started by icons report to the shared ClipBarResourceThumbListener, which posts to the bar's
 * handler, refreshes visible icons with the loaded id and drops the clip from clipsInDownload.
 * IncomingReceiver, set up by registerReceivers, moves selection or focus to the current or
 * focused clip.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.graphic.DownBar;
import fi.eldelin.fuugo.common.graphic.DownBar$ImageAdapter;
import fi.eldelin.fuugo.common.graphic.DownBarImageIcon;
import fi.eldelin.fuugo.common.graphic.DownBarListView;

import java.lang.ref.WeakReference;
import java.util.Vector;

public class ClipBar extends DownBar {

	/**
	 * Playlist currently shown; setPlaylist and the receiver compare it with others by object id,
	 * not by reference.
	 */
	Playlist playlist;
	
	/**
	 * Created with the bar, so it is bound to the constructing thread's looper; thumbnail
	 * callbacks and the playlist notifier are posted here so view changes run on that thread.
	 */
	Handler handler = new Handler();
	
	/**
	 * Clips whose thumbnail load an icon has started; the thumb listener removes an entry when its
	 * load reports back, and unregisterThumbListeners drains the rest.
	 */
	Vector clipsInDownload = new Vector();
	
	private ClipBarResourceThumbListener thumbListener = null;
	
    /**
     * Clips by list position; getClipAt and indexOfClip read it, and clearIcons empties it
     * together with icons.
     */
    Vector clips = new Vector();
    
    class ImageAdapter extends DownBar$ImageAdapter {

        final ClipBar clipBar;

        public ImageAdapter( ClipBar b, Context c ) {
            super( b, c );         
            this.clipBar = b;
        }

        @Override
        public final void clearIcons() {
            // Clears the clips before the icons so no position keeps a clip whose icon is gone.
            clipBar.clips.clear();
            super.clearIcons();
        }
        
        @Override
        public int getViewTypeCount() {
            return 1;
        }
        
        /**
         * IGNORE_ITEM_VIEW_TYPE keeps the list from recycling these views. Each position keeps its
         * own icon in clipBar.icons instead.
         */
        @Override
        public int getItemViewType( int pos ) {
            return Adapter.IGNORE_ITEM_VIEW_TYPE;
        }

        /**
         * Requires clipBar.icons to already have a slot at position, because Vector.get and set throw
         * past its size. A cached icon is reused; convertView never is.
         */
        @Override
        public View getView( final int position, View convertView, ViewGroup parent ) {
            // A null slot means this position has no icon built yet.
            ClipBarImageIcon i = (ClipBarImageIcon) clipBar.icons.get( position );
 
            // A recycled view offered for an unbuilt position is detached rather than reused,
            // since each position owns its own icon.
            if ( convertView != null && i == null ) {
                clipBar.listView.removeDetachedView( convertView, false );
            }
            
            if ( i == null ) {                
                LayoutInflater inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                i = (ClipBarImageIcon) inflater.inflate( R.layout.clipbar_item, null );
                // Every icon gets the same fixed size, largeItemWidth by itemHeight.
                i.setLayoutParams( new AxelHorizontalListView.LayoutParams( ClipBar.largeItemWidth, ClipBar.itemHeight ) );
                // Bar and position must be set before updateView, which looks up the clip through
                // getClipAt(position).
                i.setBar( clipBar );
                i.setPosition( position );
                
                // Child views are looked up once here and kept on the icon; updateView and
                // setPlaylistClipData use these fields directly.
                i.loadingBar = (ProgressBar) i.findViewById( R.id.pbStreamLoadingMiddleIcon );
                i.downloadProgress = (ProgressBar) i.findViewById( R.id.pbDownloadProgressMiddleIcon );
                i.thumbView = (UriImageView) i.findViewById( R.id.ivMiddleImageIcon );
                i.previewView = (UriImageView) i.findViewById( R.id.ivMiddlePreviewIcon );
                i.infoLayout = (LinearLayout) i.findViewById( R.id.llMiddleImageIconInfo );
                i.ratingText = (TextView) i.findViewById( R.id.tvMiddleIconRating );
                i.durationText = (TextView) i.findViewById( R.id.tvMiddleIconDuration );
                i.positionText = (TextView) i.findViewById( R.id.tvMiddleIconPosition );
                i.subtitleText = (TextView) i.findViewById( R.id.tvMiddleImageIconSubTitle );
                i.badgeLayout = (LinearLayout) i.findViewById( R.id.llMiddleIconCircles );
                i.contentFrame = (FrameLayout) i.findViewById( R.id.flMiddleIconContentFrame );
            }
            
            // Stores the icon so later getView calls, clearImages and the thumb listener find it
            // at this position.
            clipBar.icons.set( position, i );
            // Runs for cached icons too, so each getView shows the clip's current state.
            i.updateView();
            
            return i;
        } 
    } 

    public ClipBar( Context c, FrameLayout container ) {
        super( c, container );

        // One listener serves every icon's thumbnail load for this bar.
        thumbListener = new ClipBarResourceThumbListener( this );
        
        LayoutInflater inflater = ( LayoutInflater ) c.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The strip's layout is inflated without a parent and then added to the given container.
        FrameLayout barContainer = (FrameLayout) inflater.inflate( R.layout.clipbar, null );
        container.addView( barContainer );
        
        listView = (DownBarListView) barContainer.findViewById( R.id.hlvClipBarListView );
        listView.setPrevNextContainer( ( FrameLayout ) barContainer.findViewById( R.id.flClipbarPrevNextContainer ), R.id.bClipbarPrev, R.id.bClipbarNext );
        listView.setDownBar( this );
        ( ( ClipBarListView ) listView ).setFilterOutNonDownloadedVideos( false );
    }

    public static class ClipBarResourceThumbListener extends ResourceListener {
    
        /**
         * Held weakly, so a pending resource load does not keep the bar reachable.
         */
        WeakReference barRef;
        
        public ClipBarResourceThumbListener( ClipBar b ) {
            barRef = new WeakReference( b );
        }
    
        @Override
        public void notifyResourceLoaded( final int id, final Resource r, final boolean success ) {
            ClipBar b = null;
            try {
                b = ( ClipBar ) barRef.get();
            }
            catch ( Exception e ) {
                // Ignored; the bar is treated as gone
            }

            // When the bar is gone or no activity is current, nothing is posted and the clip stays
            // in clipsInDownload.
            if ( b == null || App.getCurrentActivity() == null ) return;
            
            // View work is deferred to the bar's handler thread.
            b.handler.post( new Runnable() {
                @Override
                public void run() {
                    // Read again because the bar can be collected between posting and running.
                    ClipBar bar = ( ClipBar ) barRef.get();
                    if ( bar == null ) {
                        return;
                    }

                    if ( success ) {
                        Vector icons = bar.icons;
                        if ( icons != null ) {
                            // Walks only visible positions, bounded by the list count and the icon
                            // vector; with first visible 2, last visible 6 and a count of 5,
                            // positions 2 to 4 are checked.
                            for ( int i = bar.listView.getFirstVisiblePosition(); i <= bar.listView.getLastVisiblePosition() && i < bar.listView.getCount(); i++ ) {                                          
                                if ( icons.size() <= i ) {
                                    break;
                                }
                                
                                ClipBarImageIcon icon = ( ClipBarImageIcon ) icons.get( i );
                                if ( icon != null ) {
                                    Clip c = icon.getClip();
                                    // Only icons whose current clip has the loaded object id are
                                    // refreshed.
                                    if ( c != null && c.getObjectId() == id ) {
                                        icon.updateView();
                                    }
                                }
                            }
                        }
                    }

                    // Make sure p is in clipsInDownload before removing
                    Clip p = null;
                    // This runs whether or not the load succeeded, so a failed load also leaves
                    // the pending list. Only the first clip whose object id (the id given to load)
                    // matches is removed.
                    for ( int i = 0; i < bar.clipsInDownload.size(); ++i ) {
                        Clip clipInDownload = ( Clip ) bar.clipsInDownload.get( i );
                        if ( clipInDownload != null ) {
                            // Clips with no thumbnail resource are passed over and stay in the
                            // list.
                            Resource thumb = clipInDownload.getResource( Resource.thumbnailType );
                            if ( thumb != null ) {
                                if ( clipInDownload.getObjectId() == id ) {
                                    p = clipInDownload;
                                    break;
                                }
                            }
                        }                  
                    }

                    if ( p != null ) {
                        bar.clipsInDownload.remove( p );
                    }
                }
            });
        }
    }

    public class IncomingReceiver extends BroadcastReceiver {

        private ClipBar bar; 
        
        public IncomingReceiver( ClipBar b ) {
            super();
            bar = b;
        }
        
        @Override 
        public void onReceive( Context context, Intent intent ) {
            Bundle extras = intent.getExtras();
           
            final String dtag = "intent:" + intent; 
                
            if ( extras != null ) {
                // Bundle.getInt gives 0 for a missing key, which matches neither the type 1 nor
                // the type 2 branch.
                int type = extras.getInt( "fi.eldelin.fuugo.FOCUSED_AVCONTEXT_TYPE" );
                String action = intent.getAction();
              
            	final String dtag2 = "IncomingReceiver - type = " + type + " action = " + action;
            	
                // Type 1: a playlist got the focus
                if ( type == 1 && action.equals( "fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED" ) ) {
                    Playlist p = StreamingHandler.getInstance().getFocusedPlaylist();
                    // The playlist is replaced only when none is shown or the ids differ, so the
                    // same playlist does not rebuild the adapter.
                    if ( bar.playlist == null || p.getObjectId() != bar.playlist.getObjectId() ) {
                        bar.setPlaylist( StreamingHandler.getInstance().getFocusedPlaylist() );
                    }
                }

                // Type 2: a clip got the focus or became current
                if ( type == 2 ) {
                    // A current-content change is read from the content engine's last shown clip
                    // and playlist.
                    if ( action.equals( "fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED" ) ) {
                        Clip c = ContentEngine.getInstance().getLastShownClip();
                        Playlist p = ContentEngine.getInstance().getLastShownPlaylist();

                        if ( p != null && c != null ) {
                            String dtag3 = "current clip is now: " + c.getName(); 
                            Playlist clipsPlaylist = bar.getPlaylist();

                            // Ignored unless the broadcast concerns the playlist this bar shows.
                            if ( clipsPlaylist != null && clipsPlaylist.getObjectId() == p.getObjectId() ) {
                                int cPos = bar.indexOfClip( c );

                                // cPos comes from clips but is checked against icons, since
                                // setSelectedView works on icon positions.
                                if ( cPos >= 0 && cPos < bar.icons.size() ) {
                                	Activity currentActivity = (Activity) bar.listView.getContext();
        	                    	// Selection moves only when the bar sits in MainActivity.
        	                    	if ( currentActivity instanceof MainActivity ) {
                                        bar.listView.setSelectedView( cPos, true );
        	                    	}
                                }
                                else {
                                    String dtag4 = "internal position is invalid pos:" + cPos + " tvImageIcons.size() " + bar.icons.size();
                                }
                            }
                        }
                    }
                    else if ( action.equals( "fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED" ) ) {
                        // A focus change is read from the streaming handler instead.
                        Clip c = StreamingHandler.getInstance().getFocusedClip();
                        Playlist p = StreamingHandler.getInstance().getFocusedPlaylist();
                        
                        if ( p == null ) {
                        	return;
                        }
                        
                        Playlist clipsPlaylist = bar.getPlaylist();
                        
                        if ( clipsPlaylist == null || clipsPlaylist.getObjectId() != p.getObjectId() ) {
                        	return;
                        }        
                        
                        // A null focused clip yields -1, so nothing below runs.
                        int cPos = bar.indexOfClip( c );

                        if ( cPos >= 0 && cPos < bar.icons.size() ) {
                        	Activity currentActivity = (Activity) bar.listView.getContext();
                        	// MainActivity moves focus; ExtrasView and SearchPreview move
                        	// selection and also update the streaming handler's focused clip
                        	// index.
                        	if ( currentActivity instanceof MainActivity ) {
    	                        bar.listView.setFocusedView( cPos, true );
                        	}
                            else if( currentActivity instanceof ExtrasView || currentActivity instanceof SearchPreview ) {
                                bar.listView.setSelectedView( cPos, true );                            
                                StreamingHandler.getInstance().updateFocusedClipIndex( c );
                            }
                        }
                    }
                }   
            }
        }
    }

    public final void registerReceivers( Activity activity ) {
        // Registers at most once; one receiver handles both actions, and unregisterReceivers must
        // be called with the same activity to release it.
        if ( receiver == null ) {
            receiver = new IncomingReceiver( this );
            
            IntentFilter filter1 = new IntentFilter( "fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED" );
            IntentFilter filter2 = new IntentFilter( "fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED" );
            activity.registerReceiver( receiver, filter1 );
            activity.registerReceiver( receiver, filter2 );
        }
    }

    public final void unregisterReceivers( Activity activity ) {
        if ( receiver != null ) {
            activity.unregisterReceiver( receiver );
            // Cleared so a later registerReceivers registers again.
            receiver = null;
        }
    }

    /**
     * Linear search by object id; returns the first matching position, or -1 for a null clip or no
     * match.
     */
    public final int indexOfClip( Clip clip ) {
    	if ( clip == null ) return -1;
    	
    	String dtag = "searching clip name: " + clip.getName() + " id = " + clip.getObjectId() + " from clips.";
    	    	
    	for ( int i = 0; i < clips.size(); ++i ) {    		
    		Clip searchClip = ( Clip ) clips.get( i );
    		
    		if ( searchClip != null ) {
    	    	dtag = i + " clip name: " + searchClip.getName() + " id = " + searchClip.getObjectId() + " from clips.";
    	    	
    			if ( searchClip.getObjectId() == clip.getObjectId() ) {
    				return i;
    			}
    		}
    	}
    	
        return -1;
    }

    public final void resetAdapter() {
        if ( listView != null ) {
            // Zoom state is reset before the icons are cleared so no zoom refers to a dropped
            // icon.
            listView.resetZoomState();
            ImageAdapter a = ( ImageAdapter ) listView.getAdapter();
            if ( a != null ) {
                a.clearIcons();
                a.notifyDataSetChanged();
            }
        }
    }
    
    public final void resetView() {
        ( ( ClipBarListView ) listView ).unregisterListener();
    }
    
    public final void setPlaylist( Playlist p ) {
        ( ( ClipBarListView ) listView ).unregisterListener();

        // Fast path only when the new playlist has the shown playlist's id, has a plugin, and the
        // list already has items.
        if ( playlist != null && p != null && p.getPlugin() != null 
            && playlist.getObjectId() == p.getObjectId() && getListView().getCount() > 0 ) {
            // Just show the new content
            listView.setSelectedView( -1, false );

            ImageAdapter a = ( ImageAdapter ) listView.getAdapter();
            if ( a != null ) {
                // Starts at the first visible position. For example, first visible 3, last
                // visible 7 and 20 icons give positions 3 to 7.
                int start = Math.max( 0, listView.getFirstVisiblePosition() );
                // end is exclusive and capped at the icon count; with first visible 3, last
                // visible 7 and 5 icons, positions 3 and 4 are redone.
                int end = Math.min( icons.size(), listView.getLastVisiblePosition() + 1 );

                for ( int i = start; i < end; ++i ) {
                    DownBarImageIcon t = ( DownBarImageIcon ) icons.get( i );                       
                    if ( t == null ) {                       
                        // getView builds the icon and stores it in icons, so the slot is filled
                        // afterwards.
                        t = (DownBarImageIcon) a.getView( i, null, null );
                    }
                    
                    if ( t != null ) {
                        // Lays the icon out again at its current left edge.
                        listView.setUpChild( t, t.getLeft(), true, false );
                    }
                }
            }
        }
        else {
            // The playlist is stored before resetAdapter clears the old icons and clips.
            playlist = p;
            resetAdapter();
            
            if ( p != null ) {
                ImageAdapter a = ( ImageAdapter ) listView.getAdapter();
                // The adapter is created once and kept across playlist changes.
                if ( a == null ) {
                    a = new ImageAdapter( this, context );
                    listView.setAdapter( a );
                }

                ( ( ProgressBar ) getContainer().findViewById( R.id.pbClipbarProgress ) ).setVisibility( View.VISIBLE );
                
                ( ( ClipBarListView ) listView ).registerListener();

                // Takes every clip the playlist holds, from index 0 to its size.
                VectorClip pClips = p.getClips2( 0, p.getSize() );

                if ( pClips.size() > 0 ) {
                    // Copied into a plain Vector because setClips takes a Vector.
                    Vector a2 = new Vector();
 
                    for ( int i = 0; i < pClips.size(); ++i ) {
                        a2.add( pClips.get( i ) );
                    }

                    ( ( ClipBarListView ) listView ).setClips( a2, 0, p.getSize() );
                }

                // Load more if the list is empty, otherwise check for new clips
                if ( p.hasMore() ) {  
                	// With more to load, loading starts here only for an empty playlist; otherwise
                	// the last icon's updateView asks for more.
                	if ( p.getSize() == 0 ) {	
                		String dtag = "playlist size == 0 && hasMore == true -> setPlayList -> LoadMore call at " + p.getTitle();
                		
                		p.loadMore();
                	}
                }
                else {
                    String dtag = "hasMore == false -> setPlayList -> checkNew call at " + p.getTitle();
                	
                    // A notifier is posted only when checkNew returns false and the playlist
                    // already reports new clips.
                    if ( !p.checkNew() && p.hasNew() ) {
                        handler.post( new ClipBarPlaylistNotifier( this ) );
                    }                   
                }
            }
        }
    }

    final Clip getClipAt( int pos ) {
        // Out-of-range positions, including negatives, give null instead of throwing.
        return ( pos >= 0 && pos < clips.size() ) ? ( Clip ) clips.get( pos ) : null;
    }

	public final Vector getClipsInDownload() {
		return clipsInDownload;
	}

	public final ClipBarResourceThumbListener getThumbListener() {
		return thumbListener;
	}

	public final Playlist getPlaylist() {
		return playlist;
	}

	public final void unregisterThumbListeners() {
		// Drains from the head; loads not yet downloaded are cancelled for this bar's listener,
		// finished ones are just dropped.
		while ( clipsInDownload.size() > 0 ) { 
			String dtag = "clipbar -> unRegisterThumbImagesListeners -> clipsPreviewsInDownload.size() = " + clipsInDownload.size();
			
			AvContent pt = ( AvContent ) clipsInDownload.get(0);
			Resource r = pt.getResource( Resource.thumbnailType );	
			
			if ( r != null && thumbListener != null && r.getDownloadState() != Resource.stateDownloaded ) {
				r.cancel( thumbListener );
			}
			
			clipsInDownload.removeElementAt(0);
		}	
		System.gc();
	}

	/**
	 * Frees the thumbnail and preview bitmaps of every icon built so far.
	 */
	public final void clearImages() {
		// Slots for positions never built hold null and are skipped.
		for ( int i = 0; i < icons.size(); ++i ) {
			ClipBarImageIcon icon = ( ClipBarImageIcon ) icons.get( i );
			if ( icon != null ) {
				icon.thumbView.freeBitmap();
				icon.previewView.freeBitmap();
			}
		}
	}

	@Override
	protected void finalize() {
    }

}
