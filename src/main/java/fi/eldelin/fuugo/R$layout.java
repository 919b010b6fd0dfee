/*
 * Maps each layout resource name to the integer ID used to inflate or set that layout. The 126
 * constants run from 0x7f030000 to 0x7f03007d with no gaps, in ASCII order of name, so the low 16
 * bits give the layout's zero-based position here. Like the other tables, the values are
 * compile-time constants that Java copies into each class that reads them.
 */
package fi.eldelin.fuugo;

public final class R$layout {
    public static final int actionnotificationcard=0x7f030000;
    public static final int advertisement_banner=0x7f030001;
    public static final int button_icon_and_text=0x7f030002;
    public static final int button_pane=0x7f030003;
    public static final int button_panel_vertical_layout=0x7f030004;
    public static final int button_tab=0x7f030005;
    public static final int channelbar=0x7f030006;
    public static final int channelbar_imageicon=0x7f030007;
    public static final int clip_adapter_layout=0x7f030008;
    public static final int clip_info_layout=0x7f030009;
    /**
     * clipadater_button sorts after clip_info_layout and before clipbar because '_' (0x5f) is
     * below every lowercase letter. That order gives it 0x7f03000a, between 0x7f030009 and
     * 0x7f03000b.
     */
    public static final int clipadater_button=0x7f03000a;
    public static final int clipbar=0x7f03000b;
    public static final int clipbar_imageicon=0x7f03000c;
    public static final int clipplaylist_adapter_layout=0x7f03000d;
    public static final int controlcard=0x7f03000e;
    public static final int custom_toast=0x7f03000f;
    public static final int cview_channel=0x7f030010;
    public static final int cview_channel_cell=0x7f030011;
    public static final int cview_edit_popup=0x7f030012;
    public static final int cview_exit_popup=0x7f030013;
    public static final int cview_main_header=0x7f030014;
    public static final int dialog_screen_size_not_supported=0x7f030015;
    public static final int email_registration_layout=0x7f030016;
    /**
     * The esg2_ layouts (0x7f030017 to 0x7f03001e) come before the esg_ layouts (0x7f03001f to
     * 0x7f030024) because '2' sorts below '_'. So esg2_main (0x7f03001d) and esg_main (0x7f030022)
     * are separate layouts with separate IDs.
     */
    public static final int esg2_cell=0x7f030017;
    public static final int esg2_cell_empty=0x7f030018;
    public static final int esg2_cell_list=0x7f030019;
    public static final int esg2_cell_list_empty=0x7f03001a;
    public static final int esg2_cell_now_playing=0x7f03001b;
    public static final int esg2_channel_header=0x7f03001c;
    public static final int esg2_main=0x7f03001d;
    public static final int esg2_page=0x7f03001e;
    public static final int esg_channel_header=0x7f03001f;
    public static final int esg_cinfo=0x7f030020;
    public static final int esg_cinfo_list=0x7f030021;
    public static final int esg_main=0x7f030022;
    public static final int esg_main_header=0x7f030023;
    public static final int esg_timeselector=0x7f030024;
    public static final int esg_timeselector_cell=0x7f030025;
    public static final int exit=0x7f030026;
    public static final int expired=0x7f030027;
    public static final int extras_dialog_confirm_installed_package=0x7f030028;
    public static final int extras_dialog_missing_package=0x7f030029;
    public static final int extras_dialog_not_logged=0x7f03002a;
    public static final int extras_info_pane=0x7f03002b;
    public static final int extras_main=0x7f03002c;
    public static final int extras_playlist_tab=0x7f03002d;
    public static final int extras_programinfo_content=0x7f03002e;
    public static final int extras_programinfo_content_cell=0x7f03002f;
    public static final int extras_social_media_pane=0x7f030030;
    public static final int extras_social_media_tab=0x7f030031;
    public static final int extrasrecommendedbylist_cell=0x7f030032;
    /**
     * The eight first_time_usage layouts occupy 0x7f030033 to 0x7f03003a. The bare
     * first_time_usage comes first because it is a prefix of all the others.
     */
    public static final int first_time_usage=0x7f030033;
    public static final int first_time_usage_html=0x7f030034;
    public static final int first_time_usage_instructions=0x7f030035;
    public static final int first_time_usage_instructions_item=0x7f030036;
    public static final int first_time_usage_instructions_separator=0x7f030037;
    public static final int first_time_usage_scan=0x7f030038;
    public static final int first_time_usage_select_country=0x7f030039;
    public static final int first_time_usage_select_country_cell=0x7f03003a;
    public static final int fuugopopup=0x7f03003b;
    public static final int help_page_placeholder=0x7f03003c;
    public static final int help_view_main=0x7f03003d;
    public static final int homescreen=0x7f03003e;
    public static final int homescreen_column=0x7f03003f;
    public static final int homescreen_column_cell=0x7f030040;
    public static final int homescreen_column_w_edit_button=0x7f030041;
    public static final int homescreen_main_page=0x7f030042;
    public static final int homescreen_searches_edit_popup=0x7f030043;
    public static final int homescreen_separator=0x7f030044;
    public static final int infra_view=0x7f030045;
    public static final int instruction_item=0x7f030046;
    public static final int introduction_view_main=0x7f030047;
    public static final int introduction_webview=0x7f030048;
    public static final int listcard=0x7f030049;
    public static final int loading_screen=0x7f03004a;
    public static final int login_screen=0x7f03004b;
    public static final int login_view=0x7f03004c;
    public static final int main=0x7f03004d;
    public static final int menucard_large=0x7f03004e;
    public static final int menucardtop=0x7f03004f;
    public static final int menucardtop_large=0x7f030050;
    public static final int mmg_channel=0x7f030051;
    public static final int mmg_cinfo=0x7f030052;
    public static final int mmg_cinfo_clip=0x7f030053;
    public static final int mmg_cinfo_desc=0x7f030054;
    public static final int mmg_cinfo_list=0x7f030055;
    public static final int mmg_main_header=0x7f030056;
    public static final int network_cell=0x7f030057;
    /**
     * The five network_setup layouts, 0x7f030058 to 0x7f03005c, are ordered alphabetically
     * (choose_device, choose_network, password, search, start), so their ID order says nothing
     * about the order in which they are shown.
     */
    public static final int network_setup_choose_device=0x7f030058;
    public static final int network_setup_choose_network=0x7f030059;
    public static final int network_setup_password=0x7f03005a;
    public static final int network_setup_search=0x7f03005b;
    public static final int network_setup_start=0x7f03005c;
    public static final int nostorage=0x7f03005d;
    public static final int playback_container=0x7f03005e;
    public static final int preview_image_layout=0x7f03005f;
    public static final int primetimeline=0x7f030060;
    public static final int programinfocard=0x7f030061;
    public static final int recommend_cell=0x7f030062;
    public static final int recommender_adapter_layout=0x7f030063;
    public static final int recommender_item_layout=0x7f030064;
    public static final int scan=0x7f030065;
    public static final int scanningcard=0x7f030066;
    public static final int search_already_exists_popup=0x7f030067;
    public static final int search_cell_preview=0x7f030068;
    public static final int search_main_header=0x7f030069;
    public static final int search_playlist_view=0x7f03006a;
    public static final int separator_horizontal=0x7f03006b;
    public static final int separator_vertical=0x7f03006c;
    public static final int separator_view_header=0x7f03006d;
    public static final int settings_about=0x7f03006e;
    public static final int splash_view=0x7f03006f;
    public static final int sticker_layout=0x7f030070;
    /**
     * Each streaming_ layout is a separate resource from its plain counterpart:
     * streaming_controlcard is 0x7f030071, while controlcard is 0x7f03000e. Swapping one ID for
     * the other loads a different layout file.
     */
    public static final int streaming_controlcard=0x7f030071;
    public static final int streaming_menucardtop=0x7f030072;
    public static final int streaming_programinfocard=0x7f030073;
    public static final int sview_main_header=0x7f030074;
    public static final int sview_provider=0x7f030075;
    public static final int timeline=0x7f030076;
    /**
     * The six updater_dialog layouts take 0x7f030077 to 0x7f03007c. updater_view_main then closes
     * the table at 0x7f03007d, position 125 of the 126 layouts.
     */
    public static final int updater_dialog_confirm_download=0x7f030077;
    public static final int updater_dialog_confirm_install=0x7f030078;
    public static final int updater_dialog_downloading=0x7f030079;
    public static final int updater_dialog_installing=0x7f03007a;
    public static final int updater_dialog_insufficient_system_capability=0x7f03007b;
    public static final int updater_dialog_update_available_at_android_market=0x7f03007c;
    public static final int updater_view_main=0x7f03007d;
}
