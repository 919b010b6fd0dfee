/*
 * Declares the native interface of the content engine binding in two directions. Outward, static
 * native methods let proxy classes reach C++ objects: they pass an object's address, and any
 * object address that comes back has to be wrapped in a proxy by the caller. Inward, the
 * SwigDirector_ methods are the Java targets that native director code calls when a C++ listener
 * event fires. They turn raw addresses into proxies, ints into enum constants and plugin addresses
 * into Plugin proxies through downcastedPluginFactory, then hand the results to the Java listener.
 * The static initializer calls the native swig_module_init when the class is first initialized, so
 * the native library must already be loaded before any member here is used.
 */
package fi.eldelin.ce;

/**
 * Package-private table of JNI entry points behind the proxy classes of fi.eldelin.ce. A long
 * argument is the address of a native object. The argument named like it with a trailing
 * underscore is the Java proxy holding that address. That proxy is passed only so it stays
 * reachable until the call returns, and the native side works from the address alone. A long
 * returned for an object is a bare address the caller still has to wrap; a zero address stands for
 * a null pointer. Names ending in __SWIG_n are overloads of one C++ method, and _get/_set pairs
 * read and write a public member or constant.
 */
class SwigContentEngineJNI {
   /**
    * Downcall that runs authorizeClient on the native listener at jarg1 through normal virtual
    * dispatch. When that listener is a director whose Java subclass overrides the method, control
    * comes back up into Java through SwigDirector_AccountManagerListener_authorizeClient further
    * down.
    */
   public final static native void AccountManagerListener_authorizeClient(long jarg1, AccountManagerListener jarg1_, boolean jarg2, String jarg3);
   /**
    * Same call, but bound to the C++ base implementation instead of going through virtual
    * dispatch. Under SWIG's director scheme this is how the base behaviour is reached on behalf of
    * a Java subclass: the virtual path would hand the call straight back to the subclass override
    * and recurse. Each SwigExplicit entry in this table pairs with the plain entry just above it
    * in the same way.
    */
   public final static native void AccountManagerListener_authorizeClientSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, String jarg3);
   public final static native void AccountManagerListener_changePasswordFinished(long jarg1, AccountManagerListener jarg1_, boolean jarg2, String jarg3);
   public final static native void AccountManagerListener_changePasswordFinishedSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, String jarg3);
   /**
    * Changes how the native director at jarg2 holds the Java listener jarg1. The boolean chooses
    * between a weak and a strong global reference, which decides whether the native side alone can
    * keep that Java object from being garbage collected. The other change_ownership entries below
    * do the same for their own listener types.
    */
   public final static native void AccountManagerListener_change_ownership(AccountManagerListener jarg1, long jarg2, boolean jarg3);
   /**
    * The session goes as address jarg3 plus proxy jarg3_, followed by the message. The matching
    * upcall, SwigDirector_AccountManagerListener_createAccountFinished, receives the same session
    * only as a bare long and builds its own proxy.
    */
   public final static native void AccountManagerListener_createAccountFinished(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_, String jarg4);
   public final static native void AccountManagerListener_createAccountFinishedSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_, String jarg4);
   /**
    * Same argument shape as createAccountFinished: flag, session as address and proxy, then
    * message. Its upcall wraps the session in a fresh proxy as well.
    */
   public final static native void AccountManagerListener_deleteAccountFinished(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_, String jarg4);
   public final static native void AccountManagerListener_deleteAccountFinishedSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_, String jarg4);
   /**
    * Attaches a Java listener object to the native director at cptr, which is how native virtual
    * calls get forwarded to the Java overrides through the SwigDirector_ methods. mem_own and
    * weak_global are handed to the native side. They concern whether the C++ object is freed along
    * with its proxy and how strongly the director refers to the Java object. Every
    * director_connect entry in this table has this same four-argument shape.
    */
   public final static native void AccountManagerListener_director_connect(AccountManagerListener obj, long cptr, boolean mem_own, boolean weak_global);
   /**
    * Only a success flag and the session travel here, with no message string, unlike the create
    * and delete events above.
    */
   public final static native void AccountManagerListener_loginFinished(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_);
   public final static native void AccountManagerListener_loginFinishedSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_);
   public final static native void AccountManagerListener_logoutFinished(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_);
   public final static native void AccountManagerListener_logoutFinishedSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_);
   /**
    * Reads a class-level AccountManager constant. No address is passed because no instance is
    * involved. Every read crosses into native code instead of touching a Java field, so a caller
    * that needs the value often does better to keep it.
    */
   public final static native long AccountManager_ACCOUNT_CREATE_get();
   public final static native long AccountManager_ACCOUNT_DELETE_get();
   public final static native long AccountManager_CHANGE_PASSWORD_get();
   public final static native long AccountManager_LOGIN_AUTHORIZATION_get();
   public final static native long AccountManager_LOGIN_PASSWD_get();
   public final static native long AccountManager_REMING_PASSWORD_get();
   public final static native long AccountManager_RESET_PASSWORD_get();
   /**
    * The session is passed as address plus proxy, and the two strings follow in the order the
    * native method declares them. The boolean is the native method's own return value. The
    * separate changePasswordFinished listener entry is a distinct event with its own flag and
    * message.
    */
   public final static native boolean AccountManager_changePassword(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_, String jarg3, String jarg4);
   public final static native boolean AccountManager_createAccount(long jarg1, AccountManager jarg1_, String jarg2);
   public final static native boolean AccountManager_deleteAccount(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
   public final static native String AccountManager_getAccountAttributes(long jarg1, AccountManager jarg1_);
   /**
    * Returns the current session as a bare address. A caller that wraps it with new without first
    * testing for zero gets a proxy object, not a Java null, so the zero test has to happen on the
    * long.
    */
   public final static native long AccountManager_getCurrentSession(long jarg1, AccountManager jarg1_);
   public final static native long AccountManager_getSupportedFeatures(long jarg1, AccountManager jarg1_);
   /**
    * The three login entries differ only in what they supply: nothing beyond the manager, a pair
    * of strings, or a session given as address plus proxy. None of them returns a value, so any
    * result has to reach Java some other way, such as the listener's loginFinished upcall.
    */
   public final static native void AccountManager_loginWithAuthorize(long jarg1, AccountManager jarg1_);
   public final static native void AccountManager_loginWithPassword(long jarg1, AccountManager jarg1_, String jarg2, String jarg3);
   public final static native void AccountManager_loginWithSavedSession(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
   public final static native void AccountManager_logout(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
   /**
    * Hands back a session address for the caller to wrap. It is the read counterpart of
    * saveSession just below, which takes a session as address plus proxy.
    */
   public final static native long AccountManager_readSavedSession(long jarg1, AccountManager jarg1_);
   public final static native void AccountManager_saveSession(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg3_);
   /**
    * The listener goes as address plus proxy. The proxy argument only keeps the Java object alive
    * while this call runs. Whether the native side can still reach the Java listener later depends
    * on the director reference set up through director_connect and change_ownership.
    */
   public final static native void AccountManager_setListener(long jarg1, AccountManager jarg1_, long jarg2, AccountManagerListener jarg2_);
   public final static native void AccountManager_verifyClient(long jarg1, AccountManager jarg1_, String jarg2);
   public final static native String AccountSession_getUserId(long jarg1, AccountSession jarg1_);
   public final static native String AccountSession_getUserImage(long jarg1, AccountSession jarg1_);
   public final static native String AccountSession_getUserName(long jarg1, AccountSession jarg1_);
   /**
    * Frees the native object at the given address. After this the address is dead: it must reach a
    * delete entry at most once, and no proxy may pass it to any other entry again. Every delete_
    * entry in this table follows the same rule.
    */
   public final static native void delete_AccountManagerListener(long jarg1);
   public final static native void delete_AccountSession(long jarg1);
   /**
    * Reads a class-level int constant of AmEvent; AmEvent_getType below returns an int of the same
    * Java type for an instance.
    */
   public final static native int AmEvent_BROWSE_get();
   public final static native String AmEvent_getName(long jarg1, AmEvent jarg1_);
   public final static native int AmEvent_getType(long jarg1, AmEvent jarg1_);
   /**
    * Reads the AudienceMonitor's public evBROWSE member as a bare address, which the caller must
    * wrap as an AmEvent. The _set twin below writes the member from an address plus proxy. The
    * three other ev members that follow use the same get/set pair.
    */
   public final static native long AudienceMonitor_evBROWSE_get(long jarg1, AudienceMonitor jarg1_);
   public final static native void AudienceMonitor_evBROWSE_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
   public final static native long AudienceMonitor_evPLAY_START_get(long jarg1, AudienceMonitor jarg1_);
   public final static native void AudienceMonitor_evPLAY_START_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
   public final static native long AudienceMonitor_evPLAY_STOP_get(long jarg1, AudienceMonitor jarg1_);
   public final static native void AudienceMonitor_evPLAY_STOP_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
   public final static native long AudienceMonitor_evSEARCH_get(long jarg1, AudienceMonitor jarg1_);
   public final static native void AudienceMonitor_evSEARCH_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
   /**
    * Parameters are keyed by string: getParameter looks one up by jarg2, and setParameter below
    * stores jarg3 under the key jarg2.
    */
   public final static native String AudienceMonitor_getParameter(long jarg1, AudienceMonitor jarg1_, String jarg2);
   /**
    * Overload 0 reports an AmEvent together with an AvContent, both as address plus proxy.
    * Overload 1 just below reports the AmEvent alone.
    */
   public final static native void AudienceMonitor_notifyAmEvent__SWIG_0(long jarg1, AudienceMonitor jarg1_, long jarg2, AvContent jarg2_, long jarg3, AmEvent jarg3_);
   public final static native void AudienceMonitor_notifyAmEvent__SWIG_1(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
   /**
    * The listener is passed as a bare address with no proxy next to it, so nothing in this call
    * keeps any Java owner of that address reachable; the caller must hold it. unregisterAmListener
    * takes the same kind of bare address.
    */
   public final static native void AudienceMonitor_registerAmListener(long jarg1, AudienceMonitor jarg1_, long jarg2);
   public final static native void AudienceMonitor_setParameter(long jarg1, AudienceMonitor jarg1_, String jarg2, String jarg3);
   public final static native void AudienceMonitor_unregisterAmListener(long jarg1, AudienceMonitor jarg1_, long jarg2);
   public final static native void delete_AmEvent(long jarg1);
   public final static native void delete_AudienceMonitor(long jarg1);
   /**
    * Class-level int constants of AvContent. The _avType and _streamType members and the getAvType
    * and getStreamType methods below exchange ints of the same Java type.
    */
   public final static native int AvContent_AV_TYPE_UNKNOWN_get();
   public final static native int AvContent_STREAM_TYPE_UNKNOWN_get();
   /**
    * __eq__ and __lt__ expose the native == and < operators on two AvContent objects. They compare
    * through those operators, not by Java proxy identity, so two proxies around one address are
    * treated by the native operators, not by Java ==.
    */
   public final static native boolean AvContent___eq__(long jarg1, AvContent jarg1_, long jarg2, AvContent jarg2_);
   public final static native boolean AvContent___lt__(long jarg1, AvContent jarg1_, long jarg2, AvContent jarg2_);
   /**
    * Raw access to the public _avType member as an int, next to the getAvType method further down.
    * The _set twin writes the member directly with no native method in between, so any logic a
    * setter might run is bypassed.
    */
   public final static native int AvContent__avType_get(long jarg1, AvContent jarg1_);
   public final static native void AvContent__avType_set(long jarg1, AvContent jarg1_, int jarg2);
   /**
    * Same raw get/set pair for the public _streamType member. getStreamType below reads through a
    * method instead.
    */
   public final static native int AvContent__streamType_get(long jarg1, AvContent jarg1_);
   public final static native void AvContent__streamType_set(long jarg1, AvContent jarg1_, int jarg2);
   /**
    * addTag takes one Tag as address plus proxy. addTags takes a whole VectorTag the same way.
    * removeTag and the Tag form of hasTag use the same single-tag shape.
    */
   public final static native void AvContent_addTag(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_);
   public final static native void AvContent_addTags(long jarg1, AvContent jarg1_, long jarg2, VectorTag jarg2_);
   public final static native int AvContent_getAvType(long jarg1, AvContent jarg1_);
   public final static native long AvContent_getChannelNumber(long jarg1, AvContent jarg1_);
   /**
    * The int argument selects what getDate returns; the result is a string. Clip_getDate further
    * down has the same shape.
    */
   public final static native String AvContent_getDate(long jarg1, AvContent jarg1_, int jarg2);
   public final static native String AvContent_getDescription(long jarg1, AvContent jarg1_);
   /**
    * The time getters here return plain longs that are values, not addresses. setDownloadedTime
    * below writes one back, and setFavorite's longer overload also takes a long.
    */
   public final static native long AvContent_getDownloadedTime(long jarg1, AvContent jarg1_);
   public final static native long AvContent_getDuration(long jarg1, AvContent jarg1_);
   public final static native long AvContent_getFavoritedTime(long jarg1, AvContent jarg1_);
   /**
    * Returns an address for the caller to wrap, not a value: the genres come back as a native
    * object.
    */
   public final static native long AvContent_getGenres(long jarg1, AvContent jarg1_);
   public final static native long AvContent_getLogicalNumber(long jarg1, AvContent jarg1_);
   public final static native String AvContent_getLogoUri(long jarg1, AvContent jarg1_);
   public final static native String AvContent_getName(long jarg1, AvContent jarg1_);
   /**
    * Returns the address of the content's parental rating object for the caller to wrap. The
    * ParentalRating entries further down read and write its system and value ints.
    */
   public final static native long AvContent_getParentalRating(long jarg1, AvContent jarg1_);
   public final static native boolean AvContent_getPersistence(long jarg1, AvContent jarg1_);
   /**
    * Returns the provider as an address; setProvider below takes one as address plus proxy.
    */
   public final static native long AvContent_getProvider(long jarg1, AvContent jarg1_);
   public final static native int AvContent_getRecommendationsCount(long jarg1, AvContent jarg1_);
   public final static native int AvContent_getStreamType(long jarg1, AvContent jarg1_);
   /**
    * Returns the tag collection as an address the caller wraps, in contrast to getTitle and
    * getUri, which return Java Strings directly.
    */
   public final static native long AvContent_getTags(long jarg1, AvContent jarg1_);
   public final static native String AvContent_getTitle(long jarg1, AvContent jarg1_);
   public final static native String AvContent_getUri(long jarg1, AvContent jarg1_);
   /**
    * Overload 0 looks a tag up by string, and overload 1 by a Tag passed as address plus proxy.
    */
   public final static native boolean AvContent_hasTag__SWIG_0(long jarg1, AvContent jarg1_, String jarg2);
   public final static native boolean AvContent_hasTag__SWIG_1(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_);
   /**
    * Each of the is* getters returns a native boolean with no arguments beyond the content itself.
    * Some have plain setters below, such as setPlayable and setPlaying.
    */
   public final static native boolean AvContent_isBlockedByParentalControl(long jarg1, AvContent jarg1_);
   public final static native boolean AvContent_isFavorite(long jarg1, AvContent jarg1_);
   public final static native boolean AvContent_isPlayable(long jarg1, AvContent jarg1_);
   public final static native boolean AvContent_isPlaying(long jarg1, AvContent jarg1_);
   public final static native boolean AvContent_isProtected(long jarg1, AvContent jarg1_);
   public final static native void AvContent_removeTag(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_);
   public final static native void AvContent_setDescription(long jarg1, AvContent jarg1_, String jarg2);
   public final static native void AvContent_setDownloadedTime(long jarg1, AvContent jarg1_, long jarg2);
   /**
    * Overload 0 takes a flag and an extra long, while overload 1 takes the flag alone. The native
    * side supplies whatever stands in for the long in the shorter form, either through a default
    * argument or a separate overload. Clip, Playlist and Program have setFavorite pairs of the
    * same shape.
    */
   public final static native void AvContent_setFavorite__SWIG_0(long jarg1, AvContent jarg1_, boolean jarg2, long jarg3);
   public final static native void AvContent_setFavorite__SWIG_1(long jarg1, AvContent jarg1_, boolean jarg2);
   public final static native void AvContent_setLogoUri(long jarg1, AvContent jarg1_, String jarg2);
   public final static native void AvContent_setName(long jarg1, AvContent jarg1_, String jarg2);
   public final static native void AvContent_setPersistence(long jarg1, AvContent jarg1_, boolean jarg2);
   public final static native void AvContent_setPlayable(long jarg1, AvContent jarg1_, boolean jarg2);
   public final static native void AvContent_setPlaying(long jarg1, AvContent jarg1_, boolean jarg2);
   public final static native void AvContent_setProvider(long jarg1, AvContent jarg1_, long jarg2, Provider jarg2_);
   public final static native void AvContent_setRecommendationsCount(long jarg1, AvContent jarg1_, int jarg2);
   public final static native void AvContent_setUri(long jarg1, AvContent jarg1_, String jarg2);
   public final static native void delete_AvContent(long jarg1);
   public final static native void BroadcastPlugin_allowUpdates(long jarg1, BroadcastPlugin jarg1_);
   public final static native void BroadcastPlugin_close(long jarg1, BroadcastPlugin jarg1_);
   /**
    * Same argument shape as Plugin_createPlayer and StreamingPlugin_createPlayer: content as
    * address plus proxy, a bare long with no proxy, then a PlayerListener as address plus proxy.
    * The result is a player address that the caller wraps.
    */
   public final static native long BroadcastPlugin_createPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);
   /**
    * Starts discovery from a string and returns a boolean. discover_cancel just below takes
    * nothing beyond the plugin. Progress and results reach Java through the PluginListener
    * notifyDiscover upcall, which carries a canceled flag, a success flag, three counters and a
    * string vector.
    */
   public final static native boolean BroadcastPlugin_discover__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2);
   public final static native boolean BroadcastPlugin_discover_cancel(long jarg1, BroadcastPlugin jarg1_);
   public final static native void BroadcastPlugin_esgUpdateEnable(long jarg1, BroadcastPlugin jarg1_, boolean jarg2);
   public final static native void BroadcastPlugin_flush(long jarg1, BroadcastPlugin jarg1_);
   /**
    * Returns an address for the caller to wrap, as getDevices, getPrograms and getServices below
    * also do.
    */
   public final static native long BroadcastPlugin_getCountriesAndFlags(long jarg1, BroadcastPlugin jarg1_);
   public final static native long BroadcastPlugin_getDevices(long jarg1, BroadcastPlugin jarg1_);
   public final static native String BroadcastPlugin_getPreferredAudioLanguage(long jarg1, BroadcastPlugin jarg1_);
   public final static native String BroadcastPlugin_getPreferredSubtitleLanguage(long jarg1, BroadcastPlugin jarg1_);
   /**
    * Selects one program by an int argument and returns its address. getProgramsWithTitles below
    * filters by a VectorStr instead, and search takes a VectorStr too.
    */
   public final static native long BroadcastPlugin_getProgram(long jarg1, BroadcastPlugin jarg1_, int jarg2);
   public final static native long BroadcastPlugin_getPrograms(long jarg1, BroadcastPlugin jarg1_);
   public final static native long BroadcastPlugin_getProgramsWithTitles(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorStr jarg2_);
   public final static native long BroadcastPlugin_getRecorder(long jarg1, BroadcastPlugin jarg1_);
   public final static native long BroadcastPlugin_getServices(long jarg1, BroadcastPlugin jarg1_);
   public final static native int BroadcastPlugin_getType(long jarg1, BroadcastPlugin jarg1_);
   /**
    * Overload numbers are not shared across classes. Here __SWIG_0 is the form that takes two
    * strings and __SWIG_1 takes none, while for Plugin_init the numbering runs the other way.
    * Proxy code therefore has to choose the suffix per class.
    */
   public final static native boolean BroadcastPlugin_init__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, String jarg3);
   public final static native boolean BroadcastPlugin_init__SWIG_1(long jarg1, BroadcastPlugin jarg1_);
   public final static native boolean BroadcastPlugin_requestDiscover(long jarg1, BroadcastPlugin jarg1_, String jarg2);
   public final static native long BroadcastPlugin_search(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorStr jarg2_);
   /**
    * The service is passed as address plus proxy, and nothing comes back, so any change is only
    * visible through later reads on the native objects.
    */
   public final static native void BroadcastPlugin_setPlayableStatus(long jarg1, BroadcastPlugin jarg1_, long jarg2, Service jarg2_);
   public final static native void BroadcastPlugin_update(long jarg1, BroadcastPlugin jarg1_);
   public final static native void BroadcastPlugin_updateFavoritePlaylist(long jarg1, BroadcastPlugin jarg1_, long jarg2, Playlist jarg2_);
   public final static native void delete_BroadcastPlugin(long jarg1);
   /**
    * Each BuildVersion member has a _get/_set pair that exchanges a Java String. The setters write
    * the public member directly.
    */
   public final static native String BuildVersion_buildDate_get(long jarg1, BuildVersion jarg1_);
   public final static native void BuildVersion_buildDate_set(long jarg1, BuildVersion jarg1_, String jarg2);
   public final static native String BuildVersion_os_get(long jarg1, BuildVersion jarg1_);
   public final static native void BuildVersion_os_set(long jarg1, BuildVersion jarg1_, String jarg2);
   public final static native String BuildVersion_variant_get(long jarg1, BuildVersion jarg1_);
   public final static native void BuildVersion_variant_set(long jarg1, BuildVersion jarg1_, String jarg2);
   public final static native String BuildVersion_version_get(long jarg1, BuildVersion jarg1_);
   public final static native void BuildVersion_version_set(long jarg1, BuildVersion jarg1_, String jarg2);
   public final static native void delete_BuildVersion(long jarg1);
   /**
    * The CE_ entries read global constants and need no receiver. The string ones come back as Java
    * Strings, so compare them with equals, not ==.
    */
   public final static native String CE_BUILD_DATE_get();
   public final static native String CE_ESG_LANGUAGE_get();
   public final static native String CE_OS_get();
   public final static native String CE_PLAYLIST_DOWNLOADS_get();
   public final static native String CE_PLAYLIST_FAVORITE_get();
   public final static native String CE_PLAYLIST_PREVIEW_get();
   public final static native String CE_PLAYLIST_RECOMMENDED_get();
   /**
    * Stream format and transport constants are ints. Player_getStreamingFormatSupport and
    * Player_getStreamingTransportSupport return longs and need no player.
    */
   public final static native int CE_STREAM_FORMAT_H263_get();
   public final static native int CE_STREAM_FORMAT_MPEG4_get();
   public final static native int CE_STREAM_FORMAT_NONE_get();
   public final static native int CE_STREAM_TRANSPORT_HTTP_get();
   public final static native int CE_STREAM_TRANSPORT_NONE_get();
   public final static native int CE_STREAM_TRANSPORT_RTSP_get();
   public final static native String CE_SYSTEM_DATA_DIRECTORY_get();
   public final static native String CE_SYSTEM_LAST_SHOWN_CLIP_get();
   public final static native String CE_SYSTEM_LAST_SHOWN_PLAYLIST_get();
   public final static native String CE_SYSTEM_LAST_SHOWN_SERVICE_get();
   public final static native String CE_SYSTEM_LIBRARY_DIRECTORY_get();
   public final static native String CE_SYSTEM_LOCATION_get();
   public final static native String CE_SYSTEM_PLAYER_MUTE_get();
   public final static native String CE_SYSTEM_PLAYER_VOLUME_get();
   public final static native String CE_SYSTEM_RECEIVER_ADDRESS_get();
   public final static native String CE_SYSTEM_REMINDER_NOTIFICATION_TIME_get();
   public final static native String CE_TAGS_CATALOG_get();
   public final static native String CE_TAGS_PROVIDER_get();
   public final static native String CE_VARIANT_get();
   public final static native int CE_VERSION_CODE_get();
   public final static native String CE_VERSION_get();
   /**
    * Canvas width and height are read and written as longs. getWindowId returns a long value that
    * has no proxy type attached.
    */
   public final static native long Canvas_getHeight(long jarg1, Canvas jarg1_);
   public final static native long Canvas_getWidth(long jarg1, Canvas jarg1_);
   public final static native long Canvas_getWindowId(long jarg1, Canvas jarg1_);
   public final static native void Canvas_setHeight(long jarg1, Canvas jarg1_, long jarg2);
   public final static native void Canvas_setWidth(long jarg1, Canvas jarg1_, long jarg2);
   public final static native void delete_Canvas(long jarg1);
   /**
    * Class-level int constant of Clip. Clip_getUri below takes an int argument of the same Java
    * type.
    */
   public final static native int Clip_CLIP_URI_FRIENDLY_get();
   /**
    * Native == and < on two clips, each passed as address plus proxy. Like the other __eq__ and
    * __lt__ entries, they compare through the native operators.
    */
   public final static native boolean Clip___eq__(long jarg1, Clip jarg1_, long jarg2, Clip jarg2_);
   public final static native boolean Clip___lt__(long jarg1, Clip jarg1_, long jarg2, Clip jarg2_);
   /**
    * Returns an address that the caller wraps; download does not report its outcome as a boolean.
    */
   public final static native long Clip_download(long jarg1, Clip jarg1_);
   public final static native String Clip_getDate(long jarg1, Clip jarg1_, int jarg2);
   public final static native long Clip_getDownloadedTime(long jarg1, Clip jarg1_);
   public final static native long Clip_getFavoritedTime(long jarg1, Clip jarg1_);
   public final static native long Clip_getKeywords(long jarg1, Clip jarg1_);
   /**
    * Returns the clip's original playlist as an address; setOriginalPlaylist below stores one from
    * address plus proxy.
    */
   public final static native long Clip_getOriginalPlaylist(long jarg1, Clip jarg1_);
   /**
    * Rating is the only Clip getter here that returns a double.
    */
   public final static native double Clip_getRating(long jarg1, Clip jarg1_);
   /**
    * Reads an int count on the clip. referenceAdd takes nothing beyond the clip. Both
    * referenceRemove overloads return a boolean, and overload 0 also takes a VectorPlaylist.
    */
   public final static native int Clip_getReferenceCount(long jarg1, Clip jarg1_);
   /**
    * Three separate string getters return streaming URLs, one per format or transport named in
    * their suffix. getUri instead takes an int to choose.
    */
   public final static native String Clip_getStreamingUrlH263(long jarg1, Clip jarg1_);
   public final static native String Clip_getStreamingUrlHttp(long jarg1, Clip jarg1_);
   public final static native String Clip_getStreamingUrlMpeg4(long jarg1, Clip jarg1_);
   public final static native String Clip_getStringId(long jarg1, Clip jarg1_);
   public final static native String Clip_getUploader(long jarg1, Clip jarg1_);
   public final static native String Clip_getUploaderUri(long jarg1, Clip jarg1_);
   public final static native String Clip_getUri(long jarg1, Clip jarg1_, int jarg2);
   public final static native long Clip_getViewCount(long jarg1, Clip jarg1_);
   public final static native boolean Clip_isDownloadable(long jarg1, Clip jarg1_);
   public final static native boolean Clip_isEmptyClip(long jarg1, Clip jarg1_);
   public final static native boolean Clip_isFavorite(long jarg1, Clip jarg1_);
   public final static native void Clip_referenceAdd(long jarg1, Clip jarg1_);
   /**
    * Overload 0 passes a VectorPlaylist as address plus proxy; overload 1 passes nothing extra.
    * Both report a boolean.
    */
   public final static native boolean Clip_referenceRemove__SWIG_0(long jarg1, Clip jarg1_, long jarg2, VectorPlaylist jarg2_);
   public final static native boolean Clip_referenceRemove__SWIG_1(long jarg1, Clip jarg1_);
   public final static native void Clip_setDownloadedTime(long jarg1, Clip jarg1_, long jarg2);
   public final static native void Clip_setFavorite__SWIG_0(long jarg1, Clip jarg1_, boolean jarg2, long jarg3);
   public final static native void Clip_setFavorite__SWIG_1(long jarg1, Clip jarg1_, boolean jarg2);
   public final static native void Clip_setOriginalPlaylist(long jarg1, Clip jarg1_, long jarg2, Playlist jarg2_);
   public final static native void delete_Clip(long jarg1);
   public final static native void ContentEngine_addOptionGroup(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_);
   /**
    * Registers a property listener under a string key, but the listener is a bare long with no
    * proxy. The caller has to keep whatever owns that address alive for as long as it stays
    * registered.
    */
   public final static native void ContentEngine_addPropertyListener(long jarg1, ContentEngine jarg1_, String jarg2, long jarg3);
   /**
    * Raw access to the public avProperties_ member: both directions use a bare long, so Java can
    * only store the value and hand it back through the _set twin.
    */
   public final static native long ContentEngine_avProperties__get(long jarg1, ContentEngine jarg1_);
   public final static native void ContentEngine_avProperties__set(long jarg1, ContentEngine jarg1_, long jarg2);
   public final static native void ContentEngine_close(long jarg1, ContentEngine jarg1_);
   public final static native String ContentEngine_createFriendlyUri(long jarg1, ContentEngine jarg1_, String jarg2);
   /**
    * The plugin goes as address plus proxy and jarg3 as a bare long; the new pool comes back as an
    * address.
    */
   public final static native long ContentEngine_createPool(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_, long jarg3);
   /**
    * Takes only a bare long, with no proxy for the content being removed.
    */
   public final static native void ContentEngine_dbDeleteAvcontent(long jarg1, ContentEngine jarg1_, long jarg2);
   /**
    * Inserts a reminder for a content given as address plus proxy, with a flag. isReminder,
    * removeReminders and updateReminders below are the other reminder entries on ContentEngine,
    * and updateReminders returns an address.
    */
   public final static native void ContentEngine_dbInsertReminder(long jarg1, ContentEngine jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
   /**
    * Looks a plugin up by a string id and returns its address. The listener upcalls build plugin
    * proxies through downcastedPluginFactory instead of plain wrapping.
    */
   public final static native long ContentEngine_findPlugin(long jarg1, ContentEngine jarg1_, String jarg2);
   public final static native void ContentEngine_flush(long jarg1, ContentEngine jarg1_);
   /**
    * flushPools takes a flag, while flush just above takes nothing beyond the engine.
    */
   public final static native void ContentEngine_flushPools(long jarg1, ContentEngine jarg1_, boolean jarg2);
   /**
    * Like both getInstance overloads below, this takes no engine address, so it acts on the engine
    * at class level rather than on one proxy.
    */
   public final static native void ContentEngine_freeInstance();
   public final static native long ContentEngine_getAudienceMonitor(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getCatalogs(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getFavoritePrograms(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getFirstService(long jarg1, ContentEngine jarg1_);
   /**
    * Overload 0 takes no arguments and overload 1 takes two strings. Either one is the point where
    * Java first obtains an engine address, since no receiver is needed.
    */
   public final static native long ContentEngine_getInstance__SWIG_0();
   public final static native long ContentEngine_getInstance__SWIG_1(String jarg1, String jarg2);
   public final static native long ContentEngine_getLastShownClip(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getLastShownPlaylist(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getLastShownService(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getOptions(long jarg1, ContentEngine jarg1_);
   /**
    * The argument is a bare long value, and the answer is a native boolean.
    */
   public final static native boolean ContentEngine_getParentalControlStatus(long jarg1, ContentEngine jarg1_, long jarg2);
   public final static native long ContentEngine_getPlaylist(long jarg1, ContentEngine jarg1_, String jarg2);
   /**
    * Overload 0 filters playlists by a VectorPlugin and a VectorStr, and overload 1 by a
    * VectorTag. Both return an address for the caller to wrap. getServices below takes the same
    * plugin and string vector pair.
    */
   public final static native long ContentEngine_getPlaylists__SWIG_0(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
   public final static native long ContentEngine_getPlaylists__SWIG_1(long jarg1, ContentEngine jarg1_, long jarg2, VectorTag jarg2_);
   /**
    * The plugin type is an int here, and getPlugins has a no-argument overload and one with two
    * strings.
    */
   public final static native long ContentEngine_getPluginsOfType(long jarg1, ContentEngine jarg1_, int jarg2);
   public final static native long ContentEngine_getPlugins__SWIG_0(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getPlugins__SWIG_1(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
   public final static native long ContentEngine_getProperties(long jarg1, ContentEngine jarg1_);
   /**
    * getProperty and getSystemProperty are separate lookups by string key, each with its own
    * key-list getter returning an address.
    */
   public final static native String ContentEngine_getProperty(long jarg1, ContentEngine jarg1_, String jarg2);
   public final static native long ContentEngine_getPropertyKeys(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getProviderObjects(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getProviders(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getServices(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
   public final static native String ContentEngine_getSystemProperty(long jarg1, ContentEngine jarg1_, String jarg2);
   public final static native long ContentEngine_getSystemPropertyKeys(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_getTags(long jarg1, ContentEngine jarg1_, String jarg2);
   /**
    * getTime returns a string and getTimeI returns a long for the same boolean argument.
    */
   public final static native String ContentEngine_getTime(long jarg1, ContentEngine jarg1_, boolean jarg2);
   public final static native long ContentEngine_getTimeI(long jarg1, ContentEngine jarg1_, boolean jarg2);
   public final static native long ContentEngine_getUpdater(long jarg1, ContentEngine jarg1_);
   /**
    * getVersion and getVersionString take no engine address and can be called before any engine
    * instance exists.
    */
   public final static native long ContentEngine_getVersion();
   public final static native String ContentEngine_getVersionString();
   /**
    * initializeProperty and setProperty take the same key and value strings and both return a
    * native boolean, which is how the native side reports its answer.
    */
   public final static native boolean ContentEngine_initializeProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
   public final static native boolean ContentEngine_isFavoriteProgram(long jarg1, ContentEngine jarg1_, long jarg2, Program jarg2_);
   public final static native boolean ContentEngine_isReminder(long jarg1, ContentEngine jarg1_, long jarg2, AvContent jarg2_);
   /**
    * loadOptionValues acts on one OptionGroup passed as address plus proxy. storeOptionValues
    * below takes nothing beyond the engine.
    */
   public final static native void ContentEngine_loadOptionValues(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_);
   public final static native void ContentEngine_loadPluginOptions(long jarg1, ContentEngine jarg1_);
   public final static native void ContentEngine_notifyFileSizeChanged(long jarg1, ContentEngine jarg1_, String jarg2);
   public final static native void ContentEngine_removeReminders(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_);
   /**
    * Static debug switch with no engine address. Overload 0 takes two flags and overload 1 takes
    * one, the second being supplied on the native side.
    */
   public final static native void ContentEngine_setDebug__SWIG_0(boolean jarg1, boolean jarg2);
   public final static native void ContentEngine_setDebug__SWIG_1(boolean jarg1);
   public final static native void ContentEngine_setDemoTime(long jarg1, ContentEngine jarg1_, String jarg2);
   public final static native void ContentEngine_setFavoriteProgram(long jarg1, ContentEngine jarg1_, long jarg2, Program jarg2_, boolean jarg3);
   /**
    * The three setLastShown entries take a clip, playlist or service as address plus proxy. Their
    * getLastShown counterparts above return bare addresses to wrap.
    */
   public final static native void ContentEngine_setLastShownClip(long jarg1, ContentEngine jarg1_, long jarg2, Clip jarg2_);
   public final static native void ContentEngine_setLastShownPlaylist(long jarg1, ContentEngine jarg1_, long jarg2, Playlist jarg2_);
   public final static native void ContentEngine_setLastShownService(long jarg1, ContentEngine jarg1_, long jarg2, Service jarg2_);
   public final static native boolean ContentEngine_setProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
   /**
    * The services go as address plus proxy with two flags, and the result comes back as an address
    * the caller wraps.
    */
   public final static native long ContentEngine_sortServices(long jarg1, ContentEngine jarg1_, long jarg2, VectorService jarg2_, boolean jarg3, boolean jarg4);
   public final static native void ContentEngine_storeOptionValues(long jarg1, ContentEngine jarg1_);
   public final static native void ContentEngine_update(long jarg1, ContentEngine jarg1_);
   public final static native long ContentEngine_updateReminders(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_);
   public final static native void delete_ContentEngine(long jarg1);
   /**
    * Class-level int constant of Content. getType below returns an int of the same Java type.
    */
   public final static native int Content_CONTENT_TYPE_UNKNOWN_get();
   /**
    * getId returns a long and getObjectId an int: two separate identifiers of different widths.
    */
   public final static native long Content_getId(long jarg1, Content jarg1_);
   public final static native int Content_getObjectId(long jarg1, Content jarg1_);
   public final static native long Content_getPlugin(long jarg1, Content jarg1_);
   /**
    * Resources are selected by an int, and hasResource below tests the same int. Playlist and
    * Recommender have getResource and hasResource pairs of the same shape.
    */
   public final static native long Content_getResource(long jarg1, Content jarg1_, int jarg2);
   public final static native int Content_getType(long jarg1, Content jarg1_);
   public final static native boolean Content_hasResource(long jarg1, Content jarg1_, int jarg2);
   /**
    * Takes no address at all, so it works at class level, not on one Content.
    */
   public final static native void Content_printData();
   public final static native void delete_Content(long jarg1);
   /**
    * Firmware control is opened and closed with a bare long on each side and no proxy type. Wifi
    * receiver control below is opened with a listener proxy and closed with a control proxy.
    */
   public final static native void Device_closeFirmwareControl(long jarg1, Device jarg1_, long jarg2);
   public final static native void Device_closeWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControl jarg2_);
   public final static native String Device_getName(long jarg1, Device jarg1_);
   public final static native long Device_openFirmwareControl(long jarg1, Device jarg1_, long jarg2);
   /**
    * Returns the address of a new WifiReceiverControl. closeWifiReceiverControl takes a control as
    * address plus proxy, so the address handed back here is the one to wrap and later pass there.
    */
   public final static native long Device_openWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControlListener jarg2_);
   public final static native void delete_Device(long jarg1);
   /**
    * Raw access to the public data member, exchanged as a Java String. The datasize member just
    * below is a separate int.
    */
   public final static native String FFPic_data_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_data_set(long jarg1, FFPic jarg1_, String jarg2);
   public final static native int FFPic_datasize_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_datasize_set(long jarg1, FFPic jarg1_, int jarg2);
   /**
    * dealloc_picture, like priv and export_renderer below, crosses as a bare long. Java can only
    * store the value and hand it back through the matching _set.
    */
   public final static native long FFPic_dealloc_picture_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_dealloc_picture_set(long jarg1, FFPic jarg1_, long jarg2);
   /**
    * num and den are separate int members, read and written independently.
    */
   public final static native int FFPic_den_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_den_set(long jarg1, FFPic jarg1_, int jarg2);
   public final static native long FFPic_export_renderer_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_export_renderer_set(long jarg1, FFPic jarg1_, long jarg2);
   public final static native int FFPic_h_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_h_set(long jarg1, FFPic jarg1_, int jarg2);
   public final static native int FFPic_num_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_num_set(long jarg1, FFPic jarg1_, int jarg2);
   public final static native long FFPic_priv_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_priv_set(long jarg1, FFPic jarg1_, long jarg2);
   /**
    * pts is the only FFPic member exchanged as a double.
    */
   public final static native double FFPic_pts_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_pts_set(long jarg1, FFPic jarg1_, double jarg2);
   public final static native int FFPic_w_get(long jarg1, FFPic jarg1_);
   public final static native void FFPic_w_set(long jarg1, FFPic jarg1_, int jarg2);
   /**
    * Class-level int constants with no FFPic receiver.
    */
   public final static native int FF_IMAGETYPE_RGB32_get();
   public final static native int FF_IMAGETYPE_YV12_get();
   public final static native void delete_FFPic(long jarg1);
   /**
    * Overload 0 looks a file name up from an AvContent given as address plus proxy, and overload 1
    * from a string.
    */
   public final static native String LogoDatabase_getFilename__SWIG_0(long jarg1, LogoDatabase jarg1_, long jarg2, AvContent jarg2_);
   public final static native String LogoDatabase_getFilename__SWIG_1(long jarg1, LogoDatabase jarg1_, String jarg2);
   public final static native void LogoDatabase_setPath(long jarg1, LogoDatabase jarg1_, String jarg2);
   public final static native void LogoDatabase_setReportingActive(long jarg1, LogoDatabase jarg1_, boolean jarg2);
   public final static native void delete_LogoDatabase(long jarg1);
   public final static native String MESSAGE_STATUS_DUPLICATE_get();
   /**
    * MapStringString mirrors a native string-to-string map. has_key lets a caller test for a key
    * before get, whose behaviour for an absent key is left to the native side.
    */
   public final static native void MapStringString_clear(long jarg1, MapStringString jarg1_);
   public final static native void MapStringString_del(long jarg1, MapStringString jarg1_, String jarg2);
   public final static native boolean MapStringString_empty(long jarg1, MapStringString jarg1_);
   public final static native String MapStringString_get(long jarg1, MapStringString jarg1_, String jarg2);
   /**
    * Returns the key collection as an address to wrap, while size below returns a long count.
    */
   public final static native long MapStringString_getKeys(long jarg1, MapStringString jarg1_);
   public final static native boolean MapStringString_has_key(long jarg1, MapStringString jarg1_, String jarg2);
   public final static native void MapStringString_set(long jarg1, MapStringString jarg1_, String jarg2, String jarg3);
   public final static native long MapStringString_size(long jarg1, MapStringString jarg1_);
   public final static native void delete_MapStringString(long jarg1);
   /**
    * The content inside a post status is read as an address and written from address plus proxy.
    */
   public final static native long MessagePostStatus_getAvContent(long jarg1, MessagePostStatus jarg1_);
   public final static native void MessagePostStatus_setAvContent(long jarg1, MessagePostStatus jarg1_, long jarg2, AvContent jarg2_);
   public final static native void delete_MessagePostStatus(long jarg1);
   /**
    * Message holds a message string and a response string, each with its own getter and setter.
    */
   public final static native String Message_getMessage(long jarg1, Message jarg1_);
   public final static native String Message_getResponse(long jarg1, Message jarg1_);
   public final static native void Message_setMessage(long jarg1, Message jarg1_, String jarg2);
   public final static native void Message_setResponse(long jarg1, Message jarg1_, String jarg2);
   public final static native void delete_Message(long jarg1);
   /**
    * Native == and != on two option groups; Option has the same pair below.
    */
   public final static native boolean OptionGroup___eq__(long jarg1, OptionGroup jarg1_, long jarg2, OptionGroup jarg2_);
   public final static native boolean OptionGroup___ne__(long jarg1, OptionGroup jarg1_, long jarg2, OptionGroup jarg2_);
   public final static native void OptionGroup_addOption(long jarg1, OptionGroup jarg1_, long jarg2, Option jarg2_);
   /**
    * Looks an option up by string and returns its address. getOptions returns the whole collection
    * as an address.
    */
   public final static native long OptionGroup_getOption(long jarg1, OptionGroup jarg1_, String jarg2);
   public final static native long OptionGroup_getOptions(long jarg1, OptionGroup jarg1_);
   /**
    * Initializes the group from three strings after construction through new_OptionGroup, which
    * takes no arguments.
    */
   public final static native void OptionGroup_init(long jarg1, OptionGroup jarg1_, String jarg2, String jarg3, String jarg4);
   public final static native boolean OptionGroup_isOptionGroup(long jarg1, OptionGroup jarg1_);
   public final static native void OptionGroup_removeOption(long jarg1, OptionGroup jarg1_, long jarg2, Option jarg2_);
   public final static native void delete_OptionGroup(long jarg1);
   /**
    * OptionListener has the director_connect and change_ownership pair. Its optionChanged event
    * comes back through SwigDirector_OptionListener_optionChanged.
    */
   public final static native void OptionListener_change_ownership(OptionListener jarg1, long jarg2, boolean jarg3);
   public final static native void OptionListener_director_connect(OptionListener obj, long cptr, boolean mem_own, boolean weak_global);
   public final static native void OptionListener_optionChanged(long jarg1, OptionListener jarg1_, long jarg2, Option jarg2_);
   public final static native void delete_OptionListener(long jarg1);
   /**
    * Class-level int constants of Option. getCategory and getType return ints, and
    * getOptionCategoryString and getTypeString turn such an int into a string.
    */
   public final static native int Option_OPTION_CATEGORY_NOCATEGORY_get();
   public final static native int Option_OPTION_TYPE_NOTYPE_get();
   public final static native boolean Option___eq__(long jarg1, Option jarg1_, long jarg2, Option jarg2_);
   public final static native boolean Option___ne__(long jarg1, Option jarg1_, long jarg2, Option jarg2_);
   /**
    * Adds a listener given as address plus proxy. removeOptionListener takes the same shape.
    */
   public final static native void Option_addOptionListener(long jarg1, Option jarg1_, long jarg2, OptionListener jarg2_);
   /**
    * boolToString and intToString return the option's value as a string; they take nothing but the
    * option.
    */
   public final static native String Option_boolToString(long jarg1, Option jarg1_);
   public final static native boolean Option_getBooleanValue(long jarg1, Option jarg1_);
   public final static native int Option_getCategory(long jarg1, Option jarg1_);
   public final static native String Option_getDescription(long jarg1, Option jarg1_);
   public final static native String Option_getId(long jarg1, Option jarg1_);
   public final static native int Option_getIntegerValue(long jarg1, Option jarg1_);
   /**
    * Takes no Option address, only an int, so it needs no instance. getTypeString below works the
    * same way.
    */
   public final static native String Option_getOptionCategoryString(int jarg1);
   public final static native String Option_getOwnerId(long jarg1, Option jarg1_);
   /**
    * Both possible-value lists come back as addresses. The setters differ: the int list is set
    * from a bare long, while the string list is set from a VectorStr passed as address plus proxy.
    */
   public final static native long Option_getPossibleIntValuesList(long jarg1, Option jarg1_);
   public final static native long Option_getPossibleStringValuesList(long jarg1, Option jarg1_);
   public final static native String Option_getStringValue(long jarg1, Option jarg1_);
   public final static native int Option_getType(long jarg1, Option jarg1_);
   public final static native String Option_getTypeString(int jarg1);
   /**
    * Overload 0 returns the value as a string. Overloads 1 and 2 take a bare long and return
    * nothing.
    */
   public final static native String Option_getValue__SWIG_0(long jarg1, Option jarg1_);
   public final static native void Option_getValue__SWIG_1(long jarg1, Option jarg1_, long jarg2);
   public final static native void Option_getValue__SWIG_2(long jarg1, Option jarg1_, long jarg2);
   /**
    * Two init overloads share five leading arguments: two ints and three strings. Overload 0 adds
    * a trailing boolean.
    */
   public final static native void Option_init__SWIG_0(long jarg1, Option jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, String jarg6, boolean jarg7);
   public final static native void Option_init__SWIG_1(long jarg1, Option jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, String jarg6);
   public final static native String Option_intToString(long jarg1, Option jarg1_);
   public final static native boolean Option_isDisabled(long jarg1, Option jarg1_);
   public final static native boolean Option_isOptionGroup(long jarg1, Option jarg1_);
   public final static native void Option_removeOptionListener(long jarg1, Option jarg1_, long jarg2, OptionListener jarg2_);
   public final static native void Option_setDescription(long jarg1, Option jarg1_, String jarg2);
   public final static native void Option_setDisabled(long jarg1, Option jarg1_, boolean jarg2);
   public final static native void Option_setId(long jarg1, Option jarg1_, String jarg2);
   public final static native void Option_setOwnerId(long jarg1, Option jarg1_, String jarg2);
   public final static native void Option_setPossibleIntValuesList(long jarg1, Option jarg1_, long jarg2);
   public final static native void Option_setPossibleStringValuesList(long jarg1, Option jarg1_, long jarg2, VectorStr jarg2_);
   /**
    * setValue has string, boolean and int overloads. The proxy's choice of suffix decides which
    * native setter runs.
    */
   public final static native void Option_setValue__SWIG_0(long jarg1, Option jarg1_, String jarg2);
   public final static native void Option_setValue__SWIG_1(long jarg1, Option jarg1_, boolean jarg2);
   public final static native void Option_setValue__SWIG_2(long jarg1, Option jarg1_, int jarg2);
   public final static native void delete_Option(long jarg1);
   /**
    * ParentalRating stores a system and a value as ints, each with its own getter and setter.
    */
   public final static native int ParentalRating_UNKNOWN_get();
   public final static native int ParentalRating_getSystem(long jarg1, ParentalRating jarg1_);
   public final static native int ParentalRating_getValue(long jarg1, ParentalRating jarg1_);
   public final static native void ParentalRating_setSystem(long jarg1, ParentalRating jarg1_, int jarg2);
   public final static native void ParentalRating_setValue(long jarg1, ParentalRating jarg1_, int jarg2);
   public final static native void delete_ParentalRating(long jarg1);
   /**
    * PlayerListener has director support and SwigExplicit pairs for every event entry below.
    */
   public final static native void PlayerListener_change_ownership(PlayerListener jarg1, long jarg2, boolean jarg3);
   public final static native void PlayerListener_director_connect(PlayerListener obj, long cptr, boolean mem_own, boolean weak_global);
   /**
    * The picture is passed as address plus proxy. The matching upcall,
    * SwigDirector_PlayerListener_pictureReceived, wraps the bare address in a new FFPic proxy.
    */
   public final static native void PlayerListener_pictureReceived(long jarg1, PlayerListener jarg1_, long jarg2, FFPic jarg2_);
   public final static native void PlayerListener_pictureReceivedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_, long jarg2, FFPic jarg2_);
   /**
    * The remaining PlayerListener events take nothing beyond the listener: blocked, buffering,
    * error, playing, started, stopped and unblocked.
    */
   public final static native void PlayerListener_playerBlocked(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerBlockedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerBuffering(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerBufferingSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerError(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerErrorSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerPlaying(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerPlayingSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerStarted(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerStartedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerStopped(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerStoppedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerUnblocked(long jarg1, PlayerListener jarg1_);
   public final static native void PlayerListener_playerUnblockedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
   /**
    * Class-level int constant of Player. getPlayerType returns an int of the same Java type.
    */
   public final static native int Player_PLAYER_TYPE_CANVAS_get();
   /**
    * bytesLoaded, bytesStart and bytesTotal report longs.
    */
   public final static native long Player_bytesLoaded(long jarg1, Player jarg1_);
   public final static native long Player_bytesStart(long jarg1, Player jarg1_);
   public final static native long Player_bytesTotal(long jarg1, Player jarg1_);
   /**
    * Takes no Player receiver: the content comes first as address plus proxy, then a bare long and
    * a listener. The player is built from those alone, and the result is its address.
    */
   public final static native long Player_createPlayer(long jarg1, AvContent jarg1_, long jarg2, long jarg3, PlayerListener jarg3_);
   /**
    * drag and seek both take a bare long position-like value and return nothing.
    */
   public final static native void Player_drag(long jarg1, Player jarg1_, long jarg2);
   /**
    * Returns the audio language collection as an address to wrap.
    */
   public final static native long Player_getAudioLanguages(long jarg1, Player jarg1_);
   public final static native long Player_getBufferBegin(long jarg1, Player jarg1_);
   public final static native long Player_getBufferEnd(long jarg1, Player jarg1_);
   public final static native long Player_getCanvas(long jarg1, Player jarg1_);
   public final static native long Player_getCurrentPos(long jarg1, Player jarg1_);
   public final static native long Player_getDuration(long jarg1, Player jarg1_);
   /**
    * Like createPlayer, this takes an AvContent rather than a Player, so no player needs to exist
    * yet. Plugin_getPlayerType further down asks the same question through a plugin instead.
    */
   public final static native int Player_getPlayerType(long jarg1, AvContent jarg1_);
   /**
    * The only Player getter returning a double.
    */
   public final static native double Player_getProgressRatio(long jarg1, Player jarg1_);
   /**
    * Both support queries take no arguments and return longs, so they need no player or content.
    */
   public final static native long Player_getStreamingFormatSupport();
   public final static native long Player_getStreamingTransportSupport();
   public final static native int Player_getType(long jarg1, Player jarg1_);
   /**
    * Volume crosses as a Java short in both getVolume and setVolume.
    */
   public final static native short Player_getVolume(long jarg1, Player jarg1_);
   public final static native boolean Player_isMuted(long jarg1, Player jarg1_);
   /**
    * pause and start take a flag, while play and stop take nothing. All four report a native
    * boolean.
    */
   public final static native boolean Player_pause(long jarg1, Player jarg1_, boolean jarg2);
   public final static native boolean Player_play(long jarg1, Player jarg1_);
   public final static native void Player_seek(long jarg1, Player jarg1_, long jarg2);
   /**
    * The canvas is set from address plus proxy; getCanvas above returns one as a bare address.
    */
   public final static native void Player_setCanvas(long jarg1, Player jarg1_, long jarg2, Canvas jarg2_);
   public final static native boolean Player_setMute(long jarg1, Player jarg1_, boolean jarg2);
   /**
    * Width and height go as two bare longs; the boolean is the native result.
    */
   public final static native boolean Player_setSize(long jarg1, Player jarg1_, long jarg2, long jarg3);
   public final static native boolean Player_setVolume(long jarg1, Player jarg1_, short jarg2);
   public final static native boolean Player_start(long jarg1, Player jarg1_, boolean jarg2);
   public final static native boolean Player_stop(long jarg1, Player jarg1_);
   public final static native void delete_PlayerListener(long jarg1);
   public final static native void delete_Player(long jarg1);
   /**
    * PlaylistListener has director support but no SwigExplicit entries, so its two event entries
    * below always dispatch virtually.
    */
   public final static native void PlaylistListener_change_ownership(PlaylistListener jarg1, long jarg2, boolean jarg3);
   public final static native void PlaylistListener_director_connect(PlaylistListener obj, long cptr, boolean mem_own, boolean weak_global);
   /**
    * The error event carries the playlist as address plus proxy, a message and an int code.
    * SwigDirector_PlaylistListener_notifyPlaylistError gets the same values with the playlist as a
    * bare long.
    */
   public final static native void PlaylistListener_notifyPlaylistError(long jarg1, PlaylistListener jarg1_, long jarg2, Playlist jarg2_, String jarg3, int jarg4);
   public final static native void PlaylistListener_notifyPlaylistUpdated(long jarg1, PlaylistListener jarg1_, long jarg2, Playlist jarg2_);
   /**
    * Native == and < on two playlists.
    */
   public final static native boolean Playlist___eq__(long jarg1, Playlist jarg1_, long jarg2, Playlist jarg2_);
   public final static native boolean Playlist___lt__(long jarg1, Playlist jarg1_, long jarg2, Playlist jarg2_);
   /**
    * addClip and addClipToFront return a native boolean. addClips takes a whole VectorClip and
    * returns nothing.
    */
   public final static native boolean Playlist_addClip(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
   public final static native boolean Playlist_addClipToFront(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
   public final static native void Playlist_addClips(long jarg1, Playlist jarg1_, long jarg2, VectorClip jarg2_);
   /**
    * The listener is added with a string as well. removeListener takes the listener alone.
    */
   public final static native void Playlist_addListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_, String jarg3);
   public final static native void Playlist_cancelAllGetClips(long jarg1, Playlist jarg1_);
   /**
    * checkNew and hasNew are separate boolean queries with no arguments.
    */
   public final static native boolean Playlist_checkNew(long jarg1, Playlist jarg1_);
   public final static native boolean Playlist_comparePlaylists(long jarg1, Playlist jarg1_, long jarg2, Playlist jarg2_);
   /**
    * freeClips, releaseClips and release are three separate entries that take nothing but the
    * playlist.
    */
   public final static native void Playlist_freeClips(long jarg1, Playlist jarg1_);
   public final static native long Playlist_getClips(long jarg1, Playlist jarg1_);
   /**
    * getClips returns every clip vector address at once, while getClips2 takes two ints to narrow
    * the request.
    */
   public final static native long Playlist_getClips2(long jarg1, Playlist jarg1_, int jarg2, int jarg3);
   public final static native long Playlist_getExclusionKeywords(long jarg1, Playlist jarg1_);
   public final static native long Playlist_getKeywords(long jarg1, Playlist jarg1_);
   public final static native String Playlist_getLogoUri(long jarg1, Playlist jarg1_);
   public final static native long Playlist_getResource(long jarg1, Playlist jarg1_, int jarg2);
   /**
    * getSize and indexOf return ints, unlike the vector size entries, which return longs.
    */
   public final static native int Playlist_getSize(long jarg1, Playlist jarg1_);
   public final static native void Playlist_halt(long jarg1, Playlist jarg1_);
   /**
    * hasMore reads a flag that setHasMore writes. loadMore takes nothing beyond the playlist.
    */
   public final static native boolean Playlist_hasMore(long jarg1, Playlist jarg1_);
   public final static native boolean Playlist_hasNew(long jarg1, Playlist jarg1_);
   public final static native boolean Playlist_hasResource(long jarg1, Playlist jarg1_, int jarg2);
   public final static native int Playlist_indexOf(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
   public final static native boolean Playlist_isCustom(long jarg1, Playlist jarg1_);
   public final static native boolean Playlist_isFavorite(long jarg1, Playlist jarg1_);
   public final static native void Playlist_loadMore(long jarg1, Playlist jarg1_);
   /**
    * The playlist can trigger its own error and update notifications. They carry the same message
    * and int code as the PlaylistListener entries above, but without a listener address.
    */
   public final static native void Playlist_notifyPlaylistError(long jarg1, Playlist jarg1_, String jarg2, int jarg3);
   public final static native void Playlist_notifyPlaylistUpdated(long jarg1, Playlist jarg1_);
   public final static native void Playlist_release(long jarg1, Playlist jarg1_);
   public final static native void Playlist_releaseClips(long jarg1, Playlist jarg1_);
   public final static native void Playlist_removeClip(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
   public final static native void Playlist_removeListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_);
   public final static native void Playlist_save(long jarg1, Playlist jarg1_);
   public final static native void Playlist_setCustom(long jarg1, Playlist jarg1_, boolean jarg2);
   public final static native void Playlist_setExclusionKeywords(long jarg1, Playlist jarg1_, long jarg2, VectorStr jarg2_);
   public final static native void Playlist_setFavorite__SWIG_0(long jarg1, Playlist jarg1_, boolean jarg2, long jarg3);
   public final static native void Playlist_setFavorite__SWIG_1(long jarg1, Playlist jarg1_, boolean jarg2);
   public final static native void Playlist_setHasMore(long jarg1, Playlist jarg1_, boolean jarg2);
   public final static native void Playlist_setKeywords(long jarg1, Playlist jarg1_, long jarg2, VectorStr jarg2_);
   public final static native void Playlist_setLogoUri(long jarg1, Playlist jarg1_, String jarg2);
   /**
    * The sort order is chosen by an int.
    */
   public final static native void Playlist_sortClips(long jarg1, Playlist jarg1_, int jarg2);
   /**
    * Takes no Playlist receiver, only a VectorPlaylist, so it works on a collection without an
    * instance. Tag_sortTags has the same shape.
    */
   public final static native long Playlist_sortPlaylists(long jarg1, VectorPlaylist jarg1_);
   public final static native void delete_PlaylistListener(long jarg1);
   public final static native void delete_Playlist(long jarg1);
   /**
    * PluginListener has director support and SwigExplicit pairs for every event entry below.
    */
   public final static native void PluginListener_change_ownership(PluginListener jarg1, long jarg2, boolean jarg3);
   public final static native void PluginListener_director_connect(PluginListener obj, long cptr, boolean mem_own, boolean weak_global);
   /**
    * Plugin, service and program each go as address plus proxy. The upcall at
    * SwigDirector_PluginListener_notifyCurrentProgram builds a Plugin through
    * downcastedPluginFactory and new Service and Program proxies.
    */
   public final static native void PluginListener_notifyCurrentProgram(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
   public final static native void PluginListener_notifyCurrentProgramSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
   /**
    * The upcall names the positions: jarg3 is canceled, jarg4 is success, jarg5 to jarg7 are
    * numTotal, numScanned and numFound, and jarg8 is the VectorStr of new services.
    */
   public final static native void PluginListener_notifyDiscover(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4, long jarg5, long jarg6, long jarg7, long jarg8, VectorStr jarg8_);
   public final static native void PluginListener_notifyDiscoverSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4, long jarg5, long jarg6, long jarg7, long jarg8, VectorStr jarg8_);
   public final static native void PluginListener_notifyPlayer(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4);
   public final static native void PluginListener_notifyPlayerSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4);
   public final static native void PluginListener_notifyProgramEnded(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
   public final static native void PluginListener_notifyProgramEndedSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
   public final static native void PluginListener_notifyProgramStarted(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
   public final static native void PluginListener_notifyProgramStartedSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
   /**
    * The programs travel as a whole VectorProgram, not one program at a time.
    */
   public final static native void PluginListener_notifyProgramUpdate(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, VectorProgram jarg4_);
   public final static native void PluginListener_notifyProgramUpdateSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, VectorProgram jarg4_);
   public final static native void PluginListener_notifyReminder(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, AvContent jarg3_);
   public final static native void PluginListener_notifyReminderSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, AvContent jarg3_);
   public final static native void PluginListener_notifySearch(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorAvContent jarg3_);
   public final static native void PluginListener_notifySearchSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorAvContent jarg3_);
   public final static native void PluginListener_notifyServiceUpdate(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorService jarg3_);
   public final static native void PluginListener_notifyServiceUpdateSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorService jarg3_);
   /**
    * By the upcall's parameter names, jarg3 and jarg4 are sent and received, jarg5 is canceled,
    * and the two shorts are sendingProgress and receivingProgress.
    */
   public final static native void PluginListener_notifyStatistics(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, long jarg4, boolean jarg5, short jarg6, short jarg7);
   public final static native void PluginListener_notifyStatisticsSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, long jarg4, boolean jarg5, short jarg6, short jarg7);
   /**
    * The old and new states cross as ints. The upcall turns each one into a Plugin$PluginState
    * with swigToEnum.
    */
   public final static native void PluginListener_pluginStateChanged(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4);
   public final static native void PluginListener_pluginStateChangedSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4);
   public final static native void delete_PluginListener(long jarg1);
   /**
    * Class-level int constants of Plugin.
    */
   public final static native int Plugin_PLUGIN_ERROR_get();
   public final static native int Plugin_PLUGIN_TYPE_UNKNOWN_get();
   public final static native int Plugin_PLUGIN_UNKNOWN_get();
   /**
    * Adds a listener as address plus proxy; removeListener takes the same shape.
    */
   public final static native void Plugin_addListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_);
   public final static native void Plugin_close(long jarg1, Plugin jarg1_);
   /**
    * Closes an AccountManager passed as address plus proxy. getAccountManager below returns one as
    * a bare address, so that address is what gets wrapped and later passed here.
    */
   public final static native void Plugin_closeAccountManager(long jarg1, Plugin jarg1_, long jarg2, AccountManager jarg2_);
   /**
    * Configuration goes in as a bare long, and getConfiguration returns one.
    * SocialMediaPlugin_configure has the same shape.
    */
   public final static native boolean Plugin_configure(long jarg1, Plugin jarg1_, long jarg2);
   public final static native long Plugin_createPlayer(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);
   public final static native void Plugin_flush(long jarg1, Plugin jarg1_);
   public final static native long Plugin_getAccountManager(long jarg1, Plugin jarg1_);
   public final static native long Plugin_getConfiguration(long jarg1, Plugin jarg1_);
   public final static native String Plugin_getId(long jarg1, Plugin jarg1_);
   public final static native String Plugin_getName(long jarg1, Plugin jarg1_);
   public final static native long Plugin_getOptions(long jarg1, Plugin jarg1_);
   /**
    * The instance form of the player-type query, taking content as address plus proxy, next to the
    * static Player_getPlayerType.
    */
   public final static native int Plugin_getPlayerType(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_);
   /**
    * The state comes back as an int. The pluginStateChanged upcalls convert state ints with
    * Plugin$PluginState.swigToEnum.
    */
   public final static native int Plugin_getState(long jarg1, Plugin jarg1_);
   public final static native int Plugin_getType(long jarg1, Plugin jarg1_);
   public final static native void Plugin_halt(long jarg1, Plugin jarg1_);
   /**
    * Here overload 0 takes no strings and overload 1 takes two, the reverse of
    * BroadcastPlugin_init.
    */
   public final static native boolean Plugin_init__SWIG_0(long jarg1, Plugin jarg1_);
   public final static native boolean Plugin_init__SWIG_1(long jarg1, Plugin jarg1_, String jarg2, String jarg3);
   public final static native void Plugin_notifyReminder(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_);
   public final static native void Plugin_removeListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_);
   public final static native void Plugin_update(long jarg1, Plugin jarg1_);
   public final static native void delete_Plugin(long jarg1);
   /**
    * Native == and < on two programs.
    */
   public final static native boolean Program___eq__(long jarg1, Program jarg1_, long jarg2, Program jarg2_);
   public final static native boolean Program___lt__(long jarg1, Program jarg1_, long jarg2, Program jarg2_);
   /**
    * addReminder takes nothing beyond the program and reports a boolean. setReminder takes a flag,
    * hasReminder reads one, and remind returns nothing.
    */
   public final static native boolean Program_addReminder(long jarg1, Program jarg1_);
   public final static native String Program_getDescription(long jarg1, Program jarg1_);
   /**
    * Start and end times each come back in two forms: a string, and a long from the T-suffixed
    * getter. The setters below take only the string form.
    */
   public final static native String Program_getEndTime(long jarg1, Program jarg1_);
   public final static native long Program_getEndTimeT(long jarg1, Program jarg1_);
   public final static native long Program_getGenres(long jarg1, Program jarg1_);
   /**
    * Returns the program's service as an address to wrap.
    */
   public final static native long Program_getService(long jarg1, Program jarg1_);
   public final static native String Program_getStartTime(long jarg1, Program jarg1_);
   public final static native long Program_getStartTimeT(long jarg1, Program jarg1_);
   public final static native int Program_getStreamType(long jarg1, Program jarg1_);
   public final static native String Program_getTitle(long jarg1, Program jarg1_);
   public final static native boolean Program_hasReminder(long jarg1, Program jarg1_);
   public final static native boolean Program_isFavorite(long jarg1, Program jarg1_);
   /**
    * isScheduledForRecording reads a flag that setScheduledForRecording writes.
    */
   public final static native boolean Program_isScheduledForRecording(long jarg1, Program jarg1_);
   public final static native void Program_remind(long jarg1, Program jarg1_);
   public final static native void Program_setDescription(long jarg1, Program jarg1_, String jarg2);
   public final static native void Program_setEndTime(long jarg1, Program jarg1_, String jarg2);
   public final static native void Program_setFavorite__SWIG_0(long jarg1, Program jarg1_, boolean jarg2, long jarg3);
   public final static native void Program_setFavorite__SWIG_1(long jarg1, Program jarg1_, boolean jarg2);
   public final static native boolean Program_setReminder(long jarg1, Program jarg1_, boolean jarg2);
   public final static native void Program_setScheduledForRecording(long jarg1, Program jarg1_, boolean jarg2);
   public final static native void Program_setStartTime(long jarg1, Program jarg1_, String jarg2);
   public final static native void Program_setTitle(long jarg1, Program jarg1_, String jarg2);
   public final static native void delete_Program(long jarg1);
   /**
    * Provider name and logo URI are strings with getters and setters. The tag is read as an
    * address and set from address plus proxy.
    */
   public final static native String Provider_getLogoUri(long jarg1, Provider jarg1_);
   public final static native String Provider_getName(long jarg1, Provider jarg1_);
   public final static native long Provider_getTag(long jarg1, Provider jarg1_);
   public final static native boolean Provider_isSearchable(long jarg1, Provider jarg1_);
   /**
    * Searches with a string and a VectorStr and returns the results as an address.
    */
   public final static native long Provider_search(long jarg1, Provider jarg1_, String jarg2, long jarg3, VectorStr jarg3_);
   public final static native void Provider_setLogoUri(long jarg1, Provider jarg1_, String jarg2);
   public final static native void Provider_setName(long jarg1, Provider jarg1_, String jarg2);
   public final static native void Provider_setTag(long jarg1, Provider jarg1_, long jarg2, Tag jarg2_);
   public final static native void delete_Provider(long jarg1);
   /**
    * Recommender has a resource pair like Content, plus string fields, each with a direct
    * _get/_set pair on its public member.
    */
   public final static native long Recommender_getResource(long jarg1, Recommender jarg1_, int jarg2);
   public final static native boolean Recommender_hasResource(long jarg1, Recommender jarg1_, int jarg2);
   public final static native String Recommender_recommendationTime_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_recommendationTime_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native String Recommender_recommendedChannel_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_recommendedChannel_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native String Recommender_recommendedProgram_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_recommendedProgram_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native String Recommender_recommendedUrl_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_recommendedUrl_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native String Recommender_userId_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_userId_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native String Recommender_userImage_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_userImage_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native String Recommender_userName_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_userName_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native String Recommender_userProfileUrl_get(long jarg1, Recommender jarg1_);
   public final static native void Recommender_userProfileUrl_set(long jarg1, Recommender jarg1_, String jarg2);
   public final static native void delete_Recommender(long jarg1);
   /**
    * Reminder entries act on the instance returned by Reminder_getInstance, which takes no
    * arguments. Programs are added or removed as address plus proxy.
    */
   public final static native boolean Reminder_addReminder(long jarg1, Reminder jarg1_, long jarg2, Program jarg2_);
   /**
    * The offset is an int and nothing is returned.
    */
   public final static native void Reminder_changeOffset(long jarg1, Reminder jarg1_, int jarg2);
   public final static native long Reminder_getInstance();
   public final static native boolean Reminder_removeReminder(long jarg1, Reminder jarg1_, long jarg2, Program jarg2_);
   /**
    * ResourceListener has director support and SwigExplicit pairs for its two events.
    */
   public final static native void ResourceListener_change_ownership(ResourceListener jarg1, long jarg2, boolean jarg3);
   public final static native void ResourceListener_director_connect(ResourceListener obj, long cptr, boolean mem_own, boolean weak_global);
   /**
    * The leading int is the type passed through as an int, and the resource goes as address plus
    * proxy with a success flag.
    */
   public final static native void ResourceListener_notifyResourceLoaded(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, boolean jarg4);
   public final static native void ResourceListener_notifyResourceLoadedSwigExplicitResourceListener(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, boolean jarg4);
   /**
    * By the upcall's parameter names, the three trailing ints are progress, size and contentType.
    */
   public final static native void ResourceListener_notifyResourceProgress(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, int jarg4, int jarg5, int jarg6);
   public final static native void ResourceListener_notifyResourceProgressSwigExplicitResourceListener(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, int jarg4, int jarg5, int jarg6);
   public final static native void delete_ResourceListener(long jarg1);
   /**
    * Resource constants are class-level ints. getCachePolicy, getDownloadState and getType return
    * ints of the same Java type.
    */
   public final static native int Resource_CACHE_POLICY_DISK_get();
   public final static native int Resource_CACHE_POLICY_MEMORY_get();
   public final static native int Resource_CACHE_POLICY_PERSISTENT_get();
   public final static native int Resource_OTHER_get();
   public final static native int Resource_PREVIEW_get();
   public final static native int Resource_RC_DOWNLOADED_get();
   public final static native int Resource_RC_DOWNLOADING_get();
   public final static native int Resource_RC_NOT_DOWNLOADED_get();
   public final static native int Resource_THUMBNAIL_get();
   public final static native int Resource_VIDEO_get();
   /**
    * Overload 0 cancels without naming a listener, and overload 1 names one as address plus proxy.
    * Both report a boolean.
    */
   public final static native boolean Resource_cancel__SWIG_0(long jarg1, Resource jarg1_);
   public final static native boolean Resource_cancel__SWIG_1(long jarg1, Resource jarg1_, long jarg2, ResourceListener jarg2_);
   /**
    * Overload 0 also passes a VectorPlaylist; overload 1 takes nothing beyond the resource.
    */
   public final static native void Resource_deleteResource__SWIG_0(long jarg1, Resource jarg1_, long jarg2, VectorPlaylist jarg2_);
   public final static native void Resource_deleteResource__SWIG_1(long jarg1, Resource jarg1_);
   /**
    * getData, getPath and getUrl return strings, while getProgress returns an int.
    */
   public final static native int Resource_getCachePolicy(long jarg1, Resource jarg1_);
   public final static native String Resource_getData(long jarg1, Resource jarg1_);
   public final static native int Resource_getDownloadState(long jarg1, Resource jarg1_);
   public final static native String Resource_getPath(long jarg1, Resource jarg1_);
   public final static native int Resource_getProgress(long jarg1, Resource jarg1_);
   public final static native int Resource_getType(long jarg1, Resource jarg1_);
   public final static native String Resource_getUrl(long jarg1, Resource jarg1_);
   /**
    * isLoaded and isPaused are plain boolean queries. pause and resume below change the paused
    * state and return nothing.
    */
   public final static native boolean Resource_isLoaded(long jarg1, Resource jarg1_);
   public final static native boolean Resource_isPaused(long jarg1, Resource jarg1_);
   /**
    * Both load overloads take an int, a ResourceListener as address plus proxy, another int and a
    * trailing string. Overload 1 has an extra boolean before the string. The result is a native
    * boolean.
    */
   public final static native boolean Resource_load__SWIG_0(long jarg1, Resource jarg1_, int jarg2, long jarg3, ResourceListener jarg3_, int jarg4, String jarg5);
   public final static native boolean Resource_load__SWIG_1(long jarg1, Resource jarg1_, int jarg2, long jarg3, ResourceListener jarg3_, int jarg4, boolean jarg5, String jarg6);
   public final static native void Resource_pause(long jarg1, Resource jarg1_);
   public final static native void Resource_resume(long jarg1, Resource jarg1_);
   /**
    * Static: sets one working directory for resources, with no Resource address.
    */
   public final static native void Resource_setWorkingDirectory(String jarg1);
   /**
    * Global string constants read with no receiver.
    */
   public final static native String SPECIAL_DOWNLOADED_LOGO_FILE_get();
   public final static native String SPECIAL_FAVORITES_LOGO_FILE_get();
   public final static native String SPECIAL_RECOMMENDED_LOGO_FILE_get();
   /**
    * Each Upcast entry turns the address of a derived-class object into the address of its
    * base-class part. Under C++ inheritance the base part need not sit at the same address as the
    * whole object, so reusing the raw derived address as a base address is not always valid. Going
    * through these entries gives the correct one.
    */
   public final static native long SWIGAvContentUpcast(long jarg1);
   public final static native long SWIGBroadcastPluginUpcast(long jarg1);
   public final static native long SWIGClipUpcast(long jarg1);
   public final static native long SWIGMessagePostStatusUpcast(long jarg1);
   public final static native long SWIGOptionGroupUpcast(long jarg1);
   public final static native long SWIGPlaylistUpcast(long jarg1);
   public final static native long SWIGProgramUpcast(long jarg1);
   public final static native long SWIGRecommenderUpcast(long jarg1);
   public final static native long SWIGServiceUpcast(long jarg1);
   public final static native long SWIGSocialMediaPluginListenerUpcast(long jarg1);
   public final static native long SWIGSocialMediaPluginUpcast(long jarg1);
   public final static native long SWIGStreamingPluginListenerUpcast(long jarg1);
   public final static native long SWIGStreamingPluginUpcast(long jarg1);
   /**
    * Service has ==, < and != operators as well as a separate equals method, all comparing two
    * services given as address plus proxy.
    */
   public final static native boolean Service___eq__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
   public final static native boolean Service___lt__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
   public final static native boolean Service___ne__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
   public final static native boolean Service_equals(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
   /**
    * The channel number is a long, while getOriginalNetwork returns an int.
    */
   public final static native long Service_getChannelNumber(long jarg1, Service jarg1_);
   /**
    * Returns the current program as an address to wrap.
    */
   public final static native long Service_getCurrentProgram(long jarg1, Service jarg1_);
   public final static native String Service_getName(long jarg1, Service jarg1_);
   public final static native int Service_getOriginalNetwork(long jarg1, Service jarg1_);
   /**
    * Overload 0 takes a flag and overload 1 takes two ints. Both return a program collection
    * address.
    */
   public final static native long Service_getPrograms__SWIG_0(long jarg1, Service jarg1_, boolean jarg2);
   public final static native long Service_getPrograms__SWIG_1(long jarg1, Service jarg1_, int jarg2, int jarg3);
   /**
    * Quality is read and written as a long.
    */
   public final static native long Service_getQuality(long jarg1, Service jarg1_);
   public final static native int Service_getStreamType(long jarg1, Service jarg1_);
   public final static native boolean Service_isProtected(long jarg1, Service jarg1_);
   public final static native void Service_setQuality(long jarg1, Service jarg1_, long jarg2);
   /**
    * A free function comparing two services, with no receiver beyond its two address-plus-proxy
    * arguments.
    */
   public final static native boolean _compare_services(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
   public final static native void delete_Service(long jarg1);
   /**
    * NotifyParent and hasParentNotificationData take nothing beyond the handler and return
    * booleans.
    */
   public final static native boolean SocialMediaMessageHandler_NotifyParent(long jarg1, SocialMediaMessageHandler jarg1_);
   public final static native boolean SocialMediaMessageHandler_hasParentNotificationData(long jarg1, SocialMediaMessageHandler jarg1_);
   /**
    * parseErrors and parseResponse each take two strings and return an address to wrap.
    */
   public final static native long SocialMediaMessageHandler_parseErrors(long jarg1, SocialMediaMessageHandler jarg1_, String jarg2, String jarg3);
   public final static native long SocialMediaMessageHandler_parseResponse(long jarg1, SocialMediaMessageHandler jarg1_, String jarg2, String jarg3);
   /**
    * The message goes as address plus proxy, and the trailing long is bare.
    */
   public final static native void SocialMediaMessageHandler_sendMessageToListeners(long jarg1, SocialMediaMessageHandler jarg1_, long jarg2, Message jarg2_, long jarg3);
   public final static native void delete_SocialMediaMessageHandler(long jarg1);
   /**
    * SocialMediaPluginListener has director support, and each of its event entries below has a
    * SwigExplicit twin.
    */
   public final static native void SocialMediaPluginListener_change_ownership(SocialMediaPluginListener jarg1, long jarg2, boolean jarg3);
   public final static native void SocialMediaPluginListener_director_connect(SocialMediaPluginListener obj, long cptr, boolean mem_own, boolean weak_global);
   /**
    * getAvType returns an int here. The upcall SwigDirector_SocialMediaPluginListener_getAvType
    * gets an enum from the Java override and sends its swigValue back.
    */
   public final static native int SocialMediaPluginListener_getAvType(long jarg1, SocialMediaPluginListener jarg1_);
   public final static native int SocialMediaPluginListener_getAvTypeSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_);
   /**
    * The string is the url named in the upcall, and the boolean is success.
    */
   public final static native void SocialMediaPluginListener_notifyLoginFirstStepCompleted(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, boolean jarg4);
   public final static native void SocialMediaPluginListener_notifyLoginFirstStepCompletedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, boolean jarg4);
   public final static native void SocialMediaPluginListener_notifyMessagesReceived(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorMessage jarg3_);
   public final static native void SocialMediaPluginListener_notifyMessagesReceivedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorMessage jarg3_);
   public final static native void SocialMediaPluginListener_notifyRecommendationsFetched(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorRecommender jarg3_);
   public final static native void SocialMediaPluginListener_notifyRecommendationsFetchedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorRecommender jarg3_);
   /**
    * The status travels as a MessagePostStatus address plus proxy.
    */
   public final static native void SocialMediaPluginListener_notifyStatusUpdated(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, MessagePostStatus jarg3_);
   public final static native void SocialMediaPluginListener_notifyStatusUpdatedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, MessagePostStatus jarg3_);
   /**
    * The two strings are userName and userImage, in that order by the upcall's parameter names.
    */
   public final static native void SocialMediaPluginListener_notifyUserLoggedIn(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, String jarg4);
   public final static native void SocialMediaPluginListener_notifyUserLoggedInSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, String jarg4);
   public final static native void SocialMediaPluginListener_notifyUserLoggedOut(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3);
   public final static native void SocialMediaPluginListener_notifyUserLoggedOutSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3);
   /**
    * Returns a String from the listener to the caller; the Java upcall's return value is what
    * reaches native code.
    */
   public final static native String SocialMediaPluginListener_obtainUserAuthorization(long jarg1, SocialMediaPluginListener jarg1_, String jarg2);
   public final static native String SocialMediaPluginListener_obtainUserAuthorizationSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, String jarg2);
   /**
    * The AV type goes down as an int. The upcall turns it into an AvContent$AvType with
    * swigToEnum.
    */
   public final static native void SocialMediaPluginListener_setAvType(long jarg1, SocialMediaPluginListener jarg1_, int jarg2);
   public final static native void SocialMediaPluginListener_setAvTypeSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, int jarg2);
   public final static native void delete_SocialMediaPluginListener(long jarg1);
   /**
    * Listeners are added and removed as address plus proxy.
    */
   public final static native void SocialMediaPlugin_addSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_);
   public final static native boolean SocialMediaPlugin_configure(long jarg1, SocialMediaPlugin jarg1_, long jarg2);
   /**
    * The flag is passed to the native logout, and nothing is returned.
    */
   public final static native void SocialMediaPlugin_doCurrentUserLogout(long jarg1, SocialMediaPlugin jarg1_, boolean jarg2);
   /**
    * startLogin and finalizeLogin each take one string and return a native boolean.
    */
   public final static native boolean SocialMediaPlugin_finalizeLogin(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
   /**
    * Three arities of the same query: __SWIG_0 takes an int, a flag and a string, __SWIG_1 drops
    * the string, and __SWIG_2 keeps only the int. The forAContent and non-count variants below
    * follow the same pattern.
    */
   public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3, String jarg4);
   public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3);
   public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, int jarg2);
   /**
    * Same three-arity pattern as above, with an AvContent given as address plus proxy instead of
    * an int type.
    */
   public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3, String jarg4);
   public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
   public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
   /**
    * Returns the recommendations as an address rather than a count; same three arities as the
    * count query.
    */
   public final static native long SocialMediaPlugin_getRecommendationsForContentType__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3, String jarg4);
   public final static native long SocialMediaPlugin_getRecommendationsForContentType__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3);
   public final static native long SocialMediaPlugin_getRecommendationsForContentType__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, int jarg2);
   public final static native long SocialMediaPlugin_getRecommendationsForContent__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3, String jarg4);
   public final static native long SocialMediaPlugin_getRecommendationsForContent__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
   public final static native long SocialMediaPlugin_getRecommendationsForContent__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
   public final static native int SocialMediaPlugin_getType(long jarg1, SocialMediaPlugin jarg1_);
   public final static native String SocialMediaPlugin_getUserId(long jarg1, SocialMediaPlugin jarg1_);
   public final static native String SocialMediaPlugin_getUserImage(long jarg1, SocialMediaPlugin jarg1_);
   public final static native String SocialMediaPlugin_getUserName(long jarg1, SocialMediaPlugin jarg1_);
   public final static native boolean SocialMediaPlugin_isLoggedIn(long jarg1, SocialMediaPlugin jarg1_);
   /**
    * Messages come back as an address to wrap. The listener's notifyMessagesReceived upcall also
    * delivers a VectorMessage.
    */
   public final static native long SocialMediaPlugin_receiveMessages(long jarg1, SocialMediaPlugin jarg1_);
   /**
    * Overload 0 takes a string and overload 1 takes none. Both return a native boolean.
    */
   public final static native boolean SocialMediaPlugin_receiveRecommendations__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
   public final static native boolean SocialMediaPlugin_receiveRecommendations__SWIG_1(long jarg1, SocialMediaPlugin jarg1_);
   public final static native void SocialMediaPlugin_removeSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_);
   /**
    * sendComment and sendStatus take a Message as address plus proxy and return a native boolean.
    */
   public final static native boolean SocialMediaPlugin_sendComment(long jarg1, SocialMediaPlugin jarg1_, long jarg2, Message jarg2_);
   /**
    * Overload 0 adds a string to the content argument, and overload 1 sends the content alone.
    */
   public final static native boolean SocialMediaPlugin_sendRecommendation__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, String jarg3);
   public final static native boolean SocialMediaPlugin_sendRecommendation__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
   public final static native boolean SocialMediaPlugin_sendStatus(long jarg1, SocialMediaPlugin jarg1_, long jarg2, Message jarg2_);
   public final static native boolean SocialMediaPlugin_startLogin(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
   public final static native void delete_SocialMediaPlugin(long jarg1);
   /**
    * StreamingPluginListener has director support, and each of its event entries below has a
    * SwigExplicit twin.
    */
   public final static native void StreamingPluginListener_change_ownership(StreamingPluginListener jarg1, long jarg2, boolean jarg3);
   public final static native void StreamingPluginListener_director_connect(StreamingPluginListener obj, long cptr, boolean mem_own, boolean weak_global);
   /**
    * Plugin and clip each go as address plus proxy. The upcall names the string sid and the
    * boolean cached.
    */
   public final static native void StreamingPluginListener_notifyClipCreated(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_, String jarg4, boolean jarg5);
   public final static native void StreamingPluginListener_notifyClipCreatedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_, String jarg4, boolean jarg5);
   public final static native void StreamingPluginListener_notifyClipPlayingEnded(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);
   public final static native void StreamingPluginListener_notifyClipPlayingEndedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);
   public final static native void StreamingPluginListener_notifyImageLoaded(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);
   public final static native void StreamingPluginListener_notifyImageLoadedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);
   public final static native void StreamingPluginListener_notifyPlaylistError(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, String jarg4, int jarg5);
   public final static native void StreamingPluginListener_notifyPlaylistErrorSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, String jarg4, int jarg5);
   /**
    * By the upcall's parameter names, jarg4 is from and jarg5 is count, and the clips follow as a
    * VectorClip.
    */
   public final static native void StreamingPluginListener_notifyPlaylistUpdate(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, int jarg4, int jarg5, long jarg6, VectorClip jarg6_);
   public final static native void StreamingPluginListener_notifyPlaylistUpdateSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, int jarg4, int jarg5, long jarg6, VectorClip jarg6_);
   public final static native void StreamingPluginListener_notifySearchClips(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_);
   public final static native void StreamingPluginListener_notifySearchClipsSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_);
   /**
    * By the upcall's parameter names, jarg3 is count and jarg4 is page, followed by the playlists
    * as a VectorPlaylist.
    */
   public final static native void StreamingPluginListener_notifySearchPlaylists(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4, long jarg5, VectorPlaylist jarg5_);
   public final static native void StreamingPluginListener_notifySearchPlaylistsSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4, long jarg5, VectorPlaylist jarg5_);
   public final static native void delete_StreamingPluginListener(long jarg1);
   /**
    * addPlaylist and addProvider take their object as address plus proxy and return nothing.
    */
   public final static native void StreamingPlugin_addPlaylist(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_);
   public final static native void StreamingPlugin_addProvider(long jarg1, StreamingPlugin jarg1_, long jarg2, Provider jarg2_);
   /**
    * The listener is added with a string as well; removeStreamingPluginListener takes the listener
    * alone.
    */
   public final static native void StreamingPlugin_addStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_, String jarg3);
   /**
    * createClip takes a string and a playlist and returns only a boolean. createClip2 takes a bare
    * long and returns a clip address.
    */
   public final static native boolean StreamingPlugin_createClip(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, Playlist jarg3_);
   public final static native long StreamingPlugin_createClip2(long jarg1, StreamingPlugin jarg1_, long jarg2);
   public final static native String StreamingPlugin_createFriendlyUri(long jarg1, StreamingPlugin jarg1_, String jarg2);
   public final static native long StreamingPlugin_createPlayer(long jarg1, StreamingPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);
   /**
    * Takes a bare long and returns the new playlist's address.
    */
   public final static native long StreamingPlugin_createPlaylist(long jarg1, StreamingPlugin jarg1_, long jarg2);
   /**
    * The clip pool is keyed by string: getClipFromPool returns the address for a key, and
    * removeClipFromPool drops a key.
    */
   public final static native long StreamingPlugin_getClipFromPool(long jarg1, StreamingPlugin jarg1_, String jarg2);
   public final static native long StreamingPlugin_getPlaylists(long jarg1, StreamingPlugin jarg1_);
   public final static native long StreamingPlugin_getProviders(long jarg1, StreamingPlugin jarg1_);
   public final static native int StreamingPlugin_getType(long jarg1, StreamingPlugin jarg1_);
   public final static native void StreamingPlugin_release(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_);
   public final static native void StreamingPlugin_removeClipFromPool(long jarg1, StreamingPlugin jarg1_, String jarg2);
   public final static native void StreamingPlugin_removeStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_);
   /**
    * Returns nothing. Playlist results with a count and a page reach Java through the listener's
    * notifySearchPlaylists upcall.
    */
   public final static native void StreamingPlugin_searchForPlaylists(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_, long jarg3, VectorStr jarg3_);
   /**
    * Three search overloads: a string with a clip, a string with a VectorStr, or a playlist with a
    * VectorStr. Each returns an address to wrap.
    */
   public final static native long StreamingPlugin_search__SWIG_0(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, Clip jarg3_);
   public final static native long StreamingPlugin_search__SWIG_1(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, VectorStr jarg3_);
   public final static native long StreamingPlugin_search__SWIG_2(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_, long jarg3, VectorStr jarg3_);
   public final static native void delete_StreamingPlugin(long jarg1);
   /**
    * Tag id, logo URI and name are strings, each with a getter and setter.
    */
   public final static native String Tag_getId(long jarg1, Tag jarg1_);
   public final static native String Tag_getLogoUri(long jarg1, Tag jarg1_);
   public final static native String Tag_getName(long jarg1, Tag jarg1_);
   public final static native void Tag_setId(long jarg1, Tag jarg1_, String jarg2);
   public final static native void Tag_setLogoUri(long jarg1, Tag jarg1_, String jarg2);
   public final static native void Tag_setName(long jarg1, Tag jarg1_, String jarg2);
   /**
    * Compares two tags given as address plus proxy and returns a native boolean.
    */
   public final static native boolean Tag_compareTags(long jarg1, Tag jarg1_, long jarg2, Tag jarg2_);
   /**
    * Static: sorts a VectorTag with no Tag receiver and returns an address.
    */
   public final static native long Tag_sortTags(long jarg1, VectorTag jarg1_);
   public final static native void delete_Tag(long jarg1);
   /**
    * capacity reports storage reserved ahead of size, and reserve asks for a capacity given as a
    * long. Every Vector type below has the same eleven-entry set.
    */
   public final static native long VectorAvContent_capacity(long jarg1, VectorAvContent jarg1_);
   public final static native void VectorAvContent_reserve(long jarg1, VectorAvContent jarg1_, long jarg2);
   /**
    * The index is an int while size returns a long, so a loop up to size must narrow it. Bounds
    * are enforced, if at all, on the native side. The result is an element address to wrap.
    */
   public final static native long VectorAvContent_get(long jarg1, VectorAvContent jarg1_, int jarg2);
   /**
    * Replaces the element at an int index with one given as address plus proxy.
    */
   public final static native void VectorAvContent_set(long jarg1, VectorAvContent jarg1_, int jarg2, long jarg3, AvContent jarg3_);
   public final static native long VectorAvContent_size(long jarg1, VectorAvContent jarg1_);
   public final static native boolean VectorAvContent_isEmpty(long jarg1, VectorAvContent jarg1_);
   public final static native void VectorAvContent_clear(long jarg1, VectorAvContent jarg1_);
   /**
    * Appends an element given as address plus proxy; clear empties the vector.
    */
   public final static native void VectorAvContent_add(long jarg1, VectorAvContent jarg1_, long jarg2, AvContent jarg2_);
   /**
    * Overload 0 builds an empty vector. Overload 1 takes a single bare long with no proxy beside
    * it.
    */
   public final static native long new_VectorAvContent__SWIG_0();
   public final static native long new_VectorAvContent__SWIG_1(long jarg1);
   public final static native void delete_VectorAvContent(long jarg1);
   public final static native long VectorClip_capacity(long jarg1, VectorClip jarg1_);
   public final static native void VectorClip_reserve(long jarg1, VectorClip jarg1_, long jarg2);
   /**
    * Clip vectors follow the AvContent vector layout: int index in, element address out.
    */
   public final static native long VectorClip_get(long jarg1, VectorClip jarg1_, int jarg2);
   public final static native void VectorClip_set(long jarg1, VectorClip jarg1_, int jarg2, long jarg3, Clip jarg3_);
   public final static native long VectorClip_size(long jarg1, VectorClip jarg1_);
   public final static native boolean VectorClip_isEmpty(long jarg1, VectorClip jarg1_);
   public final static native void VectorClip_clear(long jarg1, VectorClip jarg1_);
   public final static native void VectorClip_add(long jarg1, VectorClip jarg1_, long jarg2, Clip jarg2_);
   public final static native long new_VectorClip__SWIG_0();
   public final static native long new_VectorClip__SWIG_1(long jarg1);
   public final static native void delete_VectorClip(long jarg1);
   public final static native long VectorContent_capacity(long jarg1, VectorContent jarg1_);
   public final static native void VectorContent_reserve(long jarg1, VectorContent jarg1_, long jarg2);
   /**
    * Content vectors have the same accessors, with Content as the element proxy type.
    */
   public final static native long VectorContent_get(long jarg1, VectorContent jarg1_, int jarg2);
   public final static native void VectorContent_set(long jarg1, VectorContent jarg1_, int jarg2, long jarg3, Content jarg3_);
   public final static native long VectorContent_size(long jarg1, VectorContent jarg1_);
   public final static native boolean VectorContent_isEmpty(long jarg1, VectorContent jarg1_);
   public final static native void VectorContent_clear(long jarg1, VectorContent jarg1_);
   public final static native void VectorContent_add(long jarg1, VectorContent jarg1_, long jarg2, Content jarg2_);
   public final static native long new_VectorContent__SWIG_0();
   public final static native long new_VectorContent__SWIG_1(long jarg1);
   public final static native void delete_VectorContent(long jarg1);
   public final static native long VectorDevice_capacity(long jarg1, VectorDevice jarg1_);
   public final static native void VectorDevice_reserve(long jarg1, VectorDevice jarg1_, long jarg2);
   /**
    * Device vectors have the same accessors, with Device as the element proxy type.
    */
   public final static native long VectorDevice_get(long jarg1, VectorDevice jarg1_, int jarg2);
   public final static native void VectorDevice_set(long jarg1, VectorDevice jarg1_, int jarg2, long jarg3, Device jarg3_);
   public final static native long VectorDevice_size(long jarg1, VectorDevice jarg1_);
   public final static native boolean VectorDevice_isEmpty(long jarg1, VectorDevice jarg1_);
   public final static native void VectorDevice_clear(long jarg1, VectorDevice jarg1_);
   public final static native void VectorDevice_add(long jarg1, VectorDevice jarg1_, long jarg2, Device jarg2_);
   public final static native long new_VectorDevice__SWIG_0();
   public final static native long new_VectorDevice__SWIG_1(long jarg1);
   public final static native void delete_VectorDevice(long jarg1);
   public final static native long VectorMessage_capacity(long jarg1, VectorMessage jarg1_);
   public final static native void VectorMessage_reserve(long jarg1, VectorMessage jarg1_, long jarg2);
   /**
    * Message vectors have the same accessors, with Message as the element proxy type.
    */
   public final static native long VectorMessage_get(long jarg1, VectorMessage jarg1_, int jarg2);
   public final static native void VectorMessage_set(long jarg1, VectorMessage jarg1_, int jarg2, long jarg3, Message jarg3_);
   public final static native long VectorMessage_size(long jarg1, VectorMessage jarg1_);
   public final static native boolean VectorMessage_isEmpty(long jarg1, VectorMessage jarg1_);
   public final static native void VectorMessage_clear(long jarg1, VectorMessage jarg1_);
   public final static native void VectorMessage_add(long jarg1, VectorMessage jarg1_, long jarg2, Message jarg2_);
   public final static native long new_VectorMessage__SWIG_0();
   public final static native long new_VectorMessage__SWIG_1(long jarg1);
   public final static native void delete_VectorMessage(long jarg1);
   public final static native long VectorOptionGroup_capacity(long jarg1, VectorOptionGroup jarg1_);
   public final static native void VectorOptionGroup_reserve(long jarg1, VectorOptionGroup jarg1_, long jarg2);
   /**
    * OptionGroup vectors have the same accessors, with OptionGroup as the element proxy type.
    */
   public final static native long VectorOptionGroup_get(long jarg1, VectorOptionGroup jarg1_, int jarg2);
   public final static native void VectorOptionGroup_set(long jarg1, VectorOptionGroup jarg1_, int jarg2, long jarg3, OptionGroup jarg3_);
   public final static native long VectorOptionGroup_size(long jarg1, VectorOptionGroup jarg1_);
   public final static native boolean VectorOptionGroup_isEmpty(long jarg1, VectorOptionGroup jarg1_);
   public final static native void VectorOptionGroup_clear(long jarg1, VectorOptionGroup jarg1_);
   public final static native void VectorOptionGroup_add(long jarg1, VectorOptionGroup jarg1_, long jarg2, OptionGroup jarg2_);
   public final static native long new_VectorOptionGroup__SWIG_0();
   public final static native long new_VectorOptionGroup__SWIG_1(long jarg1);
   public final static native void delete_VectorOptionGroup(long jarg1);
   public final static native long VectorOption_capacity(long jarg1, VectorOption jarg1_);
   public final static native void VectorOption_reserve(long jarg1, VectorOption jarg1_, long jarg2);
   /**
    * Option vectors have the same accessors, with Option as the element proxy type.
    */
   public final static native long VectorOption_get(long jarg1, VectorOption jarg1_, int jarg2);
   public final static native void VectorOption_set(long jarg1, VectorOption jarg1_, int jarg2, long jarg3, Option jarg3_);
   public final static native long VectorOption_size(long jarg1, VectorOption jarg1_);
   public final static native boolean VectorOption_isEmpty(long jarg1, VectorOption jarg1_);
   public final static native void VectorOption_clear(long jarg1, VectorOption jarg1_);
   public final static native void VectorOption_add(long jarg1, VectorOption jarg1_, long jarg2, Option jarg2_);
   public final static native long new_VectorOption__SWIG_0();
   public final static native long new_VectorOption__SWIG_1(long jarg1);
   public final static native void delete_VectorOption(long jarg1);
   public final static native long VectorPlaylist_capacity(long jarg1, VectorPlaylist jarg1_);
   public final static native void VectorPlaylist_reserve(long jarg1, VectorPlaylist jarg1_, long jarg2);
   /**
    * Playlist vectors have the same accessors, with Playlist as the element proxy type.
    */
   public final static native long VectorPlaylist_get(long jarg1, VectorPlaylist jarg1_, int jarg2);
   public final static native void VectorPlaylist_set(long jarg1, VectorPlaylist jarg1_, int jarg2, long jarg3, Playlist jarg3_);
   public final static native long VectorPlaylist_size(long jarg1, VectorPlaylist jarg1_);
   public final static native boolean VectorPlaylist_isEmpty(long jarg1, VectorPlaylist jarg1_);
   public final static native void VectorPlaylist_clear(long jarg1, VectorPlaylist jarg1_);
   public final static native void VectorPlaylist_add(long jarg1, VectorPlaylist jarg1_, long jarg2, Playlist jarg2_);
   public final static native long new_VectorPlaylist__SWIG_0();
   public final static native long new_VectorPlaylist__SWIG_1(long jarg1);
   public final static native void delete_VectorPlaylist(long jarg1);
   public final static native long VectorPlugin_capacity(long jarg1, VectorPlugin jarg1_);
   public final static native void VectorPlugin_reserve(long jarg1, VectorPlugin jarg1_, long jarg2);
   /**
    * Plugin vectors have the same accessors. Elements come back as plain addresses here, not
    * through downcastedPluginFactory as in the upcalls.
    */
   public final static native long VectorPlugin_get(long jarg1, VectorPlugin jarg1_, int jarg2);
   public final static native void VectorPlugin_set(long jarg1, VectorPlugin jarg1_, int jarg2, long jarg3, Plugin jarg3_);
   public final static native long VectorPlugin_size(long jarg1, VectorPlugin jarg1_);
   public final static native boolean VectorPlugin_isEmpty(long jarg1, VectorPlugin jarg1_);
   public final static native void VectorPlugin_clear(long jarg1, VectorPlugin jarg1_);
   public final static native void VectorPlugin_add(long jarg1, VectorPlugin jarg1_, long jarg2, Plugin jarg2_);
   public final static native long new_VectorPlugin__SWIG_0();
   public final static native long new_VectorPlugin__SWIG_1(long jarg1);
   public final static native void delete_VectorPlugin(long jarg1);
   public final static native long VectorProgram_capacity(long jarg1, VectorProgram jarg1_);
   public final static native void VectorProgram_reserve(long jarg1, VectorProgram jarg1_, long jarg2);
   /**
    * Program vectors have the same accessors, with Program as the element proxy type.
    */
   public final static native long VectorProgram_get(long jarg1, VectorProgram jarg1_, int jarg2);
   public final static native void VectorProgram_set(long jarg1, VectorProgram jarg1_, int jarg2, long jarg3, Program jarg3_);
   public final static native long VectorProgram_size(long jarg1, VectorProgram jarg1_);
   public final static native boolean VectorProgram_isEmpty(long jarg1, VectorProgram jarg1_);
   public final static native void VectorProgram_clear(long jarg1, VectorProgram jarg1_);
   public final static native void VectorProgram_add(long jarg1, VectorProgram jarg1_, long jarg2, Program jarg2_);
   public final static native long new_VectorProgram__SWIG_0();
   public final static native long new_VectorProgram__SWIG_1(long jarg1);
   public final static native void delete_VectorProgram(long jarg1);
   public final static native long VectorProvider_capacity(long jarg1, VectorProvider jarg1_);
   public final static native void VectorProvider_reserve(long jarg1, VectorProvider jarg1_, long jarg2);
   /**
    * Provider vectors have the same accessors, with Provider as the element proxy type.
    */
   public final static native long VectorProvider_get(long jarg1, VectorProvider jarg1_, int jarg2);
   public final static native void VectorProvider_set(long jarg1, VectorProvider jarg1_, int jarg2, long jarg3, Provider jarg3_);
   public final static native long VectorProvider_size(long jarg1, VectorProvider jarg1_);
   public final static native boolean VectorProvider_isEmpty(long jarg1, VectorProvider jarg1_);
   public final static native void VectorProvider_clear(long jarg1, VectorProvider jarg1_);
   public final static native void VectorProvider_add(long jarg1, VectorProvider jarg1_, long jarg2, Provider jarg2_);
   public final static native long new_VectorProvider__SWIG_0();
   public final static native long new_VectorProvider__SWIG_1(long jarg1);
   public final static native void delete_VectorProvider(long jarg1);
   public final static native long VectorRecommender_capacity(long jarg1, VectorRecommender jarg1_);
   public final static native void VectorRecommender_reserve(long jarg1, VectorRecommender jarg1_, long jarg2);
   /**
    * Recommender vectors have the same accessors, with Recommender as the element proxy type.
    */
   public final static native long VectorRecommender_get(long jarg1, VectorRecommender jarg1_, int jarg2);
   public final static native void VectorRecommender_set(long jarg1, VectorRecommender jarg1_, int jarg2, long jarg3, Recommender jarg3_);
   public final static native long VectorRecommender_size(long jarg1, VectorRecommender jarg1_);
   public final static native boolean VectorRecommender_isEmpty(long jarg1, VectorRecommender jarg1_);
   public final static native void VectorRecommender_clear(long jarg1, VectorRecommender jarg1_);
   public final static native void VectorRecommender_add(long jarg1, VectorRecommender jarg1_, long jarg2, Recommender jarg2_);
   public final static native long new_VectorRecommender__SWIG_0();
   public final static native long new_VectorRecommender__SWIG_1(long jarg1);
   public final static native void delete_VectorRecommender(long jarg1);
   public final static native long VectorService_capacity(long jarg1, VectorService jarg1_);
   public final static native void VectorService_reserve(long jarg1, VectorService jarg1_, long jarg2);
   /**
    * Service vectors have the same accessors, with Service as the element proxy type.
    */
   public final static native long VectorService_get(long jarg1, VectorService jarg1_, int jarg2);
   public final static native void VectorService_set(long jarg1, VectorService jarg1_, int jarg2, long jarg3, Service jarg3_);
   public final static native long VectorService_size(long jarg1, VectorService jarg1_);
   public final static native boolean VectorService_isEmpty(long jarg1, VectorService jarg1_);
   public final static native void VectorService_clear(long jarg1, VectorService jarg1_);
   public final static native void VectorService_add(long jarg1, VectorService jarg1_, long jarg2, Service jarg2_);
   public final static native long new_VectorService__SWIG_0();
   public final static native long new_VectorService__SWIG_1(long jarg1);
   public final static native void delete_VectorService(long jarg1);
   public final static native long VectorStr_capacity(long jarg1, VectorStr jarg1_);
   public final static native void VectorStr_reserve(long jarg1, VectorStr jarg1_, long jarg2);
   /**
    * Elements cross as Java Strings here rather than addresses, so get returns the text directly
    * and set and add take it directly. No element proxy is involved.
    */
   public final static native String VectorStr_get(long jarg1, VectorStr jarg1_, int jarg2);
   public final static native void VectorStr_set(long jarg1, VectorStr jarg1_, int jarg2, String jarg3);
   public final static native long VectorStr_size(long jarg1, VectorStr jarg1_);
   public final static native boolean VectorStr_isEmpty(long jarg1, VectorStr jarg1_);
   public final static native void VectorStr_clear(long jarg1, VectorStr jarg1_);
   public final static native void VectorStr_add(long jarg1, VectorStr jarg1_, String jarg2);
   public final static native long new_VectorStr__SWIG_0();
   public final static native long new_VectorStr__SWIG_1(long jarg1);
   public final static native void delete_VectorStr(long jarg1);
   public final static native long VectorTag_capacity(long jarg1, VectorTag jarg1_);
   public final static native void VectorTag_reserve(long jarg1, VectorTag jarg1_, long jarg2);
   /**
    * Tag vectors have the same accessors, with Tag as the element proxy type.
    */
   public final static native long VectorTag_get(long jarg1, VectorTag jarg1_, int jarg2);
   public final static native void VectorTag_set(long jarg1, VectorTag jarg1_, int jarg2, long jarg3, Tag jarg3_);
   public final static native long VectorTag_size(long jarg1, VectorTag jarg1_);
   public final static native boolean VectorTag_isEmpty(long jarg1, VectorTag jarg1_);
   public final static native void VectorTag_clear(long jarg1, VectorTag jarg1_);
   public final static native void VectorTag_add(long jarg1, VectorTag jarg1_, long jarg2, Tag jarg2_);
   public final static native long new_VectorTag__SWIG_0();
   public final static native long new_VectorTag__SWIG_1(long jarg1);
   public final static native void delete_VectorTag(long jarg1);
   public final static native long VectorWifiApInfo_capacity(long jarg1, VectorWifiApInfo jarg1_);
   public final static native void VectorWifiApInfo_reserve(long jarg1, VectorWifiApInfo jarg1_, long jarg2);
   /**
    * WifiApInfo vectors have the same accessors, with WifiApInfo as the element proxy type.
    */
   public final static native long VectorWifiApInfo_get(long jarg1, VectorWifiApInfo jarg1_, int jarg2);
   public final static native void VectorWifiApInfo_set(long jarg1, VectorWifiApInfo jarg1_, int jarg2, long jarg3, WifiApInfo jarg3_);
   public final static native long VectorWifiApInfo_size(long jarg1, VectorWifiApInfo jarg1_);
   public final static native boolean VectorWifiApInfo_isEmpty(long jarg1, VectorWifiApInfo jarg1_);
   public final static native void VectorWifiApInfo_clear(long jarg1, VectorWifiApInfo jarg1_);
   public final static native void VectorWifiApInfo_add(long jarg1, VectorWifiApInfo jarg1_, long jarg2, WifiApInfo jarg2_);
   public final static native long new_VectorWifiApInfo__SWIG_0();
   public final static native long new_VectorWifiApInfo__SWIG_1(long jarg1);
   public final static native void delete_VectorWifiApInfo(long jarg1);
   /**
    * Each WifiApInfo member has a direct _get/_set pair. All are ints except ssid, which is a
    * string.
    */
   public final static native int WifiApInfo_channel_get(long jarg1, WifiApInfo jarg1_);
   public final static native void WifiApInfo_channel_set(long jarg1, WifiApInfo jarg1_, int jarg2);
   public final static native int WifiApInfo_encryptionMethod_get(long jarg1, WifiApInfo jarg1_);
   public final static native void WifiApInfo_encryptionMethod_set(long jarg1, WifiApInfo jarg1_, int jarg2);
   public final static native int WifiApInfo_mode_get(long jarg1, WifiApInfo jarg1_);
   public final static native void WifiApInfo_mode_set(long jarg1, WifiApInfo jarg1_, int jarg2);
   public final static native int WifiApInfo_signalLevel_get(long jarg1, WifiApInfo jarg1_);
   public final static native void WifiApInfo_signalLevel_set(long jarg1, WifiApInfo jarg1_, int jarg2);
   public final static native String WifiApInfo_ssid_get(long jarg1, WifiApInfo jarg1_);
   public final static native void WifiApInfo_ssid_set(long jarg1, WifiApInfo jarg1_, String jarg2);
   /**
    * Builds an empty WifiApInfo and returns its address; it takes no arguments.
    */
   public final static native long new_WifiApInfo();
   public final static native void delete_WifiApInfo(long jarg1);
   /**
    * WifiReceiverControlListener has director support, and each event entry below has a
    * SwigExplicit twin.
    */
   public final static native void WifiReceiverControlListener_change_ownership(WifiReceiverControlListener jarg1, long jarg2, boolean jarg3);
   public final static native void WifiReceiverControlListener_director_connect(WifiReceiverControlListener obj, long cptr, boolean mem_own, boolean weak_global);
   public final static native void WifiReceiverControlListener_notifyAccessPointAdded(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyAccessPointAddedSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyAccessPointDeleted(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyAccessPointDeletedSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyAddressSet(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyAddressSetSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   /**
    * The config event passes mode and encryption as ints, the ssid as a string and the access
    * points as a VectorWifiApInfo. The upcall converts the two ints with WifiMode.swigToEnum and
    * WifiEncryptionMethod.swigToEnum.
    */
   public final static native void WifiReceiverControlListener_notifyConfiguration(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3, int jarg4, long jarg5, VectorWifiApInfo jarg5_);
   public final static native void WifiReceiverControlListener_notifyConfigurationSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3, int jarg4, long jarg5, VectorWifiApInfo jarg5_);
   public final static native void WifiReceiverControlListener_notifyIdleTimeoutSet(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyIdleTimeoutSetSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyNetworksList(long jarg1, WifiReceiverControlListener jarg1_, long jarg2, VectorWifiApInfo jarg2_);
   public final static native void WifiReceiverControlListener_notifyNetworksListSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, long jarg2, VectorWifiApInfo jarg2_);
   /**
    * The int is the discovery method that the upcall converts with
    * WifiServiceDiscoveryMethod.swigToEnum, and the string is the address.
    */
   public final static native void WifiReceiverControlListener_notifyServiceDiscoveryInfo(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3);
   public final static native void WifiReceiverControlListener_notifyServiceDiscoveryInfoSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3);
   public final static native void WifiReceiverControlListener_notifyUsbNetworkModeEnabled(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native void WifiReceiverControlListener_notifyUsbNetworkModeEnabledSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
   public final static native long new_WifiReceiverControlListener();
   public final static native void delete_WifiReceiverControlListener(long jarg1);
   /**
    * Every WifiReceiverControl request returns only a native boolean. Data such as the networks
    * list comes back to Java through listener upcalls like notifyNetworksList and
    * notifyConfiguration.
    */
   public final static native boolean WifiReceiverControl_addAccessPoint(long jarg1, WifiReceiverControl jarg1_, String jarg2, int jarg3, String jarg4);
   public final static native boolean WifiReceiverControl_deleteAccessPoint(long jarg1, WifiReceiverControl jarg1_, String jarg2);
   public final static native boolean WifiReceiverControl_getConfiguration(long jarg1, WifiReceiverControl jarg1_);
   public final static native boolean WifiReceiverControl_getServiceDiscoveryInfo(long jarg1, WifiReceiverControl jarg1_);
   /**
    * The feature to test is an int.
    */
   public final static native boolean WifiReceiverControl_isFeatureSupported(long jarg1, WifiReceiverControl jarg1_, int jarg2);
   public final static native boolean WifiReceiverControl_listNetworks(long jarg1, WifiReceiverControl jarg1_);
   public final static native boolean WifiReceiverControl_setAddress(long jarg1, WifiReceiverControl jarg1_, String jarg2, int jarg3);
   public final static native boolean WifiReceiverControl_setIdleTimeout(long jarg1, WifiReceiverControl jarg1_, int jarg2);
   public final static native boolean WifiReceiverControl_setUsbNetworkModeEnabled(long jarg1, WifiReceiverControl jarg1_, boolean jarg2);
   /**
    * Takes a single bare long with no proxy; the new control's address comes back.
    */
   public final static native long new_WifiReceiverControl(long jarg1);
   public final static native void delete_WifiReceiverControl(long jarg1);
   /**
    * The new_ entries build native objects and return their addresses for a proxy to take over.
    */
   public final static native long new_AccountManagerListener();
   /**
    * A session is built from an AccountManager given as address plus proxy.
    */
   public final static native long new_AccountSession(long jarg1, AccountManager jarg1_);
   public final static native long new_AmEvent(int jarg1, String jarg2);
   public final static native long new_AudienceMonitor();
   /**
    * The content is built from a bare long, a Plugin as address plus proxy, and an int.
    */
   public final static native long new_AvContent(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
   public final static native long new_BuildVersion();
   public final static native long new_Canvas(long jarg1);
   /**
    * Overload 0 takes the same three arguments as new_AvContent, and overload 1 drops the int.
    */
   public final static native long new_Clip__SWIG_0(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
   public final static native long new_Clip__SWIG_1(long jarg1, long jarg2, Plugin jarg2_);
   public final static native long new_Content(long jarg1, long jarg2, Plugin jarg2_);
   public final static native long new_Device(long jarg1);
   public final static native long new_FFPic();
   public final static native long new_LogoDatabase();
   public final static native long new_MapStringString__SWIG_0();
   /**
    * Builds a map from an existing one given as address plus proxy, unlike overload 0, which takes
    * nothing.
    */
   public final static native long new_MapStringString__SWIG_1(long jarg1, MapStringString jarg1_);
   public final static native long new_MessagePostStatus__SWIG_0();
   public final static native long new_MessagePostStatus__SWIG_1(String jarg1);
   public final static native long new_Message__SWIG_0();
   public final static native long new_Message__SWIG_1(String jarg1);
   public final static native long new_Option();
   public final static native long new_OptionGroup();
   public final static native long new_OptionListener();
   /**
    * Three arities: system and value, one int, or none.
    */
   public final static native long new_ParentalRating__SWIG_0(int jarg1, int jarg2);
   public final static native long new_ParentalRating__SWIG_1(int jarg1);
   public final static native long new_ParentalRating__SWIG_2();
   public final static native long new_PlayerListener();
   public final static native long new_PlaylistListener();
   /**
    * Overload 0 has a trailing bare long that overload 1 lacks; both also take a leading long and
    * a Plugin.
    */
   public final static native long new_Playlist__SWIG_0(long jarg1, long jarg2, Plugin jarg2_, long jarg3);
   public final static native long new_Playlist__SWIG_1(long jarg1, long jarg2, Plugin jarg2_);
   public final static native long new_PluginListener();
   public final static native long new_Program(long jarg1, long jarg2, Plugin jarg2_);
   /**
    * A provider needs a StreamingPlugin and a Tag, each as address plus proxy, then two strings
    * and a flag.
    */
   public final static native long new_Provider(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_, String jarg3, String jarg4, boolean jarg5);
   public final static native long new_Recommender(long jarg1, long jarg2, Plugin jarg2_);
   public final static native long new_ResourceListener();
   /**
    * Overload 0 takes an int and overload 1 takes nothing.
    */
   public final static native long new_SocialMediaPluginListener__SWIG_0(int jarg1);
   public final static native long new_SocialMediaPluginListener__SWIG_1();
   public final static native long new_StreamingPluginListener();
   /**
    * Tag has constructors taking zero, two or three strings.
    */
   public final static native long new_Tag__SWIG_0();
   public final static native long new_Tag__SWIG_1(String jarg1, String jarg2);
   public final static native long new_Tag__SWIG_2(String jarg1, String jarg2, String jarg3);
   /**
    * Returns Object, not Plugin, which leaves the choice of proxy class to the native side. The
    * upcalls below cast the result to Plugin: a native null passes through as null, and a
    * non-Plugin object makes the cast throw ClassCastException inside the upcall.
    */
   public final static native Object downcastedPluginFactory(long cptr);
   /**
    * Accepts any Object and returns a bare long, so the Java compiler cannot check what kind of
    * surface is passed.
    */
   public final static native long surfaceToNativeWindow(Object surface);

    /**
     * Native director code calls this when authorizeClient fires on a connected listener. The flag
     * and message pass straight through, and under JNI the Java override runs on the same thread
     * that made the native call.
     */
    public static void SwigDirector_AccountManagerListener_authorizeClient(AccountManagerListener obj, boolean success, String message) {
      obj.authorizeClient(success, message);
    }

    public static void SwigDirector_AccountManagerListener_changePasswordFinished(AccountManagerListener obj, boolean success, String message) {
      obj.changePasswordFinished(success, message);
    }

    public static void SwigDirector_AccountManagerListener_createAccountFinished(AccountManagerListener obj, boolean success, long accountSession, String message) {
      // Wraps the session address in a new AccountSession with false as its second argument. By
      // SWIG's convention this means the proxy does not free the native object. A zero address
      // still yields a proxy object, so the listener cannot detect a missing session by testing
      // for null.
      obj.createAccountFinished(success, new AccountSession(accountSession, false), message);
    }

    public static void SwigDirector_AccountManagerListener_deleteAccountFinished(AccountManagerListener obj, boolean success, long accountSession, String message) {
      // Same wrapping as createAccountFinished: a new non-owning proxy for each event, so two
      // events about one native session give two distinct Java objects.
      obj.deleteAccountFinished(success, new AccountSession(accountSession, false), message);
    }

    public static void SwigDirector_AccountManagerListener_loginFinished(AccountManagerListener obj, boolean success, long accountSession) {
      // Wraps the session in a new non-owning proxy before handing it over. Whether that proxy
      // stays usable after the callback returns depends on how long the native side keeps the
      // session.
      obj.loginFinished(success, new AccountSession(accountSession, false));
    }

    public static void SwigDirector_AccountManagerListener_logoutFinished(AccountManagerListener obj, boolean success, long accountSession) {
      obj.logoutFinished(success, new AccountSession(accountSession, false));
    }

    public static void SwigDirector_OptionListener_optionChanged(OptionListener obj, long optionCptr) {
      // The option address arrives bare and is wrapped in a new non-owning Option proxy for the
      // listener.
      obj.optionChanged(new Option(optionCptr, false));
    }

    public static void SwigDirector_PlayerListener_pictureReceived(PlayerListener obj, long ptr) {
      // Each picture event gets a fresh FFPic proxy around the native address, created with the
      // non-owning flag false.
      obj.pictureReceived(new FFPic(ptr, false));
    }

    public static void SwigDirector_PlayerListener_playerBlocked(PlayerListener obj) {
      // No arguments to convert; the call goes straight to the Java override.
      obj.playerBlocked();
    }

    public static void SwigDirector_PlayerListener_playerBuffering(PlayerListener obj) {
      obj.playerBuffering();
    }

    public static void SwigDirector_PlayerListener_playerError(PlayerListener obj) {
      obj.playerError();
    }

    public static void SwigDirector_PlayerListener_playerPlaying(PlayerListener obj) {
      obj.playerPlaying();
    }

    public static void SwigDirector_PlayerListener_playerStarted(PlayerListener obj) {
      obj.playerStarted();
    }

    public static void SwigDirector_PlayerListener_playerStopped(PlayerListener obj) {
      obj.playerStopped();
    }

    public static void SwigDirector_PlayerListener_playerUnblocked(PlayerListener obj) {
      obj.playerUnblocked();
    }

    public static void SwigDirector_PlaylistListener_notifyPlaylistError(PlaylistListener obj, long playlistCptr, String message, int errorCode) {
      // The playlist address is wrapped in a new non-owning Playlist, and the message and int code
      // pass through unchanged.
      obj.notifyPlaylistError( new Playlist(playlistCptr, false), message, errorCode);
    }

    public static void SwigDirector_PlaylistListener_notifyPlaylistUpdated(PlaylistListener obj, long playlistCptr) {
      obj.notifyPlaylistUpdated( new Playlist(playlistCptr, false));
    }

    public static void SwigDirector_PluginListener_notifyCurrentProgram(PluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      // The plugin proxy comes from downcastedPluginFactory rather than new, and the service and
      // program are wrapped with new and the non-owning flag. Because new always makes a fresh
      // object, == between proxies from different events fails even for the same native service or
      // program.
      obj.notifyCurrentProgram((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_PluginListener_notifyDiscover(PluginListener obj, long pluginCptr, boolean canceled, boolean success, long numTotal, long numScanned, long numFound, long newServices) {
      // The three longs pass through as Java longs, and the string list is wrapped in a new
      // non-owning VectorStr.
      obj.notifyDiscover((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), canceled, success, numTotal, numScanned, numFound, new VectorStr(newServices, false));
    }

    public static void SwigDirector_PluginListener_notifyPlayer(PluginListener obj, long pluginCptr, boolean started, boolean blocked) {
      // The started and blocked flags pass through unchanged; only the plugin needs building.
      obj.notifyPlayer((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), started, blocked);
    }

    public static void SwigDirector_PluginListener_notifyProgramEnded(PluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      obj.notifyProgramEnded((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_PluginListener_notifyProgramStarted(PluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      obj.notifyProgramStarted((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_PluginListener_notifyProgramUpdate(PluginListener obj, long pluginCptr, long serviceCptr, long programs) {
      // The program list arrives as one address and is wrapped in a new non-owning VectorProgram.
      obj.notifyProgramUpdate((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new VectorProgram(programs, false));
    }

    public static void SwigDirector_PluginListener_notifyReminder(PluginListener obj, long pluginCptr, long avContentCptr) {
      // The content address is wrapped as a base AvContent proxy with new, not through a factory,
      // so the listener always receives that exact class here.
      obj.notifyReminder((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new AvContent(avContentCptr, false));
    }

    public static void SwigDirector_PluginListener_notifySearch(PluginListener obj, long pluginCptr, long searchResults) {
      // The search results are wrapped in a new non-owning VectorAvContent.
      obj.notifySearch((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorAvContent(searchResults, false));
    }

    public static void SwigDirector_PluginListener_notifyServiceUpdate(PluginListener obj, long pluginCptr, long newServices) {
      obj.notifyServiceUpdate((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorService(newServices, false));
    }

    public static void SwigDirector_PluginListener_notifyStatistics(PluginListener obj, long pluginCptr, long sent, long received, boolean canceled, short sendingProgress, short receivingProgress) {
      // sent and received stay longs, and the two progress values stay shorts; nothing is
      // rescaled.
      obj.notifyStatistics((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), sent, received, canceled, sendingProgress, receivingProgress);
    }

    public static void SwigDirector_PluginListener_pluginStateChanged(PluginListener obj, long pluginCptr, int oldState, int newState) {
      // Both state ints go through Plugin$PluginState.swigToEnum before reaching the listener, so
      // an int with no matching constant is dealt with inside swigToEnum, before the Java override
      // runs.
      obj.pluginStateChanged((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), Plugin$PluginState.swigToEnum(oldState), Plugin$PluginState.swigToEnum(newState));
    }

    public static void SwigDirector_ResourceListener_notifyResourceLoaded(ResourceListener obj, int type, long resourceCptr, boolean success) {
      // The int type passes through unconverted, while the resource is wrapped in a new non-owning
      // Resource.
      obj.notifyResourceLoaded(type, new Resource(resourceCptr, false), success);
    }

    public static void SwigDirector_ResourceListener_notifyResourceProgress(ResourceListener obj, int type, long resourceCptr, int progress, int size, int contentType) {
      // progress, size and contentType pass through as plain ints.
      obj.notifyResourceProgress(type, new Resource(resourceCptr, false), progress, size, contentType);
    }

    public static int SwigDirector_SocialMediaPluginListener_getAvType(SocialMediaPluginListener obj) {
      // Returns the swigValue of the enum the Java override gives back. A null from the override
      // throws NullPointerException here, inside the upcall.
      return obj.getAvType().swigValue();
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyCurrentProgram(SocialMediaPluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      // Repeats the PluginListener upcall for a SocialMediaPluginListener target. Events inherited
      // from the plugin listener get the same conversions here.
      obj.notifyCurrentProgram((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyDiscover(SocialMediaPluginListener obj, long pluginCptr, boolean canceled, boolean success, long numTotal, long numScanned, long numFound, long newServices) {
      obj.notifyDiscover((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), canceled, success, numTotal, numScanned, numFound, new VectorStr(newServices, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyLoginFirstStepCompleted(SocialMediaPluginListener obj, long pluginCptr, String url, boolean success) {
      // The url and success flag pass through unchanged.
      obj.notifyLoginFirstStepCompleted((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), url, success);
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyMessagesReceived(SocialMediaPluginListener obj, long pluginCptr, long messages) {
      // The messages are wrapped in a new non-owning VectorMessage.
      obj.notifyMessagesReceived((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorMessage(messages, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyPlayer(SocialMediaPluginListener obj, long pluginCptr, boolean started, boolean blocked) {
      obj.notifyPlayer((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), started, blocked);
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyProgramEnded(SocialMediaPluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      obj.notifyProgramEnded((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyProgramStarted(SocialMediaPluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      obj.notifyProgramStarted((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyProgramUpdate(SocialMediaPluginListener obj, long pluginCptr, long serviceCptr, long programs) {
      obj.notifyProgramUpdate((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new VectorProgram(programs, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyRecommendationsFetched(SocialMediaPluginListener obj, long pluginCptr, long recommendations) {
      // The recommendations are wrapped in a new non-owning VectorRecommender.
      obj.notifyRecommendationsFetched((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorRecommender(recommendations, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyReminder(SocialMediaPluginListener obj, long pluginCptr, long avContentCptr) {
      obj.notifyReminder((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new AvContent(avContentCptr, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifySearch(SocialMediaPluginListener obj, long pluginCptr, long searchResults) {
      obj.notifySearch((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorAvContent(searchResults, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyServiceUpdate(SocialMediaPluginListener obj, long pluginCptr, long newServices) {
      obj.notifyServiceUpdate((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorService(newServices, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyStatistics(SocialMediaPluginListener obj, long pluginCptr, long sent, long received, boolean canceled, short sendingProgress, short receivingProgress) {
      obj.notifyStatistics((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), sent, received, canceled, sendingProgress, receivingProgress);
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyStatusUpdated(SocialMediaPluginListener obj, long pluginCptr, long status) {
      // The status is wrapped in a new non-owning MessagePostStatus.
      obj.notifyStatusUpdated((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new MessagePostStatus(status, false));
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyUserLoggedIn(SocialMediaPluginListener obj, long pluginCptr, String userName, String userImage) {
      obj.notifyUserLoggedIn((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), userName, userImage);
    }

    public static void SwigDirector_SocialMediaPluginListener_notifyUserLoggedOut(SocialMediaPluginListener obj, long pluginCptr, String userName) {
      obj.notifyUserLoggedOut((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), userName);
    }

    public static String SwigDirector_SocialMediaPluginListener_obtainUserAuthorization(SocialMediaPluginListener obj, String address) {
      // Whatever String the Java override returns, null included, is handed back to native code as
      // the upcall's result.
      return obj.obtainUserAuthorization(address);
    }

    public static void SwigDirector_SocialMediaPluginListener_pluginStateChanged(SocialMediaPluginListener obj, long pluginCptr, int oldState, int newState) {
      obj.pluginStateChanged((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), Plugin$PluginState.swigToEnum(oldState), Plugin$PluginState.swigToEnum(newState));
    }

    public static void SwigDirector_SocialMediaPluginListener_setAvType(SocialMediaPluginListener obj, int avType) {
      // The int goes through AvContent$AvType.swigToEnum before reaching the listener.
      obj.setAvType(AvContent$AvType.swigToEnum(avType));
    }

    public static void SwigDirector_StreamingPluginListener_notifyClipCreated(StreamingPluginListener obj, long pluginCptr, long clipCpr, String sid, boolean cached) {
      // The clip address is wrapped in a new non-owning Clip. sid and cached pass through
      // unchanged.
      obj.notifyClipCreated((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Clip(clipCpr, false), sid, cached);
    }

    public static void SwigDirector_StreamingPluginListener_notifyClipPlayingEnded(StreamingPluginListener obj, long pluginCptr, long clipCptr) {
      obj.notifyClipPlayingEnded((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Clip(clipCptr, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyCurrentProgram(StreamingPluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      // Repeats the PluginListener upcall for a StreamingPluginListener target, with identical
      // conversions.
      obj.notifyCurrentProgram((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyDiscover(StreamingPluginListener obj, long pluginCptr, boolean canceled, boolean success, long numTotal, long numScanned, long numFound, long newServices) {
      obj.notifyDiscover((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), canceled, success, numTotal, numScanned, numFound, new VectorStr(newServices, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyImageLoaded(StreamingPluginListener obj, long pluginCptr, long clipCptr) {
      obj.notifyImageLoaded((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Clip(clipCptr, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyPlayer(StreamingPluginListener obj, long pluginCptr, boolean started, boolean blocked) {
      obj.notifyPlayer((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), started, blocked);
    }

    public static void SwigDirector_StreamingPluginListener_notifyPlaylistError(StreamingPluginListener obj, long pluginCptr, long playlistCptr, String message, int errorCode) {
      // Like the PlaylistListener error upcall, but with the plugin first, built by
      // downcastedPluginFactory.
      obj.notifyPlaylistError((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Playlist(playlistCptr, false), message, errorCode);
    }

    public static void SwigDirector_StreamingPluginListener_notifyPlaylistUpdate(StreamingPluginListener obj, long pluginCptr, long playlistCptr, int from, int count, long clips) {
      // from and count stay ints, and the clips are wrapped in a new non-owning VectorClip.
      obj.notifyPlaylistUpdate((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Playlist(playlistCptr, false), from, count, new VectorClip(clips, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyProgramEnded(StreamingPluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      obj.notifyProgramEnded((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyProgramStarted(StreamingPluginListener obj, long pluginCptr, long serviceCptr, long programCptr) {
      obj.notifyProgramStarted((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new Program(programCptr, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyProgramUpdate(StreamingPluginListener obj, long pluginCptr, long serviceCptr, long programs) {
      obj.notifyProgramUpdate((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Service(serviceCptr, false), new VectorProgram(programs, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyReminder(StreamingPluginListener obj, long pluginCptr, long avContentCptr) {
      obj.notifyReminder((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new AvContent(avContentCptr, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifySearch(StreamingPluginListener obj, long pluginCptr, long searchResults) {
      obj.notifySearch((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorAvContent(searchResults, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifySearchClips(StreamingPluginListener obj, long pluginCptr, long playlistCptr) {
      // The playlist holding the search results is wrapped in a new non-owning Playlist.
      obj.notifySearchClips((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new Playlist(playlistCptr, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifySearchPlaylists(StreamingPluginListener obj, long pluginCptr, int count, int page, long playlists) {
      // count and page pass through, and the playlists are wrapped in a new non-owning
      // VectorPlaylist.
      obj.notifySearchPlaylists((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), count, page, new VectorPlaylist(playlists, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyServiceUpdate(StreamingPluginListener obj, long pluginCptr, long newServices) {
      obj.notifyServiceUpdate((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), new VectorService(newServices, false));
    }

    public static void SwigDirector_StreamingPluginListener_notifyStatistics(StreamingPluginListener obj, long pluginCptr, long sent, long received, boolean canceled, short sendingProgress, short receivingProgress) {
      obj.notifyStatistics((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), sent, received, canceled, sendingProgress, receivingProgress);
    }

    public static void SwigDirector_StreamingPluginListener_pluginStateChanged(StreamingPluginListener obj, long pluginCptr, int oldState, int newState) {
      obj.pluginStateChanged((Plugin)SwigContentEngineJNI.downcastedPluginFactory(pluginCptr), Plugin$PluginState.swigToEnum(oldState), Plugin$PluginState.swigToEnum(newState));
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyAccessPointAdded(WifiReceiverControlListener obj, boolean success) {
      // Only the success flag passes through; there is nothing to convert.
      obj.notifyAccessPointAdded(success);
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyAccessPointDeleted(WifiReceiverControlListener obj, boolean success) {
      obj.notifyAccessPointDeleted(success);
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyAddressSet(WifiReceiverControlListener obj, boolean success) {
      obj.notifyAddressSet(success);
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyConfiguration(WifiReceiverControlListener obj, int mode, String ssid, int encryption, long aps) {
      // mode and encryption are converted with their enums' swigToEnum, the ssid passes through,
      // and the access points are wrapped in a new non-owning VectorWifiApInfo.
      obj.notifyConfiguration(WifiMode.swigToEnum(mode), ssid, WifiEncryptionMethod.swigToEnum(encryption), new VectorWifiApInfo(aps, false));
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyIdleTimeoutSet(WifiReceiverControlListener obj, boolean success) {
      obj.notifyIdleTimeoutSet(success);
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyNetworksList(WifiReceiverControlListener obj, long aps) {
      // The access point list is wrapped in a new non-owning VectorWifiApInfo.
      obj.notifyNetworksList(new VectorWifiApInfo(aps, false));
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyServiceDiscoveryInfo(WifiReceiverControlListener obj, int method, String address) {
      // The method int is converted with WifiServiceDiscoveryMethod.swigToEnum, and the address
      // string passes through.
      obj.notifyServiceDiscoveryInfo(WifiServiceDiscoveryMethod.swigToEnum(method), address);
    }

    public static void SwigDirector_WifiReceiverControlListener_notifyUsbNetworkModeEnabled(WifiReceiverControlListener obj, boolean success) {
      obj.notifyUsbNetworkModeEnabled(success);
    }

  /**
   * Native setup for the module, run from the static initializer below.
   */
  private final static native void swig_module_init();
  static {
    // Runs once, when the class is initialized. Since swig_module_init is native, the library that
    // implements it must already be loaded, or this throws UnsatisfiedLinkError and the class
    // cannot be used.
    swig_module_init();
  }
}
