/*
 * Binds one item of a collection to a list cell. setData finds the AvContent at index in the
 * collection reached through the content list's collection view. It then fills the title, the clip
 * count, the thumbnail, the selection icon and the icon column width. bindViews must run first,
 * because every setter uses the child views it caches; setData also needs the content list set
 * and, for playlists, the adapter. The adapter is shared with the cell: it holds playlist listener
 * bindings keyed by index, supplies the thumbnail download listener, receives image loader
 * callbacks and tracks previews in download.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.Tag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.Collection;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.io.File;
import java.util.HashMap;

public class CViewAvContentView extends FrameLayout {
    /**
     * One Handler for every cell, created when the class loads; setData posts playlist refresh
     * runnables to it, so they run later on that handler's looper thread.
     */
    private static Handler handler = new Handler();

    private final String logTag = "CViewAvContentView";
    private TextView titleView;
    private TextView clipNumberView;
    private UriImageView thumbView;
    private LinearLayout thumbContainer;
    private ImageView iconView;
    private LinearLayout iconContainer;
    private ProgressBar progressBar;
    /**
     * Position of the shown item in the collection; -1 until setIndex, and any value outside the
     * collection's item range makes setData bind nothing.
     */
    private int index;

    private CViewAvContentAdapter adapter = null;
    private CViewAvContentList contentList;

    private boolean lastViewWithData = false;

    public CViewAvContentView (Context context, AttributeSet attrs) {
        super(context, attrs);

        this.index = -1;
    }

    // Half transparent when is is true, fully opaque otherwise
    private void applyAlpha( boolean is ) {
        // A zero-duration animation from a value to the same value, kept by setFillAfter, fixes
        // the alpha of the whole cell, children included; true gives 0.5 throughout.
        final AlphaAnimation animation;
        if( is )
            animation = new AlphaAnimation( (float)0.50, (float)0.50 ) ;
        else
            animation = new AlphaAnimation( (float)1.00, (float)1.00 ) ;

        animation.setDuration(0);
        animation.setFillAfter(true);                   // keep the alpha after the animation ends
        this.startAnimation( animation );
    }

    public final int getIndex() {
        return this.index;
    }

    public final void bindViews() {
        this.titleView = (TextView) findViewById(R.id.clip_title);
        this.clipNumberView = (TextView) findViewById(R.id.clip_number);
        this.thumbView = (UriImageView) findViewById(R.id.clip_preview);
        this.thumbContainer = (LinearLayout) findViewById(R.id.previewContainer);
        this.iconView = (ImageView) findViewById(R.id.clip_icon);
        this.iconContainer = (LinearLayout) findViewById(R.id.clip_icon_container);
        this.progressBar = (ProgressBar) findViewById(R.id.clip_progress_bar);
        // Configured as soon as the preview view is found, before setIcon loads any image into it.
        if(this.thumbView != null)
            this.thumbView.setAllowGCExecute(false);
    }

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final UriImageView getThumbView() { return this.thumbView; }

    public final ProgressBar getProgressBar() { return this.progressBar; }

    @Override
    protected void finalize() {
        String str = "finalize CViewAvContentView:" + this.toString();
    }

    public void setAvcontentTitle( AvContent avcontent ) {
        // The title is used as a string resource name unless it is a plain integer: "42" parses
        // and prints back as "42", so titleResId stays 0 and the raw title shows. "007" parses to
        // 7, prints as "7", differs from the title and is looked up; "news" throws
        // NumberFormatException and is looked up. getIdentifier returns 0 when no such resource
        // exists, which also falls back to the raw title.
        String avcontentTitle = avcontent.getTitle().trim();
        int titleResId = 0;
        try {
            String numberToString = String.valueOf(Integer.parseInt(avcontentTitle));
            if(!numberToString.trim().equals(avcontentTitle)) {
                titleResId = CViewAvContentView.this.getResources().getIdentifier(avcontentTitle, "string", this.getContext().getPackageName());
                String str = "avcontentTitle:" + avcontentTitle + " titleResId: " + titleResId;

            }
        } catch (NumberFormatException e) {
            try {
                titleResId = CViewAvContentView.this.getResources().getIdentifier(avcontentTitle, "string", this.getContext().getPackageName());
            } catch (Exception ex ) {}
        }
        String title;
        // The fallback shows getTitle() untrimmed, while the lookup used the trimmed form.
        if( titleResId <= 0 ) {
            title = avcontent.getTitle();
        } else {
            title = this.getContext().getString(titleResId);
        }
        // Skips setText when the shown text already equals the title, so rebinding the same item
        // leaves the TextView alone.
        if(!this.titleView.getText().equals(title))
            this.titleView.setText(title);
    }

    public void setCViewAvContentAdapter( CViewAvContentAdapter adapter ) {
        this.adapter = adapter;
    }

    public void setCViewAvContentList( CViewAvContentList contentList ) {
        this.contentList = contentList;
    }

    public void setClipNumber( AvContent avcontent ) {
        // Only a non-empty Playlist shows a count, e.g. size 12 becomes "12 " plus the clips
        // string; INVISIBLE keeps the view's space in the layout.
        if ( avcontent instanceof Playlist ) {
            if( ((Playlist)avcontent).getSize() > 0 ){
                this.clipNumberView.setText( Integer.toString(((Playlist) avcontent).getSize()) + " " +
                        this.getResources().getText(R.string.clips) );
                this.clipNumberView.setVisibility( View.VISIBLE );
            } else
                this.clipNumberView.setVisibility( View.INVISIBLE );
        } else {
            this.clipNumberView.setVisibility( View.INVISIBLE );
        }
    }

    public void setData() {

        Collection collection = null;
        // Without a collection view or its collection there is nothing to bind, and the cell keeps
        // what it showed before.
        if( this.contentList.getCollectionView() == null ) return;
        collection = this.contentList.getCollectionView().getCollection();
        if( collection == null ) return;

        // An unset index (-1) or one past the end also leaves the cell's views untouched.
        if ( this.index < 0 || this.index >= collection.getItems().size() ) {
            String info = "setData(" +  this.index + ") -> out of bounds; collection.getAvContents().size() = " + collection.getItems().size() + ", show empty cell";
        } else {

            AvContent avcontent = (AvContent) collection.getItems().get(this.index);

            this.setAvcontentTitle( avcontent );

            this.setClipNumber( avcontent );


            if ( avcontent instanceof Playlist ) {
                Playlist playlist = ((Playlist) avcontent);

                // The adapter tracks the listener by index, so a later bind of a non-playlist at
                // this index can remove it.
                this.adapter.registerPlaylistListener(this.index, playlist);
                // An empty playlist triggers loading: the next page if hasMore() is true;
                // otherwise, when checkNew() returns false and hasNew() is true, a refresh
                // runnable for this cell and playlist is posted.
                if( playlist.getSize() == 0 ) {
                    if( playlist.hasMore() ) {
                        playlist.loadMore();
                    } else if( !playlist.checkNew() ) {
                        if( playlist.hasNew() ) {
                            Runnable update = new CViewPlaylistRefreshRunnable( this, playlist );
                            handler.post( update );
                        }
                    }

                }
            } else {
                // Detaches any playlist listener left at this index by an earlier bind, clearing
                // both binding fields and the map entry, so that playlist's updates stop reaching
                // this cell.
                HashMap<Integer, PlaylistBinding> plListeners = this.adapter.getPlaylistListeners();
                PlaylistBinding plBinding = plListeners.get( Integer.valueOf( this.index ) );
                if ( plBinding != null && plBinding.playlist != null && plBinding.listener != null ) {
                    String str = "setData -> removing CViewAvContentViewPlaylistListener:" + plBinding.listener + " at CViewAvContentAdapter " + this + " playlist" + plBinding.playlist.getName();
                    plBinding.playlist.removeListener( plBinding.listener );
                    plBinding.listener = null;
                    plBinding.playlist = null;
                    plListeners.remove( Integer.valueOf( this.index ) );
                }
            }


            this.setIcon( avcontent );

            // Type 1 collections in modes 1 and 2 show a marker that switches to selected when the
            // item is in the favorite collection of the collection list's adapter; inside the
            // catalog.favorite collection itself the marker stays hidden.
            if ( collection.getType() == 1
                    && (((CollectionView) this.getContext()).getMode() == 1
                            || ((CollectionView) this.getContext()).getMode() == 2 ) )	{
                this.iconView.setImageResource( R.drawable.catalog_icon_default );
                CViewCollectionAdapter ccAdapter = (CViewCollectionAdapter) this.contentList.getCollectionListView().getAdapter();
                if ( ((CollectionView) this.getContext()).getMode() == 1 ) {
                    if( ccAdapter.getFavoriteCollection().indexOfItem(avcontent) >= 0 ) {
                        this.iconView.setImageResource( R.drawable.catalog_icon_selected );
                    }
                } else if( ((CollectionView) this.getContext()).getMode() == 2 ) {
                    if( ccAdapter.getFavoriteCollection().indexOfItem(avcontent) >= 0 ) {
                        this.iconView.setImageResource( R.drawable.catalog_icon_selected );
                    }
                }
                this.iconView.setVisibility( View.VISIBLE );
                String tagId = collection.getTagId();
                if( tagId != null && tagId.equals( "catalog.favorite" ) ) {
                    this.iconView.setVisibility(View.INVISIBLE);
                }

            } else if( ((CollectionView) this.getContext()).getMode() == 3 ) {
                if ( avcontent instanceof Playlist ) {
                    Tag mySearchesTag = new Tag( "catalog.mysearches", "My Searches" );
                    if( ((Playlist)avcontent).hasTag(mySearchesTag) ) {
                        this.iconView.setImageResource( R.drawable.catalog_icon_default );
                        if(((CollectionView) this.getContext()).containsSelected(avcontent))
                            this.iconView.setImageResource( R.drawable.catalog_icon_selected );
                        this.iconView.setVisibility( View.VISIBLE );
                        this.applyAlpha(false);
                    } else {
                        this.iconView.setVisibility( View.INVISIBLE );
                        this.applyAlpha(true);
                    }
                } else {
                    this.iconView.setVisibility( View.INVISIBLE );
                    this.applyAlpha(true);
                }
            } else {
                // Other collection types and modes show no marker, at full opacity.
                this.iconView.setVisibility( View.INVISIBLE );
                this.applyAlpha(false);
            }

            // The icon column collapses to width 0 while the icon is invisible and otherwise takes
            // 32% of the screen width, e.g. 32 * 720 / 100 = 230 pixels on a 720-wide screen
            // (integer division drops .4). Returning early when the width already matches skips
            // setLayoutParams and the layout request it makes; these returns are the last step of
            // setData.
            if( this.iconContainer != null ) {
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)this.iconContainer.getLayoutParams();
                if(this.iconView.getVisibility() == View.INVISIBLE ) {
                    if( lParams.width == 0 ) return;
                    lParams.width = 0;
                } else {
                    int width = 32 * AxelMeasureTool.getScreenWidth() / 100;
                    if( lParams.width == width ) return;
                    lParams.width = width;
                }
                this.iconContainer.setLayoutParams(lParams);
            }

        }

    }

    /**
     * Picks the preview by the download state of the thumbnail resource: the default clip icon
     * when there is none, or when hasStorage2() is false and the image is not downloaded; a
     * progress bar while downloading; the local image once it is downloaded.
     */
    public void setIcon( AvContent avcontent ){
        String str = "setting Icon for avContent " + avcontent.getName();

        if ( avcontent.hasResource( Resource.thumbnailType )) {
            str = "setting Icon for avContent " + avcontent.getName() + " avContentItem.hasResource == true";
            Resource resThumb = avcontent.getResource( Resource.thumbnailType );
            boolean hasSdCard = App.getInstance().hasStorage2();
            if( !hasSdCard && resThumb.getDownloadState() != Resource.stateDownloaded ) {
                this.thumbView.setImageResource(R.drawable.icon_clip_default);
            } else if ( resThumb.getDownloadState() != Resource.stateDownloaded ) {
                str = "setting Icon for avContent " + avcontent.getName() + " resThumb.getDownloadState() != Resource.RC_DOWNLOADED";
                this.thumbView.freeBitmap();
                this.progressBar.setVisibility( View.VISIBLE );
                this.thumbView.setVisibility( View.VISIBLE );
                if ( resThumb.getDownloadState() == Resource.stateNotDownloaded && this.adapter != null ) {
                    str = "setting Icon for avContent " + avcontent.getName() + " resThumb.getDownloadState() == Resource.RC_NOT_DOWNLOADED -> loading";
                    CViewAvContentAdapter.CViewResourceThumbListener listener = this.adapter.thumbListener;
                    String description = "CViewResourceThumbListener cViewAvContentAdapter = " + this.adapter.toString() + "AvContent " + avcontent.getTitle();
                    resThumb.load( avcontent.getObjectId(), listener, Resource.cachePolicyPersistent, description );
                    this.adapter.getPreviewsInDownload().add(avcontent);
                }
            } else {
                String absoluteResourcePath = resThumb.getPath();


                //if no sd card is mounted then no resource will be loaded from sd card;
                if( !hasSdCard && absoluteResourcePath.startsWith( Environment.getExternalStorageDirectory().getAbsolutePath() ) ) {
                    this.thumbView.setImageResource(R.drawable.icon_clip_default);
                } else {
                    str = "setting Icon for avContent " + avcontent.getName() + " setting logoLocalUri = " + absoluteResourcePath;
                    // Reloads only when the preview shows another path or its load status is 0,
                    // and frees the bitmap only when the view's tag names a different path. The
                    // file must exist as a regular file, otherwise preview and progress bar are
                    // left as they are; the adapter is set as image loader listener before the
                    // path is handed to setImageBitmap.
                    if( !this.thumbView.getImagePath().equals( absoluteResourcePath ) || this.thumbView.getLoadStatus() == 0 ) {
                        if( !((String) this.thumbView.getTag()).equals( absoluteResourcePath ))
                            this.thumbView.freeBitmap();
                        File imgFile = new File(absoluteResourcePath);
                        if(imgFile.exists() && imgFile.isFile()) {
                            this.thumbView.setImageLoaderListener( this.adapter );
                            this.thumbView.setImageBitmap( absoluteResourcePath );
                            this.thumbView.setVisibility( View.VISIBLE );
                            this.progressBar.setVisibility( View.INVISIBLE );
                        }

                    }
                }
            }
        } else {
            str = "avContentItem.hasResource(Resource.THUMBNAIL) == false -> setting icon_clip_default for avContent " + avcontent.getName();
            this.thumbView.setImageResource(R.drawable.icon_clip_default);
        }

    }

    /**
     * Does not rebind; call setData after changing the index.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastViewWithData( boolean lastViewWithData ) {
        this.lastViewWithData = lastViewWithData;
    }

}
