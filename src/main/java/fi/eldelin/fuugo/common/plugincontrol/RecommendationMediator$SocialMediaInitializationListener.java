/*
 * Callbacks for a RecommendationMediator's login state changes and successful logins, given the
 * login name.
 */
package fi.eldelin.fuugo.common.plugincontrol;

public interface RecommendationMediator$SocialMediaInitializationListener {
	
	public abstract void onSocialMediaInitialized(RecommendationMediator mediator);
	
	public abstract void onSocialMediaLoginCompleted(RecommendationMediator mediator, String loginName); 

}
