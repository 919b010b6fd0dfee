/*
 * Adapts a streaming plugin to the control interfaces. The constructor builds all mediators at
 * once: a StateMediator, a StreamingPlaylistMediator, one RelatedSearchMediator per searchable
 * provider, and a ResourceMediator for the "RssPlugin" id. start4 subscribes a
 * StreamingPluginStateListener that holds this control weakly and switches the StateMediator;
 * stop4 unsubscribes it and releases the related-search mediators. Related playlists come from the
 * first provider's search and are tagged under My Searches. Plugin ids also fix the priority, the
 * comparator and some extra capabilities.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AudienceMonitor;
import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.Provider;
import fi.eldelin.ce.StreamingPlugin;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorProvider;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

final class StreamingPluginControl implements PluginHost,SearchControl,MediatorOwner,NamedControl,MediatedControl
{
	private ControlRef callback;
	final StreamingPlugin plugin;
	private StreamingPluginStateListener pluginListener;
	Vector mediators;
	private Vector pendingMediators;
	
	/**
	 * A snapshot of the plugin's providers taken at construction. A null result becomes an empty
	 * vector, so initMediators and release can loop over it without a check.
	 */
	private VectorProvider providers;
	
	StreamingPluginControl(Plugin plugin) 
	{
		super();
		if (!(plugin instanceof StreamingPlugin)) {
			throw new IllegalArgumentException("invalid plugin type: " + plugin.getName() + ", " + plugin.getType());
		}
		this.plugin= (StreamingPlugin)plugin;
		pluginListener= new StreamingPluginStateListener(this);
		mediators= new Vector();
		pendingMediators= new Vector();
		providers= this.plugin.getProviders();
		if (providers == null) {
			providers= new VectorProvider();
		}
		initMediators();
	}
	
	/**
	 * The order of insertion is the order getMediator scans. The StateMediator sits at index 0,
	 * where the state listener finds it first.
	 */
	private void initMediators() 
	{
		boolean isActive= plugin.getState() == Plugin$PluginState.ACTIVE;
		mediators.add(new StateMediator(this,isActive));
		mediators.add(new StreamingPlaylistMediator(this));
		
		// For example, three providers of which two are searchable add two RelatedSearchMediators,
		// but getMediator only ever returns the first one.
		for (int i= 0; i < providers.size(); i++ )
				{
					Provider provider= providers.get(i);
					if (provider.isSearchable()) 
					{
						mediators.add(new RelatedSearchMediator(this,provider.getLogoUri()));
					}
				}
		
		if(plugin.getId().equals("RssPlugin"))
			{
				mediators.add(new ResourceMediator(this));
			}
		
	}
	
	/**
	 * Reads the providers from the plugin again rather than from the snapshot. With none, the
	 * result is null. With more than one, only the provider at index 0 is searched. Before tagging
	 * the result, the search is reported to the audience monitor against the target clip.
	 */
	public final Playlist createRelatedPlaylistForClip(String title, Clip target, VectorStr keywords)
	{
		Playlist playlist;
		
		 VectorProvider vectorProvider= plugin.getProviders();
		  
		
		 if(vectorProvider == null || vectorProvider.size() ==0L)
		 { 
			 String message= "createRelatedPlaylist(String title, Clip target, VectorStr keywords) No Providers For: " + plugin.getId();
			 playlist = null;
		 }
		 else
		 {
			
			 if(vectorProvider.size() > 1L)
			 {
				 String message= "TODO:createRelatedPlaylist(String title, Clip target, VectorStr keywords)"  + " Plugin: " + plugin.getId() + " Has More than 1 provider, getting provider at pos 0, anycase";
			 }
		     playlist= vectorProvider.get(0).search(title, keywords);
		     
		     AudienceMonitor audienceMonitor = ContentEngine.getInstance().getAudienceMonitor();
		     audienceMonitor.notifyAmEvent(target, audienceMonitor.getEvSEARCH());
		     playlist.addTag(new Tag("catalog.mysearches","My Searches"));
		 }
		
		return playlist;
	}

	/**
	 * The same search and tagging as createRelatedPlaylistForClip, without the audience-monitor
	 * event.
	 */
	public final Playlist createRelatedPlaylist2(String title, VectorStr keywords)
	{
		Playlist playlist;
		
		 VectorProvider vectorProvider= plugin.getProviders();
		  
		
		 if(vectorProvider == null || vectorProvider.size() ==0L)
		 { 
			 String message= "createRelatedPlaylist(String title, VectorStr keywords) No Providers For: " + plugin.getId();
			 playlist = null;
		 }
		 else
		 {
			 
			 if(vectorProvider.size() > 1L)
			 {
				 String message= "TODO:createRelatedPlaylist(String title, VectorStr keywords)"  + " Plugin: " + plugin.getId() + " Has More than 1 provider, getting provider at pos 0, anycase";
			 }
		     playlist= vectorProvider.get(0).search(title, keywords);
		     playlist.addTag(new Tag("catalog.mysearches","My Searches"));
		 }
		
		return playlist;
	}
	
	/**
	 * Returns the first mediator in list order whose type matches the requested capability, or
	 * null if none matches.
	 */
	public final PluginCapabilityMediator getMediator(PluginControl$PluginCapability capability) 
	{
		boolean done= false;
		PluginCapabilityMediator mediator= null;
		for (Iterator it= mediators.iterator() ; (!done) && it.hasNext() ; ) 
		{
			mediator= (PluginCapabilityMediator)it.next();
			if (
					   (mediator instanceof StateMediator && capability==PluginControl$PluginCapability.CONNECTIVITY)
					|| (mediator instanceof RelatedSearchMediator && capability==PluginControl$PluginCapability.RELATED_SEARCH)
					|| (mediator instanceof ResourceMediator && capability==PluginControl$PluginCapability.RESOURCE_DOWNLOAD)
					|| (mediator instanceof StreamingPlaylistMediator && capability==PluginControl$PluginCapability.STREAMING_PLAYLISTS)
				) 
			{
				done= true;
			}
		}
		return done?mediator:null;
	}

	public final String getPluginName() 
	{
		
		return plugin.getName();
	}

	/**
	 * Matches on the plugin name of the content; content with no plugin is rejected.
	 */
	public final boolean canHandle(AvContent content) 
	{ 
		Plugin p = content.getPlugin();
		if(p != null && p.getName().equals(plugin.getName())) 
		{
			return true;
		}
		return false;
	}

	public final boolean setCallback(ControlRef control) 
	{
		this.callback = control;
		return true;
	}

	/**
	 * Unlike the social control, no init call is made. The listener is registered under this
	 * control's toString text.
	 */
	public final void start4()
	{
		String message= "start() - " + this + " - success";
		
		plugin.addStreamingPluginListener(pluginListener,toString());
	}

	/**
	 * Some plugin ids are granted capabilities first, regardless of mediators. After that, a
	 * capability counts only if a mediator of the matching type exists. For example, SEARCH is
	 * true only for the "StreamingPluginYT" and "BreakcomPlugin" ids, because no mediator maps to
	 * it.
	 */
	public final boolean hasCapability(PluginControl$PluginCapability capability) 
	{
		
		if(plugin.getId().equals("StreamingPluginYT") && capability == PluginControl$PluginCapability.RELATED_SEARCH)
		{
			return true;
		}
		
		if(plugin.getId().equals("StreamingPluginYT") && capability == PluginControl$PluginCapability.SEARCH)
		{
			return true;
		}
		
		if(plugin.getId().equals("StreamingPluginYT") && capability == PluginControl$PluginCapability.DYNAMIC_PLAYLISTS)
		{
			return true;
		}
		if(plugin.getId().equals("BreakcomPlugin") && capability == PluginControl$PluginCapability.SEARCH)
		{
			return true;
		}
		
		PluginCapabilityMediator mediator;
		
		for (Iterator it= mediators.iterator() ; it.hasNext() ; ) 
		{
			mediator= (PluginCapabilityMediator)it.next();
			if ((mediator instanceof ResourceMediator && capability==PluginControl$PluginCapability.RESOURCE_DOWNLOAD)
					|| (mediator instanceof StateMediator && capability==PluginControl$PluginCapability.CONNECTIVITY))
			{
				return true;
			}
			else if (mediator instanceof RelatedSearchMediator && capability==PluginControl$PluginCapability.RELATED_SEARCH)
			{
				return true;
			}
			else if (mediator instanceof StreamingPlaylistMediator && capability==PluginControl$PluginCapability.STREAMING_PLAYLISTS)
			{
				return true;
			}
		}
		
		return false;
		
	}

	/**
	 * Only the RelatedSearchMediators are released; the mediator vector is kept, so hasCapability
	 * still answers from it afterwards.
	 */
	public final void stop4() {
		String message= "stop() - " + this;
		plugin.removeStreamingPluginListener(pluginListener);
		for (Iterator it= mediators.iterator() ; it.hasNext() ; ) {
			PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
			if (mediator instanceof RelatedSearchMediator) {
				((RelatedSearchMediator)mediator).release();
			}
		}
	}

	public final Vector getMediators() {return mediators;}

	/**
	 * Reads each snapshot provider name, the mediator count and each mediator.
	 */
	public final void release() {
		String message= "printDebug() - " + this;
		for (int i= 0; i < providers.size(); i++) {
			String providerLine= "... " + providers.get(i).getName();
		}
		String mediatorCount= "Mediators: " + mediators.size();
		for (Iterator it= mediators.iterator() ; it.hasNext() ; ) {
			PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
			String mediatorLine= "... " + mediator;
		}
	}

	/**
	 * Only the "BreakcomPlugin" id supplies a comparator, and that comparator ranks controls with
	 * this plugin's name first.
	 */
	public final Comparator getComparator() {
		return plugin.getId().equals("BreakcomPlugin") ? new PluginControlComparator(plugin.getName()) : null;
	}

	/**
	 * "StreamingPluginYT" gives 1, "BreakcomPlugin" gives 2, "RssPlugin" gives 3, and any other id
	 * gives -1. Ascending comparison therefore puts an unknown id (-1) before all three.
	 */
	public final int getPriority() {//used to set importance of plugin
		int prio= -1;
		String id= plugin.getId();
		if (id.equals("StreamingPluginYT")) 
		{
			prio= 1;
		}
		else if (id.equals("BreakcomPlugin")) 
		{
			prio= 2;
		}
		else if (id.equals("RssPlugin")) 
		{
			prio= 3;
		}
		return prio;
	}

	
	public final boolean isPaused() {
		return false;
	}

	public final String toString() {
		return "StreamingPluginControl = " + plugin.getName();
	}
	
	
}
