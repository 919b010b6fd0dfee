/*
 * The contract for social controls: recommendations for content, a user id and a login.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.VectorRecommender;

interface SocialControl {
	VectorRecommender getRecommendations(AvContent content);
	String getPluginName();
	String getUserId();
	void login();
}
