/*
 * Names shared with the native engine, each read once through a native getter when the interface
 * is initialized rather than written as a literal.
 */
package fi.eldelin.ce;

/**
 * SwigContentEngine implements this interface, so these names are usable there without
 * qualification.
 */
public interface SwigContentEngineConstants {
  /**
   * None of these is a compile-time constant, so they are not inlined into callers and cannot
   * serve as switch case labels. The first access runs every getter below, and a native call that
   * fails there makes the interface initialization fail.
   */
  public final static String lastShownService = SwigContentEngineJNI.CE_SYSTEM_LAST_SHOWN_SERVICE_get();
  public final static String lastShownPlaylist = SwigContentEngineJNI.CE_SYSTEM_LAST_SHOWN_PLAYLIST_get();
  public final static String lastShownClip = SwigContentEngineJNI.CE_SYSTEM_LAST_SHOWN_CLIP_get();
  public final static String location = SwigContentEngineJNI.CE_SYSTEM_LOCATION_get();
  public final static String dataDirectory = SwigContentEngineJNI.CE_SYSTEM_DATA_DIRECTORY_get();
  public final static String libraryDirectory = SwigContentEngineJNI.CE_SYSTEM_LIBRARY_DIRECTORY_get();
  public final static String playerVolume = SwigContentEngineJNI.CE_SYSTEM_PLAYER_VOLUME_get();
  public final static String playerMute = SwigContentEngineJNI.CE_SYSTEM_PLAYER_MUTE_get();
  public final static String reminderNotificationTime = SwigContentEngineJNI.CE_SYSTEM_REMINDER_NOTIFICATION_TIME_get();
  public final static String receiverAddress = SwigContentEngineJNI.CE_SYSTEM_RECEIVER_ADDRESS_get();
  public final static String esgLanguage = SwigContentEngineJNI.CE_ESG_LANGUAGE_get();
  public final static String playlistFavorite = SwigContentEngineJNI.CE_PLAYLIST_FAVORITE_get();
  public final static String playlistRecommended = SwigContentEngineJNI.CE_PLAYLIST_RECOMMENDED_get();
  public final static String playlistDownloads = SwigContentEngineJNI.CE_PLAYLIST_DOWNLOADS_get();
  public final static String playlistPreview = SwigContentEngineJNI.CE_PLAYLIST_PREVIEW_get();
  public final static String tagsCatalog = SwigContentEngineJNI.CE_TAGS_CATALOG_get();
  public final static String tagsProvider = SwigContentEngineJNI.CE_TAGS_PROVIDER_get();
  public final static String downloadedLogoFile = SwigContentEngineJNI.SPECIAL_DOWNLOADED_LOGO_FILE_get();
  public final static String favoritesLogoFile = SwigContentEngineJNI.SPECIAL_FAVORITES_LOGO_FILE_get();
  public final static String recommendedLogoFile = SwigContentEngineJNI.SPECIAL_RECOMMENDED_LOGO_FILE_get();
  public final static String messageStatusDuplicate = SwigContentEngineJNI.MESSAGE_STATUS_DUPLICATE_get();
  public final static String version = SwigContentEngineJNI.CE_VERSION_get();
  /**
   * The only numeric value here, read as an int rather than a string.
   */
  public final static int versionCode = SwigContentEngineJNI.CE_VERSION_CODE_get();
  public final static String variant = SwigContentEngineJNI.CE_VARIANT_get();
  public final static String os = SwigContentEngineJNI.CE_OS_get();
  public final static String buildDate = SwigContentEngineJNI.CE_BUILD_DATE_get();
}
