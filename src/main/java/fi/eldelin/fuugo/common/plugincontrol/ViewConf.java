/*
 * Holds a view's plugin set, active control and build variant, and answers capability queries by
 * scanning the plugins with supportsCapability. create returns an instance with an empty plugin
 * list, no control and Build.UNKNOWN, which the package-private setters then fill in. Two static
 * helpers sort plugin lists and check network availability.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

public final class ViewConf {
	
	private Build build;
	
	private Vector plugins;
	private PluginControl control;
	
	public static Vector sortPlugins(PluginControl currentcontrol, Vector plugins) {		
		// Sorts the given vector in place and returns the same vector. With no control it is left
		// unsorted; with no comparator the elements' natural ordering is used, which requires them
		// to be Comparable.
		if (currentcontrol != null) {
			Comparator comp = currentcontrol.getComparator();
			if (comp != null) {
				Collections.sort(plugins, comp);
			} else {
				Collections.sort(plugins);
			}
		}
		return plugins;
	}	
	
	public final static boolean isNetworkAvailable(Context context){
		if (context == null){
			throw new IllegalArgumentException("Context can't be null!");
		}
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Only the presence of active network info is checked, not its connection state.
	    if (cm.getActiveNetworkInfo() == null) {
	    	return false;
	    } 
	    return true;
	}
	
	static ViewConf create() {
		return new  ViewConf();
	}
	
	private ViewConf(){
		this.plugins = new Vector();
		this.control = null;
		this.build = Build.UNKNOWN;
	}
	public final Build getBuild(){
		return build;
	}
	public final Vector getPluginsWith(PluginControl$PluginCapability capability){
		Vector out = new Vector();
		Iterator iter = this.plugins.iterator();
		while (iter.hasNext()) {
			PluginControl c = (PluginControl)iter.next();
			if (c.supportsCapability(capability)) {
				out.add(c);
			}
		}
		return out;
	}
	final void setControl(PluginControl control) {
		this.control = control;
	}	
	final void setBuild(Build build){
		this.build = build;
	}	
	
	final void setPlugins(Vector plugins){
		// Stores the caller's vector itself, so later changes to it show through getPlugins and
		// the capability queries.
		this.plugins = plugins;
	}
	
	public final Vector getPlugins(){
		return plugins;
	}
	
	public final boolean hasCapability(PluginControl$PluginCapability capability) {
		Iterator iter = plugins.iterator();
		while (iter.hasNext()) {
			PluginControl c = (PluginControl)iter.next();
			if (c.supportsCapability(capability)) {
				return true;
			}
		}
		return false;
	}
	
	public final PluginControl getControl() {
		return control;
	}
	
	/**
	 * Uses the same filter as getPluginsWith but collects each matching plugin's mediator for the
	 * capability, in plugin order.
	 */
	public final Vector getCapabilityValues(PluginControl$PluginCapability capability) {
		Vector out = new Vector();
		Iterator iter = plugins.iterator();
		while (iter.hasNext()) {
			PluginControl c = (PluginControl)iter.next();
			if (c.supportsCapability(capability)) {
				out.add(c.getCapabilityMediator(capability));
			}
		}
		return out;
	}
	
	
	public static interface ViewConfListener {		
	}
	
	public static enum Build{
		UNKNOWN,
		STREAMING_ONLY, 
		STREAMING_PLUS_SOCIAL_MEDIA, 
		BROADCAST_ONLY,
		BROADCAST_PLUS_SOCIAL_MEDIA,
		STREAMING_WITH_BROADCAST, 
		COMPLETE_SET 
	};

}
