/*
 * Gives each text the program can show a fixed int key, which callers pass to the platform's
 * string-resource lookup to get the text for the active locale. The class holds only such
 * constants, with no state or behaviour of its own. Related keys are grouped by name prefix only,
 * such as button_, channelsearch_, recordings_playlist_, settings_option_, toast_ and update_.
 * Every value shown starts with 0x7f08, so keys differ only in their low digits. Name order and
 * value order differ throughout, so code that pairs, orders or offsets keys must use the exact
 * constants.
 */
package fi.eldelin.fuugo;

/**
 * Each member is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant. A class that reads R$string.Play gets 0x7f080207 copied into its own
 * code, and changing a value here without rebuilding that class leaves it holding the old number.
 * The same property lets these constants serve as case labels in a switch. The class is final, so
 * it cannot be subclassed. It declares no constructor, so it gets Java's default one, but an
 * instance carries nothing.
 */
public final class R$string {
	/**
	 * Names starting with an uppercase letter come before all lowercase ones, as in character-code
	 * order, so About through UIoptions form a block ahead of app_name. Values inside that block
	 * are scattered: About is 0x7f080245 while AboutFuugo is 0x7f0800d0.
	 */
	public static final int About=0x7f080245;
	public static final int AboutFuugo=0x7f0800d0;
	public static final int EnduserLicenseAgreement=0x7f0800cf;
	public static final int Fuugo=0x7f08025e;
	public static final int Instructions=0x7f0801b6;
	public static final int Pause=0x7f080208;
	public static final int Play=0x7f080207;
	public static final int Registering=0x7f0801b5;
	/**
	 * UI_options (0x7f08029f) and UIoptions (0x7f08025f) differ only by an underscore, yet they
	 * are two keys whose values lie 0x40 apart. Swapping one for the other in a caller still
	 * compiles but fetches a different text. The underscore form is listed first because '_' has a
	 * lower character code than 'o'.
	 */
	public static final int UI_options=0x7f08029f;
	public static final int UIoptions=0x7f08025f;
	public static final int app_name=0x7f080054;
	public static final int application_update_check_problem=0x7f080120;
	public static final int available_wifi_networks=0x7f08029b;
	public static final int batterylevel_info_heading=0x7f08024f;
	public static final int batterylevel_info_text=0x7f0800fd;
	public static final int batterylevel_info_title=0x7f08024e;
	public static final int button_apply=0x7f08028c;
	public static final int button_back=0x7f0800bd;
	public static final int button_cancel=0x7f0801f2;
	public static final int button_channels=0x7f080286;
	public static final int button_channelsearch=0x7f08022a;
	public static final int button_close=0x7f0801a3;
	public static final int button_collection=0x7f080063;
	public static final int button_controls=0x7f08019f;
	public static final int button_descriptionview=0x7f0800c6;
	public static final int button_download=0x7f08006a;
	public static final int button_edit=0x7f080030;
	public static final int button_exit=0x7f080289;
	public static final int button_extras=0x7f08028a;
	public static final int button_favorite_add=0x7f080073;
	public static final int button_favorite_remove=0x7f080072;
	public static final int button_find=0x7f080290;
	public static final int button_help=0x7f080188;
	public static final int button_home=0x7f08003c;
	public static final int button_launchbrowser=0x7f080126;
	public static final int button_listview=0x7f0800c4;
	public static final int button_login=0x7f080129;
	public static final int button_manual=0x7f08012c;
	public static final int button_matches=0x7f0800c5;
	public static final int button_menu=0x7f0801a0;
	public static final int button_mycatalog=0x7f080062;
	public static final int button_next=0x7f080292;
	/**
	 * button_ok (0x7f0800bc) and button_back (0x7f0800bd) are neighbours by value but far apart by
	 * name. Other OK labels are separate keys: notification_ok is 0x7f0800ab and timeselector_ok
	 * is 0x7f080248. A screen therefore shows whatever its own key resolves to, even where the
	 * wording looks the same.
	 */
	public static final int button_ok=0x7f0800bc;
	public static final int button_previous=0x7f080291;
	public static final int button_programguide=0x7f080285;
	public static final int button_quick=0x7f08012b;
	public static final int button_recommend=0x7f08028b;
	/**
	 * The four record buttons do not share one value range. record_start and record_stop are
	 * 0x7f080075 and 0x7f080074, while record_play and record_remove are 0x7f08028f and
	 * 0x7f08028e. No fixed offset leads from the first pair to the second.
	 */
	public static final int button_record_play=0x7f08028f;
	public static final int button_record_remove=0x7f08028e;
	public static final int button_record_start=0x7f080075;
	public static final int button_record_stop=0x7f080074;
	public static final int button_recordings=0x7f080214;
	public static final int button_refresh=0x7f08002f;
	public static final int button_scheduling_remove=0x7f080081;
	public static final int button_schedulings=0x7f080216;
	public static final int button_search=0x7f0800c7;
	public static final int button_selecttime=0x7f0800c8;
	public static final int button_send=0x7f080142;
	public static final int button_settings=0x7f080288;
	public static final int button_setup=0x7f08014c;
	public static final int button_showcurrent=0x7f080160;
	public static final int button_shownext=0x7f08015f;
	public static final int button_stop=0x7f0801e5;
	public static final int button_videocatalog=0x7f080284;
	public static final int button_volume=0x7f080287;
	public static final int button_windowmode=0x7f08028d;
	public static final int catalog_favorite=0x7f0800f5;
	public static final int catalog_mysearches=0x7f0800f4;
	public static final int catalog_personal=0x7f0800f7;
	public static final int catalog_tv=0x7f0800f6;
	public static final int catalog_youtubefavoritess=0x7f080101;
	public static final int catalog_youtubenewsubscribed=0x7f080102;
	public static final int catalog_youtubesearches=0x7f0800f3;
	public static final int channel_info_name_notavailable=0x7f0800aa;
	public static final int channelsearch_alert=0x7f0801de;
	public static final int channelsearch_canceled_text=0x7f0801f0;
	public static final int channelsearch_complete=0x7f0801e2;
	public static final int channelsearch_complete_card_title=0x7f080202;
	public static final int channelsearch_complete_title=0x7f08025d;
	public static final int channelsearch_failed=0x7f0801e3;
	public static final int channelsearch_failed_info=0x7f0801e4;
	/**
	 * These channel-search keys hold four adjacent values in this order: frequency 0x7f0800ef,
	 * found 0x7f0800f0, progress 0x7f0800f1 and foundchannels 0x7f0800f2. The listing orders them
	 * found, foundchannels, frequency, progress, so listing position says nothing about value.
	 */
	public static final int channelsearch_found=0x7f0800f0;
	public static final int channelsearch_foundchannels=0x7f0800f2;
	public static final int channelsearch_frequency=0x7f0800ef;
	public static final int channelsearch_progress=0x7f0800f1;
	public static final int channelsearch_searching=0x7f0801da;
	public static final int channelsearch_searching_heading=0x7f0801df;
	public static final int channelsearch_searching_info=0x7f0801db;
	public static final int channelsearch_searching_text=0x7f0801e0;
	public static final int channelsearch_starting_info=0x7f0801ec;
	public static final int channelsearch_starting_title=0x7f0801eb;
	public static final int channelsearch_stop=0x7f0801dc;
	public static final int channelsearch_stopped_header=0x7f0801ef;
	public static final int channelsearch_stopped_text=0x7f0801ee;
	public static final int channelsearch_stopped_title=0x7f0801ed;
	public static final int channelsearch_thankyou=0x7f0801dd;
	public static final int channelsearch_title=0x7f0801e1;
	/**
	 * These three read like the underscored channel-search keys above but have their own values:
	 * 0x7f080158, 0x7f080159 and 0x7f080157. For example, channelsearch_found is 0x7f0800f0 while
	 * channelsearchfound is 0x7f080158, so the two spellings resolve to separate texts that can
	 * differ in wording or format.
	 */
	public static final int channelsearchfound=0x7f080158;
	public static final int channelsearchfoundchannels=0x7f080159;
	public static final int channelsearchprogress=0x7f080157;
	public static final int clip_info_duration=0x7f080083;
	public static final int clip_info_viewcount=0x7f080082;
	public static final int clip_nomore_info=0x7f08002e;
	public static final int clip_tap_info=0x7f08002d;
	public static final int clip_text=0x7f080166;
	/**
	 * View-count text exists under four separate keys: clip_info_viewcount (0x7f080082),
	 * clipinfoviewcount (0x7f080154), extras_clip_info_viewcount (0x7f0800ce) and
	 * extrasclipinfoviewcount (0x7f080156). Changing the text behind one leaves the other three as
	 * they were, so each caller has to be checked for which spelling it uses.
	 */
	public static final int clipinfoviewcount=0x7f080154;
	public static final int collectionview_title=0x7f080039;
	/**
	 * The parental-control option keys come as id/description pairs, each description one above
	 * its id. The bare pair is 0x7f080269/0x7f08026a, enabled is 0x7f08026b/0x7f08026c, and age is
	 * 0x7f08026d/0x7f08026e. The listing puts the age pair first because of name order, the
	 * reverse of their value order.
	 */
	public static final int contentengine_option_parentalcontrol_age_description=0x7f08026e;
	public static final int contentengine_option_parentalcontrol_age_id=0x7f08026d;
	public static final int contentengine_option_parentalcontrol_description=0x7f08026a;
	public static final int contentengine_option_parentalcontrol_enabled_description=0x7f08026c;
	public static final int contentengine_option_parentalcontrol_enabled_id=0x7f08026b;
	public static final int contentengine_option_parentalcontrol_id=0x7f080269;
	public static final int contentengine_playlist_downloads=0x7f080209;
	public static final int contentengine_playlist_favorite=0x7f08002c;
	public static final int contentengine_playlist_lastsearch=0x7f08020a;
	public static final int contentengine_playlist_preview=0x7f0800c9;
	public static final int contentengine_playlist_recommended=0x7f08002b;
	/**
	 * The seven long day names take consecutive values starting at Sunday, running from
	 * day_long_sunday 0x7f08016e to day_long_saturday 0x7f080174. The listing instead begins at
	 * friday, by name. Counting Sunday as 0, Wednesday is 3, and 0x7f08016e + 3 = 0x7f080171,
	 * which matches day_long_wednesday. That arithmetic holds only while the values stay as they
	 * are.
	 */
	public static final int day_long_friday=0x7f080173;
	public static final int day_long_monday=0x7f08016f;
	public static final int day_long_saturday=0x7f080174;
	public static final int day_long_sunday=0x7f08016e;
	public static final int day_long_thursday=0x7f080172;
	public static final int day_long_tuesday=0x7f080170;
	public static final int day_long_wednesday=0x7f080171;
	/**
	 * The short day names follow directly after the long ones, from sun 0x7f080175 to sat
	 * 0x7f08017b. Checked day by day, each short key equals its long key plus 7. For example,
	 * day_long_friday 0x7f080173 + 7 = 0x7f08017a, which is day_short_fri.
	 */
	public static final int day_short_fri=0x7f08017a;
	public static final int day_short_mon=0x7f080176;
	public static final int day_short_sat=0x7f08017b;
	public static final int day_short_sun=0x7f080175;
	public static final int day_short_thu=0x7f080179;
	public static final int day_short_tue=0x7f080177;
	public static final int day_short_wed=0x7f080178;
	public static final int description_info_notavailable=0x7f080084;
	public static final int dialog_missingsoftware_body=0x7f080123;
	public static final int dialog_missingsoftware_header=0x7f080121;
	public static final int dialog_missingsoftware_subheader=0x7f080122;
	public static final int dialog_missingsoftwareconfirm_body=0x7f080125;
	public static final int dialog_missingsoftwareconfirm_subheader=0x7f080124;
	public static final int dialog_not_logged_body=0x7f080128;
	public static final int dialog_not_logged_header=0x7f080127;
	public static final int dialog_screensizenotsupported_body=0x7f080027;
	public static final int dialog_screensizenotsupported_header=0x7f080025;
	public static final int dialog_screensizenotsupported_subheader=0x7f080026;
	public static final int dialog_text_activerecordings=0x7f080190;
	public static final int dialog_text_favorite_starting=0x7f080191;
	public static final int dialog_text_returntofuugo=0x7f080192;
	public static final int discovered_networks_title=0x7f080297;
	public static final int do_you_wish_to_remove_network=0x7f080295;
	public static final int edit_favoriteinfo=0x7f080034;
	public static final int edit_favoriteplaylists=0x7f080033;
	public static final int edit_pressok=0x7f080035;
	public static final int editdialog_addplaylists=0x7f0800ca;
	public static final int editdialog_favorite_playlists=0x7f08011e;
	public static final int editdialog_removeplaylists=0x7f080037;
	public static final int editdialog_title=0x7f080036;
	public static final int error_info_nosignal=0x7f0800b2;
	public static final int error_loadingclips_text=0x7f080195;
	public static final int expired_info=0x7f08003f;
	public static final int expired_text=0x7f08003e;
	public static final int expired_title=0x7f08003d;
	/**
	 * extras_button_close (0x7f0801a2) and button_close (0x7f0801a3) are neighbours by value but
	 * separate keys. Editing the text behind one does not change the other, so each close button
	 * shows its own string.
	 */
	public static final int extras_button_close=0x7f0801a2;
	public static final int extras_clip_info_duration=0x7f0800cd;
	public static final int extras_clip_info_viewcount=0x7f0800ce;
	public static final int extras_info_nodata=0x7f0801a1;
	public static final int extras_tab_clipinfo=0x7f0801a6;
	public static final int extras_tab_programinfo=0x7f0801a4;
	public static final int extras_tab_relatedvideos=0x7f0801a5;
	public static final int extrasclipinfoviewcount=0x7f080156;
	public static final int facebook=0x7f0800b5;
	public static final int favoritecard_heading_error=0x7f08007f;
	public static final int favoritecard_text_added=0x7f08007d;
	public static final int favoritecard_text_clipadded=0x7f08007b;
	public static final int favoritecard_text_clipremoved=0x7f080077;
	public static final int favoritecard_text_error=0x7f080080;
	public static final int favoritecard_text_programadded=0x7f08007a;
	public static final int favoritecard_text_programremoved=0x7f080076;
	public static final int favoritecard_text_removed=0x7f080079;
	public static final int favoritecard_title_added=0x7f08007c;
	public static final int favoritecard_title_error=0x7f08007e;
	public static final int favoritecard_title_removed=0x7f080078;
	public static final int favoriteprograms_title=0x7f080169;
	public static final int favoriterecordings_title=0x7f08016a;
	/**
	 * The six feature-unavailable keys fall into two runs. Title 0x7f080087, heading 0x7f080088
	 * and text 0x7f080089 are one run. Streaming 0x7f0801d7, the bare feature_info_notavailable
	 * 0x7f0801d8 and search 0x7f0801d9 are the other. Nothing links the two runs by offset.
	 */
	public static final int feature_info_heading_notavailable=0x7f080088;
	public static final int feature_info_notavailable=0x7f0801d8;
	public static final int feature_info_search_notavailable=0x7f0801d9;
	public static final int feature_info_streaming_notavailable=0x7f0801d7;
	public static final int feature_info_text_notavailable=0x7f080089;
	public static final int feature_info_title_notavailable=0x7f080087;
	public static final int find_title=0x7f0800c3;
	public static final int found_receiver_mdns_would_like_to_use=0x7f080293;
	public static final int found_tv_receiver=0x7f080294;
	public static final int fromchannel_text=0x7f080165;
	public static final int general_new=0x7f08010a;
	public static final int info=0x7f080038;
	public static final int info_nocontent=0x7f080065;
	public static final int info_nocontent_downloads=0x7f0800cb;
	public static final int info_nocontent_favorites=0x7f0800cc;
	/**
	 * Each of the five instructions pages has a title key and a text key, and in each page the
	 * title sits one below the text. Page n's title is 0x7f08022b + 2n and its text one higher.
	 * For n = 3 that gives 0x7f080231 and 0x7f080232, matching instructions_page3_title and
	 * instructions_page3_text.
	 */
	public static final int instructions_page1_text=0x7f08022e;
	public static final int instructions_page1_title=0x7f08022d;
	public static final int instructions_page2_text=0x7f080230;
	public static final int instructions_page2_title=0x7f08022f;
	public static final int instructions_page3_text=0x7f080232;
	public static final int instructions_page3_title=0x7f080231;
	public static final int instructions_page4_text=0x7f080234;
	public static final int instructions_page4_title=0x7f080233;
	public static final int instructions_page5_text=0x7f080236;
	public static final int instructions_page5_title=0x7f080235;
	public static final int instructiontext_program_features=0x7f08019c;
	public static final int instructiontext_programguide=0x7f08019d;
	public static final int instructiontext_programguide_use=0x7f08019e;
	public static final int instructiontext_switching_channelbar=0x7f08019b;
	public static final int instructiontext_switching_channels=0x7f08019a;
	public static final int intro_button_about_instructions_back=0x7f0801a8;
	public static final int intro_button_about_instructions_continue=0x7f0801a9;
	public static final int intro_button_eula_accept=0x7f0801ac;
	public static final int intro_button_eula_reject=0x7f0801ab;
	public static final int intro_button_register_ended_quit=0x7f0801c5;
	public static final int intro_button_register_ended_submit=0x7f0801c4;
	public static final int intro_button_register_skip=0x7f0801c3;
	public static final int intro_button_register_submit=0x7f0801b2;
	/**
	 * The fourteen intro_instructions_ title/description pairs fill 0x7f0800d1 (homescreen_title)
	 * to 0x7f0800ec. In every pair the description is exactly one above its title; for example
	 * catalog is 0x7f0800d7/0x7f0800d8. The listing shows description first because 'd' sorts
	 * before 't', the reverse of value order.
	 */
	public static final int intro_instructions_catalog_description=0x7f0800d8;
	public static final int intro_instructions_catalog_edit_description=0x7f0800da;
	public static final int intro_instructions_catalog_edit_title=0x7f0800d9;
	public static final int intro_instructions_catalog_title=0x7f0800d7;
	public static final int intro_instructions_categoryview_description=0x7f0800dc;
	public static final int intro_instructions_categoryview_title=0x7f0800db;
	public static final int intro_instructions_extrasview_description=0x7f0800e2;
	public static final int intro_instructions_extrasview_title=0x7f0800e1;
	public static final int intro_instructions_extrasviewplayercontrol_description=0x7f0800e6;
	public static final int intro_instructions_extrasviewplayercontrol_title=0x7f0800e5;
	public static final int intro_instructions_extrasviewrelated_description=0x7f0800e4;
	public static final int intro_instructions_extrasviewrelated_title=0x7f0800e3;
	public static final int intro_instructions_homescreen_description=0x7f0800d2;
	public static final int intro_instructions_homescreen_edit_description=0x7f0800d6;
	public static final int intro_instructions_homescreen_edit_title=0x7f0800d5;
	public static final int intro_instructions_homescreen_scrolling_description=0x7f0800d4;
	public static final int intro_instructions_homescreen_scrolling_title=0x7f0800d3;
	public static final int intro_instructions_homescreen_title=0x7f0800d1;
	/**
	 * The intro pages use the same title-then-text layout as instructions_page but a different
	 * base: page n's title is 0x7f0801b5 + 2n. For page 4 that gives 0x7f0801bd, with the text at
	 * 0x7f0801be. These are keys separate from instructions_pageN, so editing one set's text
	 * leaves the other untouched.
	 */
	public static final int intro_instructions_page1_text=0x7f0801b8;
	public static final int intro_instructions_page1_title=0x7f0801b7;
	public static final int intro_instructions_page2_text=0x7f0801ba;
	public static final int intro_instructions_page2_title=0x7f0801b9;
	public static final int intro_instructions_page3_text=0x7f0801bc;
	public static final int intro_instructions_page3_title=0x7f0801bb;
	public static final int intro_instructions_page4_text=0x7f0801be;
	public static final int intro_instructions_page4_title=0x7f0801bd;
	public static final int intro_instructions_page5_text=0x7f0801c0;
	public static final int intro_instructions_page5_title=0x7f0801bf;
	public static final int intro_instructions_saveplaylist_description=0x7f0800e0;
	public static final int intro_instructions_saveplaylist_title=0x7f0800df;
	public static final int intro_instructions_search_description=0x7f0800de;
	public static final int intro_instructions_search_title=0x7f0800dd;
	public static final int intro_instructions_videoplaybackclipbar_description=0x7f0800ec;
	public static final int intro_instructions_videoplaybackclipbar_title=0x7f0800eb;
	public static final int intro_instructions_videoplaybackplayercontrols_description=0x7f0800ea;
	public static final int intro_instructions_videoplaybackplayercontrols_title=0x7f0800e9;
	public static final int intro_instructions_watchvideoinfocard_description=0x7f0800e8;
	public static final int intro_instructions_watchvideoinfocard_title=0x7f0800e7;
	public static final int intro_location_line1=0x7f0801c7;
	public static final int intro_location_line2=0x7f0801c8;
	public static final int intro_register_ended_line1=0x7f0801b0;
	public static final int intro_register_ended_line2=0x7f0801b1;
	public static final int intro_register_evaluationLicense=0x7f0801b3;
	public static final int intro_register_licensecode=0x7f0801ae;
	public static final int intro_register_line1=0x7f0801af;
	public static final int intro_register_line2=0x7f0801b4;
	public static final int intro_register_line3=0x7f0801c1;
	public static final int intro_title_about=0x7f0801c2;
	public static final int intro_title_eula=0x7f0801aa;
	public static final int intro_title_instructions=0x7f0801a7;
	public static final int intro_title_location=0x7f0801c6;
	public static final int intro_title_loginaccounts=0x7f0800ed;
	public static final int intro_title_network_mode_setup=0x7f08014b;
	public static final int intro_title_register=0x7f0801ad;
	public static final int intro_title_registration_email=0x7f080147;
	public static final int joining_network_text=0x7f080299;
	public static final int justfound_text=0x7f08018e;
	public static final int known_networks_title=0x7f080296;
	public static final int licensecontrol_activations_used=0x7f08020b;
	public static final int licensecontrol_error_invalidkey=0x7f080210;
	public static final int licensecontrol_error_nokeys=0x7f080212;
	public static final int licensecontrol_error_tryagain=0x7f08020e;
	public static final int licensecontrol_fetching=0x7f08020d;
	public static final int licensecontrol_networkerror_trylater=0x7f08020c;
	public static final int licensecontrol_success=0x7f08020f;
	public static final int linkedin=0x7f0800b7;
	public static final int loadingclips_text=0x7f080193;
	public static final int login=0x7f080047;
	public static final int login_enterpassword=0x7f080043;
	public static final int login_enterusername=0x7f080042;
	public static final int login_info=0x7f080048;
	public static final int login_password=0x7f080046;
	public static final int login_pleaseenter=0x7f080041;
	public static final int login_rememberme=0x7f080044;
	public static final int login_username=0x7f080045;
	/**
	 * Info-card keys come as heading/text/title triples, but the value order varies by family.
	 * lowsignal runs text 0x7f080250, title 0x7f080251, heading 0x7f080252. batterylevel_info has
	 * title 0x7f08024e and heading 0x7f08024f, but its text is at 0x7f0800fd, far from both.
	 */
	public static final int lowsignal_info_heading=0x7f080252;
	public static final int lowsignal_info_text=0x7f080250;
	public static final int lowsignal_info_title=0x7f080251;
	public static final int mediaobject_info_published=0x7f080067;
	public static final int message_login_define_accounts_later=0x7f080141;
	public static final int message_login_failed=0x7f08012a;
	public static final int messages_about1=0x7f08012e;
	public static final int messages_about2=0x7f08012f;
	public static final int messages_aboutlink1=0x7f080130;
	public static final int messages_aboutlink2=0x7f080131;
	public static final int messages_abouttitle=0x7f08012d;
	public static final int messages_alreadyconnectedtohotspot=0x7f08005b;
	public static final int messages_availablefordownload=0x7f080140;
	public static final int messages_conneciontohotspotrecovered=0x7f080061;
	public static final int messages_connected=0x7f08005e;
	public static final int messages_connectingtowifihotspot=0x7f08005a;
	public static final int messages_connectiontohotspotfailed=0x7f08005c;
	public static final int messages_connectiontohotspotlost=0x7f080060;
	public static final int messages_connectwifi=0x7f080058;
	public static final int messages_doyouwanttoexit=0x7f08003b;
	public static final int messages_exit=0x7f08003a;
	public static final int messages_fuugo_apologizes=0x7f080028;
	public static final int messages_incorrectuserorpassword=0x7f08005f;
	public static final int messages_initfailed=0x7f080071;
	public static final int messages_initproblem=0x7f080070;
	public static final int messages_noactivebroadcastplugins=0x7f080132;
	public static final int messages_nosignalplaying=0x7f080113;
	/**
	 * messages_nostorage holds 0x7f080000, the smallest value in the class, and
	 * messages_nostorage_title follows at 0x7f080001. Here the body sits below its title by value,
	 * the opposite of the title-then-text layout of the instructions keys.
	 */
	public static final int messages_nostorage=0x7f080000;
	public static final int messages_nostorage_title=0x7f080001;
	public static final int messages_recommendations=0x7f08013f;
	public static final int messages_registration_email_body=0x7f080149;
	public static final int messages_registration_email_footnote=0x7f08014a;
	public static final int messages_registration_email_header_beta=0x7f080148;
	public static final int messages_selectwifispot=0x7f080055;
	public static final int messages_switchingwifion=0x7f080059;
	public static final int messages_wifidisconnected=0x7f08005d;
	public static final int mmg_clipdownloadfailed_short=0x7f080112;
	public static final int mmg_noclip_header=0x7f0801f3;
	public static final int mmg_noclip_text=0x7f0801f5;
	public static final int mmg_noclip_title=0x7f0801f4;
	/**
	 * The mmg_viewmode_ keys run description 0x7f0801d0, preview 0x7f0801d1, list 0x7f0801d2. The
	 * matching videocatalog_viewmode_ keys run list 0x7f0801d4, description 0x7f0801d5, preview
	 * 0x7f0801d6. A view mode cannot be carried between the two families by adding a fixed amount,
	 * because description and preview need +5 but list needs +2.
	 */
	public static final int mmg_viewmode_description=0x7f0801d0;
	public static final int mmg_viewmode_list=0x7f0801d2;
	public static final int mmg_viewmode_preview=0x7f0801d1;
	/**
	 * The twelve long month names sit one apart in calendar order, from January 0x7f08017c to
	 * December 0x7f080187, directly after day_short_sat (0x7f08017b). With January as 1, month n
	 * is 0x7f08017b + n; June (6) gives 0x7f080181.
	 */
	public static final int month_long_april=0x7f08017f;
	public static final int month_long_august=0x7f080183;
	public static final int month_long_december=0x7f080187;
	public static final int month_long_february=0x7f08017d;
	public static final int month_long_january=0x7f08017c;
	public static final int month_long_july=0x7f080182;
	public static final int month_long_june=0x7f080181;
	public static final int month_long_march=0x7f08017e;
	public static final int month_long_may=0x7f080180;
	public static final int month_long_november=0x7f080186;
	public static final int month_long_october=0x7f080185;
	public static final int month_long_september=0x7f080184;
	public static final int msg_connecting_devices=0x7f080023;
	public static final int msg_fuugo_conected_to_device=0x7f08001f;
	public static final int msg_network_mode_up=0x7f080024;
	public static final int msg_not_available=0x7f08001d;
	public static final int msg_plugin_related=0x7f08001c;
	public static final int msg_recommend_to=0x7f08001e;
	public static final int msg_scanning=0x7f080020;
	public static final int msg_scanning_completed=0x7f080022;
	public static final int msg_scanning_percent=0x7f080021;
	public static final int network_error_unavailable_header=0x7f080068;
	public static final int network_error_unavailable_message=0x7f080069;
	public static final int network_setup_button_instructions=0x7f08014e;
	public static final int network_setup_choose=0x7f080150;
	public static final int network_setup_choose_device=0x7f080029;
	public static final int network_setup_choose_device_help=0x7f08002a;
	public static final int network_setup_choose_help=0x7f080151;
	public static final int network_setup_instructions=0x7f08014d;
	public static final int network_setup_search=0x7f08014f;
	public static final int network_setup_type_password=0x7f080152;
	public static final int noclips_text=0x7f080194;
	public static final int norecordings_text=0x7f08018b;
	public static final int norelated_text=0x7f08016c;
	public static final int noselecteditem_text=0x7f08018d;
	/**
	 * Yes/no and OK/cancel each exist under more than one prefix, with distinct values.
	 * notification_yes/no are 0x7f080056/0x7f080057 and notification_ok/cancel are
	 * 0x7f0800ab/0x7f0800ac. notificationcard_button_ok/cancel follow at 0x7f0800ad/0x7f0800ae. A
	 * caller picks the text purely by which of these it names.
	 */
	public static final int notification_cancel=0x7f0800ac;
	public static final int notification_no=0x7f080057;
	public static final int notification_ok=0x7f0800ab;
	public static final int notification_yes=0x7f080056;
	public static final int notificationcard_button_cancel=0x7f0800ae;
	public static final int notificationcard_button_ok=0x7f0800ad;
	public static final int parentalcontrol_info_heading=0x7f08025b;
	public static final int parentalcontrol_info_text=0x7f08025c;
	public static final int parentalcontrol_info_title=0x7f0800c0;
	/**
	 * The four playercontrol_button_ keys hold 0x7f080203 to 0x7f080206 in the order pause,
	 * backward, forward, back. The capitalised Play and Pause follow at 0x7f080207 and 0x7f080208.
	 * So playercontrol_button_pause (0x7f080203) and Pause (0x7f080208) are two different keys for
	 * a pause label.
	 */
	public static final int playercontrol_button_back=0x7f080206;
	public static final int playercontrol_button_backward=0x7f080204;
	public static final int playercontrol_button_forward=0x7f080205;
	public static final int playercontrol_button_pause=0x7f080203;
	public static final int playlistname=0x7f08004a;
	public static final int program_info_ended=0x7f080051;
	public static final int program_info_name_notavailable=0x7f0800af;
	/**
	 * The hour and minute progress keys are adjacent (0x7f0800b0, 0x7f0800b1), but
	 * program_info_progress_second sits far below at 0x7f080053. Any unit-to-key mapping has to
	 * name the second key directly rather than step from minute.
	 */
	public static final int program_info_progress_hour=0x7f0800b0;
	public static final int program_info_progress_minute=0x7f0800b1;
	public static final int program_info_progress_second=0x7f080053;
	public static final int program_info_started=0x7f080066;
	public static final int program_info_starts_days=0x7f0800f8;
	public static final int program_info_starts_hours=0x7f0800f9;
	public static final int program_info_starts_minutes=0x7f0800fb;
	public static final int program_info_startsin=0x7f080211;
	public static final int programguide_title=0x7f0800c2;
	public static final int programguide_updating_text=0x7f080189;
	/**
	 * The programinfostarts keys run days, hours, minutes back to back at 0x7f08015a, 0x7f08015b
	 * and 0x7f08015c. The underscored program_info_starts_ keys have a gap instead: days
	 * 0x7f0800f8, hours 0x7f0800f9, minutes 0x7f0800fb, with 0x7f0800fa taken by
	 * recommend_info_recommendby. Stepping from hours to minutes by +1 works only in the run
	 * without underscores.
	 */
	public static final int programinfostartsdays=0x7f08015a;
	public static final int programinfostartshours=0x7f08015b;
	public static final int programinfostartsminutes=0x7f08015c;
	public static final int providers_title=0x7f080168;
	public static final int published=0x7f080052;
	public static final int receiver_connected_text=0x7f08018f;
	public static final int receiver_searching_failed=0x7f0801ce;
	public static final int receiver_searching_info=0x7f0801cd;
	public static final int receiver_searching_subtitle=0x7f0801ea;
	public static final int receiver_searching_title=0x7f0801e9;
	public static final int receiver_unplugged_info=0x7f0801e6;
	public static final int receiver_unplugged_subtitle=0x7f0801e8;
	public static final int receiver_unplugged_title=0x7f0801e7;
	public static final int receiversetup_presshomekey_text=0x7f080197;
	public static final int receiversetup_returntofuugo_text=0x7f080199;
	public static final int receiversetup_selectenetwork_text=0x7f080198;
	public static final int receiversetup_turnreceiveron_text=0x7f080196;
	public static final int recommend_alreadyrecommended=0x7f0800fc;
	public static final int recommend_failed=0x7f080247;
	public static final int recommend_hasbeenrecommended=0x7f080246;
	public static final int recommend_info_needsaccess=0x7f0800be;
	public static final int recommend_info_pinentry=0x7f0800bf;
	public static final int recommend_info_recommendby=0x7f0800fa;
	public static final int recommend_info_recommenders=0x7f0800bb;
	public static final int recommend_info_via=0x7f0800ba;
	public static final int recommendation_info_clicktologin=0x7f0800b4;
	public static final int recommendation_info_count=0x7f0800b3;
	public static final int recommendation_info_errorfacebook=0x7f0800b6;
	public static final int recommendation_info_errorlinkedin=0x7f0800b8;
	public static final int recommendation_info_notloggedlogin=0x7f0800b9;
	/**
	 * recommendationinfocount (0x7f080155) is a different key from recommendation_info_count
	 * (0x7f0800b3). Likewise recommendinforecommendby (0x7f080143) differs from
	 * recommend_info_recommendby (0x7f0800fa). Each spelling fetches its own text.
	 */
	public static final int recommendationinfocount=0x7f080155;
	public static final int recommendinforecommendby=0x7f080143;
	public static final int recommends_text=0x7f080164;
	public static final int recordedon_text=0x7f08018a;
	public static final int recorder_error_conflictingtimer=0x7f080218;
	public static final int recorder_error_init=0x7f080219;
	public static final int recorder_error_insufficientdiskspace=0x7f080217;
	public static final int recorder_error_internal=0x7f0801f1;
	public static final int recorder_error_invalidtime=0x7f08021a;
	public static final int recording_finished_description=0x7f080258;
	public static final int recording_finished_title=0x7f080257;
	/**
	 * The singular recording_playlist_ keys are a set apart from the plural recordings_playlist_
	 * ones. Their values run last24hours 0x7f08021b, lastweek 0x7f08021c, older 0x7f08021d, all
	 * 0x7f08021e. recordings_playlist_all, by contrast, is 0x7f0800a9.
	 */
	public static final int recording_playlist_all=0x7f08021e;
	public static final int recording_playlist_last24hours=0x7f08021b;
	public static final int recording_playlist_lastweek=0x7f08021c;
	public static final int recording_playlist_older=0x7f08021d;
	public static final int recording_remove_failed_heading=0x7f08021f;
	public static final int recording_remove_failed_recording_not_found=0x7f080220;
	/**
	 * The recording status cards use title-then-description pairs one apart, and the stages rise
	 * in value. Starting is 0x7f080253/0x7f080254, started 0x7f080255/0x7f080256 and finished
	 * 0x7f080257/0x7f080258. scheduling_removed continues the same pattern at
	 * 0x7f080259/0x7f08025a.
	 */
	public static final int recording_started_description=0x7f080256;
	public static final int recording_started_title=0x7f080255;
	public static final int recording_starting_description=0x7f080254;
	public static final int recording_starting_title=0x7f080253;
	public static final int recording_timer_remove_failed_heading=0x7f080221;
	public static final int recording_timer_remove_failed_recording_not_found=0x7f080222;
	public static final int recording_timer_setting_failed_heading=0x7f08008a;
	public static final int recording_timer_setting_failed_no_program=0x7f08008b;
	/**
	 * The recordings_playlist_ keys from weeks_this (0x7f080096) through all (0x7f0800a9) form one
	 * unbroken run by value of 20 keys. It holds six week buckets, then twelve months in calendar
	 * order, then older and all. Months run from 0x7f08009c for January to 0x7f0800a7 for
	 * December, so September, the ninth, is 0x7f08009b + 9 = 0x7f0800a4.
	 */
	public static final int recordings_playlist_all=0x7f0800a9;
	public static final int recordings_playlist_month_april=0x7f08009f;
	public static final int recordings_playlist_month_august=0x7f0800a3;
	public static final int recordings_playlist_month_december=0x7f0800a7;
	public static final int recordings_playlist_month_february=0x7f08009d;
	public static final int recordings_playlist_month_january=0x7f08009c;
	public static final int recordings_playlist_month_july=0x7f0800a2;
	public static final int recordings_playlist_month_june=0x7f0800a1;
	public static final int recordings_playlist_month_march=0x7f08009e;
	public static final int recordings_playlist_month_may=0x7f0800a0;
	public static final int recordings_playlist_month_november=0x7f0800a6;
	public static final int recordings_playlist_month_october=0x7f0800a5;
	public static final int recordings_playlist_month_september=0x7f0800a4;
	public static final int recordings_playlist_older=0x7f0800a8;
	/**
	 * today (0x7f08008c) and tomorrow (0x7f08008d) sit just below the schedulings_ day keys, which
	 * start at 0x7f08008e. They are not part of the recordings week/month run that begins at
	 * 0x7f080096.
	 */
	public static final int recordings_playlist_today=0x7f08008c;
	public static final int recordings_playlist_tomorrow=0x7f08008d;
	/**
	 * The listing orders these five, four, one, this, three, two, but their values rise this
	 * 0x7f080096, one, two, three, four, five 0x7f08009b. Taking this as 0, the number in each
	 * name equals its value minus 0x7f080096; for three, 0x7f080099 - 0x7f080096 = 3.
	 */
	public static final int recordings_playlist_weeks_five=0x7f08009b;
	public static final int recordings_playlist_weeks_four=0x7f08009a;
	public static final int recordings_playlist_weeks_one=0x7f080097;
	public static final int recordings_playlist_weeks_this=0x7f080096;
	public static final int recordings_playlist_weeks_three=0x7f080099;
	public static final int recordings_playlist_weeks_two=0x7f080098;
	public static final int recordings_title=0x7f080213;
	public static final int related_title=0x7f08016b;
	public static final int reminder_starts=0x7f080085;
	public static final int reminder_title=0x7f080086;
	public static final int removeplaylists_confirm=0x7f080031;
	public static final int removeplaylists_info=0x7f080032;
	public static final int saving=0x7f080064;
	public static final int scan_warning_activerecordings_text=0x7f08015e;
	public static final int scan_warning_description=0x7f08015d;
	public static final int scheduled_text=0x7f08018c;
	public static final int scheduling_removed_description=0x7f08025a;
	public static final int scheduling_removed_title=0x7f080259;
	/**
	 * The schedulings_ day keys begin at Monday, unlike day_long_ and day_short_, which begin at
	 * Sunday. They run from monday 0x7f08008e to sunday 0x7f080094, with all at 0x7f080095. A
	 * weekday index therefore gives different offsets in the two families: Sunday is +0 from
	 * day_long_sunday but +6 from schedulings_playlist_monday.
	 */
	public static final int schedulings_playlist_all=0x7f080095;
	public static final int schedulings_playlist_friday=0x7f080092;
	public static final int schedulings_playlist_monday=0x7f08008e;
	public static final int schedulings_playlist_saturday=0x7f080093;
	public static final int schedulings_playlist_sunday=0x7f080094;
	public static final int schedulings_playlist_thursday=0x7f080091;
	public static final int schedulings_playlist_tuesday=0x7f08008f;
	public static final int schedulings_playlist_wednesday=0x7f080090;
	public static final int schedulings_title=0x7f080215;
	public static final int search_addtojukebox=0x7f08010c;
	public static final int search_addtojukebox_desc=0x7f08010f;
	public static final int search_addtomycatalog=0x7f08010d;
	public static final int search_addtomycatalog_desc=0x7f080110;
	public static final int search_already_exists_dialog_title=0x7f080145;
	public static final int search_already_exists_message=0x7f080146;
	public static final int search_createplaylist=0x7f080049;
	public static final int search_enterkeywords=0x7f08004b;
	public static final int search_nodescriptionavailable=0x7f08004d;
	public static final int search_noresults=0x7f080111;
	public static final int search_playlist_basedon=0x7f08004f;
	public static final int search_playlist_create=0x7f08004e;
	public static final int search_playlist_locatedin=0x7f080050;
	public static final int search_saveplaylists=0x7f08010b;
	public static final int search_saveplaylists_desc=0x7f08010e;
	public static final int search_searchclips=0x7f080108;
	public static final int search_searchplaylists=0x7f080109;
	public static final int search_title=0x7f080224;
	public static final int search_videosfound=0x7f08004c;
	public static final int searching_available_wifi_networks_text=0x7f08029d;
	public static final int searching_text=0x7f08016d;
	public static final int settings_action_select=0x7f080225;
	public static final int settings_autologout=0x7f08011d;
	public static final int settings_broadcast=0x7f08013c;
	public static final int settings_broadcast_discover=0x7f08013d;
	public static final int settings_broadcast_discover_description=0x7f08013e;
	public static final int settings_category_general_title=0x7f080277;
	public static final int settings_category_language_title=0x7f080278;
	public static final int settings_category_reception_title=0x7f080279;
	public static final int settings_category_television_title=0x7f08027a;
	public static final int settings_category_twitter_title=0x7f08011f;
	public static final int settings_category_youtube_title=0x7f0800ff;
	public static final int settings_esg_channelbarloop=0x7f08022b;
	public static final int settings_esg_remindertime=0x7f080241;
	public static final int settings_esg_showpremium=0x7f080242;
	public static final int settings_esg_showprotected=0x7f080240;
	public static final int settings_esg_title=0x7f08023f;
	public static final int settings_general_about=0x7f080118;
	public static final int settings_general_info=0x7f080119;
	public static final int settings_info_selected=0x7f080226;
	public static final int settings_language_visual_hearing_impaired=0x7f08029e;
	public static final int settings_languages_esg=0x7f08023c;
	public static final int settings_languages_subtitle=0x7f08023e;
	public static final int settings_languages_title=0x7f08023b;
	public static final int settings_languages_ui=0x7f08023d;
	public static final int settings_license_code=0x7f0801c9;
	public static final int settings_license_info=0x7f0801ca;
	public static final int settings_license_registered=0x7f0801cc;
	public static final int settings_license_send=0x7f0801cb;
	public static final int settings_license_trial=0x7f0800ee;
	public static final int settings_login=0x7f080040;
	public static final int settings_logout=0x7f08011c;
	public static final int settings_option_description_audio_language=0x7f0802a1;
	public static final int settings_option_description_background_videopause_enabled=0x7f080276;
	public static final int settings_option_description_compositing_enabled=0x7f080275;
	public static final int settings_option_description_enable_subtitles=0x7f080268;
	public static final int settings_option_description_esg_language=0x7f080271;
	public static final int settings_option_description_hide_protected=0x7f080272;
	public static final int settings_option_description_hide_radio=0x7f080273;
	public static final int settings_option_description_location=0x7f080270;
	public static final int settings_option_description_subtitle_language=0x7f0802a3;
	public static final int settings_option_description_ui_language=0x7f080274;
	/**
	 * An option's id key and its description key are not a fixed distance apart. audio_language is
	 * 0x7f0802a0 and 0x7f0802a1 (+1), and enable_subtitles is 0x7f080267 and 0x7f080268 (+1).
	 * esg_language is 0x7f080260 and 0x7f080271 (+0x11), and compositing_enabled is 0x7f080265 and
	 * 0x7f080275 (+0x10). Code that matches an option to its description has to name both
	 * constants.
	 */
	public static final int settings_option_id_audio_language=0x7f0802a0;
	public static final int settings_option_id_background_videopause_enabled=0x7f080266;
	public static final int settings_option_id_compositing_enabled=0x7f080265;
	public static final int settings_option_id_description_language=0x7f080264;
	public static final int settings_option_id_enable_subtitles=0x7f080267;
	public static final int settings_option_id_esg_language=0x7f080260;
	public static final int settings_option_id_hide_protected=0x7f080261;
	public static final int settings_option_id_hide_radio=0x7f080262;
	public static final int settings_option_id_location=0x7f08026f;
	public static final int settings_option_id_subtitle_language=0x7f0802a2;
	public static final int settings_option_id_ui_language=0x7f080263;
	public static final int settings_parentalcontrol_password=0x7f080244;
	public static final int settings_parentalcontrol_title=0x7f080243;
	public static final int settings_parentalcontrolwidget_age_text=0x7f080227;
	public static final int settings_parentalcontrolwidget_enabled_text=0x7f080228;
	public static final int settings_parentalcontrolwidget_enter_pincode_text=0x7f080229;
	public static final int settings_smoothgradients=0x7f08011b;
	public static final int settings_smoothgradients_description=0x7f080135;
	public static final int settings_tab_about=0x7f080239;
	public static final int settings_tab_update=0x7f08023a;
	public static final int settings_tapandhold=0x7f08011a;
	public static final int settings_tapandhold_description=0x7f080134;
	public static final int settings_title=0x7f080237;
	public static final int settings_twitter_autologout_description=0x7f08013b;
	public static final int settings_twitter_login_description=0x7f080138;
	public static final int settings_twitter_logout_description=0x7f08013a;
	public static final int settings_twitter_pincode=0x7f080137;
	public static final int settings_twitter_pincode_description=0x7f080139;
	public static final int settings_useyoutubeplayer=0x7f080133;
	public static final int settings_useyoutubeplayer_description=0x7f080136;
	public static final int settings_version_info_failure=0x7f080238;
	public static final int settings_youtube_login_description=0x7f080100;
	public static final int time_hoursago=0x7f08006b;
	/**
	 * timehoursago (0x7f080153) and time_hoursago (0x7f08006b) are separate keys; the underscore
	 * form is listed first because '_' sorts before 'h'. Both may hold a format string for the
	 * same idea, but a caller gets the text of whichever it names.
	 */
	public static final int timehoursago=0x7f080153;
	public static final int timeselector_cancel=0x7f080249;
	public static final int timeselector_currenttime=0x7f08024a;
	public static final int timeselector_day=0x7f08024c;
	public static final int timeselector_ok=0x7f080248;
	public static final int timeselector_select=0x7f08024b;
	public static final int timeselector_time=0x7f08024d;
	public static final int tip_button_show_channelbar=0x7f080161;
	public static final int tip_button_show_viewbar=0x7f080162;
	public static final int title_catalog=0x7f080103;
	public static final int title_clips=0x7f080107;
	public static final int title_downloads=0x7f080117;
	public static final int title_favoriteplaylists=0x7f080106;
	public static final int title_help=0x7f080104;
	public static final int title_myfuugo=0x7f080105;
	public static final int title_playlists=0x7f080116;
	public static final int title_programguide=0x7f0800c1;
	public static final int title_receiversetup=0x7f0800fe;
	public static final int title_search=0x7f080223;
	public static final int title_services=0x7f080115;
	public static final int title_settings=0x7f08022c;
	public static final int title_social=0x7f080114;
	public static final int title_socialmedia=0x7f080163;
	public static final int title_videocatalog=0x7f0801cf;
	/**
	 * The 26 toast_ keys together take every value from 0x7f080002 to 0x7f08001b, checked one by
	 * one, but not in name order. The log-in/out group, for example, runs already_logged_out
	 * 0x7f08000b, logging_out_from 0x7f08000c, already_authenticated 0x7f08000d, logging_in_to
	 * 0x7f08000e and logged_in_to 0x7f08000f.
	 */
	public static final int toast_activating=0x7f08000a;
	public static final int toast_activation_failed=0x7f080009;
	public static final int toast_activation_sucess=0x7f080008;
	public static final int toast_already_authenticated=0x7f08000d;
	public static final int toast_already_logged_out=0x7f08000b;
	public static final int toast_created_playlist=0x7f080017;
	public static final int toast_error_logout=0x7f080010;
	public static final int toast_error_opening_uri=0x7f080012;
	public static final int toast_got_recommendation=0x7f080019;
	public static final int toast_got_recommendation_message=0x7f08001a;
	public static final int toast_got_recommendation_program_message=0x7f08001b;
	public static final int toast_invalid_email=0x7f080007;
	public static final int toast_loading_recommend_content=0x7f080004;
	public static final int toast_logged_in_to=0x7f08000f;
	public static final int toast_logged_out_from=0x7f080011;
	public static final int toast_logging_in_to=0x7f08000e;
	public static final int toast_logging_out_from=0x7f08000c;
	public static final int toast_no_related_videos=0x7f080002;
	public static final int toast_no_social_media_available=0x7f080016;
	public static final int toast_no_social_media_selected=0x7f080014;
	public static final int toast_playlist_load_failed=0x7f080013;
	public static final int toast_refresing_mmg=0x7f080018;
	public static final int toast_selected_social_media_not_available=0x7f080015;
	public static final int toast_sending_email=0x7f080006;
	public static final int toast_sending_email_failed=0x7f080005;
	public static final int toast_too_many_recommendations=0x7f080003;
	/**
	 * The keys from update_info_title 0x7f08027b to update_info_downloadcancelled 0x7f080283 lie
	 * together by value. In value order they are title, action_check, action_cancel,
	 * info_cancelling, info_checking, info_downloading, info_notavailable, info_failure,
	 * info_downloadcancelled. update_info_failure (0x7f080282) and update_info_downloadfailure
	 * (0x7f080201) are separate keys.
	 */
	public static final int update_action_cancel=0x7f08027d;
	public static final int update_action_check=0x7f08027c;
	public static final int update_action_download=0x7f0801fc;
	public static final int update_action_install=0x7f0801ff;
	public static final int update_available=0x7f0801fa;
	public static final int update_error=0x7f080200;
	public static final int update_info_available=0x7f0801fb;
	public static final int update_info_available_android_market=0x7f080144;
	public static final int update_info_cancelling=0x7f08027e;
	public static final int update_info_checking=0x7f08027f;
	public static final int update_info_downloadcancelled=0x7f080283;
	public static final int update_info_downloadfailure=0x7f080201;
	public static final int update_info_downloading=0x7f080280;
	public static final int update_info_failure=0x7f080282;
	public static final int update_info_installing=0x7f08006c;
	public static final int update_info_notavailable=0x7f080281;
	public static final int update_info_preparinginstallation=0x7f08006d;
	public static final int update_info_title=0x7f08027b;
	public static final int update_info_updateok=0x7f0801fe;
	public static final int update_ready=0x7f0801fd;
	public static final int update_system_capability_nonmarketapp_header=0x7f08006e;
	public static final int update_system_capability_nonmarketapp_message=0x7f08006f;
	public static final int update_title=0x7f0801f9;
	public static final int via_text=0x7f080167;
	/**
	 * Both no-clip triples run header, title, text by value. The listing shows them as header,
	 * text, title. Each videocatalog_noclip_ key is its mmg_noclip_ counterpart plus 3; for
	 * example mmg_noclip_header 0x7f0801f3 + 3 = 0x7f0801f6.
	 */
	public static final int videocatalog_noclip_header=0x7f0801f6;
	public static final int videocatalog_noclip_text=0x7f0801f8;
	public static final int videocatalog_noclip_title=0x7f0801f7;
	public static final int videocatalog_title=0x7f0801d3;
	public static final int videocatalog_viewmode_description=0x7f0801d5;
	public static final int videocatalog_viewmode_list=0x7f0801d4;
	public static final int videocatalog_viewmode_preview=0x7f0801d6;
	/**
	 * The wireless-network setup texts cluster by value from found_receiver_mdns_would_like_to_use
	 * (0x7f080293) to searching_available_wifi_networks_text (0x7f08029d), eleven keys in a row.
	 * Their names are scattered across the listing, from available_wifi_networks near the top to
	 * wifi_setup_title at the end. Only the value cluster groups them.
	 */
	public static final int wait_joining_wifi_network_text=0x7f08029a;
	public static final int wifi_please_enter_password_text=0x7f080298;
	public static final int wifi_setup_title=0x7f08029c;
}
