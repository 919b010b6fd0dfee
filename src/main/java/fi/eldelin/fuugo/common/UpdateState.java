package fi.eldelin.fuugo.common;

/**
 * An enum listing all possible updatestate values.
 * 
 * 
 */
enum UpdateState {
	/**
	 * No update available
	 */
	STATE_UPDATE_NOT_AVAILABLE,
	/**
	 * Update available in the update server
	 */
	STATE_UPDATE_AVAILABLE_AT_UPDATE_SERVER,
	/**
	 * Update available in the Android market
	 */
	STATE_UPDATE_AVAILABLE_AT_ANDROID_MARKET,
	/**
	 * Update downloaded from update server and ready to be installed
	 */
	STATE_UPDATE_DOWNLOADED
}
