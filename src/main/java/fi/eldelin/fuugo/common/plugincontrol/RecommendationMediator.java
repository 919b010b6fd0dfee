/*
 * Exposes a social media plugin's login and recommendation features through its SocialControl
 * backend. login forwards the request. The outcome comes back through the package-private notify
 * methods, which update loginStatus and loginName and then inform the social media listeners.
 * Fetched recommendations come back through notifyRecommendationsFetched, which informs the update
 * listeners, while fetchRecommendations returns the backend's result directly.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Message;
import fi.eldelin.ce.VectorMessage;
import fi.eldelin.ce.VectorRecommender;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RecommendationMediator extends PluginCapabilityMediator {
	
	private final SocialControl backend;
	
	private Set updateListeners = new HashSet();
	
	private Set socialMediaListeners = new HashSet();
	
	/**
	 * Starts as "invalid" and changes only in notifyLoginCompleted.
	 */
	private String loginName;
		
	/**
	 * Status codes set here are 3 after notifyUserLoggedIn, 0 after notifyUserLoggedOut and 2
	 * after notifyLoginCompleted. Until one of these runs, the value passed to the constructor
	 * applies.
	 */
	private int loginStatus;
		
	RecommendationMediator(SocialControl backend, int loginStatus) {
		
		this.backend = backend;
		
		this.loginStatus = loginStatus;
		
		this.loginName = "invalid";
		
	
	}
	
	/**
	 * Returns before the login finishes; its result arrives later through the notify methods.
	 */
	public final void login() {
		backend.login();
	}
	
	@Override
	public final String toString() {
		return "RecommendationMediator = plugin: " + backend.getPluginName();
	}
	
	final void notifyMessagesReceived(VectorMessage inbox) {
		
		String msg1 = "notifyMessagesReceived() - " + inbox.size();
		
		for (int i = 0; i < inbox.size(); i++) {
			
			Message message = inbox.get(i);
			
			String msg2 = "... message:" + message.getMessage();
			
			String msg3 = "... response:" + message.getResponse();
		}
		
		if (updateListeners.size() > 0) {
		
			for (Object obj : updateListeners) {
			}
		
		}
	}
	
	/**
	 * Listeners get no data in the callback; they must call fetchRecommendations to read results.
	 */
	final void notifyRecommendationsFetched(VectorRecommender channels) {
		
		String msg1 = "notifyRecommendationsFetched() - " + channels.size();
		
		if (updateListeners.size() > 0) {
			
			for (Object obj : updateListeners) {
				
				RecommendationMediator$RecommendationUpdateListener listener = (RecommendationMediator$RecommendationUpdateListener) obj;
				
				listener.onRecommendationsUpdated();				
			}
		}
	}
	
	final void notifyUserLoggedIn(boolean success, AccountSession session) {

		String msg = "notifyUserLoggedIn()";
		msg += success ? "SUCCESS" : "FAILED";

		// The status becomes 3 whether success is true or false.
		loginStatus = 3;

		if (socialMediaListeners.size() > 0) {

			for (Object obj : socialMediaListeners) {

				RecommendationMediator$SocialMediaInitializationListener listener = (RecommendationMediator$SocialMediaInitializationListener) obj;

				listener.onSocialMediaInitialized(this);
			}
		}
	}
	
	final void notifyUserLoggedOut(boolean success, AccountSession session) {

		// The status becomes 0 regardless of success.
		loginStatus = 0;

		if (socialMediaListeners.size() > 0) {

			for (Object obj : socialMediaListeners) {

				RecommendationMediator$SocialMediaInitializationListener listener = (RecommendationMediator$SocialMediaInitializationListener) obj;

				listener.onSocialMediaInitialized(this);
			}
		}
	}
	
	final void notifyLoginCompleted(boolean success, String login) {
		
		// Status and name are stored even when the login failed, so a failed attempt still
		// replaces "invalid" with the given login.
		loginStatus = 2;
		
		loginName = login;

		if (socialMediaListeners.size() > 0) {

			for (Object obj : socialMediaListeners) {

				RecommendationMediator$SocialMediaInitializationListener listener = (RecommendationMediator$SocialMediaInitializationListener) obj;

				listener.onSocialMediaInitialized(this);
				
				// Every listener gets onSocialMediaInitialized; only a successful login also
				// triggers onSocialMediaLoginCompleted.
				if (success) {
					
					listener.onSocialMediaLoginCompleted(this, login);
				}
			}
		}		
	}
	
	public final int getLoginStatus() {
		
		return loginStatus;
	}
	
	public final String getLoginName() {
		
		return loginName;
	}
		
	/**
	 * Calls the backend synchronously and returns its result unchanged.
	 */
	public final VectorRecommender fetchRecommendations(AvContent media) {
		
		return backend.getRecommendations(media);
	}
	
	public final String getPluginName() {
		
		return backend.getPluginName();
	}
	
	public final void printDebug2() {
		
		String msg1 = "printDebug() - " + this.toString();
		
		String msg2 = "... Plugin: " + backend.getPluginName();
		
		String msg3 = "... Login name: " + backend.getUserId();

		String msg4 = "... login status: " + loginStatus;
		
		String msg5 = "... RecommendationUpdateListeners: " + updateListeners.size();
		
		Iterator i = updateListeners.iterator();
		
		while (i.hasNext()) {
			
			String msg6 = "... ... " + i.next();
		}

		String msg7 = "... SocialMediaInitializationListeners: " + socialMediaListeners.size();
		
		i = socialMediaListeners.iterator();
		
		while (i.hasNext()) {
			
			String msg8 = "... ... " + i.next();
		}
	}
	
	/**
	 * Listener sets are HashSets, so a repeated add is ignored and removing an absent listener
	 * does nothing.
	 */
	public final void addUpdateListener(RecommendationMediator$RecommendationUpdateListener listener) {
		
		updateListeners.add(listener);
	}
	
	public final void removeUpdateListener(RecommendationMediator$RecommendationUpdateListener listener) {
		
		updateListeners.remove(listener);
	}
	
	public final void addSocialMediaListener(RecommendationMediator$SocialMediaInitializationListener listener) {
		
		socialMediaListeners.add(listener);
	}
	
	public final void removeSocialMediaListener(RecommendationMediator$SocialMediaInitializationListener listener) {
		
		socialMediaListeners.remove(listener);
	}
}
