/*
 * Runs the home screen: a horizontally scrolling page with a featured gallery, a play button and
 * four list sections, for services, personal playlists, favorite playlists and saved searches.
 * onCreate inflates the layouts and either calls setViewConf at once or defers it to a layout
 * listener until the screen size is known. onResume then creates the adapters, listens on every
 * ResourceMediator of the configured plugins and posts refreshTask. Mediator callbacks are posted
 * to the handler as runnables that call the refresh methods here. onStop and releaseResources undo
 * this setup; exitApplication also cancels all mediator work and stops the app.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.ce.VectorTag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.PackageUpdaterTool;
import fi.eldelin.fuugo.common.ads.AdvertisementProvider;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator.ResourceDownloadListener;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf.ViewConfListener;
import fi.eldelin.fuugo.utils.ButtonFactory;
import fi.eldelin.fuugo.utils.DialogFactory;
import fi.eldelin.fuugo.widgets.AdvertisementContainerLayout;
import fi.eldelin.fuugo.widgets.AdvertisementLayout;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

public class HomeScreen extends Activity implements AbsListView.RecyclerListener,
		ResourceMediator.ResourceDownloadListener, ViewConf.ViewConfListener {
	
	Playlist		mainPlaylist;
	ImageView		logoImage;
	LinearLayout	playButton, randomButton;
	ImageView		playButtonImage;
	FrameLayout		rootLayout;
	ViewConf		viewConf;
	ProgressDialog	progressDialog;
	boolean			exiting;
	
	private FrameLayout		headerFrame;
	FrameLayout				bannerFrame;
	private LinearLayout	featuredContainer;
	private LinearLayout	sectionsContainer;

	private FrameLayout		contentView;
	private AxelTextView	dateText;
	private ListView		playlistsList;
	private ListView		servicesList;
	private ListView		searchesList;
	private ListView		favoritesList;
	
	private LinearLayout	playlistsSection;
	private LinearLayout	servicesSection;
	private LinearLayout	searchesSection;
	private LinearLayout	favoritesSection;

	
	ClipAdapter				playlistsAdapter;
	ClipAdapter				searchesAdapter;
	ClipAdapter				favoritesAdapter;
	
	HomeScreen$HomeScreenServicesAdapter		servicesAdapter;
	HomeScreenAdapter		featuredAdapter;
	
	private ImageView		featuredImage;
	Gallery					featuredGallery;
	AxelTextView			titleText;
	AxelTextView			subtitleText;
	HomeScreenScrollView	scrollView;
	
	private LayoutInflater	inflater;
	private VectorTag		services;

	private final int 		refreshDelay = 8000;
	/**
	 * Clips collected by loadFeaturedClips; only onStop empties it.
	 */
	VectorClip				recentClips = new VectorClip();
	/**
	 * These tags select each section's playlists through StreamingHandler.getPlaylistsWithTag; the
	 * services section uses StreamingHandler.getProviders instead.
	 */
	Tag						personalTag = new Tag("catalog.personal", "Personal");
	private Tag				searchesTag = new Tag("catalog.mysearches", "My Searches"),
							favoritesTag = new Tag("catalog.favorite", "Favorite Playlists");
	Tag						breakTag = new Tag("provider.break", "Break");
	private Tag				youtubeTag = new Tag("provider.youtube", "Youtube");
	Handler					handler = new Handler();
	/**
	 * Holds AvContent items; unRegisterThumbImagesListeners cancels their unfinished thumbnail
	 * downloads and empties it.
	 */
	Vector					pendingResources = new Vector();
	boolean					resumed = false;
	/**
	 * Created in onCreate and shared by the three ClipAdapters as their thumbListener; it is also
	 * the listener cancelled on pending thumbnail resources.
	 */
	ResourceListener 		resourceListener = null;
	/**
	 * True once populateAdapters2 has created the featured adapter; onResume builds adapters only
	 * while it is false, and releaseResources and onStop reset it.
	 */
	private boolean			adaptersPopulated = false;
	/**
	 * Mediators this screen was added to, so unRegisterMediators removes exactly those.
	 */
	private Vector			registeredMediators = new Vector();
	
	/**
	 * Posted in onResume and removed in onPause, onStop and releaseResources.
	 */
	Runnable				refreshTask = new HomeScreenRefresher(this); 

    
    
    /**************************************************************
	 * 
	 * Init methods
	 * 
	 **************************************************************/

	/** releases / unregisters all the listeners and piled references */
	final void releaseResources() {
    	// Mediators and thumbnail listeners are dropped before the adapters are nulled, because
    	// unRegisterThumbImagesListeners reaches the adapters only while they are still set.
    	unRegisterMediators();
    	unRegisterThumbImagesListeners();
        AdvertisementContainerLayout container = (AdvertisementContainerLayout) findViewById(R.id.header_ad_container);
        AdvertisementLayout adView = container == null? null: (AdvertisementLayout) container.findViewById(R.id.header_ad_view);
		// adView can only be non-null when its container was found, so after this check the ad is
		// always detached before it is paused.
		if( container != null && adView != null){
			container.removeView(adView);
		}
		if( adView != null ){
			adView.pauseAds();
			adView.reset();
		}
		if( handler != null && refreshTask != null ){
			handler.removeCallbacks( refreshTask );
		}
		// Clearing the drawable's callback stops it from keeping a reference to the image view.
		if( featuredImage != null && featuredImage.getDrawable() != null )
			featuredImage.getDrawable().setCallback(null);
		// Lists are detached from their adapters before the adapters are cleared and nulled.
		if( playlistsList != null )
			playlistsList.setAdapter(null);
		if( servicesList != null )
			servicesList.setAdapter(null);
		if( searchesList != null )
			searchesList.setAdapter(null);
		if( favoritesList != null )
			favoritesList.setAdapter(null);
		
		if( playlistsAdapter != null ){
			playlistsAdapter.clearAdapter();
			playlistsAdapter = null;
		}
		if( searchesAdapter != null ){
			searchesAdapter.clearAdapter();
			searchesAdapter = null;
		}
		if( favoritesAdapter != null ){
			favoritesAdapter.clearAdapter();
			favoritesAdapter = null;
		}
		// These two are only nulled; populateAdapters2 recreates any adapter that is null.
		servicesAdapter = null;
		featuredAdapter = null;

		if( scrollView != null )
			this.scrollView.scrollToTarget();
		// Reset so that the next onResume repopulates.
		adaptersPopulated = false;
	}
	
	final void populateAdapters2(){
		// Nothing is built once exitApplication has begun.
		if( exiting ) return;
    	Vector personalPlaylists = StreamingHandler.getInstance().getPlaylistsWithTag( personalTag );
    	// Each section is built only while its adapter is null, so a repeated call keeps the
    	// existing adapters; releaseResources and onStop null them to force a rebuild.
    	if( playlistsAdapter == null ){
			this.playlistsList = (ListView) playlistsSection.findViewById(R.id.list_contents);
			// This activity receives onMovedToScrapHeap for recycled rows, where ClipView images
			// are released.
			playlistsList.setRecyclerListener( this );
			playlistsAdapter = new ClipAdapter(this, playlistsList);
			playlistsAdapter.thumbListener = resourceListener;
			String message = "populateAdapters() created playlistsAdapter "+playlistsAdapter.toString();
			// The whole playlist range is shown, from 0 to size().
			playlistsAdapter.setPlaylistData(personalPlaylists, 0, personalPlaylists.size() );
			playlistsList.setAdapter(playlistsAdapter);
			playlistsList.setOnItemClickListener(new HomeScreenSecondPlaylistClickListener(HomeScreen.this));
    	}
    	if( servicesAdapter == null ) {
    		// The provider tags are handed to the adapter as they are; service rows get no
    		// recycler listener.
    		services = StreamingHandler.getProviders();
			// The application context, not this activity, is used to inflate service rows.
			servicesAdapter = new HomeScreen$HomeScreenServicesAdapter( getApplicationContext(), services );
			this.servicesList = (ListView) servicesSection.findViewById(R.id.list_contents);
			servicesAdapter.setListView(servicesList);
			servicesList.setAdapter(servicesAdapter);
			// Each list has its own click listener class; here a tap on a service is handled as a
			// tag click.
			servicesList.setOnItemClickListener(new TagClickListener(HomeScreen.this));
    	}
    	if( searchesAdapter == null ){
    		Vector searchPlaylists = StreamingHandler.getInstance().getPlaylistsWithTag( searchesTag );
			searchesList = (ListView) searchesSection.findViewById(R.id.list_contents);
			searchesList.setRecyclerListener( this );
			searchesAdapter = new ClipAdapter(this, searchesList);
			searchesAdapter.thumbListener = resourceListener;
			String message = "populateAdapters() created searchesAdapter "+searchesAdapter.toString();
			searchesAdapter.setPlaylistData(searchPlaylists, 0, searchPlaylists.size() );
			searchesList.setAdapter(searchesAdapter);
			searchesList.setOnItemClickListener(new HomeScreenPlaylistClickListener(HomeScreen.this));
    	}
    	if( favoritesAdapter == null ){
    		Vector favoritePlaylists = StreamingHandler.getInstance().getPlaylistsWithTag( favoritesTag );
			favoritesList = (ListView) favoritesSection.findViewById(R.id.list_contents);
			favoritesList.setRecyclerListener( this );
			favoritesAdapter = new ClipAdapter(this, favoritesList);
			favoritesAdapter.thumbListener = resourceListener;
			String message = "populateAdapters() created favoritesAdapter "+favoritesAdapter.toString();
			favoritesAdapter.setPlaylistData(favoritePlaylists, 0, favoritePlaylists.size() );
			favoritesList.setAdapter(favoritesAdapter);
			favoritesList.setOnItemClickListener(new PlaylistItemClickListener(HomeScreen.this));
    	}
    	
    	// Creates the featured adapter and looks up the gallery; featuredImage is looked up only
    	// when onCreate or an earlier call left it null.
    	if( featuredAdapter == null ){
	    	// Featured items
	    	featuredAdapter = new HomeScreenAdapter( this, HomeScreen.this );
	    		featuredGallery = (Gallery) findViewById(R.id.home_featured_items);
	    		if(featuredImage == null )
	    			featuredImage = (ImageView) findViewById(R.id.home_featured_image);
    		featuredGallery.setOnItemSelectedListener(new HomeScreenItemSelectedListener(HomeScreen.this));
	    	// adaptersPopulated is set only in this branch, so it follows the featured adapter's
	    	// creation.
	    	adaptersPopulated = true;
    	}
    	
    	// Runs after featuredAdapter exists so the play button reflects the selected featured
    	// item.
    	updatePlayButton();
    	
    	// Click listeners are attached again on every call, replacing the previous ones.
    	playButton.setOnClickListener(new LeftKeyClickListener(HomeScreen.this));
    	randomButton.setOnClickListener(new RightKeyClickListener(HomeScreen.this));
	}

	/**
	 * Does nothing while featuredAdapter is null; otherwise configures the play button for the
	 * gallery's selected item only when both mainPlaylist and that item exist, and removes the
	 * play image's click listener in any other case.
	 */
	final void updatePlayButton() {
		if( featuredAdapter != null ){
			int selected = (int) featuredGallery.getSelectedItemId();
			AvContent item = featuredAdapter.getItem( selected );
			if( mainPlaylist != null && item != null ){
	    		ButtonFactory.configureCollectionButton(new HomeAvContentCollection(HomeScreen.this), playButtonImage, featuredImage, null);
			}
			else {
				playButtonImage.setOnClickListener(null);
			}
		}
	}

    /**
     * Empties pendingResources, cancelling unfinished thumbnail downloads, then asks each
     * ClipAdapter that is still set to drop its thumbnail listeners; null adapters are skipped.
     */
    private void unRegisterThumbImagesListeners(){
    	// clean up pending resources
    	while(pendingResources.size()>0){
    		// Index 0 is always removed at the end of the pass, so the loop ends after size()
    		// passes whether or not a resource was cancelled; only resources not yet downloaded
    		// are cancelled, and only when resourceListener exists.
    		AvContent ac = (AvContent) pendingResources.get(0);
    		Resource resource = ac.getResource(Resource.thumbnailType);
    		if( resourceListener != null && resource != null &&
    			resource.getDownloadState() != Resource.stateDownloaded)
    			resource.cancel(resourceListener);
    		pendingResources.removeElementAt(0);
    	}
		if( playlistsAdapter != null )
			playlistsAdapter.unregisterThumbListeners();
		else {
			String message = "can't unRegisterThumbImagesListeners  playlistsAdapter == null for HomeScreen:"
						+this.toString();
		}
		if( searchesAdapter != null )
			searchesAdapter.unregisterThumbListeners();
		else {
			String message = "can't unRegisterThumbImagesListeners  searchesAdapter == null for HomeScreen:"
						+this.toString();
		}
		if( favoritesAdapter != null )
			favoritesAdapter.unregisterThumbListeners();
		else {
			String message = "can't unRegisterThumbImagesListeners  favoritesAdapter == null for HomeScreen:"
						+this.toString();
		}
    	System.gc();
    }

	/**
	 * Every entry was added by registerMediators as a ResourceMediator, so the cast holds; the
	 * list is cleared afterwards so no mediator is unregistered twice.
	 */
	private void unRegisterMediators(){
		if( registeredMediators.size() > 0 )
			for( PluginCapabilityMediator mediator: (Vector<PluginCapabilityMediator>)registeredMediators )
				((ResourceMediator)mediator).removeListener(this);
		registeredMediators.clear();
	}

	/** fills the main playlist with downloaded and featured clips; returns true if any clips were collected */
	static boolean loadFeaturedClips( HomeScreen screen ){
		// found reflects recentClips, which this method adds to but never clears, so clips from
		// earlier calls also count.
		boolean found = false;
		if( screen.mainPlaylist != null ){
			// Clears mainPlaylist by removing each clip that getClips2 returns for its full range.
			VectorClip oldClips = screen.mainPlaylist.getClips2(0, screen.mainPlaylist.getSize());
			for( int i = 0; i < oldClips.size(); i++ )
				screen.mainPlaylist.removeClip(oldClips.get(i));

			Vector personalPlaylists = StreamingHandler.getInstance().getPlaylistsWithTag( screen.personalTag );
			for( int i = 0; i < personalPlaylists.size(); i++ ){
				Playlist playlist = (Playlist) personalPlaylists.get(i);
				// Only the first personal playlist with this exact title is used; the break below
				// ends the search.
				if( !playlist.getTitle().equals("contentengine.playlist.downloads") )
					continue;
				if( playlist.getSize() != 0 ){
					VectorClip clips = playlist.getClips2(0, playlist.getSize());
					// At most two downloaded clips are taken; for example, 5 downloads add clips 0
					// and 1.
					for( int j = 0; j < clips.size() && j < 2; j++ ){
						screen.mainPlaylist.addClip(clips.get(j));
						screen.recentClips.add(clips.get(j));
					}
				}
				else
					playlist.loadMore();
				break;
			}

			Vector breakPlaylists = StreamingHandler.getInstance().getPlaylistsWithTag( screen.breakTag );
			for( int i = 0; i < breakPlaylists.size(); i++ ){
				Playlist playlist = (Playlist) breakPlaylists.get(i);
				if( !playlist.getTitle().equals("Featured") )
					continue;
				if( playlist.getSize() != 0 ){
					// Asks for clips 0 to 6 of the featured playlist; the loop adds however many
					// getClips2 returns.
					VectorClip clips = playlist.getClips2(0, 6);
					for( int j = 0; j < clips.size(); j++ ){
						screen.mainPlaylist.addClip(clips.get(j));
						screen.recentClips.add(clips.get(j));
					}
				}
				// While more can load, loadMore is called only for an empty playlist; when nothing
				// more can load, a PlaylistUpdateNotifier is posted if checkNew is false and
				// hasNew is true.
				if( playlist.hasMore() ){
					if( playlist.getSize() == 0 )
						playlist.loadMore();
				}
				else if( !playlist.checkNew() && playlist.hasNew() )
					screen.handler.post( new PlaylistUpdateNotifier(screen, playlist) );
				break;
			}
			if( screen.recentClips.size() != 0 )
				found = true;
			return found;
		}
		return found;
	}

	/**
	 * Runs the "my searches" choice of dialog 110 while the wait dialog shows: the first saved
	 * search gets the focus and ExtrasView opens on it, as a tap in the searches section does.
	 * The wait dialog is closed afterwards.
	 */
	final void runPendingTask(){
		Vector searchPlaylists = StreamingHandler.getInstance().getPlaylistsWithTag( searchesTag );
		if( searchPlaylists.size() > 0 ){
			App.setDisplayMode(2);
			App.setStreamingMode(2);
			StreamingHandler.getInstance().setFocusedPlaylist( (Playlist) searchPlaylists.get(0) );
			StreamingHandler.getInstance().clearFocusedClip();
			Intent intent = new Intent(this, ExtrasView.class);
			// With CLEAR_TOP, an ExtrasView already in the task is reused and the activities above
			// it are closed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// A negative request code asks for no result.
			startActivityIfNeeded(intent, -1);
		}
		// The wait dialog is closed whether or not a saved search existed.
		if( progressDialog != null ){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/** releases everything, cancels the resource mediators and shuts the application down */
	static void exitApplication( HomeScreen screen ){
		// exiting is set first so populateAdapters2 builds nothing more and onDestroy kills the
		// process.
		screen.exiting = true;
		screen.releaseResources();
		// Walks the playlists of every plugin and cancels all work of each ResourceMediator;
		// viewConf must already be set.
		Iterator iterator = screen.viewConf.getPlugins().iterator();
		while( iterator.hasNext() )
			for( PluginCapabilityMediator mediator: (Vector<PluginCapabilityMediator>)((PluginControl) iterator.next()).getPlaylists() )
				if( mediator instanceof ResourceMediator )
					((ResourceMediator)mediator).cancelAll();
		App.stopApplication();
	}
	
	public final void registerMediators(){
		// Unregisters first, so calling this again does not stack on the registrations of an
		// earlier call.
		unRegisterMediators();
		Iterator iterator = viewConf.getPlugins().iterator();
		while( iterator.hasNext() )
			for( PluginCapabilityMediator mediator: (Vector<PluginCapabilityMediator>)((PluginControl) iterator.next()).getPlaylists() )
				if( mediator instanceof ResourceMediator ){
					registeredMediators.add( mediator );
					((ResourceMediator)mediator).addListener(this);
				}
	}
    
    

    /**************************************************************
	 * 
	 * ResourceDownloadListener Methods
	 * 
	 **************************************************************/
	/**
	 * Refresh adapters item specified by index.
	 */
	public final void refreshAdapters(int index) {
		// The favorites adapter is refreshed only while its list is visible; the other two
		// adapters always are.
		if( playlistsAdapter != null )
			playlistsAdapter.refreshItem(index);
		if( searchesAdapter != null )
			searchesAdapter.refreshItem(index);
		if( favoritesAdapter != null && favoritesAdapter.getListView().getVisibility()==View.VISIBLE )
			favoritesAdapter.refreshItem(index);
	}

	/**
	 * Call {@link ClipAdapter#updateProgress(int, int)} for adapters in the specified range
	 */
	public final void refreshAdapterRange(int indexRange, int progress) {
		if( playlistsAdapter != null )
			playlistsAdapter.updateProgress(indexRange, progress);
		if( searchesAdapter != null )
			searchesAdapter.updateProgress(indexRange, progress);
		if( favoritesAdapter != null && favoritesAdapter.getListView().getVisibility()==View.VISIBLE )
			favoritesAdapter.updateProgress(indexRange, progress);
	}

	/**
	 * Called on resource mediator events; posts the update to the handler.
	 */
	@Override
	public final void onResourceEvent(int type, Resource resource, int metaData, int size, int completed, ResourceMediator mediator ) {
		// handler is null after onStop, so events that arrive then are dropped.
		if( handler != null )
			handler.post( new PositionUpdateRunnable(this, type, metaData, size, completed) );
	}
	
	/**
	 * Call {@link ClipAdapter#updateStatus(int, boolean)} for adapters in the specified range
	 */
	public final void refreshAdapterState(int indexRange, boolean downloading) {
		// Unlike the two refresh methods above, this one also updates the playlists adapter only
		// while its list is visible; the searches adapter is always updated.
		if( playlistsAdapter != null && playlistsAdapter.getListView().getVisibility() == View.VISIBLE )
			playlistsAdapter.updateStatus(indexRange, downloading);
		if( searchesAdapter != null )
			searchesAdapter.updateStatus(indexRange, downloading);
		if( favoritesAdapter != null && favoritesAdapter.getListView().getVisibility()==View.VISIBLE )
			favoritesAdapter.updateStatus(indexRange, downloading);
	}

	@Override
	public final void onResourceLoaded(int metaData, boolean cached, ResourceMediator mediator) {
		// Dropped while handler is null, that is after onStop.
		if( handler != null )
			handler.post( new HomeScreenUpdateRunnable(this, metaData, cached ) );
	}

	@Override
	public final void onDownloadAdded(AvContent ac, ResourceMediator mediator) {
	}

	@Override
	public final void onDownloadCancelled(AvContent ac, boolean deleteCached) {
		// nothing to do here
	}

	@Override
	public final void onDeleteStarted(boolean allMedia) {
	}

	@Override
	public final void onDeleteCompleted(AvContent ac, boolean allMedia) {
	}

	@Override
	public final void onCancelCompleted(AvContent ac, boolean deleteCached, ResourceMediator mediator) {
		// Dropped while handler is null, as in the two callbacks above.
		if( handler != null )
			handler.post( new ObjectIdRunnable(this, ac) );
	}

			
	/**
	 * Builds the page from the configuration: wires the header buttons, sizes the header from
	 * AxelMeasureTool's unit width, then appends the four sections to sectionsContainer. It needs
	 * the views set in onCreate, and each call inflates and appends a new set of sections.
	 */
	public final void setViewConf( ViewConf viewConf ){
		this.viewConf = viewConf;
		ViewConf vconf = this.viewConf;
		// The finder button always gets the search listener; the search button gets it only when
		// the SEARCH capability exists, and is otherwise disabled, greyed and given the disabled
		// icon.
		AxelButton searchButton = (AxelButton) findViewById(R.id.home_button_finder);
		searchButton.setOnClickListener(new SearchClickListener2(HomeScreen.this));
		searchButton = (AxelButton) findViewById(R.id.home_button_search);
		if( !vconf.hasCapability( PluginControl$PluginCapability.SEARCH ) ) {
			searchButton.setEnabled(false);
			searchButton.setTextColor(Color.GRAY);
			searchButton.setCompoundDrawablesWithIntrinsicBounds(
					null, App.getContext().getResources().getDrawable(R.drawable.search_disabled), null, null);
		}
		else
			searchButton.setOnClickListener(new SearchClickListener2(HomeScreen.this));
		
		((AxelButton) findViewById(R.id.home_button_settings)).setOnClickListener(new SettingsClickListener(HomeScreen.this));
		((AxelButton) findViewById(R.id.home_button_help)).setOnClickListener(new HelpClickListener(HomeScreen.this));
		
    	// The fixed layout must be computed before getDefaultUnitWidth2 is read.
    	AxelMeasureTool.computeFixedLayout();
    	{
			LinearLayout view = (LinearLayout) contentView.findViewById(R.id.home_divider_container);
			view.getLayoutParams().width = AxelMeasureTool.getDefaultUnitWidth2() * 2;
    		// The header is two units wide and half as high; for example, a unit of 300 gives a
    		// width of 600 and a height of 600*10/20 = 300, and the featured area becomes
    		// 300*16/10 = 480 wide.
    		int height = (AxelMeasureTool.getDefaultUnitWidth2() * 2) * 10 / 20;
    		headerFrame.getLayoutParams().height = height;
    		headerFrame.getLayoutParams().width = AxelMeasureTool.getDefaultUnitWidth2() * 2;
    		featuredContainer.getLayoutParams().width = ( height ) * 16 / 10;
    	} 


    	servicesSection = (LinearLayout) inflater.inflate(R.layout.home_section_gray, null);
    	AxelTextView txt = (AxelTextView) servicesSection.findViewById(R.id.textview_title);
    	txt.setText(R.string.saved_title);
    	// This spacer goes between the services and playlists sections; each later pair of
    	// sections gets a newly inflated spacer.
    	LinearLayout tmp = (LinearLayout) inflater.inflate(R.layout.width_spacer, null);
		// Each section is one unit wide, and -1 makes it match the parent's height.
		sectionsContainer.addView(servicesSection, AxelMeasureTool.getDefaultUnitWidth2(), -1);

    	playlistsSection = (LinearLayout) inflater.inflate(R.layout.home_section_gray, null);
    	txt = (AxelTextView) playlistsSection.findViewById(R.id.textview_title);
    	txt.setText(R.string.playlists_title);
    	sectionsContainer.addView(tmp);
		sectionsContainer.addView(playlistsSection, AxelMeasureTool.getDefaultUnitWidth2(), -1);

    	favoritesSection = (LinearLayout) inflater.inflate(R.layout.home_section_green, null);
    	// The favorites header is a button that opens the collection, while the searches header
    	// below opens a dialog.
    	AxelButton button = (AxelButton) favoritesSection.findViewById(R.id.library_button);
    	button.setText(R.string.favorites_title);
    	button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    	button.setBold(true);
    	button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
    	button.setOnClickListener(new CollectionClickListener(HomeScreen.this));
    	tmp = (LinearLayout) inflater.inflate(R.layout.width_spacer, null);
    	sectionsContainer.addView(tmp);
		sectionsContainer.addView(favoritesSection, AxelMeasureTool.getDefaultUnitWidth2(), -1);
		
    	searchesSection = (LinearLayout) inflater.inflate(R.layout.home_section_green, null);
    	button = (AxelButton) searchesSection.findViewById(R.id.library_button);
    	button.setText(R.string.add_title);
    	button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    	button.setBold(true);
    	button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_plus, 0);
    	button.setOnClickListener(new ShowDialogClickListener(HomeScreen.this));
    	tmp = (LinearLayout) inflater.inflate(R.layout.width_spacer, null);
    	sectionsContainer.addView(tmp);
		sectionsContainer.addView(searchesSection, AxelMeasureTool.getDefaultUnitWidth2(), -1);
		
		scrollView.setCurrentPage(11 + AxelMeasureTool.getDefaultUnitWidth2());
	}


    /**************************************************************
	 * 
	 * Application Activity Cycle Methods
	 * 
	 **************************************************************/

	/** Called when the window containing this Activity has been attached to the window manager.
	 * 
	 * Sets the pixel format and dithering of the window.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		final Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888); // 32-bit RGBA image format, 4 bytes per pixel.
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	/** 
	 * Called when the user attempts to navigate (back) from this activity.
	 * 
	 * A dialog box will popup asking for confirmation to finish application.
	 */
	@Override
	public void onBackPressed(){
		// Dialog 109 is the exit confirmation built in onCreateDialog.
		showDialog( 109 );
	}
	
	/** 
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstance) {
	    App.restartIfStopped( SplashView.class );
		super.onCreate(savedInstance);
      String message = getClass().getName()+" -> onCreate "+toString();
    	// Must exist before populateAdapters2 hands it to the ClipAdapters.
    	this.resourceListener = new HomeScreenResourceListener(this);
        App.registerActivity( this );
        App.attachErrorReporter(this);
        App.frontActivityClass = MainActivity.class;
        mainPlaylist = StreamingHandler.getInstance().getPreviewPlaylist();
        // A window feature must be requested before setContentView, so this step comes before it.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);

        inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Cleared so that populateAdapters2 looks the featured image up again.
        featuredImage = null;

        this.rootLayout = (FrameLayout) this.inflater.inflate(R.layout.home_layout, null);
       	scrollView = (HomeScreenScrollView) this.rootLayout.findViewById(R.id.home_root_scrollview);
    	setContentView(this.rootLayout);
    	    	
        // set storage and caching path
        Resource.setWorkingDirectory( Environment.getExternalStorageDirectory().getAbsolutePath() +"/fuugo/resources");

    	// contentView holds the header, banner and buttons, and becomes the first child of
    	// sectionsContainer, ahead of the sections setViewConf adds.
    	this.contentView = (FrameLayout) this.inflater.inflate( R.layout.home_scroller_layout, null );
    	headerFrame = (FrameLayout) this.contentView.findViewById(R.id.home_header_frame);
    	bannerFrame = (FrameLayout) this.contentView.findViewById(R.id.home_banner_container);
   		featuredContainer = (LinearLayout) this.contentView.findViewById(R.id.home_featured_container);
    	logoImage = (ImageView) this.contentView.findViewById(R.id.home_logo);
   		playButton = (LinearLayout) this.contentView.findViewById(R.id.home_button_play);
   		randomButton = (LinearLayout) this.contentView.findViewById(R.id.home_button_random);
    	playButtonImage = (ImageView) this.contentView.findViewById(R.id.home_button_play_element);
   		titleText = (AxelTextView) this.contentView.findViewById(R.id.home_banner_title);
   		subtitleText = (AxelTextView) this.contentView.findViewById(R.id.home_banner_caption);
   		dateText = (AxelTextView) this.contentView.findViewById(R.id.time_text_view);
		// Formats the weekday, the month name and a two-digit day, followed by a comma and a
		// space.
		String date = (String) DateFormat.format("EEEE MMMM dd, ", Calendar.getInstance().getTime());
		dateText.setText(date);

		this.sectionsContainer = (LinearLayout) findViewById(R.id.sections_container);
		this.sectionsContainer.addView( this.contentView );
    	progressDialog = null;
    	
    	exiting = false;
    	final FrameLayout parent = (FrameLayout) findViewById(R.id.activity_home_root_frame);

    	// Without a known screen size, setup waits for a global layout listener; otherwise the
    	// download image is made a square of 60% of the screen height (800 px gives 480 px), and
    	// setViewConf runs at once.
    	if(AxelMeasureTool.hasNoScreenSize() && parent != null ) {
    		ViewTreeObserver vto = parent.getViewTreeObserver(); 
			vto.addOnGlobalLayoutListener( new HomeScreenLayoutListener(HomeScreen.this) );
    	} else {
          final UriImageView downloadImage = (UriImageView) this.rootLayout.findViewById(R.id.home_download_drawable);
          final Point wh = AxelMeasureTool.getScreenWidthAndHeight2();
          downloadImage.getLayoutParams().width = (int) ((double)wh.y*0.6);
          downloadImage.getLayoutParams().height = (int) ((double)wh.y*0.6);
          downloadImage.setImageResource(R.drawable.appbar_download_empty);
          setViewConf(App.getViewConf());
    	}
	}

	/** 
	 * override to set the Activity dialogs for dialog screens requested in the App
	 */
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
        // Any id not listed here returns null.
        switch(id) {
        case 112:
        	dialog = DialogFactory.createConfirmDialog( HomeScreen.this );
        	break;
        case 113:
        	dialog = DialogFactory.createFlashPlayerDialog( HomeScreen.this );
	      	break;
        case 109:
        	// exit application - with dialog
        	dialog = new Dialog( this, R.style.DialogFugTheme );
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogCancelListener(
					HomeScreen.this, dialog));
	    	dialog.setContentView(R.layout.home_dialog_exit);
	    	dialog.setOnDismissListener(new DialogRemoveListener(this));

	    	// Sums getDownloadCount over every ResourceMediator of every plugin; without a
	    	// viewConf the count stays 0 and an error is logged.
	    	int downloadCount = 0;
			// go for all resource mediators and get the number of currently running downloads
	    	if(viewConf != null){
	    		Iterator iterator = viewConf.getPlugins().iterator();
				while( iterator.hasNext() )
					for( PluginCapabilityMediator mediator: (Vector<PluginCapabilityMediator>)((PluginControl) iterator.next()).getPlaylists() )
						if( mediator instanceof ResourceMediator )
							downloadCount += ((ResourceMediator)mediator).getDownloadCount();
	    	}
	    	else Log.e("HOMESCREEN", "createExitDialog() - ERROR - invalid configuration object: could not get number of ongoing downloads!" );
			Vector brokenDownloads = new Vector();
			for(int j=0; j < brokenDownloads.size(); j++){
				if(((Resource)brokenDownloads.get(j)).getType() >= Resource.videoType)
					downloadCount ++;
			}
			// The warning text is replaced only while downloads run, and its plural form follows
			// the count, as with 1 or 3.
			if(downloadCount>0){
				int stringId = R.plurals.dialog_downloadingmedia_warning;
				((AxelTextView)dialog.findViewById(R.id.exit_warning_text)).setText(getResources().getQuantityString(stringId, downloadCount, downloadCount));
			}
			((Button)dialog.findViewById(R.id.dismisBTN)).setOnClickListener(new DialogDismissClickListener(HomeScreen.this, dialog));
			((Button)dialog.findViewById(R.id.takeMeBTN)).setOnClickListener(new DialogSearchClickListener(HomeScreen.this, dialog));
        	break;
        case 110:
            dialog = DialogFactory.createDownloadDialog( HomeScreen.this );
    		LinearLayout playlistsBtn = (LinearLayout) dialog.findViewById(R.id.btn_search);
			playlistsBtn.setOnClickListener(new DialogCollectionClickListener(HomeScreen.this, dialog));
			// hide my searches button, unless it has content
	        Tag mySearches = new Tag("catalog.mysearches", "My Searches");
	    	Vector playlistsMySearches = StreamingHandler.getInstance().getPlaylistsWithTag( mySearches);
	    	LinearLayout  dMySearches = (LinearLayout) dialog.findViewById(R.id.btn_dmysearch);
	    	LinearLayout  dMySearchesHoice = (LinearLayout) dialog.findViewById(R.id.or_choice_text);
	    	// The my-searches option and its "or" text appear only when at least one saved search
	    	// exists; INVISIBLE keeps their space in the layout.
	    	if( playlistsMySearches.size() > 0){
				dMySearches.setVisibility(View.VISIBLE);
				dMySearchesHoice.setVisibility(View.VISIBLE);
				dMySearches.setOnClickListener(new ProgressDialogClickListener(this, dialog));
			}
			else{
				dMySearches.setVisibility(View.INVISIBLE);
				dMySearchesHoice.setVisibility(View.INVISIBLE);
			}
	    	break;
        default:
        	dialog = null;
         }
        return dialog; 
    } // onCreateDialog

	/** 
	 * Called when the activity is finishing or being destroyed by the system.
	 * 
	 * Releases resources and kills the process if the application is exiting.
	 */
	@Override
	public void onDestroy() {
        String message = getClass().getName()+" -> onDestroy "+toString();
        // Resources are released before super.onDestroy, and the process is killed only
        // afterwards.
        releaseResources();
        if( progressDialog != null ){
        	progressDialog.cancel();
        	progressDialog.dismiss();
        	progressDialog = null;
        }
		App.unregisterActivity(HomeScreen.this);
        super.onDestroy();
        // Among the methods shown, only exitApplication sets exiting to true, so an ordinary
        // destroy leaves the process running.
        if( exiting )
        	android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		// Only ClipView rows free their images when they are recycled.
		if( view instanceof ClipView )
			((ClipView)view).releaseImages();
	}

	/** 
	 * Called when the activity loses focus. 
	 */
	@Override
	public void onPause(){
		String message = getClass().getName()+" -> onPause "+toString();
		// Stops the refresh loop; onResume posts it again only in the branch that rebuilds the
		// adapters.
		handler.removeCallbacks(refreshTask);
		resumed = false;
		super.onPause();
		{
			// The ad view added in onResume is removed here, so each resume adds a new one.
			AdvertisementContainerLayout container = (AdvertisementContainerLayout) findViewById(R.id.header_ad_container);
	        AdvertisementLayout adView = container == null? null: (AdvertisementLayout) container.findViewById(R.id.header_ad_view);
			if( container != null && adView != null){
				container.removeView(adView);
			}
			if( adView != null){
				adView.pauseAds();
				adView.reset();
			}
		}
		CardHandler.getInstance().performAction(18, null);
		System.gc();
        App.clearCurrentActivity( this );
	}

	/** 
	 * Called when the activity receives focus
	 */
	@Override
	public void onResume() {
    	String message = getClass().getName()+" -> onResume "+toString();
		super.onResume();
		AdvertisementProvider adUnit = App.getAdvertisementProvider();
        AdvertisementContainerLayout container = (AdvertisementContainerLayout) findViewById(R.id.header_ad_container);
		// A new ad view is inflated and added on every resume; onPause and onStop remove it.
		AdvertisementLayout adView = (AdvertisementLayout) this.inflater.inflate(R.layout.view_ad_layout, null);
		container.addView(adView);
        adView.setGravity(Gravity.CENTER);
        adView.setProvider(adUnit);
        adView.requestAd();
        adView.setHidable(false);
        int w = container.getWidth();
        int h = container.getHeight();
        // The container size is known only after layout; when it is, size 4 is used if its ad size
        // fits within the container's width and height, and size 1 otherwise.
        if( w > 0 && h > 0 ) {
        	Point adSize = adView.getAdSize(4);
	        if( adSize.x <= w && adSize.y <= h )
	        	adView.setSize(4);
	        else adView.setSize(1);
        }
        container.setOnSizeChangedListener(new HomeScreenSizeChangedListener(HomeScreen.this));
		CardHandler.getInstance().performAction(17, null);

        App.activityResumed( this );
		
        // Shows dialog 113 when the market is opened and the named package is not installed.
        PackageInfo flashPlayer = PackageUpdaterTool.getPackageInfo2(this,"com.adobe.flashplayer");
        if(PackageUpdaterTool.isMarketOpened() && flashPlayer == null )
        	showDialog(113);
	    // Adapters are built only when the screen size is known, all four sections exist and they
	    // are not already populated, as after onStop.
	    if( !AxelMeasureTool.hasNoScreenSize()
	    		&& !adaptersPopulated
	    		&& servicesSection != null && playlistsSection != null && searchesSection != null && favoritesSection != null ){
	    	populateAdapters2();
		    registerMediators();
	    	// onStop nulls the handler, so a new one is made before refreshTask is posted.
	    	if( handler == null )
	    		handler = new Handler();
	        handler.post( refreshTask );
	        scrollView.scrollToTarget();
	    }
	}
	
	/** 
	 * Called when the activity is starting.
	 */
	@Override
	public void onStart() {
    	String message = getClass().getName()+" -> onStart "+toString();
   		super.onStart();
        App.activityStarted( this );
	}
	
	/**
	 * Repeats releaseResources, except that it also nulls the handler, gives the gallery a fresh
	 * adapter and empties recentClips, and it does not scroll.
	 */
	@Override
	public void onStop(){
		String message = getClass().getName()+" -> onStop "+toString();
		// unregister from the resource mediators and thumbnail downloads
    	unRegisterMediators();
    	unRegisterThumbImagesListeners();
        AdvertisementContainerLayout container = (AdvertisementContainerLayout) findViewById(R.id.header_ad_container);
        AdvertisementLayout adView = container == null? null: (AdvertisementLayout) container.findViewById(R.id.header_ad_view);
		if( container != null && adView != null){
			container.removeView(adView);
		}
		if( adView != null ){
			adView.pauseAds();
			adView.reset();
		}
		if( handler != null && refreshTask != null ){
			handler.removeCallbacks( refreshTask );
		}
		// With handler null, mediator events posted through it are dropped until onResume creates
		// a new one.
		handler = null;
		if( featuredGallery != null && featuredGallery.getAdapter() != null ){
			// The gallery gets a new HomeScreenAdapter in place of the old one rather than no
			// adapter.
			featuredGallery.setAdapter(new HomeScreenAdapter( this, HomeScreen.this));
		}
		if( playlistsList != null )
			playlistsList.setAdapter(null);
		if( servicesList != null )
			servicesList.setAdapter(null);
		if( searchesList != null )
			searchesList.setAdapter(null);
		if( favoritesList != null )
			favoritesList.setAdapter(null);
		
		if( playlistsAdapter != null ){
			playlistsAdapter.clearAdapter();
			playlistsAdapter = null;
		}
		if( searchesAdapter != null ){
			searchesAdapter.clearAdapter();
			searchesAdapter = null;
		}
		if( favoritesAdapter != null ){
			favoritesAdapter.clearAdapter();
			favoritesAdapter = null;
		}
		servicesAdapter = null;
		featuredAdapter = null;

        if( progressDialog != null ){
        	progressDialog.cancel();
        	progressDialog.dismiss();
        	progressDialog = null;
        }
    	// Emptied so the next loadFeaturedClips starts with no recent clips.
    	if(recentClips!=null)
    		recentClips.clear();
		// Lets the next onResume rebuild every adapter.
		adaptersPopulated = false;
    	super.onStop();

    	App.activityStopped( this );
	}

}
