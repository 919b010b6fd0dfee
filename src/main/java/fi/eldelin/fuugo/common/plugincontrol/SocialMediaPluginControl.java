/*
 * Adapts a social-media plugin to the control interfaces, and the constructor rejects any other
 * plugin type. start4 initialises the plugin, subscribes a SocialMediaPluginForwarder, and appends
 * a StateMediator and a RecommendationMediator. The static forward methods take the control
 * explicitly and deliver an event to the first mediator of the matching type. login gives the
 * plugin's account manager a new AccountForwarder, then reads the saved session and starts
 * authorisation. The mediator vector stays empty until start4 succeeds, so forwards and
 * getMediator called before then find nothing.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AccountManager;
import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.SocialMediaPlugin;
import fi.eldelin.ce.VectorMessage;
import fi.eldelin.ce.VectorRecommender;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

final class SocialMediaPluginControl implements SocialControl,MediatorOwner,MediatedControl
{
	private ControlRef callback;
	private AccountManager accountManager;
	final SocialMediaPlugin plugin;
	private SocialMediaPluginForwarder pluginListener;
	private AccountForwarder accountListener;
	/**
	 * Filled only by a successful start4. The static forward methods read it directly.
	 */
	Vector mediators;
	
	
	SocialMediaPluginControl(Plugin plugin) 
	{
		super();
		if (!(plugin instanceof SocialMediaPlugin)) 
		{
			throw new IllegalArgumentException("invalid plugin type: " + plugin.getName() + ", " + plugin.getType());
		}
		// Captured here for getUserId and getUserName; login replaces it with a fresh value from
		// the plugin.
		accountManager= plugin.getAccountManager();
		this.plugin= (SocialMediaPlugin)plugin;
		pluginListener= new SocialMediaPluginForwarder(this);
		mediators= new Vector();
	}
	
	/**
	 * Ignores events for other plugin ids. ACTIVE marks the first StateMediator active and OFFLINE
	 * marks it inactive. Any other state, or a missing StateMediator (before start4), changes
	 * nothing.
	 */
	static void forwardStateChange(SocialMediaPluginControl control, Plugin plugin, Plugin$PluginState state) 
	{
		if (plugin.getId().equals(control.plugin.getId())) 
		{
			StateMediator mediator= null;
			for (Iterator it= control.mediators.iterator() ; it.hasNext() ; ) 
			{
				PluginCapabilityMediator pluginCapabilityMediator= (PluginCapabilityMediator)it.next();
				if (pluginCapabilityMediator instanceof StateMediator) 
				{
					mediator= (StateMediator)pluginCapabilityMediator;
					break;
				}
			}
			if (state == Plugin$PluginState.ACTIVE) 
			{
				if (mediator != null) 
				{
					mediator.setActive(true);
				}
			}
			else if (state == Plugin$PluginState.OFFLINE && mediator != null) 
			{
				mediator.setActive(false);
			}
		}
	}
	
	/**
	 * Checks the plugin id, then hands the messages to the first RecommendationMediator only.
	 */
	static void forwardMessages(SocialMediaPluginControl control, Plugin plugin, VectorMessage messages) 
	{
		if (control.plugin.getId().equals(plugin.getId())) 
		{
			for (Iterator it= control.mediators.iterator() ; it.hasNext() ; ) 
			{
				PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
				if (mediator instanceof RecommendationMediator) 
				{
					((RecommendationMediator)mediator).notifyMessagesReceived(messages);
					break;
				}
			}
		}
	}
	
	/**
	 * Like forwardMessages, but it delivers fetched recommenders to the first
	 * RecommendationMediator.
	 */
	static void forwardRecommenders(SocialMediaPluginControl control, Plugin plugin, VectorRecommender recommenders) 
	{
		if (control.plugin.getId().equals(plugin.getId())) 
		{
			for (Iterator it= control.mediators.iterator() ; it.hasNext() ; ) 
			{
				PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
				if (mediator instanceof RecommendationMediator) 
				{
					((RecommendationMediator)mediator).notifyRecommendationsFetched(recommenders);
					break;
				}
			}
		}
	}
	
	/**
	 * Account events carry no plugin, so no id check is made; the result goes to the first
	 * RecommendationMediator.
	 */
	static void forwardUserLoggedIn(SocialMediaPluginControl control, boolean success, AccountSession session) 
	{
		for (Iterator it= control.mediators.iterator() ; it.hasNext() ; ) 
		{
			PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
			if (mediator instanceof RecommendationMediator) 
			{
				((RecommendationMediator)mediator).notifyUserLoggedIn(success,session);
				break;
			}
		}
	}
	
	/**
	 * Passes the login result and its message to the first RecommendationMediator as a completed
	 * login.
	 */
	static void forwardAccountMessage(SocialMediaPluginControl control, boolean success, String message) 
	{
		for (Iterator it= control.mediators.iterator() ; it.hasNext() ; ) 
		{
			PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
			if (mediator instanceof RecommendationMediator) 
			{
				((RecommendationMediator)mediator).notifyLoginCompleted(success,message);
				break;
			}
		}
	}
	
	/**
	 * A session change is delivered to the RecommendationMediator as a logout, with the success
	 * flag and the session.
	 */
	static void forwardSessionChanged(SocialMediaPluginControl control, boolean success, AccountSession session) 
	{
		for (Iterator it= control.mediators.iterator() ; it.hasNext() ; ) 
		{
			PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
			if (mediator instanceof RecommendationMediator) 
			{
				((RecommendationMediator)mediator).notifyUserLoggedOut(success,session);
				break;
			}
		}
	}
	
	/**
	 * Returns an empty string when there is no account manager or no current session; start4
	 * treats the empty string as "no user".
	 */
	private String getUserName() 
	{
		String user= "";
		if (accountManager != null) 
		{
			AccountSession session= accountManager.getCurrentSession();
			if (session != null) 
			{
				user= session.getUserName();
			}
		}
		return user;
	}
	
	public final VectorRecommender getRecommendations(AvContent c) {return plugin.getRecommendationsForContent(c);}


	/**
	 * SOCIAL_MEDIA and CONNECTIVITY yield a mediator. Any other capability gives null.
	 */
	public final PluginCapabilityMediator getMediator(PluginControl$PluginCapability capability) 
	{
		// done keeps the last mediator examined from being returned when nothing matched.
		boolean done= false;
		PluginCapabilityMediator mediator= null;
		for (Iterator it= mediators.iterator() ; (!done) && it.hasNext() ; ) {
			mediator= (PluginCapabilityMediator)it.next();
			if (   (mediator instanceof RecommendationMediator && capability==PluginControl$PluginCapability.SOCIAL_MEDIA)
				|| (mediator instanceof StateMediator && capability==PluginControl$PluginCapability.CONNECTIVITY)
				) 
			{
				done= true;
			}
		}
		return done?mediator:null;
	}
	
	
	public final String getPluginName() {return plugin.getName();}

	/**
	 * Keeps the reference and always reports success.
	 */
	public final boolean setCallback(ControlRef control) {
		this.callback = control;
		return true;
	}

	/**
	 * Each start4 whose init succeeds appends a new StateMediator and RecommendationMediator.
	 * Every scan stops at the first mediator of a type, so the earliest pair keeps receiving
	 * events. When init fails, no listener is added and no mediators are added.
	 */
	public final void start4() {
		if (this.plugin.init()) 
		{
			String message= "start() - " + this + " - success";
			plugin.addSocialMediaPluginListener(pluginListener);
			// The StateMediator starts from the plugin's state at this moment; later changes reach
			// it through forwardStateChange.
			boolean isActive= plugin.getState() == Plugin$PluginState.ACTIVE;
			mediators.add(new StateMediator(this,isActive));
			// The login status is 0 (logged out) when there is no current user name, else 3 (logged in).
			mediators.add(new RecommendationMediator(this,getUserName().equals("") ? 0 : 3));
			// When a saved session already has a user id, the new RecommendationMediator is told
			// about a successful login with that session. Its starting status, by contrast, was
			// chosen from the user name.
			if (!getUserId().equals("")) 
			{
				for (Iterator it= mediators.iterator() ; it.hasNext() ; ) 
				{
					PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
					if (mediator instanceof RecommendationMediator) 
					{
						((RecommendationMediator)mediator).notifyUserLoggedIn(true,accountManager.getCurrentSession());
						break;
					}
				}
			}
		} 
		else 
		{
			String message= "start() - " + this + " - failed";
		}
	}

	public final boolean hasCapability(PluginControl$PluginCapability capability) 
	{
		return capability == PluginControl$PluginCapability.SOCIAL_MEDIA || capability == PluginControl$PluginCapability.CONNECTIVITY;
	}

	/**
	 * Removes the plugin listener and clears the account listener, but the mediators stay in
	 * place, so getMediator still finds them after stop.
	 */
	public final void stop4() 
	{
		String message= "stop() - " + this;
		plugin.removeSocialMediaPluginListener(pluginListener);
		if (accountManager != null) accountManager.setListener(null);
}

	public final Vector getMediators() {return mediators;}

	/**
	 * Reads the mediators and both user identifiers, and substitutes NO_USER wherever the value is
	 * an empty string.
	 */
	public final void release() 
	{
		
		String message= "printDebug() - " + this;
		
		for (Iterator it= mediators.iterator() ; it.hasNext() ; ) 
		{
			PluginCapabilityMediator mediator= (PluginCapabilityMediator)it.next();
			
			String mediatorLine= "... " + mediator;
			
		}
		String user= getUserId();
		String loginLine= "Login name: " + ((user.equals("")) ? "NO_USER" : user);
		user= getUserName();
		String userLine= "User name: " + ((user.equals("")) ? "NO_USER" : user);
	}

	public final Comparator getComparator() {return null;}

	public final int getPriority() { return -1;}

	public final boolean isPaused() {return false;}

	/**
	 * Same fallback as getUserName: an empty string without a manager or a current session.
	 */
	public final String getUserId() {
		String user= "";
		if (accountManager != null) {
			AccountSession session= accountManager.getCurrentSession();
			if (session != null) {
				user= session.getUserId();
			}
		}
		return user;
	}

	/**
	 * Detaches the old manager's listener first, so that manager stops calling this control, and
	 * only then fetches the current manager. The saved session is read before loginWithAuthorize
	 * is called.
	 */
	public final void login() 
	{
		if (accountManager != null) {
			accountManager.setListener(null);
		}
		accountManager= plugin.getAccountManager();
		accountListener= new AccountForwarder(this);
		accountManager.setListener(accountListener);
		accountManager.readSavedSession();
		accountManager.loginWithAuthorize();
	}

	
	public final String toString() {
		return "SocialMediaPluginControl = " + plugin.getName();
	}
}
