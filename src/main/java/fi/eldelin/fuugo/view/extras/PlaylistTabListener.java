/*
 * Connects one ExtrasPlaylistTab, held through a weak reference, to the plugin mediators its
 * playlist needs. setTab() must run before select(), addPluginCapability(), destroy() or reset(),
 * which read tabRef without a null check. addPluginCapability() routes resource, recommendation
 * and state mediators to the tab and keeps the streaming playlist mediator for itself. select()
 * loads a playlist through that mediator, and playlist updates go back to the tab together with
 * the clip chosen at selection. reset(), pause() and deselect() unload the mediator, and destroy()
 * also stops listening to it.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.common.plugincontrol.StateMediator;
import fi.eldelin.fuugo.common.plugincontrol.StreamingPlaylistMediator;
import fi.eldelin.fuugo.common.plugincontrol.StreamingPlaylistMediator.PlaylistUpdateListener;

import java.lang.ref.WeakReference;
import java.util.Vector;

final class PlaylistTabListener implements PlaylistUpdateListener, ExtrasViewTab.ContentControl
{
	// Fields =====================================================================================
	private WeakReference tabRef = null;
	private StreamingPlaylistMediator playlistMediator = null;
	/**
	 * Clip chosen in the last select(), passed along with each playlist update;
	 * onSelectionCleared() sets it to null.
	 */
	private Clip currentClip = null;

	// PlaylistUpdateListener methods =============================================================

	@Override
	public final void select(AvContent avContent,
			AvContent selection)
	{
		// Returns before storing anything when the tab is gone.
		if( tabRef.get() == null ) return;

        ((ExtrasPlaylistTab)tabRef.get()).registerDownloadListeners();
		((ExtrasPlaylistTab)tabRef.get()).playlist = (Playlist) avContent;
		currentClip = (Clip) selection;
		
		// A false result from load() means the clips arrive later.
		if( playlistMediator != null && 
			!playlistMediator.load( avContent ) )
		{
			((ExtrasPlaylistTab)tabRef.get()).postHandlerMessage0();
		}
	}
	// Methods ====================================================================================

	@Override
	public final void onPlaylistRemoved(Playlist playlist)
	{
		String message = "playlistUpdateFailed() - " + playlist.getTitle();
		if( tabRef != null && tabRef.get() != null )
			((ExtrasPlaylistTab)tabRef.get()).showUpdateError();
		
	}

	@Override
	public final void addPluginCapability(PluginCapabilityMediator pluginMediator)
	{
		if( tabRef.get() == null ) return;
		
		// The instanceof checks run in this order, so a mediator of several of these types goes
		// only to the first branch it matches. Mediators of any other type are not stored.
		if( pluginMediator instanceof ResourceMediator )
		{
			((ExtrasPlaylistTab)tabRef.get()).addResourceMediator((ResourceMediator) pluginMediator);
		}
		else if ( pluginMediator instanceof RecommendationMediator )
		{
			((ExtrasPlaylistTab)tabRef.get()).addRecommendationMediator((RecommendationMediator) pluginMediator);
		}
		else if( pluginMediator instanceof StreamingPlaylistMediator )
		{
			// A later streaming mediator replaces the one stored here.
			playlistMediator = (StreamingPlaylistMediator) pluginMediator;
		}
		else if( pluginMediator instanceof StateMediator )
		{
			((ExtrasPlaylistTab)tabRef.get()).addStateMediator((StateMediator) pluginMediator);
		}
	}

	@Override
	public final void setTab(ExtrasViewTab extrasViewTab)
	{
		// Any other tab type fails at once with an IllegalArgumentException.
		if( !(extrasViewTab instanceof ExtrasPlaylistTab) )
			throw new IllegalArgumentException("ExtrasPlaylistTab expected!");
		tabRef = new WeakReference( (ExtrasPlaylistTab)extrasViewTab );
	}

	@Override
	public final void onStateChanged(final Vector mediatorsForGroup, boolean justPing)
	{
		if( tabRef == null ) return;
		
		if (!justPing)
        {
			if( !mediatorsForGroup.contains(playlistMediator) )
			{
                return;
			}
        }
	}

	/**
	 * Call after addPluginCapability(); with no playlist mediator yet, nothing is registered.
	 */
	@Override
	public final void resume() {
		if( playlistMediator != null )
		{
			playlistMediator.addListener( this );
		}
	}

	@Override
	public final void onPlaylistUpdated(Playlist activeFilter) {
		
		// Posts message 3 before forwarding the update; both steps happen only while the tab is
		// still reachable.
		if( tabRef != null && tabRef.get() != null )
		{
			((ExtrasPlaylistTab)tabRef.get()).postHandlerMessage3();
			((ExtrasPlaylistTab)tabRef.get()).onPlaylistUpdated( activeFilter, currentClip );
		}
	}

	/**
	 * Unloads the mediator, then stops listening to it. reset() unloads but keeps the listener.
	 */
	@Override
	public final void destroy() {
		// Tab cleanup comes first and is skipped when the tab is gone; the mediator steps still
		// run.
		if( tabRef.get() != null )
		{
			((ExtrasPlaylistTab)tabRef.get()).unregisterDownloadListeners();
			((ExtrasPlaylistTab)tabRef.get()).cancelPendingMessages();
		}
		
		if( playlistMediator != null )
		{
			playlistMediator.unload();
			playlistMediator.removeListener( this );
		}
	}

	@Override
	public final void reset() {
		
		// Unlike destroy(), pending tab messages are kept here.
		if( tabRef.get() != null )
		{
			((ExtrasPlaylistTab)tabRef.get()).unregisterDownloadListeners();
		}
		deselect();
	}

	@Override
	public final void deselect() {
		if( playlistMediator != null )
		{
			playlistMediator.unload();
		}
	}

	@Override
	public final void pause() {
		// Pausing is the same as deselecting: the mediator unloads and this listener stays
		// registered with it.
		deselect();
	}

	@Override
	public final void onSelectionCleared() {
		currentClip = null;
	}

	@Override
	public final void afterPause() {
		if( playlistMediator != null )
		{
			playlistMediator.printDebug();
		}
	}
	
	@Override
	public final String toString()
	{
		// Shows only the mediator, so two listeners sharing one mediator print the same text.
		return "MainTabControl = mediator: "+playlistMediator;
	}
}
