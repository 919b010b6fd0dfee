/*
 * Plain value holder for one recommendation: the plugin, the recommending user and that user's
 * images, and the recommended channel, program and URL. SocialMediaHandler fills it through the
 * setters.
 */
package fi.eldelin.fuugo.common.ce;

/**
 * fi.eldelin.fuugo.common.ce.SocialMediaRecommendation stores one recommendation entry.
 * 
 */
public class SocialMediaRecommendation {

	private String pluginName;
	private String userName;
	private String userImage;
	private String userThumbnail;
	private String recommendedChannel;
	private String recommendedProgram;
	private String recommendedUrl;
	
	/**
	 * Every field starts as an empty string, so a field whose setter is never called reads as
	 * empty, not null.
	 */
	public SocialMediaRecommendation() {
		// New entry
		pluginName = "";
		userName = "";
		userImage = "";
		userThumbnail = "";
		recommendedChannel = "";
		recommendedProgram = "";
		recommendedUrl = "";
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	
	public final void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public final void setUserThumbnail(String userThumbnail) {
		this.userThumbnail = userThumbnail;
	}
	
	public final void setRecommendedChannel(String recommendedChannel) {
		this.recommendedChannel = recommendedChannel;
	}

	
	public final void setRecommendedProgram(String recommendedProgram) {
		this.recommendedProgram = recommendedProgram;
	}
	
	public final void setRecommendedUrl(String recommendedUrl) {
		this.recommendedUrl = recommendedUrl;
	}

	public final void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}
	
}
