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

/**
 * Connects one ExtrasPlaylistTab to its streaming playlist mediator. The tab is held weakly, so
 * this listener does not keep it alive.
 */
final class PlaylistTabListener implements PlaylistUpdateListener, ExtrasViewTab.ContentControl
{
	// Fields =====================================================================================
	private WeakReference tabRef = null;
	private StreamingPlaylistMediator playlistMediator = null;
	private Clip currentClip = null;

	// PlaylistUpdateListener methods =============================================================

	@Override
	public final void onPlaylistUpdated(AvContent avContent,
			AvContent selection)
	{
		// setTab() must run first; a null tabRef throws here.
		if( tabRef.get() == null ) return;

        ((ExtrasPlaylistTab)tabRef.get()).onStartLoading();
		((ExtrasPlaylistTab)tabRef.get()).playlist = (Playlist) avContent;
		// avContent must be a Playlist and selection a Clip, or the casts throw.
		currentClip = (Clip) selection;
		
		// A false result from load3() ends loading right away.
		if( playlistMediator != null && 
			!playlistMediator.load3( avContent ) )
		{
			((ExtrasPlaylistTab)tabRef.get()).finishLoading();
		}
	}
	// Methods ====================================================================================

	@Override
	public final void playlistUpdateFailed(Playlist playlist)
	{
		String message = "playlistUpdateFailed() - " + playlist.getTitle();
		if( tabRef != null )
			((ExtrasPlaylistTab)tabRef.get()).playlistUpdateFailed();
		
	}

	@Override
	public final void attachMediator(PluginCapabilityMediator pluginMediator)
	{
		if( tabRef.get() == null ) return;
		
		// Each mediator is matched by only its first fitting type, in this order.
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
			playlistMediator = (StreamingPlaylistMediator) pluginMediator;
		}
		else if( pluginMediator instanceof StateMediator )
		{
			((ExtrasPlaylistTab)tabRef.get()).setStateMediator((StateMediator) pluginMediator);
		}
	}

	@Override
	public final void setTab(ExtrasViewTab extrasViewTab)
	{
		if( !(extrasViewTab instanceof ExtrasPlaylistTab) )
			throw new IllegalArgumentException("ExtrasPlaylistTab expected!");
		// Anything other than an ExtrasPlaylistTab throws, so the casts in the other methods hold.
		tabRef = new WeakReference( (ExtrasPlaylistTab)extrasViewTab );
	}

	@Override
	public final void checkMediatorSelection(final Vector mediatorsForGroup, boolean justPing)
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
	 * Call after attachMediator(); with no playlist mediator yet, nothing is registered.
	 */
	@Override
	public final void attach() {
		if( playlistMediator != null )
		{
			playlistMediator.addListener( this );
		}
	}

	@Override
	public final void onPlaylistUpdated(Playlist activeFilter) {
		
		if( tabRef != null )
		{
			((ExtrasPlaylistTab)tabRef.get()).beforePlaylistUpdate();
			((ExtrasPlaylistTab)tabRef.get()).onPlaylistUpdated( activeFilter, currentClip );
		}
	}

	/**
	 * Unloads the mediator, then stops listening to it. refresh() unloads but keeps the listener.
	 */
	@Override
	public final void release() {
		if( tabRef.get() != null )
		{
			((ExtrasPlaylistTab)tabRef.get()).releaseResourceMediators();
			((ExtrasPlaylistTab)tabRef.get()).resetAdapter();
		}
		
		if( playlistMediator != null )
		{
			playlistMediator.unload();
			playlistMediator.removeListener( this );
		}
	}

	@Override
	public final void refresh() {
		
		if( tabRef.get() != null )
		{
			((ExtrasPlaylistTab)tabRef.get()).releaseResourceMediators();
		}
		stopPlaylistMediator();
	}

	@Override
	public final void stopPlaylistMediator() {
		if( playlistMediator != null )
		{
			playlistMediator.unload();
		}
	}

	@Override
	public final void stop() {
		stopPlaylistMediator();
	}

	@Override
	public final void clearClip() {
		currentClip = null;
	}

	@Override
	public final void startPlaylistMediator() {
		if( playlistMediator != null )
		{
			playlistMediator.printDebug4();
		}
	}
	
	@Override
	public final String toString()
	{
		return "MainTabControl = mediator: "+playlistMediator;
	}
}
