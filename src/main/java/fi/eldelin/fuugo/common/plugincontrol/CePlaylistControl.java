/*
 * Presents a fixed set of content-engine playlists as a plugin control that has no plugin behind
 * it. It claims content whose title is the downloads, favorite or recommended playlist, and it
 * offers a resource mediator and a streaming-playlist mediator. start4 attaches one shared
 * WeakPlaylistListener to every playlist except the recommended one and hands that listener the
 * whole playlist vector. stop4 detaches the listener and clears its items. isPaused polls and
 * resets the listener's update count, so nothing is counted until start4 has run.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import android.os.Handler;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

final class CePlaylistControl implements PluginHost,NamedControl,MediatedControl {
	Handler handler= new Handler();
	
	/**
	 * Built in the constructor with the ResourceMediator first, then the
	 * StreamingPlaylistMediator; getMediator depends on scanning this order.
	 */
	private Vector mediators;
	
	private Vector playlists;
	private WeakPlaylistListener updater;
	CePlaylistControl(Vector playlists) 
	{
		super();
		this.playlists= playlists;
		mediators= new Vector();
		mediators.add(new ResourceMediator(this));
		mediators.add(new StreamingPlaylistMediator(this));
		updater= new WeakPlaylistListener(this);
	}
	
	/**
	 * Walks the mediators and stops at the first ResourceMediator, but only when RESOURCE_DOWNLOAD
	 * is asked for. For any other capability it returns null, so the StreamingPlaylistMediator is
	 * never handed out here.
	 */
	public final PluginCapabilityMediator getMediator(PluginControl$PluginCapability capability) 
	{
		boolean done= false;
		PluginCapabilityMediator mediator= null;
		for (Iterator it= mediators.iterator() ; (!done) && it.hasNext() ; ) {
			mediator= (PluginCapabilityMediator)it.next();
			if (
					mediator instanceof ResourceMediator && capability==PluginControl$PluginCapability.RESOURCE_DOWNLOAD
				) 
			{
				done= true;
			}
		}
		// The done flag separates a real match from the last mediator that is left in the variable
		// after a full scan with no match.
		return done?mediator:null;
	}

	public final String getPluginName() {return "CEPlaylists (No Plugin)";}

	/**
	 * Matching uses exact, case-sensitive equality with one of three fixed playlist titles; any
	 * other title gives false.
	 */
	public final boolean canHandle(AvContent content) 
	{
		boolean ret= false;
		String title= content.getTitle();
		if (	   title.equals("contentengine.playlist.downloads")
				|| title.equals("contentengine.playlist.favorite")
				|| title.equals("contentengine.playlist.recommended")) 
		{
			ret= true;
		}
		return ret;
	}

	public final boolean setCallback(ControlRef control) 
	{
		return true;
	}

	public final void start4() 
	{ 
			Playlist playlist;
			for (Iterator it= playlists.iterator() ; it.hasNext() ; ) 
			{
				playlist= (Playlist)it.next();
				// the recommended playlist is not monitored for updates
				if (!playlist.getName().equals("contentengine.playlist.recommended"))
				{
					playlist.addListener(updater,"fi.eldelin.fuugo.common.plugincontrol.CePlaylistControl.PlaylistUpdateMonitor");
				}
	
				
				String message= "... " + playlist.getTitle();
			}
			
			// Items are set after the listeners are attached. PlaylistMatchTask counts an update
			// only for a playlist in this vector, matched by object id, so the recommended
			// playlist stays in the items but never reports updates.
			updater.setItems(playlists);
			
	}

	public final boolean hasCapability(PluginControl$PluginCapability capability) {
		return capability == PluginControl$PluginCapability.RESOURCE_DOWNLOAD || capability == PluginControl$PluginCapability.CE_PLAYLISTS;
	}

	public final void stop4() {
		for (Iterator it= playlists.iterator() ; it.hasNext() ; ) {
			Playlist playlist= (Playlist)it.next();
			playlist.removeListener(updater);
		}
		// With the items cleared, an update that arrives late is no longer counted, because
		// PlaylistMatchTask checks for null items first.
		updater.setItems(null);
	}

	public final Vector getMediators() {return mediators;}

	public final void release() {
		String message= "printDebug() - " + this;
		for (Iterator it= mediators.iterator() ; it.hasNext() ; ) {
			PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
			String mediatorLine= "... " + mediator;
		}
	}

	public final Comparator getComparator() {
		return null;
	}

	/**
	 * A fixed -1; when PluginControlComparator orders by priority, lower values sort first.
	 */
	public final int getPriority() {
		return -1;
	}
	
	// true when monitored playlists were updated since the last call; resets the update count
	public final boolean isPaused() {
		boolean ret= false;
		if (updater.getCount() > 0) {
			updater.resetCount();
			ret= true;
		}
		return ret;
	}

	public final String toString() {
		return "CePlaylistControl";
	}
	
}
