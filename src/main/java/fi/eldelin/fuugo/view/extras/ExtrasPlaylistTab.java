/*
 * Shows a playlist's clips in a grid, with a side column holding an info pane and, when
 * recommendation mediators exist, one tab button per mediator. Playlist updates enter through
 * onPlaylistUpdated, which posts a ClipSelectTask to the handler, or keeps a PlaylistSelectTask
 * while a screen transition is running and posts it when the transition ends. refreshClips reloads
 * the adapter and then keeps, replaces or clears the selection; selectClip2 records the clip,
 * tells the selection listener and fills the info and side panes. Download and resource callbacks
 * from ResourceMediators become tasks posted on the handler. Mediators must be added before
 * initialize(), setContentControl() must come before the control-backed methods, and resume2() and
 * pause2() add and remove the state listeners.
 */
package fi.eldelin.fuugo.view.extras;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.ClipAdapter;
import fi.eldelin.fuugo.ClipView;
import fi.eldelin.fuugo.FuugoPopup;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.PreferenceManager;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.common.plugincontrol.StateMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.AvContentSelectionListener;
import fi.eldelin.fuugo.utils.ButtonFactory;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import junit.framework.Assert;

public final class ExtrasPlaylistTab extends   LinearLayout
									implements AbsListView.RecyclerListener, 
											ResourceMediator.ResourceDownloadListener,
											StateMediator.PluginStateListener, 
											ExtrasViewTab { 
	/**
	 * Created in initialize() and set to null by clearAll(); most methods use it without a null
	 * check, so they rely on initialize() having run.
	 */
	ExtrasInfoPane 		 	         infoPane;
	/**
	 * One listener shared by the info pane and by each ClipAdapter that resume2() creates, as its
	 * thumbListener.
	 */
	private ResourceListener         resourceListener = new TabResourceListener(this);	
	GridView                         gridView         = null;
	/**
	 * Compared by object id in onPlaylistUpdated, so updates for any other playlist are ignored;
	 * stop() and clearAll() reset it to null.
	 */
	Playlist                         playlist         = null;
	/**
	 * Set only through selectClip2 here, and cleared by clearSelection, stop, clearAll and the
	 * delete, cancel and reset callbacks.
	 */
	Clip                             selectedClip     = null;
	/**
	 * Built anew in each resume2() and set to null in destroyContent(); refreshClips and
	 * updateResourceProgress use it without a check.
	 */
	ClipAdapter                      clipAdapter      = null;
	private AvContentSelectionListener selectionListener = null;
	/**
	 * Stays -1 until setTabId(); it is passed to the selection listener with every selection
	 * change.
	 */
	private int 			              tabId           = -1;
	ViewConf	                  	 viewConf         = null;
	/**
	 * Raw HashSets, cast on iteration; iteration order is not fixed, so when several resource
	 * mediators accept a clip, which one selectClip2 picks is not fixed either.
	 */
	Set                           		 resourceMediators   = new HashSet();
	Set                            		 stateMediators      = new HashSet();
	Set                            		 recommendationMediators   = new HashSet();
	/**
	 * Passed to the side pane on every selection; no method here assigns it.
	 */
	RecommendationMediator	 			 recommendation	     = null;
	/**
	 * TabMessageHandler built in the constructor; every task and numbered message from this class
	 * goes through it, so UI work is serialized on its thread.
	 */
	Handler	 							 handler;
	/**
	 * Must be set by setContentControl() before selectContent, resume2, pause2, destroyContent,
	 * stop, deactivate or the state and delete callbacks run.
	 */
	private ContentControl    control 		 = null;
	/**
	 * The popup currently referenced; dismissPopup() sets it back to null.
	 */
	FuugoPopup to;
	/**
	 * The clip for which the still-watching message was shown, so that message appears at most
	 * once per selection; selectClip2 and clearSelection reset it.
	 */
	private Clip 			 notifiedClip = null;
	private LinearLayout		 detailContainer = null;
	// Tab buttons mapped to their panes
	Hashtable				 					tabPanes = new Hashtable();
	/**
	 * When non-null it is reset and refilled on each selection.
	 */
	ExtrasPane											sidePane = null;
	/**
	 * Holds ResourceUpdateTask objects whose index field equals a clip object id;
	 * findPendingUpdate and onCancelCompleted search it.
	 */
	Vector					 pendingUpdates = new Vector();
	/**
	 * False only between onTransitionStart() and the next onTransitionFinished(true) or
	 * onTransitionEnd(). Playlist updates arriving in that window go to delayedUpdate instead.
	 */
	private boolean			contentReady = true;
	/**
	 * Only the first update deferred during a transition is kept; later ones in the same window do
	 * not replace it.
	 */
	Runnable 				  delayedUpdate = null;
	boolean                   selectionActive = false; 

    /**
     * Only the handler is created here; child views are looked up later, in initialize().
     */
    public ExtrasPlaylistTab(Context context, AttributeSet attrs) {
        super(context, attrs);    
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        handler = new TabMessageHandler(this,inflater);        
    }

	/**
	 * Numbered messages 0 to 4 are interpreted by TabMessageHandler; cancelPendingMessages removes
	 * 2, 3 and 4 but not 0 or 1.
	 */
	final void postHandlerMessage3() {
		Message message = handler.obtainMessage(3);
		handler.sendMessage(message);
	}

	/**
	 * Default control for plain playlist tabs.
	 */
	public final static ContentControl createContentControl() 
	{
		return new PlaylistTabListener();
	}

	/**
	 * Control for a tab built around the given feature string.
	 */
	public final static ContentControl createNamedContentControl(String feature)
	{
		return new RelatedSearchTabControl(feature);
	}

    /**
     * Scans the whole vector without stopping early, so if two tasks share an id the later one is
     * returned; gives null when none match or the vector is empty.
     */
    final ResourceUpdateTask findPendingUpdate(int objectId) {
		ResourceUpdateTask task = null;
    	if (pendingUpdates.size() > 0) {
    		for (Iterator<ResourceUpdateTask> iterator = pendingUpdates.iterator(); iterator.hasNext(); ) {
    			ResourceUpdateTask next = iterator.next();
    			if (next.index == objectId) {
    				task = next;
    			}
    		}
    	}
		return task;
	}

	/**
	 * Shown through the application context at the bottom-right corner, offset 10 pixels from each
	 * edge.
	 */
	private final void showToast(int resourceId, int duration) {    	
		Toast toast = Toast.makeText(getContext().getApplicationContext(), resourceId, duration);    	
		toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
		toast.show();
	}

	/**
	 * Replaces whatever the container showed, so it holds exactly one detail view; detailContainer
	 * exists only after initialize().
	 */
	final void showDetailView(View view) {
		detailContainer.removeAllViews();
		detailContainer.addView(view);
	}

	/**
	 * Each button is followed by a spacer, so the container gets two children per button.
	 */
	private final void addTabButton(LinearLayout container, Button button) {
		container.addView(button);
		container.addView(ButtonFactory.createSpacerLayout(getContext()));
	}

    /**
     * Matches by object id, not by reference. With ids [7, 9, 12], clip 12 gives position 2; clip
     * 5 runs the loop to 3, which falls back to 0.
     */
    private final void scrollToClip2(Clip item)
	{
    	if ( (item != null) && (playlist != null) ) {
			String debug = "scrollToClip() - " + item.getTitle();
			VectorClip clips = playlist.getClips2(0, playlist.getSize());
			int position = 0; 
			for (position = 0; position < (int)clips.size(); position++) {
				if (clips.get(position).getObjectId() == item.getObjectId()) {
					break;
				}
			}
			// Fall back to the first item when the clip is not in the list
			if (position >= (int)clips.size()) {
				position = 0;
			}
			gridView.setSelection(position);
    	}
	}		

    /**
     * Order matters: the selection is stored first, then a mediator is chosen, the listener is
     * told, the grid highlight is updated, and the side and info panes are filled with the new
     * selectedClip.
     */
    private final void selectClip2(final Playlist playlist, Clip selected_clip) {
		// Fails with an AssertionFailedError on null; a cleared selection goes through
		// clearSelection() so panes and listener see the null case.
		Assert.assertNotNull("selected clip can't be null. Use clearClipSelection() instead!", selected_clip);
		selectedClip = selected_clip;
		notifiedClip = null;

		// Find the ResourceMediator that can download the clip
		ResourceMediator mediator = null;
		// Only clips with a video resource look for a mediator; otherwise, or when none reports
		// the clip downloadable, the info pane gets a null mediator.
		if ((selected_clip.hasResource(Resource.videoType)) && (resourceMediators.size() > 0))  {        				
			for (Iterator<ResourceMediator> iterator = resourceMediators.iterator(); iterator.hasNext(); ) {
				ResourceMediator next = iterator.next();
				if (next.isDownloadable(selected_clip)) {
					mediator = next;
					break;
				}
			}        			
		}
		String severity = "selectClip() - details: " + this;
        severity = "... Clip: " + selected_clip.getTitle();
        severity = "... ResourceMediator: " + mediator;
        // The listener receives this.playlist, not the playlist argument, together with the tab
        // id.
        if (selectionListener != null) {			
			selectionListener.onContentSelected(this.playlist, selected_clip, tabId);
		} else if (selectionActive) {
			severity = "selectClip() - WARNING - invalid listener! Cannot update selection: " + tabId;
		}        	
        
        if (clipAdapter != null)
        {
        	// Display selection visually
        	clipAdapter.setCurrentClip(selected_clip);
        	clipAdapter.refreshData();
        }
        
        if (sidePane != null) {
        	sidePane.reset();
        	sidePane.populate(playlist, this.selectedClip, this.recommendation, viewConf);
        }
		// The info pane is filled last and always, even when no side pane exists.
		infoPane.populate(playlist, this.selectedClip, mediator, viewConf);
    }

	/**
	 * The grid gets progress for any clip, but the info pane rebinds its preview mediator only
	 * when the event concerns the selected clip.
	 */
	final void updateResourceProgress(int objectId, int total, int current, int currentPercent, ResourceMediator mediator) {
		clipAdapter.updateProgress(objectId, total);
		if (selectedClip != null && selectedClip.getObjectId() == objectId) {
			infoPane.bindPreviewMediator(selectedClip, mediator);
		}
	}

	/**
	 * Only keys of tabPanes are visited, so a button that is not a key is never highlighted, while
	 * every other key loses its background.
	 */
	final void highlightTabButton(Button button) {
		if (tabPanes.size() > 0) {
			for (Iterator iterator = tabPanes.keySet().iterator(); iterator.hasNext();) {
				Button next = (Button)iterator.next();
				if (next == button) {
					button.setBackgroundResource(R.drawable.panel_button_selected);
				} else {
					next.setBackgroundResource(0);
				}
			}
		}
	}

	final void addResourceMediator(ResourceMediator mediator) {
		resourceMediators.add(mediator);
	}

	final void addStateMediator(StateMediator mediator) {
		stateMediators.add(mediator);
	}

	/**
	 * The pane gets this tab's handler and a fixed width of two layout units.
	 */
	final ExtrasSocialMediaPane createSocialMediaPane(int columns) {
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ExtrasSocialMediaPane pane = (ExtrasSocialMediaPane)inflater.inflate(2130903088, null);
		pane.setHandler(handler);
		int width = AxelMeasureTool.widthForUnits(2);
		pane.setLayoutParams(new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
		return pane;
	}

	/**
	 * Reloads every clip into the adapter, rebinds the visible grid children, then settles the
	 * selection: a selection still present is kept, a lost one moves to the first clip or is
	 * cleared, otherwise the preferred clip or the first clip is chosen. An empty list leads to a
	 * notice chosen by playlist kind. Recommended playlists then get status handling.
	 */
	final void refreshClips(Playlist playlist, Clip preferred) {
		VectorClip clips = playlist.getClips2(0, playlist.getSize());
		clipAdapter.setDataSource(playlist);
		int size = playlist.getSize();
		Vector items = new Vector();
		for (int index = 0; index < clips.size(); index++) {
			items.add(clips.get(index));
		}
   		clipAdapter.setClipContents(items, 0, size);
   		
   		gridView.requestLayout();
   	     // forces redraw
   	     for (int i = 0; i < gridView.getChildCount(); i++) {
   	        View child = gridView.getChildAt(i);
   	        clipAdapter.getView(gridView.getFirstVisiblePosition()+i, child, null);
   	     }   		

   		// Example: selection id 9 and new ids [3, 4] finds no match, so clip 3 is selected and
   		// scrolled to position 0; an empty list clears the selection.
   		if (selectedClip != null) {
   	    	boolean tracked = false;		
    		for (int index = 0; index < clips.size(); index++) {
    			Clip item = clips.get(index);
    			if (item.getObjectId() == selectedClip.getObjectId()) {
    				tracked = true;
    				break;
    			}
    		}
    		if (tracked == false) {
    			Clip first = (clips.size() > 0) ? clips.get(0) : null;
    			if (first != null) {
    				selectClip2(playlist, first);
    			} else {
    				clearSelection();
    			}
    			if (first != null) { 
					String severity = "updateSelection() - previously selected Clip was lost. Automatically select new: " + first.getTitle();
					scrollToClip2(first);
				}
    		}
    	} else if (preferred != null) 
        {
        	selectClip2(playlist, preferred);
        	if ( preferred != null ) {
				scrollToClip2(preferred);
        	}
        } else 
        {
        	if (clips.size() > 0L) {
        		Clip clip = clips.get(0);
        		selectClip2(playlist, clip);
        		if (clip != null) {
    				scrollToClip2(clip);
    			}
        	} else
        	{
        		// Nothing to select
        		clearSelection();
				// The empty view is kept hidden; the user sees a toast or recommendation messages
				// instead.
				setEmptyVisible(false);
				// This check reads this.playlist, while the name checks below read the playlist
				// argument.
				if (PreferenceManager.isRecommendedContent(this.playlist)) 
				{
					showRecommendationMessages();
				}
				else if ( playlist.getName().equals("contentengine.playlist.favorite") ) 
				{
					showToast(R.string.no_favorite_items_text, Toast.LENGTH_LONG);
				} 
				else if ( playlist.getName().equals("contentengine.playlist.downloads") )
				{
					showToast(R.string.no_downloads_text, Toast.LENGTH_LONG);
				} 
				else
				{
					showToast(R.string.extras_update_error, Toast.LENGTH_SHORT);
				}        		
        	}
        }
   		
   		// In case we have recommended content, show more notifications
		if ((selectedClip != null) && (PreferenceManager.isRecommendedContent(playlist)) ){
			if (to != null) {
				dismissPopup(false);
			}
			switch (PreferenceManager.getClipStatus(playlist, selectedClip)) {
				case 1:
				{
					if (notifiedClip == null) {                    	
						String format = App.getContext().getResources().getString(R.string.still_watching_text); 
						showMessage(String.format(format, selectedClip.getTitle()));
						notifiedClip = selectedClip;	
					}																
				} break;                            
				case 2:
				{                           
					Clip first = clips.get(0);
					selectClip2(playlist, first);
				} break;                        
				default:
					break;
			}
		}
	}

	/**
	 * Acts on the mediator's login status: 0 closes the popup and posts a DialogShowTask after 200
	 * ms; 1 and 2 show a connect-failed message; 3 shows the password message only when the
	 * playlist is empty; any other value does nothing.
	 */
	final void handleRecommendation(RecommendationMediator r) {
		switch (r.getLoginStatus()){
			case 0:
			{
				dismissPopup(false);
				DialogShowTask t = new DialogShowTask(this);
				handler.postDelayed(t, 200L);
			} break;					
			case 1:
			case 2:
			{
				dismissPopup(false);
				String format = App.getContext().getResources().getString(R.string.connect_failed);
				showMessage(String.format(format, r.getPluginName()));
			} break;
			case 3: 
			{
				// Reads this.playlist, so it must be non-null; showRecommendationMessages asserts
				// that before calling.
				if (playlist.getSize() == 0) {
					dismissPopup(false);
					String format = App.getContext().getResources().getString(R.string.password_entered);
					showMessage(String.format(format, r.getPluginName()));
				}						
			} break;					
			default:
				break;
		}
	}

	/**
	 * Synchronized with onTransitionFinished() and onTransitionEnd(), so contentReady and
	 * delayedUpdate are read and written under the same lock.
	 */
	final synchronized void onPlaylistUpdated(Playlist playlist, Clip preferred) {
		// Both branches post the same task; only the log text differs. Work is moved onto the
		// handler so the grid is touched on its thread.
		if (this.contentReady == true) {
			if ((this.playlist != null) && (this.playlist.getObjectId() == playlist.getObjectId())) {
				if (preferred != null) {
					String severity = "doPlaylistUpdated() - " + playlist.getTitle() + ", clips: " + playlist.getSize() + ", preferred selection: " + preferred.getTitle();
					handler.post(new ClipSelectTask(this, playlist, preferred));
				} else {
					String severity = "doPlaylistUpdated() - " + playlist.getTitle() + ", clips: " + playlist.getSize() + ", preferred selection: " + "null";
					handler.post(new ClipSelectTask(this, playlist, preferred));
				}
			}
		} else if (selectionListener != null) {
			String severity = "doPlaylistUpdated() - content update while screen transition - delay update: " + this;
			if (delayedUpdate == null) {
				delayedUpdate = new PlaylistSelectTask(this, playlist, preferred);
			}
		}
	}

	/**
	 * Positions outside 0 to size minus 1 are logged and ignored; clicking the clip that is
	 * already selected does nothing.
	 */
	final void onItemClicked(int position) {
		if (playlist != null) {
			if (position >= 0 && position < playlist.getSize()) {
				Clip clip = playlist.getClips2(0, playlist.getSize()).get(position);
				if (selectedClip == null || selectedClip.getObjectId() != clip.getObjectId()) {
					if (clip != null) {
						selectClip2(playlist, clip);
					} else {
						clearSelection();
					}
				}
			} else {
				String severity = "itemClicked() - invalid index: " + position + ". Clips: " + playlist.getSize();
			}
		}
	}

	final void addRecommendationMediator(RecommendationMediator mediator) {
		recommendationMediators.add(mediator);
	}

	/**
	 * Same placement as showToast, but takes text and always uses the long duration.
	 */
	final void showMessage(String message) {
		Toast toast = Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_LONG);    	
		toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
		toast.show();
	}

	/**
	 * INVISIBLE keeps the empty view's space in the layout, unlike GONE.
	 */
	final void setEmptyVisible(boolean is_visible) {
    	LinearLayout emptyView = (LinearLayout)findViewById(R.id.no_content_layout);
		if (is_visible) {
			emptyView.setVisibility(VISIBLE);
		} else {
			emptyView.setVisibility(INVISIBLE);
		}
    }

	/**
	 * slideDown picks the animated dismissal. Nulling the field makes repeated calls do nothing.
	 */
	final void dismissPopup(boolean slideDown) {
	    if (to != null) {
	        if (slideDown) {
	        	to.dismissAnimated();
	        } else {
	        	to.dismiss();
	        }
	        to = null;
	    }
	}

	final void showEmptyView() {
		setEmptyVisible(true);
	}

	final void showInfoToast() {
		showToast(2131230722, Toast.LENGTH_LONG);
	}

	/**
	 * Clears the background of every tab button in tabPanes, including the one that was
	 * highlighted.
	 */
	final void clearTabHighlights() {
		if (tabPanes.size() > 0) {
			for (Iterator iterator = tabPanes.keySet().iterator(); iterator.hasNext();) {
				((Button)iterator.next()).setBackgroundResource(0);
			}
		}
	}

	/**
	 * Reverses registerDownloadListeners by removing this tab from every resource mediator.
	 */
	final void unregisterDownloadListeners() {
		if (resourceMediators.size() > 0) {
			for (ResourceMediator mediator : (Set<ResourceMediator>)resourceMediators) {
				mediator.removeListener(this);
			}
		}
	}

	final void clearPendingUpdates() {
		pendingUpdates.clear();
	}

	/**
	 * Adds this tab as download listener to every resource mediator added so far; mediators added
	 * later are not covered.
	 */
	final void registerDownloadListeners() {
		if (resourceMediators.size() > 0) {
			for (ResourceMediator mediator : (Set<ResourceMediator>)resourceMediators) {
				mediator.addListener(this);
			}
		}
	}

	final void clearInfoPane() {
		infoPane.hideInfo();
		setEmptyVisible(false);
	}

	final void postHandlerMessage1() {
		Message message = handler.obtainMessage(1);
		handler.sendMessage(message);
	}

	final void postHandlerMessage0() {
		Message message = handler.obtainMessage(0);
		handler.sendMessage(message);
	}

	/**
	 * Any current popup is dismissed with animation first, so the field refers to one popup at a
	 * time.
	 */
	final void showPopup() {
		dismissPopup(true);
		showToast(2131230825, Toast.LENGTH_SHORT);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		to = new FuugoPopup(0, inflater);
	}

	/**
	 * Calls onEnter() on the info pane and every tab pane; pause2 uses it after pausing the
	 * control.
	 */
	private final void pausePanes() {
		infoPane.onEnter();
		if (tabPanes.size() > 0) {
			for (Iterator iterator = tabPanes.keySet().iterator(); iterator.hasNext();) {
				ExtrasPane pane = (ExtrasPane)tabPanes.get(iterator.next());
				pane.onEnter();
			}
		}
	}

	final void postHandlerMessage2() {
		Message message = handler.obtainMessage(2);
		handler.sendMessage(message);
	}

	/**
	 * Resets the info pane and every tab pane; clearSelection and stop use it.
	 */
	private final void stopPanes() {
		infoPane.reset();
		if (tabPanes.size() > 0) {
			for (Iterator iterator = tabPanes.keySet().iterator(); iterator.hasNext();) {
				ExtrasPane pane = (ExtrasPane)tabPanes.get(iterator.next());
				pane.reset();
			}
		}
	}

	/**
	 * Passes the current selection as preferred; refreshClips keeps it anyway when it is still in
	 * the list.
	 */
	final void refreshCurrentPlaylist() {
		if (playlist != null) {
			refreshClips(playlist, selectedClip);
		}
	}

	/**
	 * Calls onDetach() on all panes as the last step of pause2.
	 */
	private final void hidePanes() {
		infoPane.onDetach();
		if (tabPanes.size() > 0) {
			for (Iterator iterator = tabPanes.keySet().iterator(); iterator.hasNext();) {
				ExtrasPane pane = (ExtrasPane)tabPanes.get(iterator.next());
				pane.onDetach();
			}
		}
	}

	final void showUpdateError() {
		showToast(R.string.extras_update_error, Toast.LENGTH_SHORT);
	}

    /**
     * The listener is told with a null clip, so it sees the cleared state just as it sees a new
     * selection.
     */
    final void clearSelection() {
    	this.selectedClip = null;
    	this.notifiedClip = null;
    	this.stopPanes();
    	if (selectionListener != null) {    		
    		selectionListener.onContentSelected(this.playlist, null, tabId);
    	}
    }

	final void cancelPendingMessages() {
		handler.removeMessages(2);
		handler.removeMessages(3);
		handler.removeMessages(4);
	}

	/**
	 * Every recommendation mediator is handled in set order, so several messages can show one
	 * after another.
	 */
	final void showRecommendationMessages() {
		Assert.assertNotNull(playlist);
		if (recommendationMediators.size() > 0) {		
			for (RecommendationMediator mediator : (Set<RecommendationMediator>)recommendationMediators) {
				handleRecommendation(mediator);
			}
		}
	}

	/**
	 * selectionActive is set by selectContent() and cleared by deactivate(), so this message is sent only
	 * while the tab is selected.
	 */
	final void postHandlerMessage4IfSelecting() {
		if (selectionActive) {
			Message message = handler.obtainMessage(4);
			handler.sendMessage(message);
		}
	}

	/**
	 * An existing pending task for the id is removed from the handler queue and posted again, so
	 * only one posting of it waits at a time.
	 */
	@Override
	public final void onResourceEvent(int objectId, Resource resource, int total, int current, int currentPercent, ResourceMediator mediator)
	{	
		ResourceUpdateTask task = findPendingUpdate(objectId);
		if (task == null) {			
			task = new ResourceUpdateTask(this);
			task.update(objectId, resource, total, current, currentPercent, mediator);
		}
		handler.removeCallbacks(task);
		handler.post(task);   		        	        
	}

	/**
	 * Posted so the load result is handled on the handler's thread.
	 */
	@Override
	public final void onResourceLoaded(int objectId, boolean error, ResourceMediator source){
		handler.post(new ClipLoadTask(this, objectId, error, source));		
	}

	@Override
	public final void showClipInfo(AvContent content) {
    	infoPane.showClip((Clip)content);	
	}	

	/**
	 * selectionActive is set before the control runs, so messages sent during the selection pass
	 * the postHandlerMessage4IfSelecting check.
	 */
	@Override
	public final void selectContent(AvContent content, AvContent clip) {
		String severity = "select() - content: ";
		severity += (clip != null) ? clip.getTitle() : "null";		
		selectionActive = true;
		control.select(content, clip);
	}

	@Override
	public final void onDownloadAdded(AvContent content, ResourceMediator mediator) {	
		infoPane.refreshLocalCopy(playlist, (Clip)content);
		infoPane.bindPreviewMediator((Clip)content, mediator);
	}

	/**
	 * Acts only when done; the selection is dropped through the control rather than
	 * clearSelection(), so the panes are not reset here.
	 */
	@Override
	public final void onDownloadCancelled(AvContent content, boolean done) {
		if (done) { 
			clipAdapter.refreshItem(content.getObjectId());
			selectedClip = null;
			control.onSelectionCleared();
			notifiedClip = null;
		}
	}

	/**
	 * Whatever the outcome, any pending progress task for the clip is unqueued and forgotten.
	 */
	@Override
	public final void onCancelCompleted(AvContent content, boolean fail, ResourceMediator mediator) {
		if (!fail) {
			infoPane.refreshLocalCopy(playlist, (Clip)content);
			clipAdapter.refreshItem(content.getObjectId());
			infoPane.bindPreviewMediator((Clip)content, mediator);
		}
		ResourceUpdateTask task = findPendingUpdate(content.getObjectId());
		if (task != null){
			handler.removeCallbacks(task);
			pendingUpdates.remove(task);
		}
	}

    @Override
    public final void addMediator(PluginCapabilityMediator c) {
    	control.addPluginCapability(c);
    }	

	/**
	 * Same message as login status 3 in handleRecommendation, but only for a recommended-content
	 * playlist.
	 */
	@Override
	public final void onRecommendationChanged(RecommendationMediator recommendationPlugin) {
		// Show notification of login status in the corresponding playlist
		if ((recommendationPlugin.getLoginStatus() == 3) && (playlist != null) && (PreferenceManager.isRecommendedContent(playlist))) {
			if (playlist.getSize() == 0){
				dismissPopup(false);
				String format = App.getContext().getResources().getString(R.string.password_entered);
				showMessage(String.format(format, recommendationPlugin.getPluginName()));
			}
		}
	}

	@Override
	public final void setViewConf(ViewConf conf) {
		viewConf = conf;
	}

	@Override
	public final void onStateChanged(Vector changes, boolean full) {
		control.onStateChanged(changes, full);
	}

	/**
	 * Acts only when done; the control handles clearing the selection, as in onDownloadCancelled.
	 */
	@Override
	public final void onDeleteStarted(boolean done) {
		if (done) { 
			selectedClip = null;
			control.onSelectionCleared();
			notifiedClip = null;
		}
	}	

	/**
	 * Computes the grid geometry, then builds the info pane and the tab buttons. Example: width
	 * 1280, side 400, unit 200, no padding gives 880 available, 4 columns, 80 left over, spacer
	 * 20, column width 220. With 150 available, 1 column, spacer -50 and width 150.
	 */
	@Override
	public final void initialize() {
		AxelMeasureTool.computeDefaultLayout();
    	LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);    	  		
    	gridView = (GridView)findViewById(R.id.grid);
    	gridView.setSmoothScrollbarEnabled(true);  
    	gridView.setRecyclerListener(this);
    	gridView.setOnItemClickListener(new PlaylistItemClickListener(this));

		// Two side units normally, three when the measured column count is at least 4.
		int side_columns = 2;
		if (AxelMeasureTool.getColumnCount() >= 4) {
			// Reserve more space for information pane
			side_columns = 3;
		}
		final int W = AxelMeasureTool.getScreenWidth();
		final int C = AxelMeasureTool.getDefaultUnitWidth2();
		final int leftSideWidth = AxelMeasureTool.widthForUnits(side_columns);
		String debug = "computeLayoutParams() - left side has " + side_columns + " columns and width: " + leftSideWidth;

		final int availableGridWidth = W - leftSideWidth - getPaddingLeft() - getPaddingRight();
		int gridColumns = 1;
		if (availableGridWidth >= C) {
			gridColumns = availableGridWidth / C;
		}
		else {
			String error = "finalizeGrid() - got erronous geometry: " + availableGridWidth + ", " + C + ", " + this;
		}
		final int availableGridWidthAfterMargin = availableGridWidth - (gridColumns * C);
		
		final int spacer = (availableGridWidthAfterMargin / gridColumns);
		int gridColumnWidth = spacer + C;
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
	  	lp.setMargins(0, AxelMeasureTool.getLeftOverPixels2(), 0, 0);
	  	gridView.setLayoutParams(lp);
	  	gridView.setColumnWidth(gridColumnWidth);
	  	gridView.setNumColumns(gridColumns);
	  	
		// The tab strip has a fixed height of 60 and the side width.
		LinearLayout.LayoutParams tabLayout = new LinearLayout.LayoutParams(leftSideWidth, 60);
		LinearLayout tabsSidePanel = ((LinearLayout)findViewById(R.id.tab_container));
		tabsSidePanel.setLayoutParams(tabLayout);    	
		LinearLayout.LayoutParams sidePaneLayout = new LinearLayout.LayoutParams(leftSideWidth, LayoutParams.FILL_PARENT);
		LinearLayout sidePanel = ((LinearLayout)findViewById(R.id.side_panel));
		sidePanel.setLayoutParams(sidePaneLayout);    	
		
		detailContainer	= ((LinearLayout)findViewById(R.id.detail_container));
		LinearLayout tabContainer = (LinearLayout)findViewById(R.id.tab_container);								
		// The info pane shares the tab's handler and resource listener and starts deactivated.
		infoPane = (ExtrasInfoPane)inflator.inflate(R.layout.extras_info_pane, null);
		infoPane.initViews(handler, side_columns);
		infoPane.setResourceListener(resourceListener);
		infoPane.deactivate();
		debug = "buildWidgets() - info pane created: " + infoPane;
		Button infoTabSelect = ButtonFactory.createTextButton(getContext(), "Info");
		infoTabSelect.setBackgroundResource(R.drawable.panel_button_selected);		
		// The Info button starts highlighted because the info pane is shown first.
		TabResetListener infoListener = new TabResetListener(this, infoTabSelect);
		infoTabSelect.setOnClickListener(infoListener); 
		addTabButton(tabContainer, infoTabSelect);
		
		// With no recommendation mediators the tab strip and bottom panel are hidden, so mediators
		// added after this call get no tab.
		if (recommendationMediators.size() == 0) {
			tabContainer.setVisibility(View.GONE);
			LinearLayout bottomPanel = ((LinearLayout)findViewById(R.id.bottom_panel));
			bottomPanel.setVisibility(View.GONE);
		} else { 
			// Add tab for each recommendation source
			for (RecommendationMediator r : (Set<RecommendationMediator>)recommendationMediators) {
				Button buttonSelectTab = ButtonFactory.createTextButton(getContext(), r.getPluginName());
				buttonSelectTab.setBackgroundResource(0);
				buttonSelectTab.setOnClickListener(new PlaylistButtonListener(this, buttonSelectTab, r, side_columns, infoTabSelect)); 
				addTabButton(tabContainer, buttonSelectTab);
			}
		}    		  		
		// Show information panel to begin with
		showDetailView(infoPane);
		setEmptyVisible(false);
	}

	@Override
	public final void onDeleteCompleted(AvContent content, boolean fail) {
		if (!fail) {
			infoPane.refreshLocalCopy(playlist, (Clip)content);
		}
	}

	@Override
	public final void setInfoTitle(String infotitle) {
		infoPane.showToast(infotitle);
	}

	/**
	 * finished false leaves contentReady false, so updates keep being deferred.
	 */
	@Override
	public final synchronized void onTransitionFinished(boolean finished) {
		if (finished) {
			infoPane.updatePlayerState();
			contentReady = true;
			if (delayedUpdate != null) {
				String severity = "transitionFinished() - content update was delayed, execute it now: " + this;
				// Removing before posting keeps the deferred task from sitting in the queue twice.
				handler.removeCallbacks(delayedUpdate);
				handler.post(delayedUpdate);
			}
		}
	}

	/**
	 * Creates a fresh adapter for the grid and resumes the control. For a downloads playlist the
	 * selection is cleared unless some resource mediator is still downloading its video; with no
	 * mediators it is always cleared. State listeners are then added.
	 */
	@Override
	public final void resume2() {
		String severity = "resume() - " + this;
		clipAdapter = new ClipAdapter(App.getCurrentActivity(), gridView);
		clipAdapter.thumbListener = resourceListener;
		gridView.setAdapter(clipAdapter);
		control.resume();
		if (playlist != null && selectedClip != null) {
			if (PreferenceManager.isDownloadsContent(playlist)) {    			
				boolean remote = true;
				if (resourceMediators.size() > 0) {
					for (Iterator<ResourceMediator> iterator =  resourceMediators.iterator(); iterator.hasNext(); ) {    				    				
						ResourceMediator next = iterator.next();
						if (next.isDownloading(selectedClip.getResource(Resource.videoType))) {
							remote = false;
							break;
						}    				
					}
				}						
				if (remote) {
					clearSelection();
				}
			}
		}		
		// State listeners are added here and removed in pause2(), so they are registered only while
		// the tab is resumed.
		if (stateMediators.size() > 0) {
			for (StateMediator p : (Set<StateMediator>)stateMediators) {
				p.addListener(this);
			}
		}	      	     
	}

	/**
	 * Acts only when done, clearing the selection through the control as the delete and cancel
	 * callbacks do.
	 */
	public final void onPanelReset(boolean done) {
		if (done) {
			selectedClip = null;
			control.onSelectionCleared();
			notifiedClip = null;
		}
	}

	/**
	 * A selection that canBeFavorited accepts is left alone; any other is cleared and passed back
	 * as preferred, so refreshClips selects it again and scrolls to it.
	 */
	@Override
	public final void refreshSelectionAfterResume() {
		if (playlist != null) {
			String severity = "resume2() - update selection after resume: " + this;
			Clip clip = this.selectedClip;
			if (this.selectedClip != null && PreferenceManager.canBeFavorited((AvContent)playlist, (AvContent)this.selectedClip)) {
				clip = null;
			}
			if (clip != null) {
				this.selectedClip = null;
				refreshClips(playlist, clip);
			}
		}
	}

	@Override
	public final void onFavoriteChanging(boolean onOff) {
	}

	/**
	 * Personal preferences are refreshed only when the display is being hidden and a clip is
	 * selected.
	 */
	@Override
	public final void onDisplayChanged(boolean showing) {
		if ((selectedClip != null) && !showing) {
			infoPane.refreshPersonalPreference(playlist, selectedClip);    		
    	}
	}

	/**
	 * The control pauses before the panes, and state listeners are removed before afterPause() and
	 * the pane detach.
	 */
	@Override
	public final void pause2() {
		String severity = "pause() - " + this;
		control.pause();
		pausePanes();		
		if (stateMediators.size() > 0) {
			for (StateMediator p : (Set<StateMediator>)stateMediators) {
				p.removeListener(this);
			}
		}	
		control.afterPause();
		hidePanes();
	}

	/**
	 * Drops the adapter, so a later resume2() must build a new one; the info pane, every tab pane
	 * and the control are destroyed.
	 */
	@Override
	public final void destroyContent() {
    	if (clipAdapter != null) 
    	{
    		clipAdapter.clearAdapter();
    		clipAdapter.unregisterThumbListeners();
    		clipAdapter = null;
    		gridView.setAdapter(null);
    	}
    	infoPane.destroyViews();
    	if (tabPanes.size() > 0) {					
    		for (Iterator iterator = tabPanes.keySet().iterator(); iterator.hasNext();) {
    			ExtrasPane pane = (ExtrasPane)tabPanes.get(iterator.next());
				pane.destroyViews();
			}
    	}
    	control.destroy();
	}

	/**
	 * Destroys views through destroyContent() before clearing mediator sets, then releases every
	 * pane.
	 */
	@Override
	public final void clearAll() {
		playlist     = null;
		selectedClip = null;
		notifiedClip = null;
		
		destroyContent();
		
		resourceMediators.clear();
		pendingUpdates.clear();
		stateMediators.clear();		
		recommendationMediators.clear();
		
		// infoPane is null after clearAll(). Of the methods here, only onPaneActivate() checks for
		// that.
		infoPane.release();
		
		if (tabPanes.size() > 0) {
			for (Iterator iterator = tabPanes.keySet().iterator(); iterator.hasNext();){				 
				ExtrasPane pane = (ExtrasPane)tabPanes.get(iterator.next());
				pane.release();
			}
		}
		infoPane = null;
	}

	/**
	 * The preview is hidden, and from then on playlist updates are deferred until a transition-end
	 * call.
	 */
	@Override
	public final void onTransitionStart() {
    	infoPane.hidePreview();    			    			
		contentReady = false;		
	}
	
	/**
	 * Unlike onTransitionFinished, this always marks content ready and posts any deferred update.
	 */
	@Override
	public final synchronized void onTransitionEnd() {
		infoPane.updatePlayerState();
		contentReady = true;
		if (delayedUpdate != null) {
			handler.removeCallbacks(delayedUpdate);
			handler.post(delayedUpdate);
		}
	}

	/**
	 * Unlike clearAll, this keeps the adapter object, the mediator sets and the info pane,
	 * resetting only state, panes and control.
	 */
	@Override
	public final void stop() {
		playlist     = null;
		selectedClip = null;
		notifiedClip = null;
		
		if (clipAdapter != null) 
		{
			clipAdapter.clearAdapter();
			clipAdapter.unregisterThumbListeners();
		}
		stopPanes();
		control.reset();
	}

	/**
	 * After this, postHandlerMessage4IfSelecting sends nothing until selectContent() runs again.
	 */
	@Override
	public final void deactivate() {
		selectionActive = false;
		control.deselect();
	}

    @Override
	public final int getTabId() {
		return tabId;
	}

	/**
	 * Refreshes the info pane's local-copy and social-preference views for the selected clip; does
	 * nothing when none is selected.
	 */
	@Override
	public final	void refreshSelectedClip() {
		if (this.selectedClip != null) {
			infoPane.refreshLocalCopy(playlist, this.selectedClip);
			infoPane.refreshSocialPreference(playlist, this.selectedClip);
		}
	}

	@Override
	public final void onPaneActivate() {
		if (infoPane != null) {
			infoPane.showPreviewIfReady();
		}
	}

	@Override
	public final void onPaneInfoShown() {
		infoPane.playIntro();
	}

	@Override
	public final void onMovedToScrapHeap(View view)
	{
		// Release images of recycled clip views
		if (view instanceof ClipView) 
		{			
			ClipView clipView = (ClipView) view;
			clipView.releaseImages();
		}
	}

	@Override
	public final void onPaneInfoHidden() {
		infoPane.dismissPreview();
	}

	@Override
	public final void onPaneSettled() {
		infoPane.pauseTimeline();
	}

	@Override
	public final void onPaneReleased() {
		infoPane.pausePreview();
	}

	@Override
	public final void onPaneVisible() {
		infoPane.restore();
	}

	@Override
	public final void setAvContentSelectionAction(ButtonAction action) {
		infoPane.setButtonAction(action);
	}

	@Override
	public final void setAvContentSelectionListener(AvContentSelectionListener listener) {
		selectionListener = listener;
	}

	/**
	 * The control receives its back-reference to this tab before it is stored.
	 */
	@Override
	public final void setContentControl(ContentControl listener) {
		listener.setTab(this);
		control = listener;
	}
    
	@Override
	public final void setEnterFullscreenAction(ButtonAction action) {
		infoPane.setTimelineAction(action);
	}

	@Override
	public final void setTabId(int id) {
		tabId = id;
	}

	/**
	 * Reports the info pane's preview state.
	 */
	@Override
	public final boolean isLoaded() {
		return infoPane.isPreviewing();
	}

	/**
	 * Tab id plus identity hash, used in this class's debug strings.
	 */
	@Override
   	public final String toString() {
		String label = "ExtrasPlaylistTab = id: " + tabId + " , object: @" + Integer.toHexString(hashCode());
		return label;
    }

	/**
	 * Builds a summary of control, mediators, playlist and selection, one string at a time.
	 */
	@Override
	public final void printDebug5() {
		String severity = "printDebug() - " + this;
		severity = "... control: " + control;
		severity = "... ResourceMediators: " + resourceMediators.size();
		for (ResourceMediator mediator : (Set<ResourceMediator>)resourceMediators) {
			severity = "... ... " + mediator;
		}
		severity = "... StateMediators: " + stateMediators.size();
		for (StateMediator mediator : (Set<StateMediator>)stateMediators) {
			severity = "... ... " + mediator;
		}				
		severity = "... RecommendationMediators: " + recommendationMediators.size();
		for (RecommendationMediator p : (Set<RecommendationMediator>)recommendationMediators) {
			severity = "... ... " + p + ", login status: " + p.getLoginStatus();
		}				
		if (playlist != null) {		
			severity = "... selected Playlist: " + playlist + ", title: " + playlist.getTitle() + ", size: " + playlist.getSize();
		}
		if (selectedClip != null) {		
			severity = "... selected Clip: " + selectedClip + ", " + selectedClip.getTitle();
		}
	}
}
