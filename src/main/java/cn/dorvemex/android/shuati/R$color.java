/*
 * Declares 248 int constants, each naming one color resource entry by number, with no behaviour of
 * its own. Fields are sorted by name, but their numbers fall into two blocks. The lower block runs
 * from 0x7f0d0000 to 0x7f0d00da and holds most names. The upper block runs from 0x7f0d00db to
 * 0x7f0d00f7 and holds the abc_*_material_* fields, most selector_* names, switch_thumb_material_*
 * and the two vpi__*_theme fields. Day and night variants are separate fields whose numbers are
 * not a fixed distance apart.
 */
package cn.dorvemex.android.shuati;

/**
 * The color values.
 */
public final class R$color {
    /**
     * This first field holds 0x7f0d00db, the start of the upper block, and its light twin below
     * holds 0x7f0d00dc. Each field is a static final int set from a literal, which makes it a
     * compile-time constant. The Java compiler therefore copies the number into every class that
     * names the field and accepts it as a switch case label. A changed value reaches those classes
     * only when they are recompiled.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0d00db;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0d00dc;
    /**
     * 0x7f0d0000 is the lowest value in the class. Reading down the file, lower-block fields take
     * consecutive numbers (0x7f0d0001 on the next line, then 0x7f0d0002 and so on). Upper-block
     * fields are interleaved wherever their names sort, without breaking that count.
     */
    public static final int abc_input_method_navigation_guard=0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0d00dd;
    public static final int abc_primary_text_disable_only_material_light=0x7f0d00de;
    public static final int abc_primary_text_material_dark=0x7f0d00df;
    public static final int abc_primary_text_material_light=0x7f0d00e0;
    /**
     * Related names are not adjacent numbers. The plain field holds 0x7f0d00e1 in the upper block,
     * while its three state-named fields below hold 0x7f0d0001 to 0x7f0d0003. Adding 1 to
     * 0x7f0d00e1 gives 0x7f0d00e2, which belongs to abc_secondary_text_material_dark, so one ID
     * cannot be computed from another by arithmetic.
     */
    public static final int abc_search_url_text=0x7f0d00e1;
    public static final int abc_search_url_text_normal=0x7f0d0001;
    public static final int abc_search_url_text_pressed=0x7f0d0002;
    public static final int abc_search_url_text_selected=0x7f0d0003;
    public static final int abc_secondary_text_material_dark=0x7f0d00e2;
    public static final int abc_secondary_text_material_light=0x7f0d00e3;
    public static final int accent_material_dark=0x7f0d0004;
    public static final int accent_material_light=0x7f0d0005;
    public static final int anti_flash_white=0x7f0d0006;
    /**
     * Here the night field sits right after its day field (0x7f0d0007 and 0x7f0d0008). That only
     * holds because no other name sorts between the two.
     */
    public static final int avatar_border=0x7f0d0007;
    public static final int avatar_border_night=0x7f0d0008;
    public static final int background_floating_material_dark=0x7f0d0009;
    public static final int background_floating_material_light=0x7f0d000a;
    public static final int background_material_dark=0x7f0d000b;
    public static final int background_material_light=0x7f0d000c;
    /**
     * For bg_btn the night variant is three numbers away: 0x7f0d000d against 0x7f0d0010. The two
     * bg_btn_disable fields sort between them and take 0x7f0d000e and 0x7f0d000f. Code that needs
     * both day and night colors has to name each field, not add an offset.
     */
    public static final int bg_btn=0x7f0d000d;
    public static final int bg_btn_disable=0x7f0d000e;
    public static final int bg_btn_disable_night=0x7f0d000f;
    public static final int bg_btn_night=0x7f0d0010;
    public static final int bg_btn_pressed=0x7f0d0011;
    public static final int bg_btn_pressed_night=0x7f0d0012;
    public static final int bg_darker_white=0x7f0d0013;
    public static final int bg_default_toast=0x7f0d0014;
    public static final int bg_dialog=0x7f0d0015;
    public static final int bg_dialog_btn=0x7f0d0016;
    public static final int bg_dialog_btn_disable=0x7f0d0017;
    public static final int bg_dialog_btn_disable_night=0x7f0d0018;
    public static final int bg_dialog_btn_night=0x7f0d0019;
    public static final int bg_dialog_btn_pressed=0x7f0d001a;
    public static final int bg_dialog_btn_pressed_night=0x7f0d001b;
    public static final int bg_dialog_night=0x7f0d001c;
    public static final int bg_grade_title_normal=0x7f0d001d;
    public static final int bg_grade_title_selected=0x7f0d001e;
    public static final int bg_header=0x7f0d001f;
    public static final int bg_header_night=0x7f0d0020;
    public static final int bg_home_report=0x7f0d0021;
    public static final int bg_home_report_pressed=0x7f0d0022;
    public static final int bg_left_title=0x7f0d0023;
    public static final int bg_left_title_pressed=0x7f0d0024;
    public static final int bg_list_index_day=0x7f0d0025;
    public static final int bg_list_item=0x7f0d0026;
    public static final int bg_list_item_night=0x7f0d0027;
    public static final int bg_list_item_selected=0x7f0d0028;
    public static final int bg_list_item_selected_night=0x7f0d0029;
    public static final int bg_login_scene=0x7f0d002a;
    public static final int bg_login_window=0x7f0d002b;
    public static final int bg_main_header=0x7f0d002c;
    public static final int bg_material=0x7f0d002d;
    public static final int bg_material_night=0x7f0d002e;
    public static final int bg_paint_paper=0x7f0d002f;
    public static final int bg_primary=0x7f0d0030;
    public static final int bg_primary_night=0x7f0d0031;
    public static final int bg_profile_header=0x7f0d0032;
    public static final int bg_question_image_loading=0x7f0d0033;
    public static final int bg_question_image_loading_night=0x7f0d0034;
    public static final int bg_question_option_pressed=0x7f0d0035;
    public static final int bg_question_option_pressed_night=0x7f0d0036;
    public static final int bg_question_title=0x7f0d0037;
    public static final int bg_question_title_night=0x7f0d0038;
    public static final int bg_report_capacity_change=0x7f0d0039;
    public static final int bg_report_forecast=0x7f0d003a;
    public static final int bg_report_forecast_night=0x7f0d003b;
    public static final int bg_score_ring=0x7f0d003c;
    public static final int bg_score_ring_night=0x7f0d003d;
    public static final int bg_share_report_answer_state=0x7f0d003e;
    public static final int bg_solution_title_right=0x7f0d003f;
    public static final int bg_solution_title_right_night=0x7f0d0040;
    public static final int bg_solution_title_wrong=0x7f0d0041;
    public static final int bg_solution_title_wrong_night=0x7f0d0042;
    public static final int bg_tabbar_indicator=0x7f0d0043;
    public static final int bg_tabbar_indicator_night=0x7f0d0044;
    public static final int blank_input_divider=0x7f0d0045;
    public static final int blank_input_divider_focused=0x7f0d0046;
    public static final int blank_input_divider_focused_night=0x7f0d0047;
    public static final int blank_input_divider_night=0x7f0d0048;
    public static final int blue_gray=0x7f0d0049;
    public static final int blue_green=0x7f0d004a;
    public static final int blue_normal=0x7f0d004b;
    public static final int bright_foreground_disabled_material_dark=0x7f0d004c;
    public static final int bright_foreground_disabled_material_light=0x7f0d004d;
    public static final int bright_foreground_inverse_material_dark=0x7f0d004e;
    public static final int bright_foreground_inverse_material_light=0x7f0d004f;
    public static final int bright_foreground_material_dark=0x7f0d0050;
    public static final int bright_foreground_material_light=0x7f0d0051;
    public static final int btn_oauth_pressed=0x7f0d0052;
    public static final int button_material_dark=0x7f0d0053;
    public static final int button_material_light=0x7f0d0054;
    public static final int dark_electric_blue=0x7f0d0055;
    public static final int dark_gray=0x7f0d0056;
    public static final int dark_jungle_green=0x7f0d0057;
    public static final int default_circle_indicator_fill_color=0x7f0d0058;
    public static final int default_circle_indicator_page_color=0x7f0d0059;
    public static final int default_circle_indicator_stroke_color=0x7f0d005a;
    public static final int default_line_indicator_selected_color=0x7f0d005b;
    public static final int default_line_indicator_unselected_color=0x7f0d005c;
    public static final int default_title_indicator_footer_color=0x7f0d005d;
    public static final int default_title_indicator_selected_color=0x7f0d005e;
    public static final int default_title_indicator_text_color=0x7f0d005f;
    public static final int default_underline_indicator_selected_color=0x7f0d0060;
    public static final int dim_foreground_disabled_material_dark=0x7f0d0061;
    public static final int dim_foreground_disabled_material_light=0x7f0d0062;
    public static final int dim_foreground_material_dark=0x7f0d0063;
    public static final int dim_foreground_material_light=0x7f0d0064;
    public static final int divider=0x7f0d0065;
    public static final int divider_courses=0x7f0d0066;
    public static final int divider_home_menu=0x7f0d0067;
    public static final int divider_night=0x7f0d0068;
    public static final int drop_down_list_footer_font_color=0x7f0d0069;
    public static final int drop_down_list_header_font_color=0x7f0d006a;
    public static final int drop_down_list_header_second_font_color=0x7f0d006b;
    public static final int exercise_progress_correct=0x7f0d006c;
    public static final int highlighted_text_material_dark=0x7f0d006d;
    public static final int highlighted_text_material_light=0x7f0d006e;
    public static final int hint_foreground_material_dark=0x7f0d006f;
    public static final int hint_foreground_material_light=0x7f0d0070;
    public static final int label_edit_text_color=0x7f0d0071;
    public static final int label_edit_text_color_focused=0x7f0d0072;
    public static final int line_tree=0x7f0d0073;
    public static final int line_tree_night=0x7f0d0074;
    public static final int link_text_material_dark=0x7f0d0075;
    public static final int link_text_material_light=0x7f0d0076;
    public static final int lml_textColor=0x7f0d0077;
    public static final int mask=0x7f0d0078;
    public static final int material_blue_grey_800=0x7f0d0079;
    public static final int material_blue_grey_900=0x7f0d007a;
    public static final int material_blue_grey_950=0x7f0d007b;
    public static final int material_deep_teal_200=0x7f0d007c;
    public static final int material_deep_teal_500=0x7f0d007d;
    /**
     * primary holds 0x7f0d007e and primary_night holds 0x7f0d0083, five apart. The four
     * primary_dark_material_* and primary_material_* fields sort between the two and take
     * 0x7f0d007f to 0x7f0d0082.
     */
    public static final int primary=0x7f0d007e;
    public static final int primary_dark_material_dark=0x7f0d007f;
    public static final int primary_dark_material_light=0x7f0d0080;
    public static final int primary_material_dark=0x7f0d0081;
    public static final int primary_material_light=0x7f0d0082;
    public static final int primary_night=0x7f0d0083;
    public static final int primary_text_default_material_dark=0x7f0d0084;
    public static final int primary_text_default_material_light=0x7f0d0085;
    public static final int primary_text_disabled_material_dark=0x7f0d0086;
    public static final int primary_text_disabled_material_light=0x7f0d0087;
    public static final int register_stage_junior_exam_normal=0x7f0d0088;
    public static final int register_stage_junior_exam_pressed=0x7f0d0089;
    public static final int register_stage_junior_normal=0x7f0d008a;
    public static final int register_stage_junior_pressed=0x7f0d008b;
    public static final int register_stage_senior_normal=0x7f0d008c;
    public static final int register_stage_senior_pressed=0x7f0d008d;
    public static final int ripple_material_dark=0x7f0d008e;
    public static final int ripple_material_light=0x7f0d008f;
    public static final int secondary_text_default_material_dark=0x7f0d0090;
    public static final int secondary_text_default_material_light=0x7f0d0091;
    public static final int secondary_text_disabled_material_dark=0x7f0d0092;
    public static final int secondary_text_disabled_material_light=0x7f0d0093;
    /**
     * Despite its selector_ prefix, this field stays in the lower block at 0x7f0d0094. The next
     * lower-block number, 0x7f0d0095, appears sixteen fields further down at share_frag_divider.
     */
    public static final int selector_bar_item_pressed=0x7f0d0094;
    /**
     * Starts a run of sixteen upper-block fields, from 0x7f0d00e4 here to 0x7f0d00f3 at
     * selector_text_title. Each takes the next number, with no lower-block values between them.
     */
    public static final int selector_btn_text_login=0x7f0d00e4;
    public static final int selector_dialog_btn_text=0x7f0d00e5;
    public static final int selector_pref_item_alarm_summary=0x7f0d00e6;
    public static final int selector_pref_item_alarm_summary_night=0x7f0d00e7;
    public static final int selector_pref_item_alarm_title=0x7f0d00e8;
    public static final int selector_pref_item_alarm_title_night=0x7f0d00e9;
    public static final int selector_text_action=0x7f0d00ea;
    public static final int selector_text_btn=0x7f0d00eb;
    public static final int selector_text_btn_night=0x7f0d00ec;
    public static final int selector_text_home_menu=0x7f0d00ed;
    public static final int selector_text_home_menu_night=0x7f0d00ee;
    public static final int selector_text_option_button=0x7f0d00ef;
    public static final int selector_text_option_button_night=0x7f0d00f0;
    public static final int selector_text_range_save=0x7f0d00f1;
    public static final int selector_text_subtitle=0x7f0d00f2;
    public static final int selector_text_title=0x7f0d00f3;
    /**
     * Continues the lower-block count at 0x7f0d0095, directly after selector_bar_item_pressed at
     * 0x7f0d0094. The upper-block selector_* fields listed between them do not use up lower-block
     * numbers.
     */
    public static final int share_frag_divider=0x7f0d0095;
    public static final int switch_thumb_disabled_material_dark=0x7f0d0096;
    public static final int switch_thumb_disabled_material_light=0x7f0d0097;
    /**
     * These two switch_thumb_material fields hold 0x7f0d00f4 and 0x7f0d00f5 in the upper block.
     * Their neighbours in the listing hold lower-block numbers: 0x7f0d0097 just above, and
     * 0x7f0d0098 and 0x7f0d0099 below. Sorting places the upper-block pair in the middle of that
     * sequence.
     */
    public static final int switch_thumb_material_dark=0x7f0d00f4;
    public static final int switch_thumb_material_light=0x7f0d00f5;
    public static final int switch_thumb_normal_material_dark=0x7f0d0098;
    public static final int switch_thumb_normal_material_light=0x7f0d0099;
    public static final int tb_munion_item_force=0x7f0d009a;
    public static final int text_answer_cant_answer=0x7f0d009b;
    public static final int text_answer_cant_answer_night=0x7f0d009c;
    public static final int text_answer_correct=0x7f0d009d;
    public static final int text_answer_correct_night=0x7f0d009e;
    /**
     * text_answer_not_answered has no _night companion in this class, unlike the cant_answer,
     * correct and wrong fields around it. Code choosing a night color for it has no separate
     * constant to pick. text_content and text_emph are in the same position.
     */
    public static final int text_answer_not_answered=0x7f0d009f;
    public static final int text_answer_wrong=0x7f0d00a0;
    public static final int text_answer_wrong_night=0x7f0d00a1;
    /**
     * The text_btn family spans 0x7f0d00a2 to 0x7f0d00a9. Its night and pressed variants are
     * ordered by name, so text_btn_night (0x7f0d00a7) comes after text_btn_login_pressed
     * (0x7f0d00a6) rather than next to text_btn (0x7f0d00a2).
     */
    public static final int text_btn=0x7f0d00a2;
    public static final int text_btn_disable=0x7f0d00a3;
    public static final int text_btn_disable_night=0x7f0d00a4;
    public static final int text_btn_login_normal=0x7f0d00a5;
    public static final int text_btn_login_pressed=0x7f0d00a6;
    public static final int text_btn_night=0x7f0d00a7;
    public static final int text_btn_pressed=0x7f0d00a8;
    public static final int text_btn_pressed_night=0x7f0d00a9;
    public static final int text_content=0x7f0d00aa;
    public static final int text_description=0x7f0d00ab;
    public static final int text_description_night=0x7f0d00ac;
    public static final int text_dialog_message=0x7f0d00ad;
    public static final int text_dialog_message_night=0x7f0d00ae;
    public static final int text_edit=0x7f0d00af;
    public static final int text_edit_hint=0x7f0d00b0;
    public static final int text_edit_hint_night=0x7f0d00b1;
    public static final int text_emph=0x7f0d00b2;
    public static final int text_error_hint=0x7f0d00b3;
    public static final int text_feedback_bar=0x7f0d00b4;
    public static final int text_feedback_bar_night=0x7f0d00b5;
    public static final int text_feedback_bar_selected=0x7f0d00b6;
    public static final int text_feedback_bar_selected_night=0x7f0d00b7;
    public static final int text_hint=0x7f0d00b8;
    public static final int text_hint_login=0x7f0d00b9;
    public static final int text_hint_night=0x7f0d00ba;
    public static final int text_item_exam_report=0x7f0d00bb;
    public static final int text_item_exam_report_rate=0x7f0d00bc;
    public static final int text_list_item=0x7f0d00bd;
    public static final int text_list_item_night=0x7f0d00be;
    public static final int text_login=0x7f0d00bf;
    public static final int text_profile_nickname=0x7f0d00c0;
    public static final int text_question_state=0x7f0d00c1;
    public static final int text_rank_create_time=0x7f0d00c2;
    public static final int text_rank_share_count=0x7f0d00c3;
    public static final int text_rank_share_yellow=0x7f0d00c4;
    public static final int text_selector_bar=0x7f0d00c5;
    public static final int text_selector_bar_night=0x7f0d00c6;
    public static final int text_share_title=0x7f0d00c7;
    public static final int text_subtitle=0x7f0d00c8;
    public static final int text_textbook_selected_night=0x7f0d00c9;
    public static final int text_title=0x7f0d00ca;
    public static final int text_tree_item=0x7f0d00cb;
    public static final int text_tree_item_night=0x7f0d00cc;
    public static final int text_white=0x7f0d00cd;
    public static final int transparent=0x7f0d00ce;
    public static final int ucla_blue=0x7f0d00cf;
    /**
     * The eight vpi__*_holo_* fields take the contiguous lower-block range 0x7f0d00d0 to
     * 0x7f0d00d7. The two vpi__ theme fields further down hold the highest values in the class
     * instead.
     */
    public static final int vpi__background_holo_dark=0x7f0d00d0;
    public static final int vpi__background_holo_light=0x7f0d00d1;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0d00d2;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f0d00d3;
    public static final int vpi__bright_foreground_holo_dark=0x7f0d00d4;
    public static final int vpi__bright_foreground_holo_light=0x7f0d00d5;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0d00d6;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f0d00d7;
    /**
     * vpi__dark_theme at 0x7f0d00f6 and vpi__light_theme at 0x7f0d00f7 are the last two
     * upper-block numbers. 0x7f0d00f7 is the largest value declared anywhere in this class.
     */
    public static final int vpi__dark_theme=0x7f0d00f6;
    public static final int vpi__light_theme=0x7f0d00f7;
    public static final int welcome_background=0x7f0d00d8;
    public static final int white=0x7f0d00d9;
    /**
     * white_night at 0x7f0d00da closes the lower block. That block holds 219 fields numbered
     * 0x7f0d0000 to 0x7f0d00da. The next number, 0x7f0d00db, is the first field of the file, and
     * the upper block holds 29 fields up to 0x7f0d00f7.
     */
    public static final int white_night=0x7f0d00da;
}
