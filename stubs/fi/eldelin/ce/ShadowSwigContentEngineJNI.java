/*
 * Answers the content engine's JNI natives inside Robolectric by forwarding each call to the
 * static helpers of FakeEngine, so every answer comes from FakeEngine's shared state and not from
 * a native library. Objects are named by their long handle (jarg1, jarg2), and the Java proxy
 * arguments are mostly ignored. Listener arguments, however, are passed on as Java objects so that
 * FakeEngine can call them back. Every SWIG upcast returns its handle unchanged, so one handle
 * names the same fake object whichever proxy type wraps it. Several overloads drop their extra
 * string, vector or flag arguments and end in the same helper.
 */
package fi.eldelin.ce;

import static fi.eldelin.ce.FakeEngine.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

/**
 * STAND-IN for the native content engine library behind SwigContentEngineJNI (WORKFLOW decision 4):
 * a Robolectric shadow, named in src/test/resources/robolectric.properties, that answers the natives
 * the app reaches from FakeEngine's state. Every other native keeps Robolectric's default (0, null,
 * false, nothing): deletes, director connects, the ...SwigExplicit... base calls and whatever the app
 * never reaches.
 */
@DoNotInstrument
@Implements(className = "fi.eldelin.ce.SwigContentEngineJNI", isInAndroidSdk = false)
public class ShadowSwigContentEngineJNI {
  @Implementation
  protected static long AccountManager_getCurrentSession(long jarg1, AccountManager jarg1_) {
    return currentSession(jarg1);
  }

  @Implementation
  protected static void AccountManager_loginWithAuthorize(long jarg1, AccountManager jarg1_) {
    login(jarg1, true);
  }

  @Implementation
  protected static void AccountManager_loginWithSavedSession(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_) {
    login(jarg1, false);
  }

  @Implementation
  protected static void AccountManager_logout(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_) {
    logout(jarg1);
  }

  @Implementation
  protected static long AccountManager_readSavedSession(long jarg1, AccountManager jarg1_) {
    return savedSession(jarg1);
  }

  @Implementation
  protected static void AccountManager_setListener(long jarg1, AccountManager jarg1_, long jarg2, AccountManagerListener jarg2_) {
    only(jarg1, jarg2_);
  }

  @Implementation
  protected static String AccountSession_getUserId(long jarg1, AccountSession jarg1_) {
    return user(jarg1, "userId");
  }

  @Implementation
  protected static String AccountSession_getUserName(long jarg1, AccountSession jarg1_) {
    return user(jarg1, "userName");
  }

  @Implementation
  protected static long AudienceMonitor_evBROWSE_get(long jarg1, AudienceMonitor jarg1_) {
    return amEvent(0);
  }

  @Implementation
  protected static long AudienceMonitor_evPLAY_START_get(long jarg1, AudienceMonitor jarg1_) {
    return amEvent(1);
  }

  @Implementation
  protected static long AudienceMonitor_evPLAY_STOP_get(long jarg1, AudienceMonitor jarg1_) {
    return amEvent(2);
  }

  @Implementation
  protected static long AudienceMonitor_evSEARCH_get(long jarg1, AudienceMonitor jarg1_) {
    return amEvent(3);
  }

  @Implementation
  protected static void AudienceMonitor_notifyAmEvent__SWIG_0(long jarg1, AudienceMonitor jarg1_, long jarg2, AvContent jarg2_, long jarg3, AmEvent jarg3_) {
    audience(jarg2, jarg3);
  }

  @Implementation
  protected static void AudienceMonitor_notifyAmEvent__SWIG_1(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_) {
    audience(0, jarg2);
  }

  @Implementation
  protected static void AvContent_addTag(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_) {
    tag(jarg1, jarg2, true);
  }

  @Implementation
  protected static String AvContent_getDescription(long jarg1, AvContent jarg1_) {
    return s(jarg1, "desc");
  }

  @Implementation
  protected static long AvContent_getDuration(long jarg1, AvContent jarg1_) {
    return duration(jarg1);
  }

  @Implementation
  protected static String AvContent_getLogoUri(long jarg1, AvContent jarg1_) {
    return s(jarg1, "logo");
  }

  @Implementation
  protected static String AvContent_getName(long jarg1, AvContent jarg1_) {
    return name(jarg1);
  }

  @Implementation
  protected static boolean AvContent_getPersistence(long jarg1, AvContent jarg1_) {
    return !s(jarg1, "persist").equals("false");
  }

  @Implementation
  protected static long AvContent_getProvider(long jarg1, AvContent jarg1_) {
    return provider(jarg1);
  }

  @Implementation
  protected static int AvContent_getRecommendationsCount(long jarg1, AvContent jarg1_) {
    return (int) recommendations(jarg1);
  }

  @Implementation
  protected static long AvContent_getTags(long jarg1, AvContent jarg1_) {
    return vec(o(jarg1).tags);
  }

  @Implementation
  protected static String AvContent_getTitle(long jarg1, AvContent jarg1_) {
    return title(jarg1);
  }

  @Implementation
  protected static String AvContent_getUri(long jarg1, AvContent jarg1_) {
    return s(jarg1, "uri");
  }

  @Implementation
  protected static boolean AvContent_hasTag__SWIG_0(long jarg1, AvContent jarg1_, String jarg2) {
    return hasTag(jarg1, jarg2);
  }

  @Implementation
  protected static boolean AvContent_hasTag__SWIG_1(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_) {
    return hasTag(jarg1, s(jarg2, "id"));
  }

  @Implementation
  protected static boolean AvContent_isFavorite(long jarg1, AvContent jarg1_) {
    return flag(jarg1, "fav");
  }

  @Implementation
  protected static boolean AvContent_isProtected(long jarg1, AvContent jarg1_) {
    return o(jarg1).is("protected");
  }

  @Implementation
  protected static void AvContent_removeTag(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_) {
    tag(jarg1, jarg2, false);
  }

  @Implementation
  protected static void AvContent_setFavorite__SWIG_1(long jarg1, AvContent jarg1_, boolean jarg2) {
    favorite(jarg1, jarg2);
  }

  @Implementation
  protected static void AvContent_setPersistence(long jarg1, AvContent jarg1_, boolean jarg2) {
    persist(jarg1, jarg2);
  }

  @Implementation
  protected static boolean BroadcastPlugin_discover__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2) {
    return discover(jarg1);
  }

  @Implementation
  protected static long BroadcastPlugin_getCountriesAndFlags(long jarg1, BroadcastPlugin jarg1_) {
    return countries(jarg1);
  }

  @Implementation
  protected static long BroadcastPlugin_getDevices(long jarg1, BroadcastPlugin jarg1_) {
    return vec(e().of("device", o(jarg1)));
  }

  @Implementation
  protected static int BroadcastPlugin_getType(long jarg1, BroadcastPlugin jarg1_) {
    return type(jarg1);
  }

  @Implementation
  protected static boolean BroadcastPlugin_init__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, String jarg3) {
    return init(jarg1);
  }

  @Implementation
  protected static boolean BroadcastPlugin_init__SWIG_1(long jarg1, BroadcastPlugin jarg1_) {
    return init(jarg1);
  }

  @Implementation
  protected static boolean BroadcastPlugin_requestDiscover(long jarg1, BroadcastPlugin jarg1_, String jarg2) {
    return discover(jarg1);
  }

  @Implementation
  protected static String BuildVersion_variant_get(long jarg1, BuildVersion jarg1_) {
    return e().info.get("variant");
  }

  @Implementation
  protected static String BuildVersion_version_get(long jarg1, BuildVersion jarg1_) {
    return e().info.get("version");
  }

  @Implementation
  protected static String CE_BUILD_DATE_get() {
    return e().info.get("buildDate");
  }

  @Implementation
  protected static void Canvas_setHeight(long jarg1, Canvas jarg1_, long jarg2) {
    set(jarg1, "height", String.valueOf(jarg2));
  }

  @Implementation
  protected static void Canvas_setWidth(long jarg1, Canvas jarg1_, long jarg2) {
    set(jarg1, "width", String.valueOf(jarg2));
  }

  @Implementation
  protected static String Clip_getDate(long jarg1, Clip jarg1_, int jarg2) {
    return s(jarg1, AvContent$DateType.swigToEnum(jarg2).toString().substring("AVCONTENT_DATE_".length()).toLowerCase());
  }

  @Implementation
  protected static long Clip_getOriginalPlaylist(long jarg1, Clip jarg1_) {
    return h(o(jarg1).owner);
  }

  @Implementation
  protected static double Clip_getRating(long jarg1, Clip jarg1_) {
    return s(jarg1, "rating").isEmpty() ? 0 : Double.parseDouble(s(jarg1, "rating"));
  }

  @Implementation
  protected static String Clip_getStringId(long jarg1, Clip jarg1_) {
    return s(jarg1, "stringId");
  }

  @Implementation
  protected static String Clip_getUploader(long jarg1, Clip jarg1_) {
    return s(jarg1, "uploader");
  }

  @Implementation
  protected static long Clip_getViewCount(long jarg1, Clip jarg1_) {
    return s(jarg1, "views").isEmpty() ? 0 : Long.parseLong(s(jarg1, "views"));
  }

  @Implementation
  protected static boolean Clip_isFavorite(long jarg1, Clip jarg1_) {
    return flag(jarg1, "fav");
  }

  @Implementation
  protected static void Clip_setFavorite__SWIG_1(long jarg1, Clip jarg1_, boolean jarg2) {
    favorite(jarg1, jarg2);
  }

  @Implementation
  protected static void ContentEngine_addOptionGroup(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_) {
    addGroup(jarg2);
  }

  @Implementation
  protected static void ContentEngine_close(long jarg1, ContentEngine jarg1_) {
    close();
  }

  @Implementation
  protected static long ContentEngine_findPlugin(long jarg1, ContentEngine jarg1_, String jarg2) {
    return findPlugin(jarg2);
  }

  @Implementation
  protected static long ContentEngine_getAudienceMonitor(long jarg1, ContentEngine jarg1_) {
    return e().monitor.h;
  }

  @Implementation
  protected static long ContentEngine_getCatalogs(long jarg1, ContentEngine jarg1_) {
    return tags("catalog");
  }

  @Implementation
  protected static long ContentEngine_getInstance__SWIG_0() {
    return at(appDir()).engine.h;
  }

  @Implementation
  protected static long ContentEngine_getInstance__SWIG_1(String jarg1, String jarg2) {
    return at(jarg2).engine.h;
  }

  @Implementation
  protected static long ContentEngine_getLastShownClip(long jarg1, ContentEngine jarg1_) {
    return last("clip");
  }

  @Implementation
  protected static long ContentEngine_getLastShownPlaylist(long jarg1, ContentEngine jarg1_) {
    return last("playlist");
  }

  @Implementation
  protected static long ContentEngine_getLastShownService(long jarg1, ContentEngine jarg1_) {
    return last("service");
  }

  @Implementation
  protected static long ContentEngine_getOptions(long jarg1, ContentEngine jarg1_) {
    return vec(e().groups);
  }

  @Implementation
  protected static long ContentEngine_getPlaylist(long jarg1, ContentEngine jarg1_, String jarg2) {
    return special(jarg2);
  }

  @Implementation
  protected static long ContentEngine_getPlaylists__SWIG_0(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_) {
    return playlists(jarg2, jarg3);
  }

  @Implementation
  protected static long ContentEngine_getPlaylists__SWIG_1(long jarg1, ContentEngine jarg1_, long jarg2, VectorTag jarg2_) {
    return playlists(jarg2);
  }

  @Implementation
  protected static long ContentEngine_getPlugins__SWIG_0(long jarg1, ContentEngine jarg1_) {
    return plugins();
  }

  @Implementation
  protected static String ContentEngine_getProperty(long jarg1, ContentEngine jarg1_, String jarg2) {
    return property(jarg2);
  }

  @Implementation
  protected static long ContentEngine_getProviderObjects(long jarg1, ContentEngine jarg1_) {
    return vec(e().of("provider", null));
  }

  @Implementation
  protected static long ContentEngine_getProviders(long jarg1, ContentEngine jarg1_) {
    return tags("provider");
  }

  @Implementation
  protected static long ContentEngine_getServices(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_) {
    return services(jarg2);
  }

  @Implementation
  protected static long ContentEngine_getVersion() {
    return e().engine.h;
  }

  @Implementation
  protected static void ContentEngine_loadOptionValues(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_) {
    loadOptionValues(jarg2);
  }

  @Implementation
  protected static void ContentEngine_loadPluginOptions(long jarg1, ContentEngine jarg1_) {
    loadPluginOptions();
  }

  @Implementation
  protected static void ContentEngine_setLastShownClip(long jarg1, ContentEngine jarg1_, long jarg2, Clip jarg2_) {
    last("clip", jarg2);
  }

  @Implementation
  protected static void ContentEngine_setLastShownPlaylist(long jarg1, ContentEngine jarg1_, long jarg2, Playlist jarg2_) {
    last("playlist", jarg2);
  }

  @Implementation
  protected static void ContentEngine_setLastShownService(long jarg1, ContentEngine jarg1_, long jarg2, Service jarg2_) {
    last("service", jarg2);
  }

  @Implementation
  protected static boolean ContentEngine_setProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3) {
    return property(jarg2, jarg3);
  }

  @Implementation
  protected static void ContentEngine_storeOptionValues(long jarg1, ContentEngine jarg1_) {
    storeOptionValues();
  }

  @Implementation
  protected static long Content_getId(long jarg1, Content jarg1_) {
    return jarg1;
  }

  @Implementation
  protected static int Content_getObjectId(long jarg1, Content jarg1_) {
    return (int) jarg1;
  }

  @Implementation
  protected static long Content_getPlugin(long jarg1, Content jarg1_) {
    return plugin(o(jarg1));
  }

  @Implementation
  protected static long Content_getResource(long jarg1, Content jarg1_, int jarg2) {
    return resource(jarg1, jarg2);
  }

  @Implementation
  protected static boolean Content_hasResource(long jarg1, Content jarg1_, int jarg2) {
    return resource(jarg1, jarg2) != 0;
  }

  @Implementation
  protected static void Device_closeWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControl jarg2_) {
    only(jarg2, null);
  }

  @Implementation
  protected static long Device_openWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControlListener jarg2_) {
    return openWifi(jarg1, jarg2_);
  }

  @Implementation
  protected static String LogoDatabase_getFilename__SWIG_0(long jarg1, LogoDatabase jarg1_, long jarg2, AvContent jarg2_) {
    return logo(jarg2);
  }

  @Implementation
  protected static void LogoDatabase_setPath(long jarg1, LogoDatabase jarg1_, String jarg2) {
    set(jarg1, "path", jarg2);
  }

  @Implementation
  protected static String MapStringString_get(long jarg1, MapStringString jarg1_, String jarg2) {
    return s(jarg1, jarg2);
  }

  @Implementation
  protected static long MapStringString_getKeys(long jarg1, MapStringString jarg1_) {
    return vec(o(jarg1).items);
  }

  @Implementation
  protected static long MessagePostStatus_getAvContent(long jarg1, MessagePostStatus jarg1_) {
    return h(o(jarg1).ref);
  }

  @Implementation
  protected static void MessagePostStatus_setAvContent(long jarg1, MessagePostStatus jarg1_, long jarg2, AvContent jarg2_) {
    refer(jarg1, jarg2);
  }

  @Implementation
  protected static String Message_getMessage(long jarg1, Message jarg1_) {
    return s(jarg1, "message");
  }

  @Implementation
  protected static String Message_getResponse(long jarg1, Message jarg1_) {
    return s(jarg1, "response");
  }

  @Implementation
  protected static void Message_setMessage(long jarg1, Message jarg1_, String jarg2) {
    set(jarg1, "message", jarg2);
  }

  @Implementation
  protected static void Message_setResponse(long jarg1, Message jarg1_, String jarg2) {
    set(jarg1, "response", jarg2);
  }

  @Implementation
  protected static void OptionGroup_addOption(long jarg1, OptionGroup jarg1_, long jarg2, Option jarg2_) {
    push(jarg1, jarg2);
  }

  @Implementation
  protected static long OptionGroup_getOptions(long jarg1, OptionGroup jarg1_) {
    return vec(o(jarg1).items);
  }

  @Implementation
  protected static void OptionGroup_init(long jarg1, OptionGroup jarg1_, String jarg2, String jarg3, String jarg4) {
    put(jarg1, java.util.Map.of("id", jarg2, "desc", jarg3, "owner", jarg4));
  }

  @Implementation
  protected static boolean Option_getBooleanValue(long jarg1, Option jarg1_) {
    return Boolean.parseBoolean(s(jarg1, "value"));
  }

  @Implementation
  protected static int Option_getCategory(long jarg1, Option jarg1_) {
    return o(jarg1).i("category");
  }

  @Implementation
  protected static String Option_getDescription(long jarg1, Option jarg1_) {
    return s(jarg1, "desc");
  }

  @Implementation
  protected static String Option_getId(long jarg1, Option jarg1_) {
    return s(jarg1, "id");
  }

  @Implementation
  protected static String Option_getOptionCategoryString(int jarg1) {
    return categoryString(jarg1);
  }

  @Implementation
  protected static String Option_getOwnerId(long jarg1, Option jarg1_) {
    return s(jarg1, "owner");
  }

  @Implementation
  protected static String Option_getStringValue(long jarg1, Option jarg1_) {
    return s(jarg1, "value");
  }

  @Implementation
  protected static int Option_getType(long jarg1, Option jarg1_) {
    return o(jarg1).i("type");
  }

  @Implementation
  protected static void Option_init__SWIG_0(long jarg1, Option jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, String jarg6, boolean jarg7) {
    put(jarg1, java.util.Map.of("type", String.valueOf(jarg2), "category", String.valueOf(jarg3), "owner", jarg4, "id", jarg5, "desc", jarg6, "disabled", String.valueOf(jarg7)));
  }

  @Implementation
  protected static boolean Option_isDisabled(long jarg1, Option jarg1_) {
    return o(jarg1).is("disabled");
  }

  @Implementation
  protected static String Option_getValue__SWIG_0(long jarg1, Option jarg1_) {
    return s(jarg1, "value");
  }

  @Implementation
  protected static void Option_setValue__SWIG_0(long jarg1, Option jarg1_, String jarg2) {
    set(jarg1, "value", String.valueOf(jarg2));
  }

  @Implementation
  protected static void Option_setValue__SWIG_1(long jarg1, Option jarg1_, boolean jarg2) {
    set(jarg1, "value", String.valueOf(jarg2));
  }

  @Implementation
  protected static long Player_createPlayer(long jarg1, AvContent jarg1_, long jarg2, long jarg3, PlayerListener jarg3_) {
    return createPlayer(jarg1, jarg3_);
  }

  @Implementation
  protected static int Player_getPlayerType(long jarg1, AvContent jarg1_) {
    return playerType(jarg1);
  }

  @Implementation
  protected static void Player_setCanvas(long jarg1, Player jarg1_, long jarg2, Canvas jarg2_) {
    setCanvas(jarg1, jarg2);
  }

  @Implementation
  protected static boolean Player_stop(long jarg1, Player jarg1_) {
    return stop(jarg1);
  }

  @Implementation
  protected static boolean Playlist_addClip(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_) {
    return member(jarg1, jarg2, true);
  }

  @Implementation
  protected static void Playlist_addListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_, String jarg3) {
    listen(jarg1, jarg2_, true);
  }

  @Implementation
  protected static boolean Playlist_checkNew(long jarg1, Playlist jarg1_) {
    return checkNew(jarg1);
  }

  @Implementation
  protected static long Playlist_getClips2(long jarg1, Playlist jarg1_, int jarg2, int jarg3) {
    return clips(jarg1, jarg2, jarg3);
  }

  @Implementation
  protected static String Playlist_getLogoUri(long jarg1, Playlist jarg1_) {
    return s(jarg1, "logo");
  }

  @Implementation
  protected static long Playlist_getResource(long jarg1, Playlist jarg1_, int jarg2) {
    return resource(jarg1, jarg2);
  }

  @Implementation
  protected static int Playlist_getSize(long jarg1, Playlist jarg1_) {
    return loaded(jarg1);
  }

  @Implementation
  protected static boolean Playlist_hasMore(long jarg1, Playlist jarg1_) {
    return loaded(jarg1) < o(jarg1).items.size();
  }

  @Implementation
  protected static boolean Playlist_hasNew(long jarg1, Playlist jarg1_) {
    return o(jarg1).is("hasNew");
  }

  @Implementation
  protected static boolean Playlist_hasResource(long jarg1, Playlist jarg1_, int jarg2) {
    return resource(jarg1, jarg2) != 0;
  }

  @Implementation
  protected static int Playlist_indexOf(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_) {
    return indexOf(jarg1, jarg2);
  }

  @Implementation
  protected static boolean Playlist_isCustom(long jarg1, Playlist jarg1_) {
    return o(jarg1).is("custom");
  }

  @Implementation
  protected static boolean Playlist_isFavorite(long jarg1, Playlist jarg1_) {
    return flag(jarg1, "fav");
  }

  @Implementation
  protected static void Playlist_loadMore(long jarg1, Playlist jarg1_) {
    loadMore(jarg1);
  }

  @Implementation
  protected static void Playlist_notifyPlaylistUpdated(long jarg1, Playlist jarg1_) {
    notifyUpdated(jarg1);
  }

  @Implementation
  protected static void Playlist_release(long jarg1, Playlist jarg1_) {
    release(jarg1);
  }

  @Implementation
  protected static void Playlist_releaseClips(long jarg1, Playlist jarg1_) {
    releaseClips(jarg1);
  }

  @Implementation
  protected static void Playlist_removeClip(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_) {
    member(jarg1, jarg2, false);
  }

  @Implementation
  protected static void Playlist_removeListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_) {
    listen(jarg1, jarg2_, false);
  }

  @Implementation
  protected static void Playlist_setFavorite__SWIG_1(long jarg1, Playlist jarg1_, boolean jarg2) {
    favorite(jarg1, jarg2);
  }

  @Implementation
  protected static int Plugin_PLUGIN_ERROR_get() {
    return 1;
  }

  @Implementation
  protected static void Plugin_addListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_) {
    listen(jarg1, jarg2_, true);
  }

  @Implementation
  protected static long Plugin_getAccountManager(long jarg1, Plugin jarg1_) {
    return accountManager(jarg1);
  }

  @Implementation
  protected static String Plugin_getId(long jarg1, Plugin jarg1_) {
    return s(jarg1, "id");
  }

  @Implementation
  protected static String Plugin_getName(long jarg1, Plugin jarg1_) {
    return name(jarg1);
  }

  @Implementation
  protected static int Plugin_getState(long jarg1, Plugin jarg1_) {
    return o(jarg1).i("state");
  }

  @Implementation
  protected static int Plugin_getType(long jarg1, Plugin jarg1_) {
    return type(jarg1);
  }

  @Implementation
  protected static boolean Plugin_init__SWIG_0(long jarg1, Plugin jarg1_) {
    return init(jarg1);
  }

  @Implementation
  protected static boolean Plugin_init__SWIG_1(long jarg1, Plugin jarg1_, String jarg2, String jarg3) {
    return init(jarg1);
  }

  @Implementation
  protected static void Plugin_removeListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_) {
    listen(jarg1, jarg2_, false);
  }

  @Implementation
  protected static String Program_getDescription(long jarg1, Program jarg1_) {
    return s(jarg1, "desc");
  }

  @Implementation
  protected static String Program_getEndTime(long jarg1, Program jarg1_) {
    return iso(jarg1, "end");
  }

  @Implementation
  protected static long Program_getService(long jarg1, Program jarg1_) {
    return h(o(jarg1).owner);
  }

  @Implementation
  protected static String Program_getStartTime(long jarg1, Program jarg1_) {
    return iso(jarg1, "start");
  }

  @Implementation
  protected static String Program_getTitle(long jarg1, Program jarg1_) {
    return title(jarg1);
  }

  @Implementation
  protected static boolean Program_hasReminder(long jarg1, Program jarg1_) {
    return flag(jarg1, "reminder");
  }

  @Implementation
  protected static boolean Program_isFavorite(long jarg1, Program jarg1_) {
    return flag(jarg1, "fav");
  }

  @Implementation
  protected static void Program_setFavorite__SWIG_1(long jarg1, Program jarg1_, boolean jarg2) {
    favorite(jarg1, jarg2);
  }

  @Implementation
  protected static boolean Program_setReminder(long jarg1, Program jarg1_, boolean jarg2) {
    flag(jarg1, "reminder", jarg2);
    return true;
  }

  @Implementation
  protected static String Provider_getLogoUri(long jarg1, Provider jarg1_) {
    return s(jarg1, "logo");
  }

  @Implementation
  protected static String Provider_getName(long jarg1, Provider jarg1_) {
    return name(jarg1);
  }

  @Implementation
  protected static boolean Provider_isSearchable(long jarg1, Provider jarg1_) {
    return o(jarg1).is("searchable");
  }

  @Implementation
  protected static long Provider_search(long jarg1, Provider jarg1_, String jarg2, long jarg3, VectorStr jarg3_) {
    return search(jarg1, jarg2, jarg3);
  }

  @Implementation
  protected static long Recommender_getResource(long jarg1, Recommender jarg1_, int jarg2) {
    return resource(jarg1, jarg2);
  }

  @Implementation
  protected static boolean Recommender_hasResource(long jarg1, Recommender jarg1_, int jarg2) {
    return resource(jarg1, jarg2) != 0;
  }

  @Implementation
  protected static String Recommender_recommendationTime_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "recommendationTime");
  }

  @Implementation
  protected static void Recommender_recommendationTime_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "recommendationTime", jarg2);
  }

  @Implementation
  protected static String Recommender_recommendedChannel_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "recommendedChannel");
  }

  @Implementation
  protected static void Recommender_recommendedChannel_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "recommendedChannel", jarg2);
  }

  @Implementation
  protected static String Recommender_recommendedProgram_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "recommendedProgram");
  }

  @Implementation
  protected static void Recommender_recommendedProgram_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "recommendedProgram", jarg2);
  }

  @Implementation
  protected static String Recommender_recommendedUrl_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "recommendedUrl");
  }

  @Implementation
  protected static void Recommender_recommendedUrl_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "recommendedUrl", jarg2);
  }

  @Implementation
  protected static String Recommender_userId_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "userId");
  }

  @Implementation
  protected static void Recommender_userId_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "userId", jarg2);
  }

  @Implementation
  protected static String Recommender_userImage_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "userImage");
  }

  @Implementation
  protected static void Recommender_userImage_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "userImage", jarg2);
  }

  @Implementation
  protected static String Recommender_userName_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "userName");
  }

  @Implementation
  protected static void Recommender_userName_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "userName", jarg2);
  }

  @Implementation
  protected static String Recommender_userProfileUrl_get(long jarg1, Recommender jarg1_) {
    return s(jarg1, "userProfileUrl");
  }

  @Implementation
  protected static void Recommender_userProfileUrl_set(long jarg1, Recommender jarg1_, String jarg2) {
    set(jarg1, "userProfileUrl", jarg2);
  }

  @Implementation
  protected static int Resource_PREVIEW_get() {
    return PREVIEW;
  }

  @Implementation
  protected static int Resource_RC_DOWNLOADED_get() {
    return DOWNLOADED;
  }

  @Implementation
  protected static int Resource_RC_DOWNLOADING_get() {
    return DOWNLOADING;
  }

  @Implementation
  protected static int Resource_RC_NOT_DOWNLOADED_get() {
    return NOT_DOWNLOADED;
  }

  @Implementation
  protected static int Resource_THUMBNAIL_get() {
    return THUMBNAIL;
  }

  @Implementation
  protected static int Resource_VIDEO_get() {
    return VIDEO;
  }

  @Implementation
  protected static boolean Resource_cancel__SWIG_0(long jarg1, Resource jarg1_) {
    return cancel(jarg1);
  }

  @Implementation
  protected static boolean Resource_cancel__SWIG_1(long jarg1, Resource jarg1_, long jarg2, ResourceListener jarg2_) {
    return cancel(jarg1);
  }

  @Implementation
  protected static void Resource_deleteResource__SWIG_1(long jarg1, Resource jarg1_) {
    deleteResource(jarg1);
  }

  @Implementation
  protected static int Resource_getDownloadState(long jarg1, Resource jarg1_) {
    return downloadState(jarg1);
  }

  @Implementation
  protected static String Resource_getPath(long jarg1, Resource jarg1_) {
    return path(jarg1);
  }

  @Implementation
  protected static int Resource_getProgress(long jarg1, Resource jarg1_) {
    return progress(jarg1);
  }

  @Implementation
  protected static int Resource_getType(long jarg1, Resource jarg1_) {
    return o(jarg1).i("type");
  }

  @Implementation
  protected static String Resource_getUrl(long jarg1, Resource jarg1_) {
    return "file://" + s(jarg1, "src");
  }

  @Implementation
  protected static boolean Resource_load__SWIG_0(long jarg1, Resource jarg1_, int jarg2, long jarg3, ResourceListener jarg3_, int jarg4, String jarg5) {
    return load(jarg1, jarg2, jarg3_);
  }

  @Implementation
  protected static void Resource_setWorkingDirectory(String jarg1) {
    workingDirectory(jarg1);
  }

  @Implementation
  protected static long SWIGAvContentUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGBroadcastPluginUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGClipUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGMessagePostStatusUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGOptionGroupUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGPlaylistUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGProgramUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGRecommenderUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGServiceUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGSocialMediaPluginListenerUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGSocialMediaPluginUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGStreamingPluginListenerUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long SWIGStreamingPluginUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  protected static long Service_getCurrentProgram(long jarg1, Service jarg1_) {
    return currentProgram(jarg1);
  }

  @Implementation
  protected static String Service_getName(long jarg1, Service jarg1_) {
    return name(jarg1);
  }

  @Implementation
  protected static long Service_getPrograms__SWIG_0(long jarg1, Service jarg1_, boolean jarg2) {
    return vec(jarg2 ? programs(jarg1, System.currentTimeMillis(), Long.MAX_VALUE) : programs(jarg1, Long.MIN_VALUE, Long.MAX_VALUE));
  }

  @Implementation
  protected static long Service_getPrograms__SWIG_1(long jarg1, Service jarg1_, int jarg2, int jarg3) {
    return vec(programs(jarg1, jarg2 * 1000L, jarg3 * 1000L));
  }

  @Implementation
  protected static boolean Service_isProtected(long jarg1, Service jarg1_) {
    return o(jarg1).is("protected");
  }

  @Implementation
  protected static void SocialMediaPlugin_addSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_) {
    listen(jarg1, jarg2_, true);
  }

  @Implementation
  protected static int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_) {
    return recommenders(jarg1, jarg2).size();
  }

  @Implementation
  protected static long SocialMediaPlugin_getRecommendationsForContent__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3) {
    return recommendations(jarg1, jarg2, jarg3);
  }

  @Implementation
  protected static long SocialMediaPlugin_getRecommendationsForContent__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_) {
    return recommendations(jarg1, jarg2, true);
  }

  @Implementation
  protected static int SocialMediaPlugin_getType(long jarg1, SocialMediaPlugin jarg1_) {
    return type(jarg1);
  }

  @Implementation
  protected static boolean SocialMediaPlugin_receiveRecommendations__SWIG_1(long jarg1, SocialMediaPlugin jarg1_) {
    return receive(jarg1);
  }

  @Implementation
  protected static void SocialMediaPlugin_removeSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_) {
    listen(jarg1, jarg2_, false);
  }

  @Implementation
  protected static boolean SocialMediaPlugin_sendRecommendation__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_) {
    return recommend(jarg1, jarg2);
  }

  @Implementation
  protected static void StreamingPlugin_addStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_, String jarg3) {
    listen(jarg1, jarg2_, true);
  }

  @Implementation
  protected static long StreamingPlugin_getProviders(long jarg1, StreamingPlugin jarg1_) {
    return vec(e().of("provider", o(jarg1)));
  }

  @Implementation
  protected static int StreamingPlugin_getType(long jarg1, StreamingPlugin jarg1_) {
    return type(jarg1);
  }

  @Implementation
  protected static void StreamingPlugin_removeStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_) {
    listen(jarg1, jarg2_, false);
  }

  @Implementation
  protected static String Tag_getId(long jarg1, Tag jarg1_) {
    return s(jarg1, "id");
  }

  @Implementation
  protected static String Tag_getLogoUri(long jarg1, Tag jarg1_) {
    return s(jarg1, "logo");
  }

  @Implementation
  protected static String Tag_getName(long jarg1, Tag jarg1_) {
    return name(jarg1);
  }

  @Implementation
  protected static void VectorClip_add(long jarg1, VectorClip jarg1_, long jarg2, Clip jarg2_) {
    push(jarg1, jarg2);
  }

  @Implementation
  protected static void VectorClip_clear(long jarg1, VectorClip jarg1_) {
    clear(jarg1);
  }

  @Implementation
  protected static long VectorClip_get(long jarg1, VectorClip jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorClip_size(long jarg1, VectorClip jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorDevice_get(long jarg1, VectorDevice jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorDevice_size(long jarg1, VectorDevice jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorMessage_get(long jarg1, VectorMessage jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorMessage_size(long jarg1, VectorMessage jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorOptionGroup_get(long jarg1, VectorOptionGroup jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorOptionGroup_size(long jarg1, VectorOptionGroup jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorOption_get(long jarg1, VectorOption jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorOption_size(long jarg1, VectorOption jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorPlaylist_get(long jarg1, VectorPlaylist jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorPlaylist_size(long jarg1, VectorPlaylist jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorPlugin_get(long jarg1, VectorPlugin jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorPlugin_size(long jarg1, VectorPlugin jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorProgram_get(long jarg1, VectorProgram jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorProgram_size(long jarg1, VectorProgram jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorProvider_get(long jarg1, VectorProvider jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorProvider_size(long jarg1, VectorProvider jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorRecommender_capacity(long jarg1, VectorRecommender jarg1_) {
    // The number returned here is the vector's current size. In a std::vector, capacity can be
    // greater than size, so code that reads this value as capacity gets the element count instead.
    return size(jarg1);
  }

  @Implementation
  protected static long VectorRecommender_get(long jarg1, VectorRecommender jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorRecommender_size(long jarg1, VectorRecommender jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorService_get(long jarg1, VectorService jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorService_size(long jarg1, VectorService jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static void VectorStr_add(long jarg1, VectorStr jarg1_, String jarg2) {
    push(jarg1, jarg2);
  }

  @Implementation
  protected static String VectorStr_get(long jarg1, VectorStr jarg1_, int jarg2) {
    return str(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorStr_size(long jarg1, VectorStr jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static void VectorTag_add(long jarg1, VectorTag jarg1_, long jarg2, Tag jarg2_) {
    push(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorTag_get(long jarg1, VectorTag jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorTag_size(long jarg1, VectorTag jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static long VectorWifiApInfo_get(long jarg1, VectorWifiApInfo jarg1_, int jarg2) {
    return at(jarg1, jarg2);
  }

  @Implementation
  protected static long VectorWifiApInfo_size(long jarg1, VectorWifiApInfo jarg1_) {
    return size(jarg1);
  }

  @Implementation
  protected static String WifiApInfo_ssid_get(long jarg1, WifiApInfo jarg1_) {
    return s(jarg1, "ssid");
  }

  @Implementation
  protected static boolean WifiReceiverControl_addAccessPoint(long jarg1, WifiReceiverControl jarg1_, String jarg2, int jarg3, String jarg4) {
    return addAccessPoint(jarg1, jarg2, jarg4);
  }

  @Implementation
  protected static boolean WifiReceiverControl_listNetworks(long jarg1, WifiReceiverControl jarg1_) {
    return listNetworks(jarg1);
  }

  @Implementation
  protected static Object downcastedPluginFactory(long cptr) {
    return plugin(cptr);
  }

  @Implementation
  protected static long new_AccountManagerListener() {
    return fresh("listener");
  }

  @Implementation
  protected static long new_Canvas(long jarg1) {
    return canvas(jarg1);
  }

  @Implementation
  protected static long new_LogoDatabase() {
    return fresh("logodb");
  }

  @Implementation
  protected static long new_MapStringString__SWIG_0() {
    return fresh("map");
  }

  @Implementation
  protected static long new_MessagePostStatus__SWIG_0() {
    return fresh("message");
  }

  @Implementation
  protected static long new_Message__SWIG_0() {
    return fresh("message");
  }

  @Implementation
  protected static long new_Option() {
    return fresh("option");
  }

  @Implementation
  protected static long new_OptionGroup() {
    return fresh("option");
  }

  @Implementation
  protected static long new_PlayerListener() {
    return fresh("listener");
  }

  @Implementation
  protected static long new_PlaylistListener() {
    return fresh("listener");
  }

  @Implementation
  protected static long new_PluginListener() {
    return fresh("listener");
  }

  @Implementation
  protected static long new_Recommender(long jarg1, long jarg2, Plugin jarg2_) {
    return copyRecommender(jarg1, jarg2);
  }

  @Implementation
  protected static long new_ResourceListener() {
    return fresh("listener");
  }

  @Implementation
  protected static long new_SocialMediaPluginListener__SWIG_1() {
    return fresh("listener");
  }

  @Implementation
  protected static long new_StreamingPluginListener() {
    return fresh("listener");
  }

  @Implementation
  protected static long new_Tag__SWIG_1(String jarg1, String jarg2) {
    long h = fresh("tag");
    put(h, java.util.Map.of("id", jarg1, "name", jarg2));
    return h;
  }

  @Implementation
  protected static long new_VectorClip__SWIG_0() {
    return vec(java.util.List.of());
  }

  @Implementation
  protected static long new_VectorProvider__SWIG_0() {
    return vec(java.util.List.of());
  }

  @Implementation
  protected static long new_VectorRecommender__SWIG_0() {
    return vec(java.util.List.of());
  }

  @Implementation
  protected static long new_VectorStr__SWIG_0() {
    return vec(java.util.List.of());
  }

  @Implementation
  protected static long new_VectorTag__SWIG_0() {
    return vec(java.util.List.of());
  }

  @Implementation
  protected static long new_WifiReceiverControlListener() {
    return fresh("listener");
  }

  @Implementation
  protected static long surfaceToNativeWindow(Object surface) {
    return window(surface);
  }
}
