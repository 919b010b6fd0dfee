/*
 * Gives fixed int values readable names, as a final class that holds only public static final int
 * constants and has no methods. Other code reads these constants by name; nothing here calls
 * anything or changes at run time. Every initializer is an int literal, so each constant is a
 * compile-time constant. The compiler copies its value into any class that uses it, and it can
 * serve as a switch case label. Values run from 2131427328 (MenuCard) to 2131427872
 * (updater_view_background). They are not declared in numeric order, so a constant's position in
 * the file says nothing about its value.
 */
package fi.eldelin.fuugo.common;

/**
 * Being final, the class can't be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every member is static. The $
 * is an ordinary identifier character, so source code names this type exactly as R$id.
 */
public final class R$id
{
    /**
     * ChannelAndClipBarExternalLayout holds 2131427731. That falls between vbSeparator7
     * (2131427730) and MenubarLinearLayout01 (2131427732), which is declared far below, so
     * neighbours by value can sit far apart in the file.
     */
    public static final int ChannelAndClipBarExternalLayout = 2131427731;
    /**
     * The three channel bar constants on these lines are declared as 2131427348, 2131427347,
     * 2131427349. When adding a name, check the values already in use rather than adding one to
     * the line above, because the line above is not the largest nearby value.
     */
    public static final int ChannelBarBackground = 2131427348;
    public static final int ChannelBarExternalLayout = 2131427347;
    public static final int ChannelbarBackgroundBorder = 2131427349;
    public static final int ClipBarExternalLayout = 2131427386;
    public static final int ClipbarBackground = 2131427387;
    public static final int ClipbarBackgroundBorder = 2131427388;
    public static final int HomeScreenMainLayout = 2131427641;
    /**
     * HomeScreenScrollView (2131427640) and homeScreenScrollView (2131427638, declared later)
     * differ only in letter case. Java treats them as two distinct constants, so a reference must
     * match case exactly or it compiles against the other value.
     */
    public static final int HomeScreenScrollView = 2131427640;
    public static final int LoginViewMainLayout = 2131427709;
    public static final int LoginViewMainHeaderContainer = 2131427710;
    public static final int LoginViewBack = 2131427711;
    public static final int LoginViewWebView = 2131427712;
    public static final int Tvcontainer = 2131427713;
    /**
     * From playback_container (2131427714) through vbSeparator1 (2131427726), each line is exactly
     * one more than the line before: thirteen values in a row. The run breaks at vbSeparator2
     * below.
     */
    public static final int playback_container = 2131427714;
    public static final int fullscreen_view_loading_animation_main_frame = 2131427715;
    public static final int fullscreen_view_loading_animation_background = 2131427716;
    public static final int fullscreen_view_loading_animation_progress = 2131427717;
    public static final int preload_percent_text = 2131427718;
    public static final int preload_percent_progress_layout = 2131427719;
    public static final int preload_percent_progress = 2131427720;
    public static final int preload_percent_progress_text = 2131427721;
    public static final int VBExternalLayout = 2131427722;
    public static final int ViewBarBackground = 2131427723;
    public static final int ViewbarBackgroundBorder = 2131427724;
    public static final int vbSeparator0 = 2131427725;
    public static final int vbSeparator1 = 2131427726;
    /**
     * vbSeparator2 is 2131427728 while vbEsg on the next line is 2131427727, so the pair is
     * swapped relative to value order. They still differ, which matters where both appear as case
     * labels in one switch: equal values there would not compile.
     */
    public static final int vbSeparator2 = 2131427728;
    public static final int vbEsg = 2131427727;
    /**
     * vbSettings (2131427729) and vbSeparator7 (2131427730) resume the ascending run. vbSeparator3
     * to vbSeparator5 are declared much later as 2131427650, 2131427652 and 2131427654, so the
     * digit in a name does not predict its value.
     */
    public static final int vbSettings = 2131427729;
    public static final int vbSeparator7 = 2131427730;
    /**
     * MenuBarLeftView (2131427733) and MenuBarLinearLayout02 (2131427734) skip 2131427732. That
     * value belongs to MenubarLinearLayout01 in the sorted block near the end, spelled with a
     * lowercase b where this name has an uppercase B.
     */
    public static final int MenuBarLeftView = 2131427733;
    public static final int MenuBarLinearLayout02 = 2131427734;
    public static final int TvIcon = 2131427735;
    public static final int VideoIcon = 2131427736;
    /**
     * MenuCardTop is 2131427741, but the next line, MenuCardTopLayout, drops to 2131427411. The
     * seven lines after it count up by one to button_extras at 2131427418, so widely separated
     * value groups are mixed line by line.
     */
    public static final int MenuCardTop = 2131427741;
    public static final int MenuCardTopLayout = 2131427411;
    public static final int menubarbuttonsandsignal = 2131427412;
    public static final int menubarbuttons = 2131427413;
    public static final int buttons_1_line = 2131427414;
    public static final int button_favorite = 2131427415;
    public static final int button_recommend = 2131427416;
    public static final int buttons_2_line = 2131427417;
    public static final int button_extras = 2131427418;
    /**
     * ProgramDescription (2131427739) and MB_ProgramDescription further down (2131427795) are
     * separate constants with separate values. Code must use the exact name it needs, since the
     * two are not interchangeable.
     */
    public static final int ProgramDescription = 2131427739;
    /**
     * menucard_service is 2131427744 and service_logo 2131427743, and Menucard_flip (2131427747)
     * precedes Button01 (2131427746): two more local swaps. The ten lines from
     * MenuCardProgramDataLayout then ascend without a gap, from 2131427748 to 2131427757.
     */
    public static final int menucard_service = 2131427744;
    public static final int service_logo = 2131427743;
    public static final int menucard_recommendations = 2131427745;
    public static final int Menucard_flip = 2131427747;
    public static final int Button01 = 2131427746;
    public static final int MenuCardProgramDataLayout = 2131427748;
    public static final int menucard_program = 2131427749;
    public static final int menucard_time_top = 2131427750;
    public static final int MenucardTimeProgressArea = 2131427751;
    public static final int MenuBarProgressBarLayout = 2131427752;
    public static final int MenuBarTimeCaption = 2131427753;
    public static final int MenuBarTimeCaptionText = 2131427754;
    public static final int nextprevButton = 2131427755;
    public static final int loadMoreIndicator = 2131427756;
    public static final int loadMoreIndicatorProgressBar = 2131427757;
    /**
     * clipColorBar (2131427758) starts the longest ordered stretch in the file. Every constant
     * declared from here down to TimeLineFullscreenButton (2131427861) is exactly one more than
     * the one declared before it, 104 values in all, even across the blank lines that split the
     * stretch into groups.
     */
    public static final int clipColorBar = 2131427758;
    public static final int clipIcon = 2131427759;
    public static final int clipIconFavoriteRecomended = 2131427760;
    public static final int clipDesc = 2131427761;
    public static final int mmg_cinfo_dashedline = 2131427762;
    public static final int clipRecommendsImage = 2131427763;
    public static final int clipRecommends = 2131427764;
    public static final int headerMainTitle = 2131427765;
    public static final int headerRefresh = 2131427766;
    public static final int mmg_headerSearch = 2131427767;
    public static final int mmg_main_separator_search_button = 2131427768;
    public static final int networkSetupChoose = 2131427769;
    public static final int networkSetupChooseChoose = 2131427770;
    public static final int networkSetupChooseList = 2131427771;
    public static final int networkSetupSearch = 2131427772;
    public static final int networkSetupEnterPasswordText = 2131427773;
    public static final int networkSetupEditText = 2131427774;
    public static final int networkSetupSearchInfo = 2131427775;
    public static final int networkSetupStart = 2131427776;
    public static final int networkSetupStartTitle = 2131427777;
    public static final int networkSetupStartImage = 2131427778;
    public static final int networkSetupStartButton = 2131427779;
    public static final int networkSetupStartDescription = 2131427780;

    /**
     * The nine preview_image_widget constants take 2131427781 to 2131427789. A shared name prefix
     * is the only grouping here: there is no nested type or enum, and each name is a standalone
     * int.
     */
    public static final int preview_image_widget_image = 2131427781;
    public static final int preview_image_widget_pressed_effect = 2131427782;
    public static final int preview_image_widget_spinning_wheel = 2131427783;
    public static final int preview_image_widget_sticker = 2131427784;
    public static final int preview_image_widget_action_indicator = 2131427785;
    public static final int preview_image_widget_download_progress_text = 2131427786;
    public static final int preview_image_widget_bottom_bar = 2131427787;
    public static final int preview_image_widget_rating = 2131427788;
    public static final int preview_image_widget_duration = 2131427789;
    
    public static final int primetimelineline = 2131427790;
    public static final int primetimelinetriangletop = 2131427791;
    public static final int primetimelinetextcontainer = 2131427792;
    public static final int primetimelinetext = 2131427793;
    public static final int ProgramInfoContent = 2131427794;

    /**
     * MB_ProgramDescription sits alone between blank lines but still continues the count:
     * 2131427795, right after ProgramInfoContent at 2131427794.
     */
    public static final int MB_ProgramDescription = 2131427795;

    public static final int ProgramInfoBottomLayout = 2131427796;
    public static final int ProgramInfoPlay = 2131427797;
    public static final int ProgramInfoWheel = 2131427798;

    public static final int SoMeLogo = 2131427799;
    public static final int SoMeServiceName = 2131427800;
    public static final int SoMeLogStatus = 2131427801;
    public static final int recommender_item_focus_badge = 2131427802;
    public static final int recommender_preview_image = 2131427803;
    public static final int recommender_name = 2131427804;
    public static final int recommender_medium = 2131427805;
    public static final int recommender_date = 2131427806;

    public static final int FrameLayout01 = 2131427807;

    public static final int ScanFrame = 2131427808;
    public static final int ScanFrameBackground = 2131427809;
    /**
     * ScanFrame, ScanFrameBackground and ChannelbarBackgroundBottom (2131427808 to 2131427810)
     * lead straight into the scanningcard names at 2131427811 to 2131427814.
     * ChannelbarBackgroundBottom is distinct from ChannelbarBackgroundBorder (2131427349) despite
     * the near-identical name.
     */
    public static final int ChannelbarBackgroundBottom = 2131427810;

    public static final int scanningcardchannellogo = 2131427811;
    public static final int scanningcardchannelname = 2131427812;
    public static final int scanningcardsignaltext = 2131427813;
    public static final int scanningcardbuttonstop = 2131427814;
    public static final int clipPlayIcon = 2131427815;
    public static final int addToPlaylistButton = 2131427816;
    /**
     * edittext (2131427817) is not edittext_user or edittext_pass (2131427706, 2131427707).
     * Likewise headerSearch here is 2131427818, while mmg_headerSearch above is 2131427767, so
     * similar names do not share values.
     */
    public static final int edittext = 2131427817;
    public static final int headerSearch = 2131427818;
    public static final int SearchResultsLinearLayout = 2131427819;
    public static final int SearchResultsFrame = 2131427820;
    public static final int SearchResultsListGrid = 2131427821;
    public static final int tutview_fragment = 2131427822;
    public static final int splashViewMainLayout = 2131427823;
    public static final int splashBackgroundImage = 2131427824;
    /**
     * The four menucard_button_slot constants run 2131427825 to 2131427828 in slot order, so slot
     * n holds 2131427824 + n; for slot 3 that gives 2131427827. Computing a slot's value from an
     * offset would break silently if a value here changed. Naming the constant picks up the new
     * value when the caller is recompiled.
     */
    public static final int menucard_button_slot_1 = 2131427825;
    public static final int menucard_button_slot_2 = 2131427826;
    public static final int menucard_button_slot_3 = 2131427827;
    public static final int menucard_button_slot_4 = 2131427828;
    public static final int RecommendIcon = 2131427829;
    public static final int NumberOfRecommends = 2131427830;
    public static final int menucard_uploader = 2131427831;
    public static final int menucard_viewcount = 2131427832;
    public static final int menucard_duration = 2131427833;
    public static final int SearchMainMainHeaderContainer = 2131427834;
    public static final int searchClips = 2131427835;
    public static final int searchPlaylists = 2131427836;
    public static final int savePlaylist = 2131427837;
    public static final int addToJukeBox = 2131427838;
    public static final int searchModeHeader = 2131427839;
    public static final int searchInfoTitle = 2131427840;
    public static final int searchInfoDesc = 2131427841;
    public static final int searchInfoDesc2 = 2131427842;
    public static final int headerSearchModeCancel = 2131427843;
    public static final int headerSearchModeOk = 2131427844;
    public static final int sview_provider_header_area = 2131427845;
    public static final int noresults = 2131427846;
    /**
     * The TimeLine group (2131427847 to 2131427861) interleaves controls with tlSeparator0 to
     * tlSeparator3. Each separator is one above the control declared just before it, for example
     * TimeLineRewButton 2131427852, then tlSeparator1 2131427853.
     */
    public static final int TimeLineBackground = 2131427847;
    public static final int TimeLineBackgroundBorder = 2131427848;
    public static final int TimeLine = 2131427849;

    public static final int TimeLinePauseButton = 2131427850;
    public static final int tlSeparator0 = 2131427851;

    public static final int TimeLineRewButton = 2131427852;
    public static final int tlSeparator1 = 2131427853;
    public static final int TimeLineSeekBarMain = 2131427854;
    /**
     * TimeLineSeekBarMain (2131427854) and TimeLineSeekBar (2131427855) are consecutive but
     * separate constants; one name containing the other does not link their values.
     */
    public static final int TimeLineSeekBar = 2131427855;
    public static final int TimeLineCurrentTime = 2131427856;
    public static final int TimeLineClipLength = 2131427857;
    public static final int tlSeparator2 = 2131427858;
    public static final int TimeLineFastForwardButton = 2131427859;
    public static final int tlSeparator3 = 2131427860;
    public static final int TimeLineFullscreenButton = 2131427861;

    /**
     * Values drop back here to around 2131427390. clipList (2131427438) is declared among these
     * constants although it is 48 above clipbarlistview.
     */
    public static final int clipbarlistview = 2131427390;
    public static final int clipList = 2131427438;
    public static final int clipListWheel = 2131427391;

    public static final int SecondaryContainer = 2131427392;
    
    public static final int clipWheel = 2131427401;

    public static final int clip_preview_container = 2131427402;

    /**
     * playlistIconLayout 2131427403, playlistIconProgressWheel 2131427405 and playlistIcon
     * 2131427404 are declared out of value order. cplaylistName (2131427406) comes after
     * playlistInfo (2131427407) even though its value is smaller.
     */
    public static final int playlistIconLayout = 2131427403;
    public static final int playlistIconProgressWheel = 2131427405;
    public static final int playlistIcon = 2131427404;

    public static final int playlistInfo =2131427407;
    public static final int infoPlaylistImageLayout = 2131427408;
    public static final int infoPlaylistImage = 2131427409;

    public static final int cplaylistName = 2131427406;

    public static final int menucard_content = 2131427410;
    

 // Channelbar

    public static final int channelbarlistview = 2131427353;
    /**
     * Channelbar (2131427352) is one below channelbarlistview (2131427353), yet the file lists the
     * larger value first. cbSeparator0 (2131427351) and cbSeparator1 (2131427356) bracket the
     * CB_Button pair at 2131427354 and 2131427355.
     */
    public static final int Channelbar = 2131427352;

    public static final int cbSeparator1 = 2131427356;
    public static final int cbSeparator0 = 2131427351;

    public static final int CB_Button_Previous = 2131427354;
    public static final int CB_Button_Next = 2131427355;

 // Extras

    public static final int extras_view_header_separator = 2131427565;

    /**
     * extras_back_button and its neighbours fill 2131427563 to 2131427566 together with
     * extras_view_header_separator just above. They are declared in the value order 565, 564, 566,
     * 563 (last three digits).
     */
    public static final int extras_back_button = 2131427564;
    public static final int space = 2131427566;

    public static final int scrollable_button_container = 2131427563;


    /**
     * The Esg2 and esgMain names occupy 2131427490 to 2131427511, but by last three digits they
     * are listed as 491, 490, 492, 493, 497, 499, 498, 508 and onward. Anyone reconstructing the
     * order of these values must sort by value, not by line.
     */
    public static final int Esg2MainFrameLayout = 2131427491;
    public static final int channelName = 2131427490;
    public static final int Esg2BackgroundImage = 2131427492;
    public static final int Esg2Date = 2131427493;
    public static final int Esg2clock = 2131427497;
    public static final int Esg2MainLayout = 2131427499;
    public static final int Esg2ScrollView = 2131427498;
    public static final int esgMainMainLayout = 2131427508;
    public static final int esgMainMainFrameLayout = 2131427505;
    public static final int backgroundImage = 2131427506;
    public static final int esgMainMainLayoutContainer = 2131427507;
    public static final int esgMainMainHeaderContainer = 2131427509;
    public static final int headerDate = 2131427510;
    public static final int EsgTimeSelector = 2131427511;
    /**
     * Esg2PageGridView (2131427502), EsgHeaderLayout (2131427501) and homescreen_provider
     * (2131427500) each descend by one, the reverse of most runs in this file.
     */
    public static final int Esg2PageGridView = 2131427502;
    public static final int EsgHeaderLayout = 2131427501;
    public static final int homescreen_provider = 2131427500;
    public static final int channelPreviewFrameLayout = 2131427579;
    /**
     * HomeScreenMain (2131427645) and HomeScreenMainLayout (2131427641) share a prefix but are
     * four apart. A shared prefix is no basis for deriving one constant from another.
     */
    public static final int HomeScreenMain = 2131427645;
    public static final int HsColHeaderTitle = 2131427642;
    public static final int HsColumnListView = 2131427643;
    public static final int HsCollectionView = 2131427649;
    public static final int HsDate = 2131427647;
    public static final int slidingLayout = 2131427656;
    public static final int gallerysParent = 2131427657;
    public static final int gallery = 2131427658;
    public static final int homescreen_preview_image_widget_pressed_effect = 2131427659;
    public static final int homescreen_left_content_area = 2131427646;
    public static final int progWheel = 2131427453;
    /**
     * clipName, clipTime, clipRating, clipdownArea and clipImage fall as 2131427399, 2131427396,
     * 2131427395, 2131427394, 2131427393. The gaps are filled elsewhere by mmg_cinfo_ClipNumber
     * (2131427397), clipNameContainer (2131427398) and clipImageWheel (2131427400).
     */
    public static final int clipName = 2131427399;
    public static final int clipTime = 2131427396;
    public static final int clipRating = 2131427395;
    public static final int clipdownArea = 2131427394;
    public static final int clipImage = 2131427393;
    /**
     * Every constant named with a Ts or Ets prefix, here or in the sorted block near the end, lies
     * within 2131427513 to 2131427541. TsOk is 2131427534 and EtsOkButton is 2131427533: distinct
     * values despite similar names.
     */
    public static final int TsCurTime = 2131427532;
    public static final int TsCancel = 2131427536;
    public static final int TsOk = 2131427534;
    public static final int EtsCurrentTimeButton = 2131427531;
    public static final int EtsCancelButton = 2131427535;
    public static final int EtsCellTimeText = 2131427538;
    public static final int TsTitle = 2131427513;
    public static final int TsDate = 2131427514;
    public static final int EtsCellDayTextBottom = 2131427541;
    public static final int TsDayTitle = 2131427515;
    public static final int EtsCellDayTextTop = 2131427540;
    public static final int EtsCellDay = 2131427539;
    public static final int EtsDaySelector = 2131427516;
    public static final int homescreen_column_header_button = 2131427644;
    public static final int instructionsMainLayout = 2131427611;
    public static final int instructionsCategoryScrollView = 2131427612;
    public static final int instructionsCategoryScrollViewLinearLayout = 2131427613;
    public static final int instructionsItem = 2131427614;
    public static final int instructionDescription = 2131427616;
    public static final int instructionTitle = 2131427615;
    public static final int instructionImage = 2131427617;
    public static final int ScanInfo = 2131427618;
    public static final int ScanStatus = 2131427619;
    public static final int SelectCountryTextView = 2131427620;
    public static final int SelectCountryGridView = 2131427621;
    public static final int HsCellIcon = 2131427622;
    public static final int whatsOnTitle = 2131427623;
    public static final int fpopImage1 = 2131427624;
    public static final int fpopProgressWheel = 2131427625;
    public static final int help_view_back_button = 2131427626;
    public static final int help_view_flipper = 2131427627;
    /**
     * help_page_1 to help_page_6 take 2131427628 to 2131427633, so page n is 2131427627 + n. The
     * value 2131427627 itself belongs to help_view_flipper on the line above.
     */
    public static final int help_page_1 = 2131427628;
    public static final int help_page_2 = 2131427629;
    public static final int help_page_3 = 2131427630;
    public static final int help_page_4 = 2131427631;
    public static final int help_page_5 = 2131427632;
    public static final int help_page_6 = 2131427633;
    public static final int help_view_webview = 2131427634;
    public static final int help_view_right_side_layout = 2131427635;
    public static final int help_view_previous_item_button = 2131427636;
    public static final int help_view_next_item_button = 2131427637;
    public static final int homeScreenScrollView = 2131427638;
    public static final int homeBackgroundImage = 2131427639;
    /**
     * Separators and Hs constants alternate by value: vbSeparator3 2131427650, HsSearch
     * 2131427651, vbSeparator4 2131427652, HsSettings 2131427653, vbSeparator5 2131427654, HsHelp
     * 2131427655. The declaration order on these lines does not follow that order.
     */
    public static final int vbSeparator3 = 2131427650;
    public static final int vbSeparator4 = 2131427652;
    public static final int vbSeparator5 = 2131427654;
    public static final int HsSettings = 2131427653;
    public static final int HsHelp = 2131427655;
    public static final int HsSearch = 2131427651;
    public static final int clock = 2131427648;
    public static final int hsPlayIcon = 2131427661;
    public static final int fadingItems = 2131427660;
    public static final int previewScreenBottom = 2131427662;
    public static final int previewScreenFolder = 2131427663;
    public static final int previewScreenHeader = 2131427664;
    /**
     * llIndicatorPrevious (2131427665) and indicatorPrevious (2131427666) ascend, while
     * indicatorNext (2131427668) is declared before llIndicatorNext (2131427667).
     */
    public static final int llIndicatorPrevious = 2131427665;
    public static final int indicatorPrevious = 2131427666;
    public static final int indicatorNext = 2131427668;
    public static final int llIndicatorNext = 2131427667;
    public static final int addPlaylists = 2131427669;
    /**
     * removePlaylists is 2131427448, far below addPlaylists (2131427669) on the line above.
     * homescreen_separator_removePlaylists (2131427670) is one above addPlaylists.
     * cview_separator_removePlaylists (2131427449) is one above removePlaylists.
     */
    public static final int removePlaylists = 2131427448;
    public static final int homescreen_separator_removePlaylists = 2131427670;
    public static final int top_level = 2131427671;
    public static final int introduction_view_header = 2131427672;
    public static final int introduction_view_content = 2131427674;
    public static final int introduction_view_back_button = 2131427673;
    public static final int infra_scrollview = 2131427675;
    public static final int infra_left = 2131427676;
    /**
     * Three previous/next pairs exist for help_view (2131427636, 2131427637), infra_view
     * (2131427677, 2131427678) and introduction_view (2131427683, 2131427684). In each pair, next
     * is one higher than previous, but the pairs are separate constants.
     */
    public static final int infra_view_previous_item_button = 2131427677;
    public static final int infra_view_next_item_button = 2131427678;
    public static final int introduction_view_flipper = 2131427679;
    public static final int introduction_view_webview = 2131427680;
    public static final int introduction_view_scrollView = 2131427681;
    public static final int introduction_view_right_side_layout = 2131427682;
    public static final int introduction_view_previous_item_button = 2131427683;
    public static final int introduction_view_next_item_button = 2131427684;
    public static final int introduction_webview = 2131427685;
    public static final int introduction_webViewOverText = 2131427686;
    public static final int introduction_progessBar = 2131427687;
    public static final int TimeSelectorContent = 2131427512;
    public static final int listcard_content = 2131427688;
    public static final int listcard_title = 2131427689;
    /**
     * listcard_list (2131427691) is declared before up_arrow (2131427690) and down_arrow
     * (2131427692). By value the order is listcard_title 2131427689, then up_arrow, listcard_list,
     * down_arrow.
     */
    public static final int listcard_list = 2131427691;
    public static final int down_arrow = 2131427692;
    public static final int up_arrow = 2131427690;
    public static final int listcard_cancelbutton = 2131427693;
    public static final int listcard_selectbutton = 2131427694;
    public static final int playback_container_spinning_wheel = 2131427695;
    /**
     * From LoginScreen (2131427696) to logInButton (2131427708), each of these thirteen lines
     * ascends by one. The run continues into LoginViewMainLayout (2131427709), declared near the
     * top. LoginScreen and logInButton differ in case as well as value.
     */
    public static final int LoginScreen = 2131427696;
    public static final int LsContent = 2131427697;
    public static final int lsHeader = 2131427698;
    public static final int LsTitle = 2131427699;
    public static final int lsMiddle = 2131427700;
    public static final int LsMiddleLeftContent = 2131427701;
    public static final int LsSomeTitle = 2131427702;
    public static final int LsSomeLogo = 2131427703;
    public static final int LsInfoText = 2131427704;
    public static final int LsMiddleRightContent = 2131427705;
    public static final int edittext_user = 2131427706;
    public static final int edittext_pass = 2131427707;
    public static final int logInButton = 2131427708;
    /**
     * The ss group mixes two value ranges. ssContent to ssMiddleRightContent use 2131427442 to
     * 2131427446. exitbutton, exit_text, ss_info and cancelexitbutton, declared between them, use
     * values from 2131427542 to 2131427547.
     */
    public static final int ssContent = 2131427442;
    public static final int ssHeader = 2131427443;
    public static final int ssTitle = 2131427444;
    public static final int exitbutton = 2131427543;
    public static final int exit_text = 2131427542;
    public static final int ss_info = 2131427547;
    public static final int cancelexitbutton = 2131427544;
    public static final int ssMiddle = 2131427445;
    public static final int ssMiddleRightContent = 2131427446;
    public static final int favoritePlaylists = 2131427447;
    public static final int numberOfDownloads = 2131427455;
    public static final int cancelButton = 2131427452;
    public static final int defaultModeHeader = 2131427456;
    public static final int exitMessage = 2131427454;
    /**
     * okButton (2131427451) and cancelButton (2131427452) differ from EtsOkButton, TsOk,
     * listcard_cancelbutton and cancelexitbutton. Each generic name holds one value of its own, so
     * code must reference the specific name it needs.
     */
    public static final int okButton = 2131427451;
    public static final int editModeHeader = 2131427460;
    public static final int editInfoTitle = 2131427461;
    public static final int editInfoDesc = 2131427462;
    public static final int headerEditModeCancel = 2131427464;
    public static final int headerBack = 2131427458;
    public static final int editInfoDesc2 = 2131427463;
    public static final int headerEditModeOk = 2131427465;
    public static final int headerEdit = 2131427457;
    public static final int infoButton = 2131427450;
    /**
     * ftuMainLayout (2131427545) lies far from the other names on these lines, which sit between
     * 2131427596 and 2131427607. Names with one prefix can belong to separate value ranges.
     */
    public static final int ftuLeft = 2131427597;
    public static final int tvEula = 2131427599;
    public static final int ftuTvTitle = 2131427596;
    public static final int tvAccountsLogin = 2131427604;
    public static final int tvInstructions = 2131427605;
    public static final int ftLsk = 2131427606;
    public static final int tvSelectCountry = 2131427601;
    public static final int ftuMainLayout = 2131427545;
    public static final int ftRsk = 2131427607;
    public static final int tvScan = 2131427603;
    public static final int tvReceiverSetup = 2131427602;
    public static final int email_registration_text_edit = 2131427468;
    public static final int email_registration_send_button = 2131427469;
    /**
     * Leaving out esg_cinfo_top_marginal (2131427504), the lines from esgFrame (2131427470) to
     * timeleft (2131427487) ascend by one. esg_channel_divider_line (2131427503) and
     * esg_channel_header (2131427488) are declared around that run with values outside its line
     * order.
     */
    public static final int esg_channel_divider_line = 2131427503;
    public static final int esg_channel_header = 2131427488;
    public static final int esgFrame = 2131427470;
    public static final int esg_primetimeline = 2131427471;
    public static final int esg_cinfo_dashedline = 2131427472;
    public static final int esg_cinfo_line = 2131427473;
    public static final int esg_cinfo_top_marginal = 2131427504;
    public static final int esgCell = 2131427474;
    public static final int progColorBar = 2131427475;
    public static final int esg2maincell = 2131427476;
    public static final int progTime = 2131427477;
    public static final int progDay = 2131427478;
    public static final int progRecommendsIcon = 2131427479;
    public static final int progRecommends = 2131427480;
    public static final int progName = 2131427481;
    public static final int progDesc = 2131427482;
    public static final int primetimeBall = 2131427483;
    public static final int progIcon = 2131427484;
    public static final int EsgProgressBarLayout = 2131427485;
    public static final int TimeLeftProgressBar = 2131427486;
    public static final int timeleft = 2131427487;
    public static final int channelLogoAndButtons = 2131427578;
    public static final int channelLogo = 2131427489;
    public static final int headerListView = 2131427495;
    public static final int headerDescView = 2131427496;
    public static final int headerSelectTime = 2131427494;
    public static final int TLExternalLayout = 2131427558;
    /**
     * The clip_view, clip_preview and playlist_preview names lie between 2131427361 and 2131427376
     * but are scattered over these lines. For example, clip_view_sticker is 2131427368, while
     * clip_preview_content, declared later, is 2131427363.
     */
    public static final int clip_view_sticker = 2131427368;
    public static final int playlist_preview_container = 2131427365;
    public static final int clip_view_bottom_bar = 2131427370;
    public static final int clip_view_focus_badge = 2131427362;
    public static final int clip_view_duration = 2131427372;
    public static final int clip_view_info = 2131427373;
    public static final int clip_title = 2131427374;
    public static final int clip_uploader = 2131427375;
    public static final int clip_view_rating = 2131427371;
    public static final int clip_preview_content = 2131427363;
    public static final int clip_preview_image = 2131427364;
    public static final int playlist_preview_image = 2131427366;
    public static final int playlist_preview_date = 2131427367;
    public static final int clip_view_download_progressbar = 2131427369;
    public static final int clip_view_bottom_text_field = 2131427376;
    public static final int cbuttonsLayout = 2131427580;
    public static final int infoImageLayout = 2131427377;
    public static final int infoImage = 2131427378;
    public static final int channelImageName = 2131427360;
    public static final int clip_info_provider_logo = 2131427379;
    public static final int clip_info_clip_name = 2131427381;
    public static final int clip_info_playlist_name = 2131427380;
    public static final int clip_info_uploader = 2131427382;
    public static final int clip_info_description = 2131427384;
    public static final int clip_info_general_info = 2131427383;
    public static final int channelImage = 2131427359;
    public static final int clipNameContainer = 2131427398;
    public static final int tmp_recommended_by_text = 2131427560;
    public static final int playlist_tab_preview_image_widget = 2131427555;
    public static final int extras_info_tab_view_switcher = 2131427554;
    public static final int clip_preview_layout = 2131427361;
    public static final int dialog_screen_size_not_supported_button_ok = 2131427467;
    public static final int playlist_tab_pane_button_layout = 2131427569;
    public static final int playlist_tab_main_pane = 2131427571;
    public static final int cellLayout = 2131427440;
    public static final int clipadapter_button = 2131427385;
    public static final int vbClockTextView = 2131427459;
    public static final int EtsTimeSeparator1 = 2131427530;
    public static final int EtsTimeSelectorGallery = 2131427527;
    public static final int extras_dialog_confirm_installation_button_cancel = 2131427549;
    public static final int extras_dialog_confirm_installation_button_ok = 2131427548;
    public static final int extrasMain = 2131427562;
    public static final int extras_dialog_missing_package_button_cancel = 2131427551;
    public static final int extras_dialog_missing_package_button_ok = 2131427550;
    public static final int extras_dialog_not_logged_button_cancel = 2131427553;
    public static final int extras_dialog_not_logged_button_ok = 2131427552;
    public static final int extras_playlist_button_panel = 2131427559;
    public static final int extras_view_fullscreen = 2131427567;
    public static final int playlist_tab_clip_info_container = 2131427561;
    public static final int playlist_tab_h_separator_button_pane = 2131427570;
    /**
     * AntennaIcon and AntennaProgress (2131427425, 2131427426) continue values declared in the
     * sorted block below: signalAndBatteryLayout 2131427419, the Battery trio 2131427420 to
     * 2131427422, Separator01 2131427423 and signalLayout 2131427424.
     */
    public static final int mmg_playlist_header = 2131427430;
    public static final int AntennaIcon = 2131427425;
    public static final int AntennaProgress = 2131427426;
    public static final int mmg_cinfo_ClipNumber = 2131427397;
    public static final int playlist_tab_v_separator_grid_view = 2131427572;
    public static final int ClipGrid = 2131427573;
    public static final int program_tab_main_pane = 2131427576;
    public static final int program_tab_pane_button_layout = 2131427574;
    public static final int program_tab_h_separator_button_pane = 2131427575;
    public static final int program_tab_info_pane = 2131427577;
    public static final int social_media_tab_recommenders_grid = 2131427590;
    public static final int social_media_tab_grid_title = 2131427589;
    public static final int recommenderbylistcell = 2131427591;
    public static final int recommenderbylistcellimage = 2131427592;
    public static final int recommenderbylistcellname = 2131427593;
    public static final int recommenderbylistcellsource = 2131427594;
    public static final int social_media_pane_title = 2131427584;
    public static final int social_media_pane_recommenders_grid = 2131427585;
    public static final int test_stuff = 2131427586;
    public static final int test_button_1 = 2131427587;
    public static final int test_button_2 = 2131427588;
    public static final int progessIndicator = 2131427610;
    public static final int webViewOverText = 2131427609;
    public static final int webview = 2131427608;
    
    /**
     * ImageFocused (2131427357) and ImageSelected (2131427358) are consecutive and fit between
     * cbSeparator1 (2131427356) and channelImage (2131427359).
     */
    public static final int ImageFocused = 2131427357;
    public static final int ImageSelected = 2131427358;
    
    
	/**
	 * button_2 and button_3 (2131427581, 2131427582) are indented with a tab rather than spaces,
	 * which makes no difference to Java. Their values follow cbuttonsLayout at 2131427580.
	 */
	public static final int button_2 = 2131427581;
	public static final int button_3 = 2131427582;

    /**
     * From here to the closing brace, constants are listed by name in character-code order, with
     * uppercase initials before lowercase ones, so the actionnotification names come after
     * Viewbar. Their values still jump across the whole range, including both extremes of the
     * file: MenuCard at 2131427328 and updater_view_background at 2131427872.
     */
    public static final int ActionNotificationContent = 2131427330;
    public static final int AdContainer = 2131427341;
    public static final int AdvertisementBanner = 2131427340;
    public static final int AdvertisementButton = 2131427343;
    public static final int AdvertisementSeparator = 2131427342;
    public static final int BatteryIcon = 2131427421;
    public static final int BatteryLayout = 2131427420;
    public static final int BatteryProgress = 2131427422;
    public static final int Clipbar = 2131427389;
    public static final int EtsCellTime = 2131427537;
    public static final int EtsDayButtonNext = 2131427521;
    public static final int EtsDayButtonPrevious = 2131427520;
    public static final int EtsDaySelectorFrameLayout = 2131427518;
    public static final int EtsDaySelectorGallery = 2131427519;
    public static final int EtsDaySeparator0 = 2131427517;
    public static final int EtsDaySeparator1 = 2131427522;
    public static final int EtsOkButton = 2131427533;
    public static final int EtsTimeButtonNext = 2131427529;
    public static final int EtsTimeButtonPrevious = 2131427528;
    public static final int EtsTimeSelector = 2131427524;
    public static final int EtsTimeSelectorFrameLayout = 2131427526;
    public static final int EtsTimeSeparator0 = 2131427525;
    public static final int ExpiredScreen = 2131427546;
    public static final int MenuCard = 2131427328;
    public static final int MenubarLinearLayout01 = 2131427732;
    public static final int MenucardTopRow = 2131427742;
    public static final int ProgramGrid = 2131427583;
    public static final int Separator01 = 2131427423;
    public static final int TsTimeTitle = 2131427523;
    public static final int Viewbar = 2131427350;
    /**
     * The lowercase actionnotification names take 2131427331 to 2131427339.
     * ActionNotificationContent (2131427330) shares their spelling except for case, and Java keeps
     * it as a separate constant.
     */
    public static final int actionnotificationbuttoncancel = 2131427339;
    public static final int actionnotificationbuttonok = 2131427337;
    public static final int actionnotificationbuttonseparator = 2131427338;
    public static final int actionnotificationbuttonslayout = 2131427336;
    public static final int actionnotificationcontentlayout = 2131427333;
    public static final int actionnotificationheader = 2131427332;
    public static final int actionnotificationheadercontainer = 2131427331;
    public static final int actionnotificationmessage = 2131427335;
    public static final int actionnotificationsubheader = 2131427334;
    public static final int bottomgradient = 2131427329;
    public static final int clipImageWheel = 2131427400;
    public static final int cview_playlist_header_button_area = 2131427431;
    public static final int cview_separator_removePlaylists = 2131427449;
    public static final int editPopup = 2131427441;
    public static final int extras_dialog_missing_package_subheader = 2131427466;
    /**
     * The three extras_playlist_tab_button_slot constants are 2131427344 to 2131427346, so slot n
     * is 2131427343 + n. The value 2131427343 belongs to AdvertisementButton, not to a slot.
     */
    public static final int extras_playlist_tab_button_slot_1 = 2131427344;
    public static final int extras_playlist_tab_button_slot_2 = 2131427345;
    public static final int extras_playlist_tab_button_slot_3 = 2131427346;
    public static final int ftuMainMainHeaderContainer = 2131427595;
    public static final int ftuMainMainLayout = 2131427598;
    public static final int headerDivider = 2131427436;
    public static final int menucardbuttons = 2131427740;
    public static final int menucardinfo = 2131427738;
    public static final int menucardinfoandbuttons = 2131427737;
    public static final int mmg_playlist_dashed_line = 2131427437;
    public static final int playListLogo = 2131427433;
    public static final int playListLogoLayout = 2131427432;
    public static final int playListName = 2131427434;
    public static final int playListRightDivider = 2131427439;
    public static final int playlist_tab_left_side = 2131427568;
    public static final int playlist_tab_preview_loading_screen = 2131427557;
    public static final int playlist_tab_preview_playback_widget = 2131427556;
    public static final int reelIcon = 2131427435;
    public static final int signalAndBatteryLayout = 2131427419;
    public static final int signalLayout = 2131427424;
    public static final int text1 = 2131427428;
    public static final int text2 = 2131427429;
    public static final int toast_layout_root = 2131427427;
    /**
     * The updater_dialog and updater_view constants use 2131427862 to 2131427872, just past
     * TimeLineFullscreenButton (2131427861). Name order scrambles them: button_download
     * 2131427862, then button_goto_settings 2131427869, button_install 2131427864.
     */
    public static final int updater_dialog_button_download = 2131427862;
    public static final int updater_dialog_button_goto_settings = 2131427869;
    public static final int updater_dialog_button_install = 2131427864;
    public static final int updater_dialog_button_launch_android_market = 2131427870;
    public static final int updater_dialog_button_skip = 2131427863;
    public static final int updater_dialog_confirm_install_button_exit = 2131427865;
    public static final int updater_dialog_confirm_install_button_skip = 2131427871;
    public static final int updater_dialog_header = 2131427866;
    public static final int updater_dialog_progressbar = 2131427868;
    public static final int updater_dialog_text = 2131427867;
    /**
     * Every constant here is a compile-time constant, so a changed value reaches other classes
     * only when they are recompiled. Classes compiled earlier keep the old number copied into
     * them.
     */
    public static final int updater_view_background = 2131427872;
}
