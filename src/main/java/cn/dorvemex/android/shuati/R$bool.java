/*
 * Declares twelve int constants, each naming one boolean resource entry by number. The class has
 * no methods or mutable state, so callers only read these fields.
 */
package cn.dorvemex.android.shuati;

/**
 * The bool values.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f0a0002;
    /**
     * Fields are listed by name, not by value. This one holds 0x7f0a0000, the lowest value, while
     * the field above holds 0x7f0a0002.
     */
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f0a0000;
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f0a0003;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0a0004;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f0a0001;
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0a0005;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0a0006;
    public static final int default_circle_indicator_centered = 0x7f0a0007;
    public static final int default_circle_indicator_snap = 0x7f0a0008;
    public static final int default_line_indicator_centered = 0x7f0a0009;
    public static final int default_title_indicator_selected_bold = 0x7f0a000a;
    public static final int default_underline_indicator_fades = 0x7f0a000b;
}
