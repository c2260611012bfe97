/*
 * Holds fixed int identifiers for the appcompat library's string resources under Android's R-class
 * convention; there is no state or behavior.
 */
package android.support.v7.appcompat;

/**
 * Final and static-only, so it is used without an instance.
 */
public final class R$string
{
  public static final int abc_action_bar_home_description = 2131165184;
  /**
   * Field order does not follow value order: this entry and the next, abc_search_hint and
   * abc_toolbar_collapse_description take 2131165227 to 2131165230, above the
   * 2131165184–2131165196 run.
   */
  public static final int abc_action_bar_home_description_format = 2131165227;
  public static final int abc_action_bar_home_subtitle_description_format = 2131165228;
  public static final int abc_action_bar_up_description = 2131165185;
  public static final int abc_action_menu_overflow_description = 2131165186;
  public static final int abc_action_mode_done = 2131165187;
  public static final int abc_activity_chooser_view_see_all = 2131165188;
  public static final int abc_activitychooserview_choose_application = 2131165189;
  public static final int abc_search_hint = 2131165229;
  public static final int abc_searchview_description_clear = 2131165190;
  public static final int abc_searchview_description_query = 2131165191;
  public static final int abc_searchview_description_search = 2131165192;
  public static final int abc_searchview_description_submit = 2131165193;
  public static final int abc_searchview_description_voice = 2131165194;
  public static final int abc_shareactionprovider_share_with = 2131165195;
  public static final int abc_shareactionprovider_share_with_application = 2131165196;
  public static final int abc_toolbar_collapse_description = 2131165230;
}
