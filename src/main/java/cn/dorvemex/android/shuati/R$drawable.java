/*
 * Gives each drawable resource of the app a named int ID that Android APIs such as
 * Resources.getDrawable, ImageView.setImageResource or View.setBackgroundResource accept. The one
 * type here holds only static final int fields and no methods, so there is no control flow,
 * mutable state or call order to respect. Every value has the form 0x7f02EEEE: in Android's
 * 0xPPTTEEEE resource ID layout 0x7f is the application package, 0x02 is the type slot these
 * drawables share, and EEEE is the entry index. The 662 constants cover entry indexes 0x0000
 * through 0x0295, with names in text order and the index growing with position.
 */
package cn.dorvemex.android.shuati;

/**
 * Holds only static final int fields with literal initializers, which makes each one a Java
 * compile-time constant. Such constants are copied into the classes that read them, so a changed
 * value reaches a caller only after that caller is recompiled, and each constant can serve as a
 * case label in a switch. A value must match the resource table the app is packaged with; an ID
 * that names no entry there makes Resources.getDrawable throw Resources.NotFoundException, and an
 * ID shifted onto a neighbour silently loads that neighbour's drawable.
 */
public final class R$drawable {
  /**
   * The first entry, index 0x0000. Reading 0x7f020000 by the 0xPPTTEEEE layout gives package 0x7f,
   * type 0x02 and entry 0; the final constant in the class, 0x7f020295, is entry 661, which with
   * this one gives the count of 662.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
  public static final int abc_btn_borderless_material = 0x7f020001;
  public static final int abc_btn_check_material = 0x7f020002;
  /**
   * The numeric suffixes are plain name characters and sort as text, so _000 gets 0x7f020003 and
   * _015 the next ID, 0x7f020004; the radio pair 0x7f020007 and 0x7f020008 follows the same
   * pattern.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
  public static final int abc_btn_default_mtrl_shape = 0x7f020005;
  public static final int abc_btn_radio_material = 0x7f020006;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
  /**
   * Only two numbered switch names appear, _00001 at 0x7f02000b and _00012 at 0x7f02000c, so
   * counting upward from the first by one reaches the second at once and a further step lands on
   * abc_cab_background_internal_bg at 0x7f02000d, not on another numbered switch name.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
  public static final int abc_cab_background_internal_bg = 0x7f02000d;
  public static final int abc_cab_background_top_material = 0x7f02000e;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
  public static final int abc_dialog_material_background_dark = 0x7f020010;
  public static final int abc_dialog_material_background_light = 0x7f020011;
  public static final int abc_edit_text_material = 0x7f020012;
  /**
   * The abc_ic_ names come as a run from 0x7f020013 to 0x7f02001e; some end in _mtrl_alpha and
   * some in _mtrl_am_alpha, so code naming one of them must use the exact spelling shown, because
   * the two endings are separate constants, not variants of one.
   */
  public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
  public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
  public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
  public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
  /**
   * Where a name exists in _dark and _light forms, "dark" sorts before "light", so the light ID is
   * the dark ID plus one: abc_item_background_holo_dark is 0x7f02001f and the light form
   * 0x7f020020; abc_list_pressed_holo_dark 0x7f020024 pairs with 0x7f020025 the same way.
   */
  public static final int abc_item_background_holo_dark = 0x7f02001f;
  public static final int abc_item_background_holo_light = 0x7f020020;
  public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
  public static final int abc_list_focused_holo = 0x7f020022;
  public static final int abc_list_longpressed_holo = 0x7f020023;
  public static final int abc_list_pressed_holo_dark = 0x7f020024;
  public static final int abc_list_pressed_holo_light = 0x7f020025;
  /**
   * The transition, disabled and plain list selector names each come in a dark and light pair,
   * giving six consecutive IDs 0x7f020026 to 0x7f02002b, while abc_list_focused_holo and
   * abc_list_longpressed_holo just above have a single form each.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
  public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
  public static final int abc_list_selector_holo_dark = 0x7f02002a;
  public static final int abc_list_selector_holo_light = 0x7f02002b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
  public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
  public static final int abc_ratingbar_full_material = 0x7f02002e;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
  public static final int abc_spinner_textfield_background_material = 0x7f020030;
  public static final int abc_switch_thumb_material = 0x7f020031;
  public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
  public static final int abc_tab_indicator_material = 0x7f020033;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
  public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
  public static final int abc_textfield_search_material = 0x7f02003a;
  /**
   * about_logo falls between the abc_ and abs__ names because text order compares "abo" with "abs"
   * and 'o' comes before 's', which is why the abs__ entry sits at 0x7f02003c right after it.
   */
  public static final int about_logo = 0x7f02003b;
  public static final int abs__dialog_full_holo_light = 0x7f02003c;
  /**
   * The off and on forms sit side by side, 0x7f02003d and 0x7f02003e, since "off" sorts before
   * "on"; a separate name, selector_alarm_setting_switch, has its own ID 0x7f0201b6 further down,
   * so code choosing between the two images directly uses these two values.
   */
  public static final int alarm_setting_switch_off = 0x7f02003d;
  public static final int alarm_setting_switch_on = 0x7f02003e;
  /**
   * Beyond answer_bg_disable, three answer button states each have a plain and a _marked form, and
   * the marked ID is the plain ID plus one: answer_btn_right 0x7f020042 and
   * answer_btn_right_marked 0x7f020043, wrong 0x7f020044 and 0x7f020045.
   */
  public static final int answer_bg_disable = 0x7f02003f;
  public static final int answer_btn_not_answered = 0x7f020040;
  public static final int answer_btn_not_answered_marked = 0x7f020041;
  public static final int answer_btn_right = 0x7f020042;
  public static final int answer_btn_right_marked = 0x7f020043;
  public static final int answer_btn_wrong = 0x7f020044;
  public static final int answer_btn_wrong_marked = 0x7f020045;
  /**
   * Four forms of one arrow fill 0x7f020046 to 0x7f020049: base, _night, _pressed, _pressed_night.
   * A _night form follows its day form directly here because no other suffix sorts between them.
   */
  public static final int arrow_blue_down = 0x7f020046;
  public static final int arrow_blue_down_night = 0x7f020047;
  public static final int arrow_blue_down_pressed = 0x7f020048;
  public static final int arrow_blue_down_pressed_night = 0x7f020049;
  /**
   * The two avatar names, avatar_default at 0x7f02004a and avatar_loading at 0x7f02004b, are
   * separate drawables; a view showing one while the other is fetched needs both IDs.
   */
  public static final int avatar_default = 0x7f02004a;
  public static final int avatar_loading = 0x7f02004b;
  /**
   * The bar_ names use several state suffixes spelled as shown: _disable (bar_answers_disable),
   * _disabled (bar_back_disabled, bar_close_disabled), _pressed and _click. The two disable
   * spellings are different names, so each constant must be written exactly as declared.
   */
  public static final int bar_answers = 0x7f02004c;
  public static final int bar_answers_disable = 0x7f02004d;
  public static final int bar_answers_pressed = 0x7f02004e;
  public static final int bar_back = 0x7f02004f;
  public static final int bar_back_disabled = 0x7f020050;
  public static final int bar_back_pressed = 0x7f020051;
  /**  bar 浏览进度  */
  public static final int bar_browse_progress = 0x7f020052;
  /**
   * The pressed form is 0x7f020053, one above bar_browse_progress at 0x7f020052; no disabled form
   * is declared for this icon.
   */
  public static final int bar_browse_progress_pressed = 0x7f020053;
  public static final int bar_close = 0x7f020054;
  public static final int bar_close_disabled = 0x7f020055;
  public static final int bar_close_pressed = 0x7f020056;
  /**
   * Among the collect icons only the pressed state has a _night form, bar_collect_pressed_night at
   * 0x7f02005a; a night theme showing the unpressed or disabled collect icon has no separate night
   * constant here.
   */
  public static final int bar_collect = 0x7f020057;
  public static final int bar_collect_disable = 0x7f020058;
  public static final int bar_collect_pressed = 0x7f020059;
  public static final int bar_collect_pressed_night = 0x7f02005a;
  public static final int bar_difficulty = 0x7f02005b;
  public static final int bar_menu = 0x7f02005c;
  public static final int bar_menu_pressed = 0x7f02005d;
  /**
   * bar_more has a _night form at 0x7f02005f wedged between the plain and pressed forms, because
   * "night" sorts before "pressed".
   */
  public static final int bar_more = 0x7f02005e;
  public static final int bar_more_night = 0x7f02005f;
  public static final int bar_more_pressed = 0x7f020060;
  public static final int bar_question_more = 0x7f020061;
  public static final int bar_question_more_disable = 0x7f020062;
  public static final int bar_question_more_pressed = 0x7f020063;
  /**
   * Redo declares four forms, plain, _click, _disable and _pressed, at 0x7f020064 to 0x7f020067,
   * while undo further down declares plain, _click and _disable only, at 0x7f020072 to 0x7f020074;
   * no bar_undo_pressed constant exists in this class.
   */
  public static final int bar_redo = 0x7f020064;
  public static final int bar_redo_click = 0x7f020065;
  public static final int bar_redo_disable = 0x7f020066;
  public static final int bar_redo_pressed = 0x7f020067;
  public static final int bar_remove = 0x7f020068;
  public static final int bar_remove_disable = 0x7f020069;
  public static final int bar_remove_pressed = 0x7f02006a;
  /**
   * The scratch, share and remove icons each have plain, _disable and _pressed forms, three
   * consecutive IDs per icon, e.g. bar_share 0x7f02006f, bar_share_disable 0x7f020070,
   * bar_share_pressed 0x7f020071.
   */
  public static final int bar_scratch = 0x7f02006b;
  public static final int bar_scratch_disable = 0x7f02006c;
  public static final int bar_scratch_pressed = 0x7f02006d;
  public static final int bar_shadow = 0x7f02006e;
  public static final int bar_share = 0x7f02006f;
  public static final int bar_share_disable = 0x7f020070;
  public static final int bar_share_pressed = 0x7f020071;
  public static final int bar_undo = 0x7f020072;
  public static final int bar_undo_click = 0x7f020073;
  public static final int bar_undo_disable = 0x7f020074;
  public static final int bg_avatar = 0x7f020075;
  public static final int bg_dragger_material = 0x7f020076;
  public static final int bg_dragger_material_night = 0x7f020077;
  /**
   * Four two-digit suffixes, 00, 01, 10 and 11, each with a _night form, fill 0x7f020078 to
   * 0x7f02007f; the day form sits at an even entry index and its night form at the next odd one,
   * e.g. bg_main_chapter10 at 0x7c and its night form at 0x7d. The digits are part of the name
   * only.
   */
  public static final int bg_main_chapter00 = 0x7f020078;
  public static final int bg_main_chapter00_night = 0x7f020079;
  public static final int bg_main_chapter01 = 0x7f02007a;
  public static final int bg_main_chapter01_night = 0x7f02007b;
  public static final int bg_main_chapter10 = 0x7f02007c;
  public static final int bg_main_chapter10_night = 0x7f02007d;
  public static final int bg_main_chapter11 = 0x7f02007e;
  public static final int bg_main_chapter11_night = 0x7f02007f;
  public static final int bg_main_header_circle = 0x7f020080;
  public static final int bg_main_header_circle_night = 0x7f020081;
  public static final int bg_personal_messages = 0x7f020082;
  /**
   * Six forms of one background show that a night form need not follow its day form:
   * bg_profile_item_disabled (0x84) and its _night (0x85) come before bg_profile_item_night
   * (0x86), so plain 0x83 and plain night 0x86 are three apart.
   */
  public static final int bg_profile_item = 0x7f020083;
  public static final int bg_profile_item_disabled = 0x7f020084;
  public static final int bg_profile_item_disabled_night = 0x7f020085;
  public static final int bg_profile_item_night = 0x7f020086;
  public static final int bg_profile_item_pressed = 0x7f020087;
  public static final int bg_profile_item_pressed_night = 0x7f020088;
  /**
   * These background names have no _night form except bg_seek_indicator, whose night variant is
   * 0x7f02008b, one above the day form.
   */
  public static final int bg_progress_bar = 0x7f020089;
  public static final int bg_seek_indicator = 0x7f02008a;
  public static final int bg_seek_indicator_night = 0x7f02008b;
  public static final int bg_share_dialog = 0x7f02008c;
  public static final int bg_share_frag = 0x7f02008d;
  public static final int bg_share_rank = 0x7f02008e;
  /**
   * Of the four brush colours only white has a _night form, 0x7f020091; gray and yellow have one
   * ID each.
   */
  public static final int brush_gray = 0x7f02008f;
  public static final int brush_white = 0x7f020090;
  public static final int brush_white_night = 0x7f020091;
  public static final int brush_yellow = 0x7f020092;
  /**
   * Text order places both _login forms before btn_edittext_delete_pressed, so the plain delete
   * icon 0x7f020093 and its pressed form 0x7f020096 are three apart, with
   * btn_edittext_delete_login at 0x94 and its pressed form at 0x95 in between.
   */
  public static final int btn_edittext_delete = 0x7f020093;
  public static final int btn_edittext_delete_login = 0x7f020094;
  public static final int btn_edittext_delete_login_pressed = 0x7f020095;
  public static final int btn_edittext_delete_pressed = 0x7f020096;
  /**
   * Three exercise button names share a prefix: plain 0x7f020097, _involk 0x7f020098 and _normal
   * 0x7f020099; the _involk spelling is the constant's actual name.
   */
  public static final int btn_go_exercise = 0x7f020097;
  public static final int btn_go_exercise_involk = 0x7f020098;
  public static final int btn_go_exercise_normal = 0x7f020099;
  public static final int btn_go_look = 0x7f02009a;
  /**
   * Two numbered junior paper buttons each have a _night form, giving four consecutive IDs from
   * 0x7f02009b; the selector names for them appear later at 0x7f0201ed and 0x7f0201ee.
   */
  public static final int btn_junior_paper_0 = 0x7f02009b;
  public static final int btn_junior_paper_0_night = 0x7f02009c;
  public static final int btn_junior_paper_1 = 0x7f02009d;
  public static final int btn_junior_paper_1_night = 0x7f02009e;
  /**
   * btn_login has a pressed form at 0x7f0200a0, whereas the qq, sina and wechat login buttons at
   * 0x7f0200a1 to 0x7f0200a3 have one ID each here; their selector names come later from
   * 0x7f0201f0.
   */
  public static final int btn_login = 0x7f02009f;
  public static final int btn_login_pressed = 0x7f0200a0;
  public static final int btn_login_qq = 0x7f0200a1;
  public static final int btn_login_sina = 0x7f0200a2;
  public static final int btn_login_wechat = 0x7f0200a3;
  public static final int btn_papers = 0x7f0200a4;
  public static final int btn_papers_checked = 0x7f0200a5;
  public static final int btn_share_cat = 0x7f0200a6;
  /**
   * Up and down forms sit in pairs with down first, since "down" sorts before "up": arrows at
   * 0x7f0200a7 and 0x7f0200a8, list items at 0x7f0200a9 and 0x7f0200aa.
   */
  public static final int capacity_arrow_down = 0x7f0200a7;
  public static final int capacity_arrow_up = 0x7f0200a8;
  public static final int capacity_list_item_down = 0x7f0200a9;
  public static final int capacity_list_item_up = 0x7f0200aa;
  /**
   * The cat_ names run from 0x7f0200ab to 0x7f0200b0; the share icon has _disable, _normal and
   * _pressed forms and cat_shua_shua has a _night form, while cat_meow has a single ID.
   */
  public static final int cat_meow = 0x7f0200ab;
  public static final int cat_share_disable = 0x7f0200ac;
  public static final int cat_share_normal = 0x7f0200ad;
  public static final int cat_share_pressed = 0x7f0200ae;
  public static final int cat_shua_shua = 0x7f0200af;
  public static final int cat_shua_shua_night = 0x7f0200b0;
  public static final int check_box_option_multi_item = 0x7f0200b1;
  public static final int check_box_option_single_item = 0x7f0200b2;
  public static final int checked_blue = 0x7f0200b3;
  public static final int collapsed = 0x7f0200b4;
  public static final int course_selected = 0x7f0200b5;
  public static final int cucoloris_cat = 0x7f0200b6;
  /**
   * Dialog buttons come in plain, left and right forms, each with a _pressed variant; text order
   * puts the whole _left pair before the plain _pressed form, so dialog_common_btn 0xb7 and
   * dialog_common_btn_pressed 0xba are three apart.
   */
  public static final int dialog_common_btn = 0x7f0200b7;
  public static final int dialog_common_btn_left = 0x7f0200b8;
  public static final int dialog_common_btn_left_pressed = 0x7f0200b9;
  public static final int dialog_common_btn_pressed = 0x7f0200ba;
  public static final int dialog_common_btn_right = 0x7f0200bb;
  public static final int dialog_common_btn_right_pressed = 0x7f0200bc;
  public static final int difficulty_value = 0x7f0200bd;
  /**
   * Three divider names, plain, personal settings and share dialog, take 0x7f0200be to 0x7f0200c0;
   * only the share dialog divider has a _night form, at 0x7f0200c1.
   */
  public static final int divider = 0x7f0200be;
  public static final int divider_personal_settings = 0x7f0200bf;
  public static final int divider_share_dialog = 0x7f0200c0;
  public static final int divider_share_dialog_night = 0x7f0200c1;
  public static final int drawer_shadow = 0x7f0200c2;
  public static final int emoji_bad = 0x7f0200c3;
  public static final int emoji_good = 0x7f0200c4;
  public static final int expanded = 0x7f0200c5;
  public static final int final_exam = 0x7f0200c6;
  public static final int flag_new = 0x7f0200c7;
  /**
   * Four numbered guide images take consecutive IDs, so guide_n equals 0x7f0200c7 plus n for n
   * from 1 to 4; for example guide_3 is 0x7f0200c7 + 3 = 0x7f0200ca. The ID after guide_4 belongs
   * to hint_bg_black.
   */
  public static final int guide_1 = 0x7f0200c8;
  public static final int guide_2 = 0x7f0200c9;
  public static final int guide_3 = 0x7f0200ca;
  public static final int guide_4 = 0x7f0200cb;
  /**
   * hint_btn has _click and _normal forms at 0x7f0200cd and 0x7f0200ce; the remaining hint_ names
   * have a single ID each.
   */
  public static final int hint_bg_black = 0x7f0200cc;
  public static final int hint_btn_click = 0x7f0200cd;
  public static final int hint_btn_normal = 0x7f0200ce;
  public static final int hint_fling = 0x7f0200cf;
  public static final int hint_multi_select = 0x7f0200d0;
  public static final int hint_personal = 0x7f0200d1;
  public static final int hint_school = 0x7f0200d2;
  public static final int hint_setting = 0x7f0200d3;
  public static final int hlv_overscroll_edge = 0x7f0200d4;
  public static final int hlv_overscroll_glow = 0x7f0200d5;
  /**
   * Each home menu image has a plain and a _pressed form, the pressed ID being the plain ID plus
   * one, e.g. home_menu_paper 0x7f0200d8 and 0x7f0200d9.
   */
  public static final int home_menu_giant_browse = 0x7f0200d6;
  public static final int home_menu_giant_browse_pressed = 0x7f0200d7;
  public static final int home_menu_paper = 0x7f0200d8;
  public static final int home_menu_paper_pressed = 0x7f0200d9;
  /**
   * The activity icon pair is spelled ic_activity_nomal and ic_activity_pressed; the ranking and
   * setting icons use _normal, so the activity constant must be written with the spelling shown.
   */
  public static final int ic_activity_nomal = 0x7f0200da;
  public static final int ic_activity_pressed = 0x7f0200db;
  public static final int ic_cat_empty = 0x7f0200dc;
  public static final int ic_chronometer = 0x7f0200dd;
  /**
   * Nine course icons, biology through politics, each have a day form at an even entry index and a
   * _night form at the next odd one, 18 IDs from 0x7f0200de to 0x7f0200ef; physics, for instance,
   * is 0x7f0200ec and its night form 0x7f0200ed.
   */
  public static final int ic_course_biology = 0x7f0200de;
  public static final int ic_course_biology_night = 0x7f0200df;
  public static final int ic_course_chemistry = 0x7f0200e0;
  public static final int ic_course_chemistry_night = 0x7f0200e1;
  public static final int ic_course_chinese = 0x7f0200e2;
  public static final int ic_course_chinese_night = 0x7f0200e3;
  public static final int ic_course_english = 0x7f0200e4;
  public static final int ic_course_english_night = 0x7f0200e5;
  public static final int ic_course_geography = 0x7f0200e6;
  public static final int ic_course_geography_night = 0x7f0200e7;
  public static final int ic_course_history = 0x7f0200e8;
  public static final int ic_course_history_night = 0x7f0200e9;
  public static final int ic_course_mathematics = 0x7f0200ea;
  public static final int ic_course_mathematics_night = 0x7f0200eb;
  public static final int ic_course_physics = 0x7f0200ec;
  public static final int ic_course_physics_night = 0x7f0200ed;
  public static final int ic_course_politics = 0x7f0200ee;
  public static final int ic_course_politics_night = 0x7f0200ef;
  public static final int ic_launcher = 0x7f0200f0;
  public static final int ic_rankinglist_normal = 0x7f0200f1;
  public static final int ic_rankinglist_pressed = 0x7f0200f2;
  public static final int ic_setting_normal = 0x7f0200f3;
  public static final int ic_setting_pressed = 0x7f0200f4;
  public static final int ic_stat_notify = 0x7f0200f5;
  /**
   * Day and night theme icons each have a _checked form one ID above the plain form: day
   * 0x7f0200f6 and 0x7f0200f7, night 0x7f0200f8 and 0x7f0200f9.
   */
  public static final int ic_theme_day = 0x7f0200f6;
  public static final int ic_theme_day_checked = 0x7f0200f7;
  public static final int ic_theme_night = 0x7f0200f8;
  public static final int ic_theme_night_checked = 0x7f0200f9;
  /**
   * ic_welcome_slogan and ic_welcome_title here are different names from welcome_slogan and
   * welcome_title near the end of the class, and have different IDs.
   */
  public static final int ic_welcome_slogan = 0x7f0200fa;
  public static final int ic_welcome_title = 0x7f0200fb;
  /**
   * The add, delete and save image icons each have a _pressed form one ID above the plain form,
   * e.g. icon_add_image 0x7f0200fc and 0x7f0200fd.
   */
  public static final int icon_add_image = 0x7f0200fc;
  public static final int icon_add_image_pressed = 0x7f0200fd;
  public static final int icon_answer_right = 0x7f0200fe;
  public static final int icon_answer_wrong = 0x7f0200ff;
  /**
   * In text order '1' comes before '_', so icon_arrow_right1 (0x7f020103) sits between
   * icon_arrow_right (0x7f020102) and icon_arrow_right_disabled (0x7f020104).
   */
  public static final int icon_arrow_down = 0x7f020100;
  public static final int icon_arrow_down_pressed = 0x7f020101;
  public static final int icon_arrow_right = 0x7f020102;
  public static final int icon_arrow_right1 = 0x7f020103;
  public static final int icon_arrow_right_disabled = 0x7f020104;
  public static final int icon_arrow_right_pressed = 0x7f020105;
  public static final int icon_arrow_up = 0x7f020106;
  public static final int icon_btn_all_solutions = 0x7f020107;
  public static final int icon_btn_all_solutions_night = 0x7f020108;
  public static final int icon_btn_error_solutions = 0x7f020109;
  public static final int icon_btn_error_solutions_night = 0x7f02010a;
  public static final int icon_delete_image = 0x7f02010b;
  public static final int icon_delete_image_pressed = 0x7f02010c;
  public static final int icon_dialog_update = 0x7f02010d;
  public static final int icon_email = 0x7f02010e;
  public static final int icon_email_night = 0x7f02010f;
  /**
   * Large, medium and small font size icons each come with a _pressed form right after them, six
   * IDs from 0x7f020110 to 0x7f020115.
   */
  public static final int icon_fontsize_large = 0x7f020110;
  public static final int icon_fontsize_large_pressed = 0x7f020111;
  public static final int icon_fontsize_medium = 0x7f020112;
  public static final int icon_fontsize_medium_pressed = 0x7f020113;
  public static final int icon_fontsize_small = 0x7f020114;
  public static final int icon_fontsize_small_pressed = 0x7f020115;
  public static final int icon_gray = 0x7f020116;
  public static final int icon_gray_big = 0x7f020117;
  public static final int icon_home = 0x7f020118;
  public static final int icon_message_unread = 0x7f020119;
  /**
   * Four multi choice forms fill 0x7f02011a to 0x7f02011d in the order plain, _checked,
   * _checked_night, _night, so the plain night form is three above the plain day form; the single
   * choice icons further down have no night forms.
   */
  public static final int icon_multi_choice = 0x7f02011a;
  public static final int icon_multi_choice_checked = 0x7f02011b;
  public static final int icon_multi_choice_checked_night = 0x7f02011c;
  public static final int icon_multi_choice_night = 0x7f02011d;
  public static final int icon_password_invisible = 0x7f02011e;
  public static final int icon_password_visible = 0x7f02011f;
  public static final int icon_press_selected = 0x7f020120;
  public static final int icon_press_selected_night = 0x7f020121;
  /**
   * The share target icons qq, qq_zone, sms, weibo, weixin and weixin_circle each have a _night
   * form, but email too pairs day and night at 0x7f02010e and 0x7f02010f earlier.
   */
  public static final int icon_qq = 0x7f020122;
  public static final int icon_qq_night = 0x7f020123;
  public static final int icon_qq_zone = 0x7f020124;
  public static final int icon_qq_zone_night = 0x7f020125;
  public static final int icon_register_mobile = 0x7f020126;
  public static final int icon_register_password = 0x7f020127;
  public static final int icon_register_verify = 0x7f020128;
  public static final int icon_save_image = 0x7f020129;
  public static final int icon_save_image_pressed = 0x7f02012a;
  public static final int icon_selected_register = 0x7f02012b;
  public static final int icon_single_choice = 0x7f02012c;
  public static final int icon_single_choice_checked = 0x7f02012d;
  public static final int icon_sms = 0x7f02012e;
  public static final int icon_sms_night = 0x7f02012f;
  public static final int icon_upload_success = 0x7f020130;
  public static final int icon_weibo = 0x7f020131;
  public static final int icon_weibo_night = 0x7f020132;
  public static final int icon_weixin = 0x7f020133;
  public static final int icon_weixin_circle = 0x7f020134;
  public static final int icon_weixin_circle_night = 0x7f020135;
  public static final int icon_weixin_night = 0x7f020136;
  /**
   * The indicator_ names mix day and night pairs (circle, minus, plus) with single IDs (down, up)
   * and an exam pair spelled _day and _night instead of a plain and _night form.
   */
  public static final int indicator_circle = 0x7f020137;
  public static final int indicator_circle_night = 0x7f020138;
  public static final int indicator_down = 0x7f020139;
  public static final int indicator_exam_day = 0x7f02013a;
  public static final int indicator_exam_night = 0x7f02013b;
  public static final int indicator_minus = 0x7f02013c;
  public static final int indicator_minus_night = 0x7f02013d;
  public static final int indicator_plus = 0x7f02013e;
  public static final int indicator_plus_night = 0x7f02013f;
  public static final int indicator_up = 0x7f020140;
  /**
   * Six list selector background names share one prefix; the plain name sorts first, at
   * 0x7f020141, and the _disabled, _focus, _longpress, _pressed and _transition forms follow in
   * text order up to 0x7f020146.
   */
  public static final int list_selector_background = 0x7f020141;
  public static final int list_selector_background_disabled = 0x7f020142;
  public static final int list_selector_background_focus = 0x7f020143;
  public static final int list_selector_background_longpress = 0x7f020144;
  public static final int list_selector_background_pressed = 0x7f020145;
  public static final int list_selector_background_transition = 0x7f020146;
  public static final int lml_default_loading = 0x7f020147;
  public static final int login_account = 0x7f020148;
  public static final int login_password = 0x7f020149;
  public static final int look_normal = 0x7f02014a;
  public static final int look_pressed = 0x7f02014b;
  /**
   * The main brush has _off and _on forms at 0x7f02014c and 0x7f02014d, off first because "off"
   * sorts before "on".
   */
  public static final int main_brush_off = 0x7f02014c;
  public static final int main_brush_on = 0x7f02014d;
  /**
   * Big, mid and small circles each have a _night form one above the day form; the order is big,
   * mid, small because that is their text order, not their size order.
   */
  public static final int main_circle_big = 0x7f02014e;
  public static final int main_circle_big_night = 0x7f02014f;
  public static final int main_circle_mid = 0x7f020150;
  public static final int main_circle_mid_night = 0x7f020151;
  public static final int main_circle_small = 0x7f020152;
  public static final int main_circle_small_night = 0x7f020153;
  public static final int main_exam = 0x7f020154;
  public static final int main_exam_night = 0x7f020155;
  /**
   * Minus and plus each come in four forms: plain, _night, _small and _small_night, e.g.
   * main_minus 0x156, main_minus_night 0x157, main_minus_small 0x158, main_minus_small_night
   * 0x159.
   */
  public static final int main_minus = 0x7f020156;
  public static final int main_minus_night = 0x7f020157;
  public static final int main_minus_small = 0x7f020158;
  public static final int main_minus_small_night = 0x7f020159;
  public static final int main_plus = 0x7f02015a;
  public static final int main_plus_night = 0x7f02015b;
  public static final int main_plus_small = 0x7f02015c;
  public static final int main_plus_small_night = 0x7f02015d;
  /**
   * The menu icons use _normal and _pressed forms, pressed one above normal; the giant normal form
   * is spelled menu_giant__normal with two underscores, and since '_' sorts before 'p' it lands at
   * 0x7f020164 just ahead of menu_giant_pressed.
   */
  public static final int menu_collect_normal = 0x7f02015e;
  public static final int menu_collect_pressed = 0x7f02015f;
  public static final int menu_error_exercise_normal = 0x7f020160;
  public static final int menu_error_exercise_pressed = 0x7f020161;
  public static final int menu_error_record_normal = 0x7f020162;
  public static final int menu_error_record_pressed = 0x7f020163;
  public static final int menu_giant__normal = 0x7f020164;
  public static final int menu_giant_pressed = 0x7f020165;
  public static final int menu_history_normal = 0x7f020166;
  public static final int menu_history_pressed = 0x7f020167;
  public static final int menu_note_normal = 0x7f020168;
  public static final int menu_note_pressed = 0x7f020169;
  public static final int menu_paper_composition_normal = 0x7f02016a;
  public static final int menu_paper_composition_pressed = 0x7f02016b;
  public static final int menu_real_pratice_normal = 0x7f02016c;
  public static final int menu_real_pratice_pressed = 0x7f02016d;
  /**
   * Fifteen numbered meow frames take consecutive IDs from 0x7f02016e to 0x7f02017c, so frame n
   * equals 0x7f02016d plus n; frame 8 is 0x7f02016d + 8 = 0x7f020175. One step past frame 15
   * reaches 0x7f02017d, which is no_record, not another frame.
   */
  public static final int meow_00001 = 0x7f02016e;
  public static final int meow_00002 = 0x7f02016f;
  public static final int meow_00003 = 0x7f020170;
  public static final int meow_00004 = 0x7f020171;
  public static final int meow_00005 = 0x7f020172;
  public static final int meow_00006 = 0x7f020173;
  public static final int meow_00007 = 0x7f020174;
  public static final int meow_00008 = 0x7f020175;
  public static final int meow_00009 = 0x7f020176;
  public static final int meow_00010 = 0x7f020177;
  public static final int meow_00011 = 0x7f020178;
  public static final int meow_00012 = 0x7f020179;
  public static final int meow_00013 = 0x7f02017a;
  public static final int meow_00014 = 0x7f02017b;
  public static final int meow_00015 = 0x7f02017c;
  public static final int no_record = 0x7f02017d;
  public static final int no_record_big = 0x7f02017e;
  /**
   * Option buttons are named by kind and state, but the states differ by kind: false has checked,
   * disable, excluded, normal and wrong; multi adds half; single has no wrong form; true adds
   * scan. With option_btn_wrong this gives 22 IDs from 0x7f02017f to 0x7f020194, so a table
   * indexed by kind and state has gaps.
   */
  public static final int option_btn_false_checked = 0x7f02017f;
  public static final int option_btn_false_disable = 0x7f020180;
  public static final int option_btn_false_excluded = 0x7f020181;
  public static final int option_btn_false_normal = 0x7f020182;
  public static final int option_btn_false_wrong = 0x7f020183;
  public static final int option_btn_multi_checked = 0x7f020184;
  public static final int option_btn_multi_disable = 0x7f020185;
  public static final int option_btn_multi_excluded = 0x7f020186;
  public static final int option_btn_multi_half = 0x7f020187;
  public static final int option_btn_multi_normal = 0x7f020188;
  public static final int option_btn_multi_wrong = 0x7f020189;
  public static final int option_btn_single_checked = 0x7f02018a;
  public static final int option_btn_single_disable = 0x7f02018b;
  public static final int option_btn_single_excluded = 0x7f02018c;
  public static final int option_btn_single_normal = 0x7f02018d;
  public static final int option_btn_true_checked = 0x7f02018e;
  public static final int option_btn_true_disable = 0x7f02018f;
  public static final int option_btn_true_excluded = 0x7f020190;
  public static final int option_btn_true_normal = 0x7f020191;
  public static final int option_btn_true_scan = 0x7f020192;
  public static final int option_btn_true_wrong = 0x7f020193;
  public static final int option_btn_wrong = 0x7f020194;
  public static final int personal_notifications = 0x7f020195;
  /**
   * The point_ names run from point_close to point_open_3; green, normal and open come in numbered
   * forms 1 to 3 at consecutive IDs, and green also has an unnumbered form at 0x7f020198 just
   * before point_green_1.
   */
  public static final int point_close = 0x7f020196;
  public static final int point_gray = 0x7f020197;
  public static final int point_green = 0x7f020198;
  public static final int point_green_1 = 0x7f020199;
  public static final int point_green_2 = 0x7f02019a;
  public static final int point_green_3 = 0x7f02019b;
  public static final int point_normal_1 = 0x7f02019c;
  public static final int point_normal_2 = 0x7f02019d;
  public static final int point_normal_3 = 0x7f02019e;
  public static final int point_open_1 = 0x7f02019f;
  public static final int point_open_2 = 0x7f0201a0;
  public static final int point_open_3 = 0x7f0201a1;
  /**
   * The two rank titles each have a _night form one ID above the day form, titles 5 and 6 at
   * 0x7f0201a2 to 0x7f0201a5.
   */
  public static final int rank_title5 = 0x7f0201a2;
  public static final int rank_title5_night = 0x7f0201a3;
  public static final int rank_title6 = 0x7f0201a4;
  public static final int rank_title6_night = 0x7f0201a5;
  public static final int ratingbar_brush = 0x7f0201a6;
  public static final int register_input_password = 0x7f0201a7;
  public static final int register_input_phone_number = 0x7f0201a8;
  /**
   * Report circle minus and plus each have a plain and a _small form, and the point has _big,
   * _middle and _small forms, seven IDs from 0x7f0201a9 to 0x7f0201af.
   */
  public static final int report_circle_minus = 0x7f0201a9;
  public static final int report_circle_minus_small = 0x7f0201aa;
  public static final int report_circle_plus = 0x7f0201ab;
  public static final int report_circle_plus_small = 0x7f0201ac;
  public static final int report_circle_point_big = 0x7f0201ad;
  public static final int report_circle_point_middle = 0x7f0201ae;
  public static final int report_circle_point_small = 0x7f0201af;
  /**
   * right (0x7f0201b0) and wrong (0x7f020295) are far apart in the ID range because they sit far
   * apart in text order.
   */
  public static final int right = 0x7f0201b0;
  public static final int scene_content_login = 0x7f0201b1;
  public static final int scene_drawer_night = 0x7f0201b2;
  public static final int search_hg = 0x7f0201b3;
  public static final int search_icon_delete = 0x7f0201b4;
  public static final int search_icon_search = 0x7f0201b5;
  /**
   * The selector_ names form one long run from 0x7f0201b6 to 0x7f02021f, 106 constants, placed
   * between search_icon_search and shadow_cup by text order.
   */
  public static final int selector_alarm_setting_switch = 0x7f0201b6;
  /**
   * Among the selector_bar_ names only the collect selector has a _night form, at 0x7f0201bc;
   * browser and time selectors appear here although no bar_browser or bar_time name is declared in
   * this class.
   */
  public static final int selector_bar_answers = 0x7f0201b7;
  public static final int selector_bar_back = 0x7f0201b8;
  public static final int selector_bar_browser = 0x7f0201b9;
  public static final int selector_bar_close = 0x7f0201ba;
  public static final int selector_bar_collect = 0x7f0201bb;
  public static final int selector_bar_collect_night = 0x7f0201bc;
  public static final int selector_bar_menu = 0x7f0201bd;
  public static final int selector_bar_more = 0x7f0201be;
  public static final int selector_bar_question_more = 0x7f0201bf;
  public static final int selector_bar_redo = 0x7f0201c0;
  public static final int selector_bar_remove = 0x7f0201c1;
  public static final int selector_bar_scratch = 0x7f0201c2;
  public static final int selector_bar_share = 0x7f0201c3;
  public static final int selector_bar_time = 0x7f0201c4;
  public static final int selector_bar_undo = 0x7f0201c5;
  public static final int selector_bg_bar_item = 0x7f0201c6;
  public static final int selector_bg_btn = 0x7f0201c7;
  public static final int selector_bg_btn_night = 0x7f0201c8;
  public static final int selector_bg_edit_text = 0x7f0201c9;
  public static final int selector_bg_edit_text_night = 0x7f0201ca;
  public static final int selector_bg_feedback_input = 0x7f0201cb;
  public static final int selector_bg_feedback_input_night = 0x7f0201cc;
  /**
   * Junior, junior exam and senior stages each have an icon background selector and a plain
   * background selector, at 0x7f0201cd to 0x7f0201cf and 0x7f0201da to 0x7f0201dc respectively.
   */
  public static final int selector_bg_icon_stage_junior = 0x7f0201cd;
  public static final int selector_bg_icon_stage_junior_exam = 0x7f0201ce;
  public static final int selector_bg_icon_stage_senior = 0x7f0201cf;
  public static final int selector_bg_item_date = 0x7f0201d0;
  public static final int selector_bg_item_grade = 0x7f0201d1;
  public static final int selector_bg_item_option = 0x7f0201d2;
  public static final int selector_bg_item_option_night = 0x7f0201d3;
  public static final int selector_bg_left_title = 0x7f0201d4;
  public static final int selector_bg_list_header = 0x7f0201d5;
  public static final int selector_bg_list_item = 0x7f0201d6;
  public static final int selector_bg_list_item_night = 0x7f0201d7;
  public static final int selector_bg_profile_item = 0x7f0201d8;
  public static final int selector_bg_profile_item_night = 0x7f0201d9;
  public static final int selector_bg_stage_junior = 0x7f0201da;
  public static final int selector_bg_stage_junior_exam = 0x7f0201db;
  public static final int selector_bg_stage_senior = 0x7f0201dc;
  public static final int selector_btn_add_note_image = 0x7f0201dd;
  public static final int selector_btn_check_papers = 0x7f0201de;
  public static final int selector_btn_clear = 0x7f0201df;
  public static final int selector_btn_common = 0x7f0201e0;
  public static final int selector_btn_common_night = 0x7f0201e1;
  public static final int selector_btn_delete_edittext = 0x7f0201e2;
  /**
   * The common dialog button selectors come as plain, _cancel and _ok, each with a _night form,
   * but text order interleaves them: cancel and its night form at 0x7f0201e4 and 0x7f0201e5 sit
   * between the plain selector 0x7f0201e3 and its night form 0x7f0201e6.
   */
  public static final int selector_btn_dialog_common = 0x7f0201e3;
  public static final int selector_btn_dialog_common_cancel = 0x7f0201e4;
  public static final int selector_btn_dialog_common_cancel_night = 0x7f0201e5;
  public static final int selector_btn_dialog_common_night = 0x7f0201e6;
  public static final int selector_btn_dialog_common_ok = 0x7f0201e7;
  public static final int selector_btn_dialog_common_ok_night = 0x7f0201e8;
  public static final int selector_btn_dragger = 0x7f0201e9;
  public static final int selector_btn_dragger_night = 0x7f0201ea;
  public static final int selector_btn_edittext_delete_login = 0x7f0201eb;
  public static final int selector_btn_hint = 0x7f0201ec;
  public static final int selector_btn_junior_paper = 0x7f0201ed;
  public static final int selector_btn_junior_paper_night = 0x7f0201ee;
  public static final int selector_btn_login = 0x7f0201ef;
  /**
   * The qq, sina and wechat login selectors at 0x7f0201f0 to 0x7f0201f2 are the selector
   * counterparts of the single btn_login_ IDs earlier in the class.
   */
  public static final int selector_btn_login_qq = 0x7f0201f0;
  public static final int selector_btn_login_sina = 0x7f0201f1;
  public static final int selector_btn_login_wechat = 0x7f0201f2;
  public static final int selector_btn_rank = 0x7f0201f3;
  public static final int selector_btn_rank_night = 0x7f0201f4;
  public static final int selector_btn_save_range = 0x7f0201f5;
  public static final int selector_btn_set_password_visibility = 0x7f0201f6;
  public static final int selector_btn_share_cat = 0x7f0201f7;
  public static final int selector_btn_verify_code = 0x7f0201f8;
  public static final int selector_guide_exit_button = 0x7f0201f9;
  public static final int selector_home_menu_giant = 0x7f0201fa;
  public static final int selector_home_menu_item = 0x7f0201fb;
  public static final int selector_home_menu_item_night = 0x7f0201fc;
  public static final int selector_home_menu_paper = 0x7f0201fd;
  public static final int selector_home_report = 0x7f0201fe;
  public static final int selector_home_report_night = 0x7f0201ff;
  /**
   * Activity, ranking and settings selectors sit at 0x7f020200 to 0x7f020202; they use _ranking
   * and _settings where the image names earlier use ic_rankinglist_ and ic_setting_.
   */
  public static final int selector_ic_activity = 0x7f020200;
  public static final int selector_ic_ranking = 0x7f020201;
  public static final int selector_ic_settings = 0x7f020202;
  public static final int selector_icon_arrow_right = 0x7f020203;
  public static final int selector_icon_arrow_up_down = 0x7f020204;
  public static final int selector_icon_checked_blue = 0x7f020205;
  public static final int selector_icon_delete_image = 0x7f020206;
  /**
   * Three font size selectors follow in text order large, medium, small, each at its own ID from
   * 0x7f020207 to 0x7f020209.
   */
  public static final int selector_icon_fontsize_large = 0x7f020207;
  public static final int selector_icon_fontsize_medium = 0x7f020208;
  public static final int selector_icon_fontsize_small = 0x7f020209;
  public static final int selector_icon_multi_choice = 0x7f02020a;
  public static final int selector_icon_multi_choice_night = 0x7f02020b;
  public static final int selector_icon_press_selected = 0x7f02020c;
  public static final int selector_icon_press_selected_night = 0x7f02020d;
  public static final int selector_icon_save_image = 0x7f02020e;
  public static final int selector_icon_single_choice = 0x7f02020f;
  public static final int selector_icon_stage = 0x7f020210;
  public static final int selector_icon_theme_day = 0x7f020211;
  public static final int selector_icon_theme_night = 0x7f020212;
  public static final int selector_icon_title_junior = 0x7f020213;
  public static final int selector_icon_title_junior_night = 0x7f020214;
  public static final int selector_main_top_menu = 0x7f020215;
  public static final int selector_main_top_menu_night = 0x7f020216;
  /**
   * Five menu selectors run from 0x7f020217 to 0x7f02021b: favorites, history, mistakes,
   * mistakes_redo and note; their names use different words from the menu_ image names above, such
   * as favorites against menu_collect_normal.
   */
  public static final int selector_menu_favorites = 0x7f020217;
  public static final int selector_menu_history = 0x7f020218;
  public static final int selector_menu_mistakes = 0x7f020219;
  public static final int selector_menu_mistakes_redo = 0x7f02021a;
  public static final int selector_menu_note = 0x7f02021b;
  /**
   * Text order puts selector_option_false at 0x7f02021c before selector_option_true at 0x7f02021d.
   */
  public static final int selector_option_false = 0x7f02021c;
  public static final int selector_option_true = 0x7f02021d;
  public static final int selector_switch = 0x7f02021e;
  public static final int selector_switch_textbook_showing = 0x7f02021f;
  public static final int shadow_cup = 0x7f020220;
  public static final int shadow_divider = 0x7f020221;
  public static final int shadow_popup_menu = 0x7f020222;
  public static final int shadow_popup_menu_night = 0x7f020223;
  public static final int shadow_share_thumb = 0x7f020224;
  /**
   * The shape_ names run from 0x7f020225 to 0x7f020243; some come in _dark and _holo forms (common
   * dialog, share dialog) and several in day and _night pairs, so the right variant has to be
   * picked by full name.
   */
  public static final int shape_bg_common_dialog = 0x7f020225;
  public static final int shape_bg_common_dialog_dark = 0x7f020226;
  public static final int shape_bg_common_dialog_holo = 0x7f020227;
  public static final int shape_bg_default_toast = 0x7f020228;
  public static final int shape_bg_drawer_footer = 0x7f020229;
  public static final int shape_bg_drawer_footer_night = 0x7f02022a;
  public static final int shape_bg_edit_login = 0x7f02022b;
  public static final int shape_bg_notification_title = 0x7f02022c;
  public static final int shape_bg_notification_title_bar = 0x7f02022d;
  public static final int shape_bg_notification_title_bar_night = 0x7f02022e;
  public static final int shape_bg_notification_title_night = 0x7f02022f;
  public static final int shape_bg_profile_avatar = 0x7f020230;
  public static final int shape_bg_share_dialog_dark = 0x7f020231;
  public static final int shape_bg_share_dialog_holo = 0x7f020232;
  public static final int shape_bg_solution_keypoint = 0x7f020233;
  public static final int shape_bg_solution_keypoint_night = 0x7f020234;
  /**
   * The verify code button shape has plain, _disable and _pressed forms at three consecutive IDs
   * from 0x7f020235.
   */
  public static final int shape_btn_verify_code = 0x7f020235;
  public static final int shape_btn_verify_code_disable = 0x7f020236;
  public static final int shape_btn_verify_code_pressed = 0x7f020237;
  public static final int shape_guide_exit_button = 0x7f020238;
  /**
   * Guide indicator shapes have _normal and _select forms at 0x7f020239 and 0x7f02023a; the suffix
   * is _select, not _selected.
   */
  public static final int shape_guide_indicator_normal = 0x7f020239;
  public static final int shape_guide_indicator_select = 0x7f02023a;
  public static final int shape_icon_notification = 0x7f02023b;
  public static final int shape_icon_notification_null = 0x7f02023c;
  public static final int shape_loading_bitmap = 0x7f02023d;
  public static final int shape_loading_bitmap_night = 0x7f02023e;
  public static final int shape_note_gallery_default_image = 0x7f02023f;
  public static final int shape_note_thumbnail_default_image = 0x7f020240;
  public static final int shape_textbook_default_image = 0x7f020241;
  public static final int shape_thumb_seek_indicator = 0x7f020242;
  public static final int shape_thumb_seek_indicator_night = 0x7f020243;
  /**
   * share_cat_normal and share_cat_press are different names from cat_share_normal and
   * cat_share_pressed earlier, with different IDs.
   */
  public static final int share_cat_normal = 0x7f020244;
  public static final int share_cat_press = 0x7f020245;
  /**
   * Nineteen numbered shua frames are interleaved with their _night forms, so day frame n is
   * 0x7f020244 plus 2n and its night form one above; frame 19 is 0x7f020244 + 38 = 0x7f02026a,
   * night 0x7f02026b. Stepping by one alternates day and night, so a frame loop steps by two.
   */
  public static final int shua00001 = 0x7f020246;
  public static final int shua00001_night = 0x7f020247;
  public static final int shua00002 = 0x7f020248;
  public static final int shua00002_night = 0x7f020249;
  public static final int shua00003 = 0x7f02024a;
  public static final int shua00003_night = 0x7f02024b;
  public static final int shua00004 = 0x7f02024c;
  public static final int shua00004_night = 0x7f02024d;
  public static final int shua00005 = 0x7f02024e;
  public static final int shua00005_night = 0x7f02024f;
  public static final int shua00006 = 0x7f020250;
  public static final int shua00006_night = 0x7f020251;
  public static final int shua00007 = 0x7f020252;
  public static final int shua00007_night = 0x7f020253;
  public static final int shua00008 = 0x7f020254;
  public static final int shua00008_night = 0x7f020255;
  public static final int shua00009 = 0x7f020256;
  public static final int shua00009_night = 0x7f020257;
  public static final int shua00010 = 0x7f020258;
  public static final int shua00010_night = 0x7f020259;
  public static final int shua00011 = 0x7f02025a;
  public static final int shua00011_night = 0x7f02025b;
  public static final int shua00012 = 0x7f02025c;
  public static final int shua00012_night = 0x7f02025d;
  public static final int shua00013 = 0x7f02025e;
  public static final int shua00013_night = 0x7f02025f;
  public static final int shua00014 = 0x7f020260;
  public static final int shua00014_night = 0x7f020261;
  public static final int shua00015 = 0x7f020262;
  public static final int shua00015_night = 0x7f020263;
  public static final int shua00016 = 0x7f020264;
  public static final int shua00016_night = 0x7f020265;
  public static final int shua00017 = 0x7f020266;
  public static final int shua00017_night = 0x7f020267;
  public static final int shua00018 = 0x7f020268;
  public static final int shua00018_night = 0x7f020269;
  public static final int shua00019 = 0x7f02026a;
  public static final int shua00019_night = 0x7f02026b;
  public static final int single_cat = 0x7f02026c;
  public static final int slider_progress_icon = 0x7f02026d;
  public static final int small_point_pink = 0x7f02026e;
  /**
   * switch_off and switch_on at 0x7f02026f and 0x7f020270 are separate from
   * alarm_setting_switch_off and _on near the top of the class.
   */
  public static final int switch_off = 0x7f02026f;
  public static final int switch_on = 0x7f020270;
  /**
   * Two tb_munion names, an icon and an item selector, take 0x7f020271 and 0x7f020272.
   */
  public static final int tb_munion_icon = 0x7f020271;
  public static final int tb_munion_item_selector = 0x7f020272;
  /**
   * The three umeng_common gradients take consecutive IDs in text order green, orange, red, from
   * 0x7f020273 to 0x7f020275.
   */
  public static final int umeng_common_gradient_green = 0x7f020273;
  public static final int umeng_common_gradient_orange = 0x7f020274;
  public static final int umeng_common_gradient_red = 0x7f020275;
  /**
   * The update check box names pair on and off with focused, plain and pressed states, six IDs
   * from 0x7f020276 to 0x7f02027b, all off forms first because "off" sorts before "on".
   */
  public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020276;
  public static final int umeng_update_btn_check_off_holo_light = 0x7f020277;
  public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020278;
  public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020279;
  public static final int umeng_update_btn_check_on_holo_light = 0x7f02027a;
  public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02027b;
  /**
   * Cancel and ok button backgrounds each have _focused, _normal, _selector and _tap forms in that
   * text order, at 0x7f02027c to 0x7f02027f for cancel and 0x7f020282 to 0x7f020285 for ok.
   */
  public static final int umeng_update_button_cancel_bg_focused = 0x7f02027c;
  public static final int umeng_update_button_cancel_bg_normal = 0x7f02027d;
  public static final int umeng_update_button_cancel_bg_selector = 0x7f02027e;
  public static final int umeng_update_button_cancel_bg_tap = 0x7f02027f;
  public static final int umeng_update_button_check_selector = 0x7f020280;
  public static final int umeng_update_button_close_bg_selector = 0x7f020281;
  public static final int umeng_update_button_ok_bg_focused = 0x7f020282;
  public static final int umeng_update_button_ok_bg_normal = 0x7f020283;
  public static final int umeng_update_button_ok_bg_selector = 0x7f020284;
  public static final int umeng_update_button_ok_bg_tap = 0x7f020285;
  public static final int umeng_update_close_bg_normal = 0x7f020286;
  public static final int umeng_update_close_bg_tap = 0x7f020287;
  public static final int umeng_update_dialog_bg = 0x7f020288;
  public static final int umeng_update_title_bg = 0x7f020289;
  public static final int umeng_update_wifi_disable = 0x7f02028a;
  /**
   * The vpi__ tab names combine selected and unselected with focused, plain and pressed states,
   * plus one tab indicator, seven IDs from 0x7f02028b to 0x7f020291.
   */
  public static final int vpi__tab_indicator = 0x7f02028b;
  public static final int vpi__tab_selected_focused_holo = 0x7f02028c;
  public static final int vpi__tab_selected_holo = 0x7f02028d;
  public static final int vpi__tab_selected_pressed_holo = 0x7f02028e;
  public static final int vpi__tab_unselected_focused_holo = 0x7f02028f;
  public static final int vpi__tab_unselected_holo = 0x7f020290;
  public static final int vpi__tab_unselected_pressed_holo = 0x7f020291;
  /**
   * Three welcome names fill 0x7f020292 to 0x7f020294, separate from the ic_welcome_ names earlier
   * in the class.
   */
  public static final int welcome_scene = 0x7f020292;
  public static final int welcome_slogan = 0x7f020293;
  public static final int welcome_title = 0x7f020294;
  /**
   * The last constant in the class, at entry index 0x0295 (661), the highest drawable ID declared
   * here.
   */
  public static final int wrong = 0x7f020295;
}
