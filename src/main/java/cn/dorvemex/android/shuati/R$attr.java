/*
 * Maps each attribute name to a fixed int through public static final fields of R$attr, with no
 * methods, no mutable state and no call order to respect. The values lie between 2130771968
 * (alpha) and 2130772430 (isAutoLoadOnBottom), spread over 463 fields. Fields are listed mostly by
 * name, but the numbers follow a different grouping, so a field's place in the list says little
 * about its value. Every field is a constant expression, so Java copies its value into each class
 * that reads it, and an edited value only reaches callers that are recompiled.
 */
package cn.dorvemex.android.shuati;

/**
 * Holds only static members, read as R$attr.name; with no declared constructor Java supplies a
 * default one, and an instance carries no state. Because each value is a compile-time constant it
 * may appear as a switch case label, and two labels with equal values in one switch fail to
 * compile.
 */
public final class R$attr {
    /**
     * The eleven actionBar names, the two actionOverflow names and the two actionMenuText names
     * together fill the fifteen values 2130772283 to 2130772297, but not in name order:
     * actionBarDivider is 2130772294 while actionBarPopupTheme, two fields later, is 2130772288.
     */
    public static final int actionBarDivider = 2130772294;
    public static final int actionBarItemBackground = 2130772295;
    public static final int actionBarPopupTheme = 2130772288;
    public static final int actionBarSize = 2130772293;
    public static final int actionBarSplitStyle = 2130772290;
    public static final int actionBarStyle = 2130772289;
    public static final int actionBarTabBarStyle = 2130772284;
    public static final int actionBarTabStyle = 2130772283;
    public static final int actionBarTabTextStyle = 2130772285;
    public static final int actionBarTheme = 2130772291;
    public static final int actionBarWidgetTheme = 2130772292;
    /**
     * Sits at 2130772320, outside the 2130772283–2130772297 action bar span despite its name; its
     * value neighbours are homeAsUpIndicator at 2130772319 and buttonBarStyle at 2130772321.
     */
    public static final int actionButtonStyle = 2130772320;
    public static final int actionDropDownStyle = 2130772316;
    /**
     * actionLayout, actionViewClass and actionProviderClass take the consecutive values 2130772215
     * to 2130772217, just above showAsAction at 2130772214 and just below preserveIconSpacing at
     * 2130772218.
     */
    public static final int actionLayout = 2130772215;
    public static final int actionMenuTextAppearance = 2130772296;
    public static final int actionMenuTextColor = 2130772297;
    /**
     * The thirteen actionMode fields take every value from 2130772298 (actionModeStyle) to
     * 2130772310 (actionModePopupWindowStyle) exactly once, a span thirteen wide, while their
     * declared order differs: actionModeBackground is 2130772300 and the next field is 2130772299.
     */
    public static final int actionModeBackground = 2130772300;
    public static final int actionModeCloseButtonStyle = 2130772299;
    public static final int actionModeCloseDrawable = 2130772302;
    public static final int actionModeCopyDrawable = 2130772304;
    public static final int actionModeCutDrawable = 2130772303;
    public static final int actionModeFindDrawable = 2130772308;
    public static final int actionModePasteDrawable = 2130772305;
    public static final int actionModePopupWindowStyle = 2130772310;
    public static final int actionModeSelectAllDrawable = 2130772306;
    public static final int actionModeShareDrawable = 2130772307;
    public static final int actionModeSplitBackground = 2130772301;
    public static final int actionModeStyle = 2130772298;
    public static final int actionModeWebSearchDrawable = 2130772309;
    public static final int actionOverflowButtonStyle = 2130772286;
    public static final int actionOverflowMenuStyle = 2130772287;
    public static final int actionProviderClass = 2130772217;
    public static final int actionViewClass = 2130772216;
    /**
     * Lies at 2130772327, between dividerHorizontal at 2130772326 and toolbarStyle at 2130772328.
     */
    public static final int activityChooserViewStyle = 2130772327;
    /**
     * The four alertDialog fields hold 2130772359 to 2130772362; alertDialogStyle has the lowest
     * of them though it is declared third.
     */
    public static final int alertDialogButtonGroupStyle = 2130772360;
    public static final int alertDialogCenterButtons = 2130772361;
    public static final int alertDialogStyle = 2130772359;
    public static final int alertDialogTheme = 2130772362;
    /**
     * Holds 2130771968, the lowest value here; alpha_main_header and anim_brushing_cat follow at
     * plus one and plus two. The 146 values from 2130771968 to 2130772113 (unselectedColor) all
     * belong to names from alpha through unselectedColor.
     */
    public static final int alpha = 2130771968;
    public static final int alpha_main_header = 2130771969;
    public static final int anim_brushing_cat = 2130771970;
    /**
     * Opens a run of ten style names on consecutive values 2130772367 to 2130772376, ending with
     * switchStyle; buttonStyle is 2130772368 and spinnerStyle 2130772375.
     */
    public static final int autoCompleteTextViewStyle = 2130772367;
    /**
     * Belongs with the numbers near text_color (2130772152) and text_size (2130772154), not with
     * the color_ names, which stop at 2130772069.
     */
    public static final int axis_color = 2130772153;
    /**
     * background, backgroundStacked and backgroundSplit are 2130772124 to 2130772126, with Split
     * declared before Stacked; backgroundTint and backgroundTintMode sit far off at 2130772420 and
     * 2130772421, beside theme at 2130772419.
     */
    public static final int background = 2130772124;
    public static final int backgroundSplit = 2130772126;
    public static final int backgroundStacked = 2130772125;
    public static final int backgroundTint = 2130772420;
    public static final int backgroundTintMode = 2130772421;
    /**
     * barColor at 2130772222 follows proportion at 2130772221, while barSize at 2130772170 sits
     * with gapBetweenBars (2130772167) and thickness (2130772171); the shared prefix says nothing
     * about their values.
     */
    public static final int barColor = 2130772222;
    public static final int barSize = 2130772170;
    /**
     * behindOffset, behindWidth and behindScrollScale are 2130772239 to 2130772241, inside a run
     * that starts at mode (2130772236) and passes viewAbove, viewBehind, touchMode, shadow and
     * fade fields up to selectorDrawable at 2130772249.
     */
    public static final int behindOffset = 2130772239;
    public static final int behindScrollScale = 2130772241;
    public static final int behindWidth = 2130772240;
    /**
     * The 44 bg_ fields climb by one per declared field, from 2130771971 for this one to
     * 2130772014 for bg_tree_item; inserting a bg_ name here would not shift any existing value.
     */
    public static final int bg_blanking_filling_input = 2130771971;
    public static final int bg_btn = 2130771972;
    public static final int bg_btn_common = 2130771973;
    public static final int bg_btn_divider = 2130771974;
    public static final int bg_dialog = 2130771975;
    public static final int bg_dialog_btn = 2130771976;
    public static final int bg_dialog_btn_cancel = 2130771977;
    public static final int bg_dialog_btn_ok = 2130771978;
    public static final int bg_dialog_share = 2130771979;
    public static final int bg_divider_share_dialog = 2130771980;
    public static final int bg_dragger_material = 2130771981;
    public static final int bg_drawer_footer = 2130771982;
    public static final int bg_drawer_header = 2130771983;
    public static final int bg_feedback_input = 2130771984;
    public static final int bg_header = 2130771985;
    public static final int bg_home_menu_item = 2130771986;
    public static final int bg_home_report = 2130771987;
    public static final int bg_home_report_pressed = 2130771988;
    public static final int bg_index = 2130771989;
    public static final int bg_list_item = 2130771990;
    public static final int bg_main_header = 2130771991;
    public static final int bg_main_header_circle = 2130771992;
    public static final int bg_material = 2130771993;
    public static final int bg_notification_title = 2130771994;
    public static final int bg_notification_title_bar = 2130771995;
    public static final int bg_primary = 2130771996;
    public static final int bg_profile_header = 2130771997;
    public static final int bg_profile_item = 2130771998;
    public static final int bg_question_option_item = 2130771999;
    public static final int bg_question_title = 2130772000;
    public static final int bg_report_capacity_change = 2130772001;
    public static final int bg_report_forecast = 2130772002;
    public static final int bg_seek_indicator = 2130772003;
    public static final int bg_share_report_answer_state = 2130772004;
    public static final int bg_solution = 2130772005;
    public static final int bg_solution_keypoint = 2130772006;
    public static final int bg_solution_slidingmenu = 2130772007;
    public static final int bg_solution_title_right = 2130772008;
    public static final int bg_solution_title_wrong = 2130772009;
    public static final int bg_tabbar_indicator = 2130772010;
    public static final int bg_tree_expanded_first_item = 2130772011;
    public static final int bg_tree_expanded_item = 2130772012;
    public static final int bg_tree_expanded_last_item = 2130772013;
    public static final int bg_tree_item = 2130772014;
    /**
     * border_color is 2130772158, one above border_width at 2130772157 although declared first;
     * fillColor, pageColor, radius, snap and strokeColor continue upward to 2130772163.
     */
    public static final int border_color = 2130772158;
    public static final int border_width = 2130772157;
    /**
     * btn_paper_type and btn_rank take 2130772015 and 2130772016, straight after bg_tree_item at
     * 2130772014, and centered follows at 2130772017.
     */
    public static final int btn_paper_type = 2130772015;
    public static final int btn_rank = 2130772016;
    /**
     * Lies at 2130772212 between loadingDrawable and manageType; the buttonBar fields sit
     * elsewhere, buttonBarStyle at 2130772321 and buttonBarButtonStyle at 2130772322.
     */
    public static final int buttonBacground = 2130772212;
    public static final int buttonBarButtonStyle = 2130772322;
    /**
     * The three buttonBar button fields take 2130772364 to 2130772366 with Positive lowest,
     * although Negative and Neutral are declared before it.
     */
    public static final int buttonBarNegativeButtonStyle = 2130772365;
    public static final int buttonBarNeutralButtonStyle = 2130772366;
    public static final int buttonBarPositiveButtonStyle = 2130772364;
    public static final int buttonBarStyle = 2130772321;
    /**
     * Starts five consecutive values, 2130772143 to 2130772147, shared with listLayout,
     * multiChoiceItemLayout, singleChoiceItemLayout and listItemLayout in that numeric order.
     */
    public static final int buttonPanelSideLayout = 2130772143;
    public static final int buttonStyle = 2130772368;
    public static final int buttonStyleSmall = 2130772369;
    public static final int centered = 2130772017;
    public static final int checkboxStyle = 2130772370;
    /**
     * checkedButton, count, drawableNormal and drawableSelect fill 2130772181 to 2130772184,
     * inside a gap in the hlv_ numbers.
     */
    public static final int checkedButton = 2130772181;
    public static final int checkedTextViewStyle = 2130772371;
    /**
     * Opens the run 2130772377 to 2130772387 that holds the six footer fields, linePosition,
     * selectedBold, titlePadding and topPadding.
     */
    public static final int clipPadding = 2130772377;
    /**
     * The search-related icons run from closeIcon at 2130772226 to commitIcon at 2130772231,
     * inside the span from iconifiedByDefault (2130772224) to submitBackground (2130772234).
     */
    public static final int closeIcon = 2130772226;
    public static final int closeItemLayout = 2130772140;
    /**
     * collapseIcon 2130772396, collapseContentDescription 2130772397, navigationIcon 2130772398
     * and navigationContentDescription 2130772399 are consecutive, right after maxButtonHeight at
     * 2130772395.
     */
    public static final int collapseContentDescription = 2130772397;
    public static final int collapseIcon = 2130772396;
    /**
     * color (2130772164), color_primary (2130772034) and colorPrimary (2130772351) are three
     * different ints; all are plain int, so using one in place of another still compiles but
     * selects a different value.
     */
    public static final int color = 2130772164;
    /**
     * The eight camel-case color fields fill 2130772351 to 2130772358; colorAccent at 2130772353
     * sits between colorPrimaryDark and colorControlNormal.
     */
    public static final int colorAccent = 2130772353;
    public static final int colorButtonNormal = 2130772357;
    public static final int colorControlActivated = 2130772355;
    public static final int colorControlHighlight = 2130772356;
    public static final int colorControlNormal = 2130772354;
    public static final int colorPrimary = 2130772351;
    public static final int colorPrimaryDark = 2130772352;
    public static final int colorSwitchThumbNormal = 2130772358;
    /**
     * Declared among the color names but valued 2130772402, between treeListViewStyle at
     * 2130772401 and src_expanded at 2130772403.
     */
    public static final int collapsible = 2130772402;
    /**
     * The 52 color_ fields climb by one per declared field from 2130772018 to color_white at
     * 2130772069.
     */
    public static final int color_air_force_blue = 2130772018;
    public static final int color_anti_flash_white = 2130772019;
    public static final int color_avatar_border = 2130772020;
    public static final int color_bg_defalut_toast = 2130772021;
    public static final int color_blank_input_divider = 2130772022;
    public static final int color_blank_input_divider_focused = 2130772023;
    public static final int color_blue_gray = 2130772024;
    public static final int color_blue_normal = 2130772025;
    public static final int color_btn_view_solutions = 2130772026;
    public static final int color_dark_gray = 2130772027;
    public static final int color_dialog_text_btn = 2130772028;
    public static final int color_dialog_text_message = 2130772029;
    public static final int color_divider = 2130772030;
    public static final int color_divider_courses = 2130772031;
    public static final int color_divider_home_menu = 2130772032;
    public static final int color_line_tree = 2130772033;
    public static final int color_primary = 2130772034;
    public static final int color_share_frag_divider = 2130772035;
    public static final int color_text_alarm_summary = 2130772036;
    public static final int color_text_alarm_title = 2130772037;
    public static final int color_text_answer_correct = 2130772038;
    public static final int color_text_answer_not_answered = 2130772039;
    public static final int color_text_answer_wrong = 2130772040;
    public static final int color_text_btn = 2130772041;
    public static final int color_text_btn_disable = 2130772042;
    public static final int color_text_btn_pressed = 2130772043;
    public static final int color_text_content = 2130772044;
    public static final int color_text_description = 2130772045;
    public static final int color_text_edit = 2130772046;
    public static final int color_text_edit_hint = 2130772047;
    public static final int color_text_emph = 2130772048;
    public static final int color_text_hint = 2130772049;
    public static final int color_text_home_menu = 2130772050;
    public static final int color_text_item_exam_report = 2130772051;
    public static final int color_text_item_exam_report_rate = 2130772052;
    public static final int color_text_list_item = 2130772053;
    public static final int color_text_option_btn = 2130772054;
    public static final int color_text_profile_nickname = 2130772055;
    public static final int color_text_question_state = 2130772056;
    public static final int color_text_rank_create_time = 2130772057;
    public static final int color_text_rank_share_yellow = 2130772058;
    public static final int color_text_selector_bar = 2130772059;
    public static final int color_text_share_title = 2130772060;
    public static final int color_text_subtitle = 2130772061;
    public static final int color_text_tabbar = 2130772062;
    public static final int color_text_tabbar_selected = 2130772063;
    public static final int color_text_textbook_selected = 2130772064;
    public static final int color_text_title = 2130772065;
    public static final int color_text_tree_item = 2130772066;
    public static final int color_text_trend_axis = 2130772067;
    public static final int color_text_white = 2130772068;
    public static final int color_white = 2130772069;
    public static final int commitIcon = 2130772231;
    /**
     * Begins the run 2130772194 to 2130772205 shared with showEnterLabel, label, labelBg,
     * inputHint, inputType, desc, maxLength, deleteBg, hasDivider, lineWidth and gapWidth.
     */
    public static final int contentHint = 2130772194;
    /**
     * The four contentInset fields are 2130772134 to 2130772137 in the numeric order Start, End,
     * Left, Right, while they are declared End, Left, Right, Start.
     */
    public static final int contentInsetEnd = 2130772135;
    public static final int contentInsetLeft = 2130772136;
    public static final int contentInsetRight = 2130772137;
    public static final int contentInsetStart = 2130772134;
    public static final int count = 2130772182;
    public static final int customNavigationLayout = 2130772127;
    public static final int deleteBg = 2130772202;
    public static final int desc = 2130772200;
    /**
     * dialogTheme at 2130772313 is one below dialogPreferredPadding at 2130772314 although
     * declared after it.
     */
    public static final int dialogPreferredPadding = 2130772314;
    public static final int dialogTheme = 2130772313;
    public static final int disableChildrenWhenDisabled = 2130772261;
    public static final int displayOptions = 2130772117;
    /**
     * divider (2130772123), dividerVertical (2130772325), dividerHorizontal (2130772326) and
     * dividerPadding (2130772208) are unrelated by value.
     */
    public static final int divider = 2130772123;
    public static final int dividerHorizontal = 2130772326;
    public static final int dividerPadding = 2130772208;
    public static final int dividerVertical = 2130772325;
    /**
     * dragger, draggerWidth, draggerHeight, minHeight and maxHeight run 2130772250 to 2130772254.
     */
    public static final int dragger = 2130772250;
    public static final int draggerHeight = 2130772252;
    public static final int draggerWidth = 2130772251;
    public static final int drawableNormal = 2130772183;
    public static final int drawableSelect = 2130772184;
    public static final int drawableSize = 2130772166;
    public static final int drawerArrowStyle = 2130772070;
    /**
     * Opens 2130772343 to 2130772350, shared with listPopupWindowStyle, the two
     * textAppearanceListItem fields, the three panel fields and listChoiceBackgroundIndicator.
     */
    public static final int dropDownListViewStyle = 2130772343;
    public static final int dropdownListPreferredItemHeight = 2130772317;
    /**
     * editTextColor at 2130772332 is one below editTextBackground at 2130772333 though declared
     * second.
     */
    public static final int editTextBackground = 2130772333;
    public static final int editTextColor = 2130772332;
    public static final int editTextStyle = 2130772372;
    public static final int elevation = 2130772138;
    public static final int expandActivityOverflowButtonDrawable = 2130772142;
    /**
     * fadeEnabled and fadeDegree (2130772246, 2130772247) belong to the behind and shadow run,
     * while fades, fadeDelay and fadeLength take 2130772414 to 2130772416.
     */
    public static final int fadeDegree = 2130772247;
    public static final int fadeDelay = 2130772415;
    public static final int fadeEnabled = 2130772246;
    public static final int fadeLength = 2130772416;
    public static final int fades = 2130772414;
    public static final int fillColor = 2130772159;
    /**
     * The footer fields are 2130772378 to 2130772383, with footerColor lowest and footerPadding
     * highest.
     */
    public static final int footerColor = 2130772378;
    public static final int footerIndicatorHeight = 2130772381;
    public static final int footerIndicatorStyle = 2130772380;
    public static final int footerIndicatorUnderlinePadding = 2130772382;
    public static final int footerLineHeight = 2130772379;
    public static final int footerPadding = 2130772383;
    public static final int gapBetweenBars = 2130772167;
    public static final int gapWidth = 2130772205;
    public static final int goIcon = 2130772227;
    /**
     * gravity (2130772255), layout_gravity (2130772257), indicator_gravity (2130772407) and
     * hlv_indicatorGravity (2130772172) are four separate values.
     */
    public static final int gravity = 2130772255;
    public static final int handle_trackball_press = 2130772406;
    public static final int hasDivider = 2130772203;
    public static final int height = 2130772071;
    public static final int hideOnContentScroll = 2130772133;
    public static final int hintImage = 2130772272;
    /**
     * The 21 hlv_ fields split into four spans: 2130772072 to 2130772075, 2130772114 to
     * 2130772115, 2130772172 to 2130772180, and 2130772185 to 2130772190, with
     * hlv_measureWithChild the highest.
     */
    public static final int hlv_absHListViewStyle = 2130772072;
    public static final int hlv_childDivider = 2130772174;
    public static final int hlv_childIndicator = 2130772176;
    public static final int hlv_childIndicatorGravity = 2130772173;
    public static final int hlv_childIndicatorPaddingLeft = 2130772179;
    public static final int hlv_childIndicatorPaddingTop = 2130772180;
    public static final int hlv_dividerWidth = 2130772185;
    public static final int hlv_expandableListViewStyle = 2130772073;
    public static final int hlv_footerDividersEnabled = 2130772187;
    public static final int hlv_groupIndicator = 2130772175;
    public static final int hlv_headerDividersEnabled = 2130772186;
    public static final int hlv_indicatorGravity = 2130772172;
    public static final int hlv_indicatorPaddingLeft = 2130772177;
    public static final int hlv_indicatorPaddingTop = 2130772178;
    public static final int hlv_listPreferredItemWidth = 2130772074;
    public static final int hlv_listViewStyle = 2130772075;
    public static final int hlv_measureWithChild = 2130772190;
    public static final int hlv_overScrollFooter = 2130772189;
    public static final int hlv_overScrollHeader = 2130772188;
    public static final int hlv_stackFromRight = 2130772114;
    public static final int hlv_transcriptMode = 2130772115;
    public static final int homeAsUpIndicator = 2130772319;
    public static final int homeLayout = 2130772128;
    /**
     * The nine ic_course_ fields take 2130772076 to 2130772084, one per declared field.
     */
    public static final int ic_course_biology = 2130772076;
    public static final int ic_course_chemistry = 2130772077;
    public static final int ic_course_chinese = 2130772078;
    public static final int ic_course_english = 2130772079;
    public static final int ic_course_geography = 2130772080;
    public static final int ic_course_history = 2130772081;
    public static final int ic_course_mathematics = 2130772082;
    public static final int ic_course_physics = 2130772083;
    public static final int ic_course_politics = 2130772084;
    /**
     * icon at 2130772121 is apart from the eighteen icon_ fields, which fill 2130772085 to
     * 2130772102.
     */
    public static final int icon = 2130772121;
    public static final int icon_bar_collect = 2130772085;
    public static final int icon_bar_title = 2130772086;
    public static final int icon_brush_white = 2130772087;
    public static final int icon_btn_all_solutions = 2130772088;
    public static final int icon_btn_error_solutions = 2130772089;
    public static final int icon_final_exam = 2130772090;
    public static final int icon_multi_choice = 2130772091;
    public static final int icon_share_email = 2130772092;
    public static final int icon_share_qq = 2130772093;
    public static final int icon_share_qq_zone = 2130772094;
    public static final int icon_share_sina_weibo = 2130772095;
    public static final int icon_share_sms = 2130772096;
    public static final int icon_share_wechat = 2130772097;
    public static final int icon_share_wechat_friends = 2130772098;
    public static final int icon_textbook_selected_junior = 2130772099;
    public static final int icon_tree_indicator_circle = 2130772100;
    public static final int icon_tree_indicator_minus = 2130772101;
    public static final int icon_tree_indicator_plus = 2130772102;
    public static final int iconifiedByDefault = 2130772224;
    public static final int indent_width = 2130772405;
    public static final int indeterminateProgressStyle = 2130772130;
    public static final int indicator_background = 2130772408;
    public static final int indicator_chapter_exam = 2130772103;
    public static final int indicator_gravity = 2130772407;
    public static final int initialActivityCount = 2130772141;
    public static final int inputHint = 2130772198;
    public static final int inputType = 2130772199;
    /**
     * Holds 2130772430, the highest value here; isDropDownStyle and isOnBottomStyle sit just below
     * at 2130772428 and 2130772429, while isFullLine (2130772192) and isLightTheme (2130772104)
     * are far away.
     */
    public static final int isAutoLoadOnBottom = 2130772430;
    public static final int isDropDownStyle = 2130772428;
    public static final int isFullLine = 2130772192;
    public static final int isLightTheme = 2130772104;
    public static final int isOnBottomStyle = 2130772429;
    public static final int itemPadding = 2130772132;
    public static final int label = 2130772196;
    public static final int labelBg = 2130772197;
    public static final int layout = 2130772223;
    public static final int layout_gravity = 2130772257;
    public static final int layout_weight = 2130772256;
    public static final int linePosition = 2130772384;
    /**
     * lineWidth (2130772204), line_stroke_width (2130772413), strokeWidth (2130772110) and
     * border_width (2130772157) are distinct values.
     */
    public static final int lineWidth = 2130772204;
    public static final int line_color = 2130772412;
    public static final int line_stroke_width = 2130772413;
    public static final int linkColor = 2130772210;
    public static final int listChoiceBackgroundIndicator = 2130772350;
    public static final int listDividerAlertDialog = 2130772315;
    public static final int listItemLayout = 2130772147;
    public static final int listLayout = 2130772144;
    public static final int listPopupWindowStyle = 2130772344;
    public static final int listPreferredItemHeight = 2130772338;
    public static final int listPreferredItemHeightLarge = 2130772340;
    public static final int listPreferredItemHeightSmall = 2130772339;
    public static final int listPreferredItemPaddingLeft = 2130772341;
    public static final int listPreferredItemPaddingRight = 2130772342;
    public static final int lmlViewStyle = 2130772209;
    public static final int loadingDrawable = 2130772211;
    public static final int logo = 2130772122;
    public static final int main_top_menu = 2130772105;
    public static final int manageType = 2130772213;
    public static final int maxButtonHeight = 2130772395;
    public static final int maxHeight = 2130772254;
    public static final int maxLength = 2130772201;
    public static final int measureWithLargestChild = 2130772206;
    public static final int middleBarArrowSize = 2130772169;
    public static final int minHeight = 2130772253;
    /**
     * textAllCaps 2130772148, minTextSize 2130772149, precision 2130772150 and sizeToFit
     * 2130772151 are consecutive.
     */
    public static final int minTextSize = 2130772149;
    public static final int mode = 2130772236;
    public static final int multiChoiceItemLayout = 2130772145;
    public static final int navigationContentDescription = 2130772399;
    public static final int navigationIcon = 2130772398;
    public static final int navigationMode = 2130772116;
    public static final int overlapAnchor = 2130772219;
    /**
     * paddingStart at 2130772417 is one below paddingEnd at 2130772418 although declared after it.
     */
    public static final int paddingEnd = 2130772418;
    public static final int paddingStart = 2130772417;
    public static final int pageColor = 2130772160;
    public static final int panelBackground = 2130772347;
    public static final int panelMenuListTheme = 2130772349;
    public static final int panelMenuListWidth = 2130772348;
    public static final int popupMenuStyle = 2130772330;
    public static final int popupPromptView = 2130772260;
    public static final int popupTheme = 2130772139;
    public static final int popupWindowStyle = 2130772331;
    public static final int precision = 2130772150;
    public static final int preserveIconSpacing = 2130772218;
    public static final int progressBarPadding = 2130772131;
    public static final int progressBarStyle = 2130772129;
    public static final int prompt = 2130772258;
    public static final int proportion = 2130772221;
    public static final int qqViewStyle = 2130772106;
    public static final int queryBackground = 2130772233;
    public static final int queryHint = 2130772225;
    public static final int radioButtonStyle = 2130772373;
    public static final int radius = 2130772161;
    public static final int ratingBarStyle = 2130772374;
    public static final int row_background = 2130772409;
    public static final int searchHintIcon = 2130772229;
    public static final int searchIcon = 2130772228;
    public static final int searchViewStyle = 2130772337;
    public static final int selectableItemBackground = 2130772323;
    public static final int selectableItemBackgroundBorderless = 2130772324;
    public static final int selectedBold = 2130772385;
    /**
     * selectedColor (2130772107) and unselectedColor (2130772113) are six apart, both inside the
     * first run.
     */
    public static final int selectedColor = 2130772107;
    public static final int selectorDrawable = 2130772249;
    public static final int selectorEnabled = 2130772248;
    public static final int selector_text_btn = 2130772108;
    public static final int shadowDrawable = 2130772244;
    public static final int shadowWidth = 2130772245;
    public static final int shadow_popup_menu = 2130772109;
    public static final int showAsAction = 2130772214;
    public static final int showDivider = 2130772193;
    public static final int showDividers = 2130772207;
    public static final int showEnterLabel = 2130772195;
    public static final int showText = 2130772268;
    public static final int singleChoiceItemLayout = 2130772146;
    public static final int sizeToFit = 2130772151;
    public static final int snap = 2130772162;
    public static final int spinBars = 2130772165;
    public static final int spinnerDropDownItemStyle = 2130772318;
    public static final int spinnerMode = 2130772259;
    public static final int spinnerStyle = 2130772375;
    public static final int splitTrack = 2130772267;
    /**
     * src_expanded at 2130772403 is one below src_collapsed at 2130772404.
     */
    public static final int src_collapsed = 2130772404;
    public static final int src_expanded = 2130772403;
    public static final int state_above_anchor = 2130772220;
    public static final int strokeColor = 2130772163;
    public static final int strokeWidth = 2130772110;
    public static final int submitBackground = 2130772234;
    public static final int subtitle = 2130772118;
    /**
     * subtitleTextAppearance (2130772389) and subtitleTextStyle (2130772120) are far apart, as are
     * their title counterparts.
     */
    public static final int subtitleTextAppearance = 2130772389;
    public static final int subtitleTextStyle = 2130772120;
    public static final int suggestionRowLayout = 2130772232;
    public static final int switchMinWidth = 2130772265;
    public static final int switchPadding = 2130772266;
    public static final int switchStyle = 2130772376;
    public static final int switchTextAppearance = 2130772264;
    /**
     * The three task_ fields are declared color, desc, title but valued the other way round:
     * task_title 2130772269, task_desc 2130772270, task_color 2130772271.
     */
    public static final int task_color = 2130772271;
    public static final int task_desc = 2130772270;
    public static final int task_title = 2130772269;
    public static final int textAllCaps = 2130772148;
    public static final int textAppearanceLargePopupMenu = 2130772311;
    public static final int textAppearanceListItem = 2130772345;
    public static final int textAppearanceListItemSmall = 2130772346;
    public static final int textAppearanceSearchResultSubtitle = 2130772335;
    public static final int textAppearanceSearchResultTitle = 2130772334;
    public static final int textAppearanceSmallPopupMenu = 2130772312;
    public static final int textColorAlertDialogListItem = 2130772363;
    public static final int textColorSearchUrl = 2130772336;
    public static final int text_color = 2130772152;
    public static final int text_margin_bottom = 2130772156;
    public static final int text_margin_left = 2130772155;
    public static final int text_size = 2130772154;
    public static final int theme = 2130772419;
    public static final int thickness = 2130772171;
    public static final int thumbTextPadding = 2130772263;
    public static final int thumb_seek_indicator = 2130772111;
    /**
     * title at 2130772112 is separate from the titleMargin fields, which run from titleMargins at
     * 2130772390 to titleMarginBottom at 2130772394.
     */
    public static final int title = 2130772112;
    public static final int titleMarginBottom = 2130772394;
    public static final int titleMarginEnd = 2130772392;
    public static final int titleMarginStart = 2130772391;
    public static final int titleMarginTop = 2130772393;
    public static final int titleMargins = 2130772390;
    public static final int titlePadding = 2130772386;
    public static final int titleTextAppearance = 2130772388;
    public static final int titleTextStyle = 2130772119;
    public static final int toggleCollapseOnItemClick = 2130772400;
    public static final int toolbarNavigationButtonStyle = 2130772329;
    public static final int toolbarStyle = 2130772328;
    public static final int topBottomBarArrowSize = 2130772168;
    public static final int topPadding = 2130772387;
    public static final int touchModeAbove = 2130772242;
    public static final int touchModeBehind = 2130772243;
    public static final int track = 2130772262;
    public static final int treeListViewStyle = 2130772401;
    /**
     * trendWidth at 2130772410 is one below trendHeight at 2130772411.
     */
    public static final int trendHeight = 2130772411;
    public static final int trendWidth = 2130772410;
    public static final int unselectedColor = 2130772113;
    public static final int viewAbove = 2130772237;
    public static final int viewBehind = 2130772238;
    public static final int voiceIcon = 2130772230;
    /**
     * The six vpi fields fill 2130772422 to 2130772427; the Title field is 2130772425, below the
     * Tab field at 2130772426 though declared after it.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130772422;
    public static final int vpiIconPageIndicatorStyle = 2130772423;
    public static final int vpiLinePageIndicatorStyle = 2130772424;
    public static final int vpiTabPageIndicatorStyle = 2130772426;
    public static final int vpiTitlePageIndicatorStyle = 2130772425;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772427;
    /**
     * The ten window fields fill 2130772273 to 2130772282, with windowNoTitle at 2130772274
     * although declared last.
     */
    public static final int windowActionBar = 2130772273;
    public static final int windowActionBarOverlay = 2130772275;
    public static final int windowActionModeOverlay = 2130772276;
    public static final int windowFixedHeightMajor = 2130772280;
    public static final int windowFixedHeightMinor = 2130772278;
    public static final int windowFixedWidthMajor = 2130772277;
    public static final int windowFixedWidthMinor = 2130772279;
    public static final int windowMinWidthMajor = 2130772281;
    public static final int windowMinWidthMinor = 2130772282;
    public static final int windowNoTitle = 2130772274;
    /**
     * withButton at 2130772191 and withUserInfo at 2130772235 share a prefix but not a
     * neighbourhood.
     */
    public static final int withButton = 2130772191;
    public static final int withUserInfo = 2130772235;
}
