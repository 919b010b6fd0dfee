/*
 * Maps each drawable resource name to its integer ID, one static final int per drawable. The 229
 * constants run from 0x7f020000 to 0x7f0200e4 with no gaps, in ASCII order of name, so the low 16
 * bits of an ID give its zero-based position in this list. Each value is a compile-time constant,
 * so Java copies it into every class that reads it. A changed value therefore takes effect in a
 * class only once that class is recompiled.
 */
package fi.eldelin.fuugo;

public final class R$drawable {
    public static final int addtojukeboxbutton=0x7f020000;
    public static final int alert=0x7f020001;
    public static final int antennaicon=0x7f020002;
    public static final int axel_logo=0x7f020003;
    public static final int back=0x7f020004;
    public static final int batteryicon=0x7f020005;
    public static final int btn_custom_channelbar_next=0x7f020006;
    public static final int btn_custom_channelbar_prev=0x7f020007;
    /**
     * The button2 entries sort before button_cancel_download because '2' (0x32) comes before '_'
     * (0x5f) in ASCII. For the same reason the three numbered subgradients take the consecutive
     * IDs 0x7f02000b, 0x7f02000c and 0x7f02000d between button2normalgradient and
     * button2pressedgradient.
     */
    public static final int button2disabledgradient=0x7f020008;
    public static final int button2focusedgradient=0x7f020009;
    public static final int button2normalgradient=0x7f02000a;
    public static final int button2normalsubgradient1=0x7f02000b;
    public static final int button2normalsubgradient2=0x7f02000c;
    public static final int button2normalsubgradient3=0x7f02000d;
    public static final int button2pressedgradient=0x7f02000e;
    public static final int button_cancel_download=0x7f02000f;
    public static final int button_delete=0x7f020010;
    /**
     * Here each disabled variant sorts directly after its base name: button_tv_disabled is
     * button_tv + 1 (0x7f020012 = 0x7f020011 + 1), and button_video_disabled is button_video + 1.
     * The icon tables below show that this adjacency does not hold everywhere.
     */
    public static final int button_tv=0x7f020011;
    public static final int button_tv_disabled=0x7f020012;
    public static final int button_video=0x7f020013;
    public static final int button_video_disabled=0x7f020014;
    public static final int buttonfocusedgradient=0x7f020015;
    public static final int buttonpressedgradient=0x7f020016;
    public static final int buttontextcolors=0x7f020017;
    public static final int catalog_bg_image_461x461=0x7f020018;
    public static final int catalog_edit=0x7f020019;
    public static final int channel_default_preview=0x7f02001a;
    public static final int channelsnormal=0x7f02001b;
    public static final int clipnumbergradient=0x7f02001c;
    public static final int collectionviewselector=0x7f02001d;
    public static final int continuous_line_bold=0x7f02001e;
    public static final int corner_mark=0x7f02001f;
    public static final int custom_toast_border=0x7f020020;
    public static final int dash=0x7f020021;
    public static final int dashed_line=0x7f020022;
    public static final int dashed_line_bold=0x7f020023;
    public static final int dashed_line_transparent=0x7f020024;
    public static final int dashed_line_white_bold=0x7f020025;
    public static final int divider_dashed_horizontal=0x7f020026;
    public static final int divider_dashed_vertical=0x7f020027;
    public static final int divider_line=0x7f020028;
    public static final int esg_shape_idle_state=0x7f020029;
    public static final int esg_shape_selected_state=0x7f02002a;
    public static final int esgnormal=0x7f02002b;
    public static final int esgprogramrowbackground=0x7f02002c;
    public static final int esgserviceheaderbackground=0x7f02002d;
    public static final int exit=0x7f02002e;
    public static final int extras_related=0x7f02002f;
    public static final int extras_to_fullscreen=0x7f020030;
    public static final int facebook_logo=0x7f020031;
    public static final int fullscreen_card=0x7f020032;
    public static final int fullscreen_clip_bar=0x7f020033;
    public static final int fullscreen_player_control=0x7f020034;
    public static final int fullwidthbargradientsemitransparentbottom=0x7f020035;
    public static final int fuugo_bg=0x7f020036;
    public static final int fuugo_failure_character_on_place_400x575=0x7f020037;
    public static final int fuugo_front_character_on_place_400x575=0x7f020038;
    public static final int fuugo_info_character_on_place_400x575=0x7f020039;
    public static final int fuugo_splash=0x7f02003a;
    public static final int fuugo_with_background_800x480=0x7f02003b;
    public static final int homescreen_bg_image_461x461=0x7f02003c;
    public static final int homescreen_edit=0x7f02003d;
    public static final int homescreen_scroll=0x7f02003e;
    public static final int icon=0x7f02003f;
    public static final int icon_add_to_favorite_playlist=0x7f020040;
    public static final int icon_add_to_jukebox=0x7f020041;
    public static final int icon_add_to_jukebox_disabled=0x7f020042;
    public static final int icon_addtoplaylist=0x7f020043;
    public static final int icon_back=0x7f020044;
    public static final int icon_change_playlist=0x7f020045;
    public static final int icon_check_related=0x7f020046;
    public static final int icon_checkbox=0x7f020047;
    public static final int icon_checked_checkbox=0x7f020048;
    public static final int icon_clip_default=0x7f020049;
    public static final int icon_close=0x7f02004a;
    public static final int icon_descviewmode=0x7f02004b;
    public static final int icon_download=0x7f02004c;
    public static final int icon_download_hover_large=0x7f02004d;
    public static final int icon_download_hover_small=0x7f02004e;
    public static final int icon_edit=0x7f02004f;
    public static final int icon_esg=0x7f020050;
    public static final int icon_esg_disabled=0x7f020051;
    public static final int icon_exit=0x7f020052;
    public static final int icon_extras=0x7f020053;
    public static final int icon_extras_disabled=0x7f020054;
    public static final int icon_eye=0x7f020055;
    /**
     * icon_favorite, icon_favorites, icon_favorites_added and icon_favorites_disabled take four
     * IDs in a row, 0x7f020056 to 0x7f020059. So icon_favorites + 1 is icon_favorites_added, and
     * the disabled form is + 2. No fixed offset turns an icon ID into its disabled form.
     */
    public static final int icon_favorite=0x7f020056;
    public static final int icon_favorites=0x7f020057;
    public static final int icon_favorites_added=0x7f020058;
    public static final int icon_favorites_disabled=0x7f020059;
    public static final int icon_ff=0x7f02005a;
    public static final int icon_help=0x7f02005b;
    public static final int icon_home=0x7f02005c;
    public static final int icon_maximize=0x7f02005d;
    public static final int icon_minimize=0x7f02005e;
    public static final int icon_mmg=0x7f02005f;
    public static final int icon_mmg_disabled=0x7f020060;
    public static final int icon_no_logo=0x7f020061;
    public static final int icon_norman=0x7f020062;
    public static final int icon_pause=0x7f020063;
    public static final int icon_play=0x7f020064;
    public static final int icon_play_hover_large=0x7f020065;
    public static final int icon_play_hover_small=0x7f020066;
    public static final int icon_preview=0x7f020067;
    public static final int icon_radio=0x7f020068;
    public static final int icon_radio_selected=0x7f020069;
    public static final int icon_recommend_disabled=0x7f02006a;
    public static final int icon_recommendations=0x7f02006b;
    public static final int icon_reel_small=0x7f02006c;
    public static final int icon_refresh=0x7f02006d;
    public static final int icon_rew=0x7f02006e;
    public static final int icon_save_playlist=0x7f02006f;
    public static final int icon_save_playlist_disabled=0x7f020070;
    /**
     * icon_search2 and icon_search_clips sort between icon_search and icon_search_disabled, so
     * icon_search_disabled is icon_search + 3 (0x7f020074 against 0x7f020071).
     * icon_search_playlists_disabled, however, is icon_search_playlists + 1 (0x7f020076 against
     * 0x7f020075).
     */
    public static final int icon_search=0x7f020071;
    public static final int icon_search2=0x7f020072;
    public static final int icon_search_clips=0x7f020073;
    public static final int icon_search_disabled=0x7f020074;
    public static final int icon_search_playlists=0x7f020075;
    public static final int icon_search_playlists_disabled=0x7f020076;
    public static final int icon_settings=0x7f020077;
    public static final int icon_tv=0x7f020078;
    public static final int icon_tv_default=0x7f020079;
    public static final int icon_video=0x7f02007a;
    public static final int icon_viewmode=0x7f02007b;
    public static final int icon_wlan=0x7f02007c;
    public static final int indicator_next=0x7f02007d;
    public static final int indicator_previous=0x7f02007e;
    public static final int logo_twitter_withbird=0x7f02007f;
    public static final int logo_youtube=0x7f020080;
    public static final int menubarbutton2background=0x7f020081;
    public static final int menubarbuttonbackground=0x7f020082;
    public static final int menubarprogressbardrawable=0x7f020083;
    public static final int menucard_play=0x7f020084;
    public static final int menucard_volume=0x7f020085;
    public static final int menucardflip=0x7f020086;
    public static final int menucardgradientbottom=0x7f020087;
    public static final int menucardgradientsemitransparentbottom=0x7f020088;
    public static final int mmg_bg_image_461x461=0x7f020089;
    public static final int mmsnormal=0x7f02008a;
    public static final int network_setup=0x7f02008b;
    public static final int network_setup_success=0x7f02008c;
    public static final int optionsdiscover=0x7f02008d;
    public static final int optionssettings=0x7f02008e;
    public static final int popup_background_gradient=0x7f02008f;
    public static final int preview_image_default_background=0x7f020090;
    public static final int preview_playlist_image_default_background=0x7f020091;
    public static final int primetimelinecaptiongradient=0x7f020092;
    public static final int program_guide_bg_image_461x461=0x7f020093;
    /**
     * progress0 to progress6 are seven consecutive IDs, 0x7f020094 to 0x7f02009a. Adding an index
     * from 0 to 6 to progress0 therefore lands on the matching name. progress_unknown follows at
     * 0x7f02009b, which an index of 7 would reach.
     */
    public static final int progress0=0x7f020094;
    public static final int progress1=0x7f020095;
    public static final int progress2=0x7f020096;
    public static final int progress3=0x7f020097;
    public static final int progress4=0x7f020098;
    public static final int progress5=0x7f020099;
    public static final int progress6=0x7f02009a;
    public static final int progress_unknown=0x7f02009b;
    /**
     * The thirteen limited wheel frames, 0 to 12, sort as text, not as numbers. After _1
     * (0x7f02009d) come _10, _11 and _12, and _2 follows at 0x7f0200a1. Adding a frame number to
     * progress_wheel_limited_0 gives the right ID only for 0 and 1; for 2 it yields 0x7f02009e,
     * which is _10.
     */
    public static final int progress_wheel_limited_0=0x7f02009c;
    public static final int progress_wheel_limited_1=0x7f02009d;
    public static final int progress_wheel_limited_10=0x7f02009e;
    public static final int progress_wheel_limited_11=0x7f02009f;
    public static final int progress_wheel_limited_12=0x7f0200a0;
    public static final int progress_wheel_limited_2=0x7f0200a1;
    public static final int progress_wheel_limited_3=0x7f0200a2;
    public static final int progress_wheel_limited_4=0x7f0200a3;
    public static final int progress_wheel_limited_5=0x7f0200a4;
    public static final int progress_wheel_limited_6=0x7f0200a5;
    public static final int progress_wheel_limited_7=0x7f0200a6;
    public static final int progress_wheel_limited_8=0x7f0200a7;
    public static final int progress_wheel_limited_9=0x7f0200a8;
    /**
     * Each unlimited wheel frame is followed by its _with_fuugo twin at base + 1, for example _0
     * at 0x7f0200a9 and _0_with_fuugo at 0x7f0200aa. The one exception is _1: since '_' sorts
     * after every digit, _1_with_fuugo (0x7f0200b2) lands after _12_with_fuugo (0x7f0200b1), not
     * next to _1 (0x7f0200ab).
     */
    public static final int progress_wheel_unlimited_0=0x7f0200a9;
    public static final int progress_wheel_unlimited_0_with_fuugo=0x7f0200aa;
    public static final int progress_wheel_unlimited_1=0x7f0200ab;
    public static final int progress_wheel_unlimited_10=0x7f0200ac;
    public static final int progress_wheel_unlimited_10_with_fuugo=0x7f0200ad;
    public static final int progress_wheel_unlimited_11=0x7f0200ae;
    public static final int progress_wheel_unlimited_11_with_fuugo=0x7f0200af;
    public static final int progress_wheel_unlimited_12=0x7f0200b0;
    public static final int progress_wheel_unlimited_12_with_fuugo=0x7f0200b1;
    public static final int progress_wheel_unlimited_1_with_fuugo=0x7f0200b2;
    public static final int progress_wheel_unlimited_2=0x7f0200b3;
    public static final int progress_wheel_unlimited_2_with_fuugo=0x7f0200b4;
    public static final int progress_wheel_unlimited_3=0x7f0200b5;
    public static final int progress_wheel_unlimited_3_with_fuugo=0x7f0200b6;
    public static final int progress_wheel_unlimited_4=0x7f0200b7;
    public static final int progress_wheel_unlimited_4_with_fuugo=0x7f0200b8;
    public static final int progress_wheel_unlimited_5=0x7f0200b9;
    public static final int progress_wheel_unlimited_5_with_fuugo=0x7f0200ba;
    public static final int progress_wheel_unlimited_6=0x7f0200bb;
    public static final int progress_wheel_unlimited_6_with_fuugo=0x7f0200bc;
    public static final int progress_wheel_unlimited_7=0x7f0200bd;
    public static final int progress_wheel_unlimited_7_with_fuugo=0x7f0200be;
    public static final int progress_wheel_unlimited_8=0x7f0200bf;
    public static final int progress_wheel_unlimited_8_with_fuugo=0x7f0200c0;
    public static final int progress_wheel_unlimited_9=0x7f0200c1;
    public static final int progress_wheel_unlimited_9_with_fuugo=0x7f0200c2;
    public static final int recommendnormal=0x7f0200c3;
    public static final int recordnormal=0x7f0200c4;
    public static final int rounded_rectangle=0x7f0200c5;
    public static final int rounded_rectangle_focus=0x7f0200c6;
    public static final int saveplaylistsbutton=0x7f0200c7;
    public static final int screenbackgroundradialgradient=0x7f0200c8;
    /**
     * The four scroll zones take 0x7f0200c9 to 0x7f0200cc in alphabetical order (down, left,
     * right, up), so ID order does not pair opposite directions.
     */
    public static final int scrollzonedown=0x7f0200c9;
    public static final int scrollzoneleft=0x7f0200ca;
    public static final int scrollzoneright=0x7f0200cb;
    public static final int scrollzoneup=0x7f0200cc;
    public static final int search=0x7f0200cd;
    public static final int search_save_playlist=0x7f0200ce;
    public static final int searchplaylistsbutton=0x7f0200cf;
    public static final int select=0x7f0200d0;
    public static final int selector_grid=0x7f0200d1;
    public static final int selector_grid_item=0x7f0200d2;
    public static final int selector_grid_item2=0x7f0200d3;
    public static final int selector_tab_button=0x7f0200d4;
    public static final int setremindernormal=0x7f0200d5;
    public static final int shape_border=0x7f0200d6;
    public static final int shape_idle_state=0x7f0200d7;
    public static final int shape_pressed_state=0x7f0200d8;
    public static final int shape_preview_image_pressed=0x7f0200d9;
    public static final int shape_selected_state=0x7f0200da;
    public static final int shape_semitransparent_background=0x7f0200db;
    public static final int shape_sticker_circle=0x7f0200dc;
    public static final int shape_tab_focused=0x7f0200dd;
    public static final int shape_text_background=0x7f0200de;
    public static final int test=0x7f0200df;
    public static final int timeleftcaptiongradient=0x7f0200e0;
    public static final int timeline_progress=0x7f0200e1;
    public static final int timeline_thumb=0x7f0200e2;
    public static final int twitter_logo=0x7f0200e3;
    /**
     * youtube_category_view closes the table at 0x7f0200e4. With no gaps from 0x7f020000, its low
     * bits, 0xe4 = 228, are its zero-based position, making 229 drawables in all.
     */
    public static final int youtube_category_view=0x7f0200e4;
}
