/*
 * Callback through which a settings fragment hands row clicks to its hosting activity.
 */
package cn.dorvemex.android.shuati.ui.fragment;

public interface SettingsFragment$OnSettingItemClickListener
{
    void onItemClick(String key, boolean handled, Object extra);
}
