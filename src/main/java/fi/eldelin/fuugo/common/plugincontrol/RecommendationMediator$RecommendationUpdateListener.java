/*
 * Callback fired after a RecommendationMediator receives freshly fetched recommendations.
 */
package fi.eldelin.fuugo.common.plugincontrol;

public interface RecommendationMediator$RecommendationUpdateListener {
	
	public abstract void onRecommendationsUpdated();

}
