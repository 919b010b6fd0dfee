package fi.eldelin.fuugo.common.plugincontrol;

/**
 * Set of capabilities which Plugin can implement
 * 
 *
 */
public enum PluginControl$PluginCapability {
	
	/**
	 * ApplicationControl treats this capability as marking a broadcast plugin.
	 */
	DISCOVERY,
	STATISTICS,
	STREAMING_PLAYLISTS,
	SEARCH,
	RELATED_SEARCH,
	DYNAMIC_PLAYLISTS,
	CE_PLAYLISTS,
	RESOURCE_DOWNLOAD,
	USES_WIFI,
	CONNECTIVITY,
	SOCIAL_MEDIA;
}
