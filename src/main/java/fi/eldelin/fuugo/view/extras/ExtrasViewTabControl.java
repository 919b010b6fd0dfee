/*
 * Coordinates the extras tabs. It keeps the tabs and their buttons in two parallel vectors, tracks
 * the selected tab and the current parent/content pair, and passes lifecycle, playback, favorite
 * and recommendation events on to every tab. onPluginsLoaded() acts as the resume step: it
 * registers with recommendation mediators and PreferenceManager and picks the tab to select.
 * pause() removes those registrations. selectTab() hands the stored content to the chosen tab and
 * makes this object its selection listener. Content selected with mode 1 renames the main tab's
 * button and stops tabs of types 4 and 5.
 */
package fi.eldelin.fuugo.view.extras;

import android.widget.Button;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.ce.PreferenceManager;
import fi.eldelin.fuugo.common.ce.PreferenceManager$FavoriteStatusListener;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator$SocialMediaInitializationListener;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.AvContentSelectionListener;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

import java.util.Iterator;
import java.util.Vector;

public final class ExtrasViewTabControl implements PreferenceManager$FavoriteStatusListener, RecommendationMediator$SocialMediaInitializationListener, AvContentSelectionListener
{
	// Fields =====================================================================================
	Vector tabs = new Vector();
	private Vector tabButtons = new Vector();
	/**
	 * ContentSelectionAction also reads this directly. null means no tab is selected.
	 */
	ExtrasViewTab selectedTab = null;
	private AvContent parentContent = null;
	private AvContent content = null;
	private Vector recommendationMediators = new Vector();
	/**
	 * Tab to select on the next onPluginsLoaded() instead of selectedTab; it is used once there
	 * and then cleared.
	 */
	private ExtrasViewTab pendingTab = null;
	private final ButtonAction contentSelectionAction = new ContentSelectionAction(this);
	
	// Private methods ============================================================================

	private void resetTabsByType(int type)
    {
        // Stops every tab whose id equals type, so several tabs sharing one id are all stopped.
        for ( Iterator iterator = tabs.iterator(); iterator.hasNext();)
        {
            ExtrasViewTab tab = (ExtrasViewTab)iterator.next();

            if (tab.getTabId() == type)
            	tab.stop();
        }
    }

	public final ExtrasViewTab getTab(int i) {
		
		// Range-checked access. For example, with 3 tabs an index of 3 throws an
		// IndexOutOfBoundsException with the message "index: 3, items: 3".
		if( i >= 0 &&
			i < tabs.size() )
		{
			return (ExtrasViewTab)tabs.elementAt( i );		
		}
		else throw new IndexOutOfBoundsException("index: "+ i + ", items: "+tabs.size() );
	}

	public final Vector getTabs() {
		// Returns the live vector itself, so a caller that changes it also changes what every loop
		// in this class walks.
		return tabs;
	}

	public final void setData(AvContent parent, AvContent content)
    {
		if (parent != null)
		{
			String message = "setData() - parent: "+parent.getTitle();
		}
        if (content != null)
        {
        	String message = "setData() - content: "+content.getTitle();
        }
        // Both values are kept, even when null, for the next selectTab() or onPluginsLoaded().
        this.parentContent = parent;
        this.content = content;
    }

	@Override
	public final void onContentSelected(AvContent parent, AvContent content, int selectionMode)
    {
        // Only selection mode 1 is handled; every other mode is ignored.
        if (selectionMode == 1)
        {
        	ExtrasViewTab tab = null;
            // Finds the first tab with id 1. Without such a tab, the setup is incomplete and an
            // IllegalStateException is thrown.
            for ( Iterator iterator = tabs.iterator(); iterator.hasNext();)
            {
                ExtrasViewTab tmp = (ExtrasViewTab)iterator.next();

                if (tmp.getTabId() != 1)
                	continue;
                tab = tmp;
                break;
            }

            if (tab == null)
                throw new IllegalStateException("onContentSelected() - main tab not found. Check Extrasview initialization!");
            Button button = getTabButton(tab);
            if (button != null)
            {
                // The button shows the trimmed content title, or a fixed string resource when
                // content is null.
                if (content != null)
                    button.setText(content.getTitle().trim());
                else
                    button.setText(0x7f0801a6);
            }
            parentContent = parent;
            this.content = content;
            // Tabs of types 4 and 5 are stopped only after the new parent/content pair is stored.
            resetTabsByType(4);
            resetTabsByType(5);
        }
    }

    @Override
    public final void onFavoriteChanging(AvContent content, boolean onOff) {
        // When content that is not yet a favorite is being switched on, tab 1 gets the change and
        // every other tab is stopped. In every other case, such as removing a favorite, all tabs
        // get onFavoriteChanging().
        if (!content.isFavorite() && onOff)
        {
            for ( Iterator iterator = tabs.iterator(); iterator.hasNext();)
            {
                ExtrasViewTab tab = (ExtrasViewTab)iterator.next();

                if (tab.getTabId() != 1)
                {
                	tab.stop();
                }
                else tab.onFavoriteChanging(onOff);
            }
        }
        else
        {
            // The call sits in the for-loop update clause, so it runs once per tab after each
            // successful hasNext().
            for ( Iterator bottomIterator = tabs.iterator(); bottomIterator.hasNext(); ((ExtrasViewTab)bottomIterator.next()).onFavoriteChanging(onOff));
        }
    }
    
    @Override
    public final void onFavoriteChanged(AvContent content, boolean onOff) {
        // Same split as onFavoriteChanging(), but the tabs that are notified get
        // onDisplayChanged() instead.
        if (!content.isFavorite() && onOff)
        {
            for ( Iterator iterator = tabs.iterator(); iterator.hasNext();)
            {
                ExtrasViewTab tab = (ExtrasViewTab)iterator.next();

                if (tab.getTabId() != 1)
                {
                	tab.stop();
                }
                else tab.onDisplayChanged(onOff);
            }
        }
        else
        {
            for ( Iterator bottomIterator = tabs.iterator(); bottomIterator.hasNext(); ((ExtrasViewTab)bottomIterator.next()).onDisplayChanged(onOff));
        }
    }

	@Override
	public final void onSocialMediaInitialized(RecommendationMediator mediator)
    {
        // Every tab gets the initialized mediator, not just the selected one.
        for (Iterator iterator = tabs.iterator(); iterator.hasNext(); ((ExtrasViewTab)iterator.next()).onRecommendationChanged(mediator));
    }

	@Override
	public final void onSocialMediaLoginCompleted(RecommendationMediator mediator, String loginName) {
	}

	public final void applyViewConf(ViewConf viewConf) {

        for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.setViewConf(viewConf);
        }

	}
	
	public final void setEnterFullscreenAction(ButtonAction action) {

        for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.setEnterFullscreenAction(action);
        }

	}

	public final void setPendingTab(ExtrasViewTab tab) {
		pendingTab = tab;
	}

	public final void addTab(ExtrasViewTab extrasViewTab, Button button) {
		// A duplicate tab is ignored along with its button, so a tab keeps the button it was first
		// added with.
		if( !tabs.contains( extrasViewTab ) )
		{
			tabs.add( extrasViewTab );
			tabButtons.add( button );
		}
		
	}

	/**
	 * Every tab gets filterName as its info title, not only the selected tab.
	 */
	public final void onPlaybackError(String filterName) {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.setInfoTitle( filterName );
        }
	}

	public final void onPluginsLoaded(Vector pluginList) {

        for ( Iterator iterator = pluginList.iterator(); iterator.hasNext(); )
        {
        	PluginControl currentPlugin = (PluginControl)iterator.next();
        	Vector list = currentPlugin.getPlaylists();
        	// Each plugin's playlists are read as PluginCapabilityMediator entries; entries of
        	// other mediator types are passed over.
        	for ( Iterator iterator2 = list.iterator(); iterator2.hasNext(); )
        	{
        		PluginCapabilityMediator currentMediator = (PluginCapabilityMediator)iterator2.next();
        		// Only the first RecommendationMediator of each plugin is registered. Every registered
        		// one is kept in recommendationMediators, and pause() unregisters them all.
        		if( currentMediator instanceof RecommendationMediator )
        		{
        			RecommendationMediator recommendationMediator = (RecommendationMediator)currentMediator;
        			recommendationMediator.addSocialMediaListener(this);
        			recommendationMediators.add( recommendationMediator );
        			break;
        		}
        	}
        }
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	// Tabs resume before this object listens for favorites and before any tab is selected.
        	currentTab.resume2();
        }
		// Paired with removeFavoriteListener() in pause().
		PreferenceManager.addFavoriteListener( this );
		
		// A favoritable selection inside an empty playlist is dropped and all tabs are stopped
		if( parentContent != null &&
			content != null && 
			PreferenceManager.canBeFavorited( parentContent, content ) &&
			parentContent instanceof Playlist )
		{
			// getClips2(0, getSize()) asks for the whole playlist. An empty result clears only the
			// content; parentContent is kept.
			if( ((Playlist)parentContent).getClips2( 0, ((Playlist)parentContent).getSize() ).size() == 0 )
			{
				// This clears the field, so the following selectTab() hands null content to the
				// tab it selects.
				content = null;
				for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
		        {
		        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

		        	currentTab.stop();
		        }
			}
		}
		ExtrasViewTab selection;
		// A pending tab takes priority. With none, the current selection is passed, and
		// selectTab() returns at once for the same tab, so it is not selected again.
		if( pendingTab == null )
		{
			selection = selectedTab;
		}
		else selection = pendingTab;
		// Cleared before selecting, so a pending tab is applied only once.
		pendingTab = null;
		selectTab(selection);
		
		
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.refreshSelectionAfterResume();
        }
	}

	public final Button getTabButton(ExtrasViewTab tab) {
		
		// Walks tabs while counting an index into the parallel tabButtons vector. Tabs match by
		// identity, and the result is null for a tab that was never added.
		int i = 0;
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	
        	if( currentTab == tab ) 
        		return (Button)tabButtons.elementAt( i );
        	i++;
        }			
		
		return null;
	}

	public final void releaseSelectedTab() {
		// Detaches this object as the listener before dropping the selection; the tab is not
		// deactivated here.
		if( selectedTab != null )
			selectedTab.setAvContentSelectionListener( null );
		selectedTab = null;
	}

	public final ExtrasViewTab getSelectedTab() {
		return selectedTab;
	}

	public final void selectTab(ExtrasViewTab newTab) {

		// Selecting the current tab again returns with no calls. A different tab is first detached
		// and deactivated. The new tab then gets the listener, the stored content and the shared
		// contentSelectionAction, in that order.
		if( selectedTab != null )
		{
			if( selectedTab != newTab )
			{
				String message = "selectTab() - deselect: "+selectedTab;
				selectedTab.setAvContentSelectionListener( null );
				selectedTab.deactivate();
			}
			else return;
		}
		
		String message = "selectTab() - select: "+newTab;
		selectedTab = newTab;
		selectedTab.setAvContentSelectionListener( this );
		selectedTab.selectContent( parentContent, content );
		selectedTab.setAvContentSelectionAction( contentSelectionAction );

	}

	public final int indexOfTab(ExtrasViewTab contextTab) {
		return tabs.indexOf(contextTab);
	}

	/**
	 * Unregisters from the recommendation mediators and PreferenceManager, undoing what
	 * onPluginsLoaded() added.
	 */
	public final void pause() {
		
		for ( Iterator iterator = recommendationMediators.iterator(); iterator.hasNext(); )
		{
			((RecommendationMediator)iterator.next()).removeSocialMediaListener(this);
		}
		// Emptied after the listeners are removed, so the next onPluginsLoaded() builds the list
		// from scratch.
		recommendationMediators.clear();
		
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.pause2();
        }
		
		PreferenceManager.removeFavoriteListener( this );
	}

	public final void destroyContent() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.destroyContent();
        }
	}

	public final void clearAll() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.clearAll();
        }
	}

	public final void beginTransition() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.onTransitionStart();
        }
	}
	
	public final void endTransition() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.onTransitionEnd();
        }
	}

	public final void refresh() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	// Only the selected tab receives onTransitionFinished(true); every other tab receives
        	// false.
        	if( currentTab != selectedTab )
        	{
        		currentTab.onTransitionFinished(false);
        	}
        	else 
        	{
        		currentTab.onTransitionFinished(true);
        	}
        }
	}

	/**
	 * Playback events map to tab callbacks with other names: started goes to onPaneInfoShown,
	 * paused to onPaneReleased, stopped to onPaneInfoHidden, resumed to onPaneSettled and
	 * completed to onPaneVisible.
	 */
	public final void onPlaybackStarted() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	currentTab.onPaneInfoShown();
        }
	}
	
	public final void onPlaybackPaused() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	currentTab.onPaneReleased();
        }
	}
	
	public final void onPlaybackStopped() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	currentTab.onPaneInfoHidden();
        }
	}
	
	public final void onPlaybackResumed() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	currentTab.onPaneSettled();
        }
	}
	
	public final void onPlaybackCompleted() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	currentTab.onPaneVisible();
        }
	}

	/**
	 * Unlike ContentSelectionAction, this calls onPaneActivate() on every tab, the selected one
	 * included.
	 */
	public final void deselectAll() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	currentTab.onPaneActivate();
        }
	}

	public final void reloadTabs() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();

        	currentTab.refreshSelectedClip();
        }
	}

	public final void activateTabs() {
		for ( Iterator iterator = tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	currentTab.printDebug5();
        }
	}

}
