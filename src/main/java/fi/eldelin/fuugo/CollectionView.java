/*
 * Hosts a screen that lists collections in a CViewCollectionListView backed by a
 * CViewCollectionAdapter. A mode bar switches the screen between a normal state (0), a
 * favorites-editing state (2) and a my-searches state (3), recorded in the state field. onCreate
 * inflates the layout and reads the launch mode from the intent extras. onResume builds or clears
 * the list, attaches a fresh adapter and enters the mode that intentMode selects, while onPause,
 * onStop and onDestroy drop the broadcast listener and detach the list. Plugin state changes that
 * include a discovery schedule a refresh on the UI thread.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.Tag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.Collection;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.DiscoveryMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;
import fi.eldelin.fuugo.common.plugincontrol.StateMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Iterator;
import java.util.Vector;

/**
 * Receives plugin state updates through onStateChanged while registered, which happens from
 * onResume until onPause.
 */
public class CollectionView extends EsgMmgView implements StateMediator.PluginStateListener, ViewConf.ViewConfListener {

	/**
	 * The broadcast listener of this view
	 */
	private CollectionViewPluginListener broadcastListener = null;

	LinearLayout listLayout;			// Layout hidden when a mode is entered
	LinearLayout modeLayout;			// The optional button layout
	int state = 0;						// 0 = normal, 2 = editing favorites, 3 = my searches
	/**
	 * Entries are matched by comparing getObjectId() with ==, so addSelected never stores two
	 * items whose ids match that way.
	 */
	Vector selectedContents = new Vector();	// A collection of currently selected items
	/**
	 * Snapshot filled when favorites editing starts and consumed by onBackPressed in state 2 to
	 * put the original favorites back.
	 */
	Vector favoriteContents = new Vector();	// A collection of items that were initially in favorites
	
	/**
	 * Launch mode read from the INTENT_EXTRAS_MODE extra in onCreate: 1 opens the my-searches
	 * state, 2 the favorites-editing state, anything else the plain list, and 0 is used when the
	 * intent carries no extras.
	 */
	int intentMode = 0;

	/**
	 * Enters the favorites editing mode, remembering the current favorites
	 */
	final void showNoResultsState()
	{
		listLayout.setVisibility(View.INVISIBLE);	// Hide previous contents
		// Change buttons on modeLayout
		AxelTextView area2 = (AxelTextView) modeLayout.findViewById(R.id.sig_area_2);
		AxelTextView area3 = (AxelTextView) modeLayout.findViewById(R.id.sig_area_3);
		AxelTextView area4 = (AxelTextView) modeLayout.findViewById(R.id.sig_area_4);
		// Relabel the three mode-bar areas for editing favorites.
		area2.setText(R.string.coll_favorites_done);
		area3.setText(R.string.coll_favorites);
		area4.setText(R.string.coll_delete);
		modeLayout.setVisibility(View.VISIBLE);
		// State 2 is the value onBackPressed checks before discarding edits and restoring the
		// snapshot.
		state = 2;
		CViewCollectionAdapter adapter = (CViewCollectionAdapter)avContentList.getAdapter();
		Collection fav = adapter.getFavoriteCollection();
		Vector favItems = fav.getItems();
		// onBackPressed empties the vector returned by getItems(), so the current favorites are
		// copied one by one into a separate vector rather than kept by reference.
		favoriteContents.clear();
		for (AvContent item : (Vector<AvContent>)favItems)
			favoriteContents.add(item);
		// The adapter lists are refreshed first so that setUpChildren rebuilds the rows from the
		// updated data.
		this.updateView();
		avContentList.setUpChildren();
	}

	/**
	 * Enters the my searches mode and scrolls to the my searches collection
	 */
	final void showFavoritesState()
	{
		listLayout.setVisibility(View.INVISIBLE);	// Hide previous contents
		// findMySearchesPosition returns -1 when no my-searches collection is found, and in that
		// case the list is not repositioned.
		int index = ((CViewCollectionAdapter)(avContentList.getAdapter())).findMySearchesPosition();
		if (index != -1)
			avContentList.setItemPosition(index, 3);
		// Change buttons on modeLayout
		AxelTextView area2 = (AxelTextView) modeLayout.findViewById(R.id.sig_area_2);
		AxelTextView area3 = (AxelTextView) modeLayout.findViewById(R.id.sig_area_3);
		AxelTextView area4 = (AxelTextView) modeLayout.findViewById(R.id.sig_area_4);
		area2.setText(R.string.coll_allsearches);
		area3.setText(2131230770);
		area4.setText(R.string.coll_delete);
		modeLayout.setVisibility(View.VISIBLE);
		// State 3 marks the my-searches mode; unlike state 2 it has no special back handling.
		state = 3;
		this.updateView();
		avContentList.setUpChildren();
	}
	
	/**
	 * Assigned from App.getViewConf() in onCreate; both listener walks below read it, so they
	 * depend on onCreate having run first.
	 */
	private ViewConf viewConf;
	/**
	 * Subscribes this view to every playlist mediator of every configured plugin that is a
	 * StateMediator, so onStateChanged receives their updates; onResume calls it and onPause
	 * undoes it.
	 */
	private void registerStateListeners() {
		Iterator<PluginControl> iterator = viewConf.getPlugins().iterator();
		while (iterator.hasNext()) {
			PluginControl pc = iterator.next();
			Iterator<PluginCapabilityMediator> pgIt = pc.getPlaylists().iterator();
			while (pgIt.hasNext()) {
				PluginCapabilityMediator pg = pgIt.next();
				if (pg instanceof StateMediator) {
					((StateMediator)pg).addListener(this);
				}
			}
		}
	}
	
	/**
	 * Mirrors registerStateListeners over the same plugins and mediators, so each subscription
	 * made on resume is removed on pause.
	 */
	private void unregisterStateListeners() {
		Iterator<PluginControl> iterator = viewConf.getPlugins().iterator();
		while (iterator.hasNext()) {
			PluginControl pc = iterator.next();
			Iterator<PluginCapabilityMediator> pgIt = pc.getPlaylists().iterator();
			while (pgIt.hasNext()) {
				PluginCapabilityMediator pg = pgIt.next();
				if (pg instanceof StateMediator)
					((StateMediator)pg).removeListener(this);
			}
		}
	}

	/**
	 * Adds the given content to the list of selected items
	 * @param content
	 */
	public final void addSelected(AvContent content)
	{
		// Linear scan over the selection: the content is appended only if no entry has a matching
		// object id, so adding an item that is already selected leaves the size unchanged.
		boolean doAdd = true;
		for (int i = 0; i < selectedContents.size(); i++)
		{
			if (content.getObjectId() == ((AvContent)selectedContents.get(i)).getObjectId())
			{
				doAdd = false;
				break;
			}
		}
		if (doAdd)
			selectedContents.add(content);
	}
	
	@Override
	protected final void initButtons(ViewConf viewConf)
	{
		// onCreate calls this only after the collection layout has been added, so these lookups
		// can find the buttons.
		Button selectTimeButton = (Button) findViewById(R.id.time_button);
		Button actionButton = (Button) findViewById(R.id.button_4);
		Button favoriteButton = (Button) findViewById(R.id.button_2);
		Button backButton = (Button) findViewById(R.id.back_button);
		selectTimeButton.setOnClickListener(new CollectionDialogClickListener(this));
		actionButton.setOnClickListener(new CollectionViewActionClickListener(this));
		favoriteButton.setOnClickListener(new CollectionViewFavoriteListener(this));
		backButton.setOnClickListener(new CollectionViewBackListener(this));
	}

	@Override
	public final void onStateChanged(Vector states, boolean changed) {
		// Check if any discoveries are in the vector
		boolean isChanged = false;
		// A refresh needs both conditions: the changed flag and at least one DiscoveryMediator
		// among the states. A vector holding only other mediator types does nothing even when
		// changed is true.
		Iterator<PluginCapabilityMediator> iterator = states.iterator();
		while (iterator.hasNext()) {
			PluginCapabilityMediator next = iterator.next();
			if(next instanceof DiscoveryMediator)
				isChanged = true;
		}
		if (changed && isChanged) {
			// Inform the view to refresh
			try {
				// The refresh is posted through runOnUiThread of the current activity, and only
				// when that activity is a CollectionView. Any exception here is swallowed, which
				// leaves the view unrefreshed.
				Activity curAct = App.getCurrentActivity();
				if (curAct != null && curAct instanceof CollectionView)
					curAct.runOnUiThread(new CollectionRefreshTask(this));
			} catch (Exception e) { }
		}
	}

	/**
	 * Removes the given content from the list of selected items
	 * @param content
	 */
	public final void removeSelected(AvContent content)
	{
		// Only the first entry with a matching object id is removed; content that is not selected
		// leaves the vector unchanged.
		for (int i = 0; i < selectedContents.size(); i++)
		{
			if (content.getObjectId() == ((AvContent)selectedContents.get(i)).getObjectId())
			{
				selectedContents.remove(i);
				break;
			}
		}
	}

	@Override
	public final void refreshData() {
	}
	
	public final boolean containsSelected(AvContent content)
	{
		// Uses the same object-id comparison as addSelected and removeSelected, so it answers
		// whether addSelected would skip this content.
		boolean ret = false;
		for(int i = 0; i < selectedContents.size(); i++)
		{
			if (content.getObjectId() == ((AvContent)selectedContents.get(i)).getObjectId())
			{
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	@Override
	public final void updateView() {
		// Update collection list
		CViewCollectionAdapter adapter = (CViewCollectionAdapter) avContentList.getAdapter();
		// The list may have no adapter before onResume attaches one, in which case nothing is
		// refreshed.
		if (adapter != null)
			adapter.refreshContentLists();
	}

	@Override
	protected final void startContent() {
		CViewCollectionAdapter adapter = (CViewCollectionAdapter)avContentList.getAdapter();
		if (adapter == null)
			return;
	}

	@Override
	protected final void stopContent() {
		// avContentList is null after onStop or onDestroy, so it is checked before its adapter is
		// read.
		if (avContentList == null)
			return;
		CViewCollectionAdapter adapter = (CViewCollectionAdapter)avContentList.getAdapter();
		if (adapter == null)
			return;
	}

	@Override
	protected void finalize() {
	}

	@Override
	protected final void stopViews() {
		// Stop and remove members
		CardHandler.getInstance().performPositionedActionAt(7, 0, 0);
		super.stopViews();
	}

	public final int getMode()
	{
		// Returns 0, 2 or 3, as set by the mode methods, onBackPressed and onDestroy.
		return state;
	}
	
	public final void clearSelected()
	{
		// Every entry is cast to Playlist and released before the vector is cleared, so the
		// selection must hold only Playlist instances or the cast throws ClassCastException.
		for (int i = 0; i < selectedContents.size(); i++)
		{
			((Playlist)selectedContents.get(i)).release();
		}
		selectedContents.clear();
	}
	
	/**
	 * Called upon "back" key
	 */
	@Override
	public void onBackPressed() {
		// In favorites editing, back discards the edits. Every current favorite is unflagged and
		// removed, every item in the snapshot is flagged again, and the adapter reloads its
		// collections.
		if (state == 2)  {
			// Return to "normal" state
			state = 0;
			// Erase favorite collection
			CViewCollectionAdapter adapter = (CViewCollectionAdapter)avContentList.getAdapter();
			Collection fav = adapter.getFavoriteCollection();
			// With no favorite collection the state still returns to 0, but nothing is restored
			// and the snapshot is kept.
			if (fav != null)  {
				Vector favItems = fav.getItems();
				// Remove all favorites
				while (favItems.size() != 0)  {
					((AvContent)favItems.get(0)).getTags();
					((AvContent)favItems.get(0)).setFavorite(false);
					// Removing index 0 until the vector is empty clears it while the loop keeps
					// reading its first element.
					favItems.remove(0);
				}
	
				// Re-add original favs
				while (favoriteContents.size() != 0)  {
					((AvContent)favoriteContents.get(0)).setFavorite(true);
					// Draining the snapshot leaves favoriteContents empty, so a later back press
					// cannot restore it a second time.
					favoriteContents.remove(0);
				}
	
				// The collections are reloaded and set before updateView so that the refresh shows
				// the restored favorites.
				adapter.loadCollections();
				adapter.setCollections();
				this.updateView();
			}
		}
		// The base back handling runs in every state, after any restore has finished.
		super.onBackPressed();
	}

	/**
	 * Called at the creation of the activity
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		String creationString = getClass().getName() + " -> onCreate " + this.toString();
		
		App.restartIfStopped(fi.eldelin.fuugo.SplashView.class);

		super.onCreate(savedInstanceState);
		App.frontActivityClass = fi.eldelin.fuugo.MainActivity.class;

		// The collection layout is inflated and appended to the base view's contentLayout before
		// any of its children are looked up.
		LinearLayout doc = (LinearLayout) ((LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.collections_view, null);
		contentLayout.addView(doc);
		listLayout = (LinearLayout)findViewById(R.id.list_layout);
		modeLayout = (LinearLayout)findViewById(R.id.mode_layout);
		
		// Must be set before onResume calls registerStateListeners and before onCreateDialog
		// checks capabilities.
		this.viewConf = App.getViewConf();
		
		initButtons(viewConf);
		
		// Working directory for resources
 		Resource.setWorkingDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/resources");

 		UriImageView profileImage = (UriImageView) findViewById(R.id.profile_image);
 		profileImage.setImageResource(R.drawable.fuugo_profile_placeholder_3);
 		Point size = AxelMeasureTool.getScreenWidthAndHeight2();
 		
 		// The profile image is sized as a square at 60% of the screen height (size.y); a height of
 		// 800 gives 480 by 480.
 		ViewGroup.LayoutParams params = profileImage.getLayoutParams();
 		params.width = (int)(size.y*0.6);
 		params.height = (int)(size.y*0.6);
		
        Bundle extras = getIntent().getExtras(); 
        // When extras are present, INTENT_EXTRAS_MODE must hold an Integer, because unboxing a
        // missing value throws NullPointerException.
        if(extras == null) {
        	intentMode = 0;
        } else {
        	intentMode = (Integer) extras.getSerializable("INTENT_EXTRAS_MODE");
        }        		
	}

	/**
	 * Create the launched views (dialogs)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 1 builds a dialog; any other id returns null.
		switch (id) {
			case 1:
				dialog = new Dialog(this, R.style.fuugoCustomDialog);
				// The dialog can be cancelled by touching outside it or by pressing back, and both
				// cases reach the cancel listener.
				dialog.setCanceledOnTouchOutside(true);
				dialog.setCancelable(true);
				dialog.setOnCancelListener(new CollectionViewDialogCancelListener(this, dialog));
				dialog.setContentView(R.layout.collections_view_dialog);
				dialog.setOnDismissListener(new CollectionViewDismissListener(this));

				// Get layouts
				LinearLayout okLayout = (LinearLayout) dialog.findViewById(R.id.dialogLayout1);
				LinearLayout altLayout = (LinearLayout) dialog.findViewById(R.id.dialogLayout2);
				LinearLayout divLayout = (LinearLayout) dialog.findViewById(R.id.dialogLayoutDiv);
				
				// Check if searches exist, and add clickhandler accordingly
				boolean showSearches = false;
				// The alternative row is shown only when the view configuration has
				// DYNAMIC_PLAYLISTS and the streaming handler holds at least one playlist tagged
				// catalog.mysearches.
				Tag tempTag = new Tag("catalog.mysearches", "My Searches");
				Vector vec = StreamingHandler.getInstance().getPlaylistsWithTag(tempTag);
				if(viewConf.hasCapability(PluginControl$PluginCapability.DYNAMIC_PLAYLISTS)){
					if(vec.size() != 0){
						showSearches = true;
					}
				}
				
				if(showSearches)  {
					altLayout.setVisibility(View.VISIBLE);
					divLayout.setVisibility(View.VISIBLE);
					altLayout.setOnClickListener(new CollectionViewDialogAltListener(this, dialog));
				}
				else  {
					// GONE, rather than INVISIBLE, removes the row and its divider from the
					// layout, so they take up no space.
					altLayout.setVisibility(View.GONE);
					divLayout.setVisibility(View.GONE);
					showSearches = false;
				}
				
				okLayout.setOnClickListener(new CollectionViewDialogOkListener(this, dialog));

				final Button dialogButton = (Button) dialog.findViewById(R.id.dialog_dismiss);
				dialogButton.setOnClickListener(new CollectionViewDialogDismissListener(this, dialog));
				
				break;
			default:
				dialog = null;
		}
		return dialog;
	}

	@Override
	public void onDestroy() {
		String destroyString = getClass().getName() + " -> onDestroy " + this.toString();
		
		// Unregister listeners
		if (broadcastListener != null) {
			// The listener is removed from the broadcast handler and the field is cleared, as in
			// onPause and onStop, so later calls skip this block.
			CollectionViewPluginListener listener = broadcastListener;
			BroadcastHandler handler = BroadcastHandler.getInstance(); 
			handler.removeListener(listener);
			broadcastListener = null;
		}
		
		// Run stop-scenario
		this.stopViews();
		
		// Detach adapter
		if(avContentList!=null) {
			((LinearLayout)findViewById(R.id.vcontent_layout)).removeView(avContentList);
			// Adapter views are refreshed and detached before the adapter is destroyed. The list
			// is then cleared and its reference dropped, so stopContent and later callbacks see
			// null.
			CViewCollectionAdapter adapter = (CViewCollectionAdapter) avContentList.getAdapter();
			if (adapter != null)  {
				adapter.refreshAllViews();
				adapter.detachAllViews();
				adapter.destroy();
				avContentList.clearList();
			}
			avContentList = null;
		}
		
		// StreamingHandler is a shared instance, so its playlists are cleared for every user of
		// it, not only for this view.
		StreamingHandler.getInstance().clearPlaylists();
		
		state = 0;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		String debugString = getClass().getName() + " -> onPause " + this.toString();
		
		if (broadcastListener != null) {
			CollectionViewPluginListener listener = broadcastListener;
			BroadcastHandler handler = BroadcastHandler.getInstance(); 
			handler.removeListener(listener);
			broadcastListener = null;
		}
		
		this.unregisterStateListeners();
		
		// Save position
		CViewCollectionAdapter adapter = (CViewCollectionAdapter)avContentList.getAdapter();
		// onResume always creates avContentList before onPause can run, so only the adapter is
		// checked for null.
		if (adapter != null) {
			// Remembers which collection is first visible, so the position can be restored when
			// the list is rebuilt.
			adapter.saveFirstVisibleCollection();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		String debugString = getClass().getName() + " -> onResume " + this.toString();
		
		if (broadcastListener == null) {
			broadcastListener = new CollectionViewPluginListener(this);
		}
		
		// These subscriptions are undone in onPause, so listeners are registered only while the
		// screen is resumed.
		this.registerStateListeners();
		App.setStreamingMode(2);
		
		// Make the list view
		if (avContentList == null)  {
			// The list view is rebuilt only after onStop or onDestroy dropped it; otherwise its
			// old adapter views are detached and the list is cleared for reuse.
			StreamingHandler streamingHandler = StreamingHandler.getInstance();
			avContentList = new CViewCollectionListView(this, streamingHandler);
			LinearLayout.LayoutParams adapterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			adapterParams.weight=1;
			adapterParams.gravity = Gravity.TOP;
			avContentList.setLayoutParams(adapterParams);
			avContentList.setPadding(EsgMmgParentAvContentListView.startOffset, 0, EsgMmgParentAvContentListView.startOffset, 0);
			avContentList.setVerticalScrollBarEnabled(false);
			avContentList.setHorizontalScrollBarEnabled(false);
			scrollLayout.addView(avContentList);
		}
		else {
			CViewCollectionAdapter adapter = (CViewCollectionAdapter)avContentList.getAdapter();
			if (adapter != null) {
				adapter.refreshAllViews();
				adapter.detachAllViews();
			}
			avContentList.clearList();
		}
		
		if (intentMode == 1)  {
			// In my-searches mode the title is set before the new adapter is created below.
			App.getMuGridListPos().setTitle("catalog.mysearches");
		}

		// A new adapter is attached on every resume, replacing any earlier one.
		CViewCollectionAdapter adapter = new CViewCollectionAdapter(this, (CViewCollectionListView)avContentList);
		avContentList.setAdapter(adapter);
		
		// Mode 1 enters the my-searches state, mode 2 enters favorites editing, and any other
		// value simply notifies the new adapter.
		if (intentMode == 1 )  {
			this.showFavoritesState();
		}
		else if (intentMode == 2 )  {
			this.showNoResultsState();
		}
		else
		{
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		String startString = getClass().getName() + " -> onStart " + this.toString();
		super.onStart();
	}
	
	@Override
	public void onStop() {
		String stopString = getClass().getName() + " -> onStop " + this.toString();
		if (broadcastListener != null) {
			CollectionViewPluginListener listener = broadcastListener;
			BroadcastHandler handler = BroadcastHandler.getInstance(); 
			handler.removeListener(listener);
			broadcastListener = null;
		}
		
		// With no list there is nothing to detach, so only the base onStop runs.
		if(avContentList == null) {
			super.onStop();
		}
		else {
			// Detach adapter
			((LinearLayout)findViewById(R.id.vcontent_layout)).removeView(avContentList);
			CViewCollectionAdapter adapter = (CViewCollectionAdapter)avContentList.getAdapter();
			if (adapter != null)  {
				adapter.refreshAllViews();
				adapter.detachAllViews();
			}
			// The base onStop runs before the list is cleared and dropped; the next onResume
			// builds a new list because the reference is null.
			super.onStop();
			avContentList.clearList();
			avContentList = null;
		}
	}
}
