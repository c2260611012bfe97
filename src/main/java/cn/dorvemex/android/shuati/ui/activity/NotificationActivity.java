/*
 * Shows the notification list under a title bar, in the day or night theme read from the user
 * preference. On first creation it adds a NotificationTabFragment to the container.
 * NotificationActivity_ calls afterViews once the layout is set, and afterViews adds the title to
 * the selector bar.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.NotificationTabFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 通知: the system message list, and a message's detail on top of it.
 */
@EActivity(R.layout.layout_activity_fragment)
public class NotificationActivity extends BaseActivity {

    /**
     * Starts the NotificationActivity_ subclass, because that subclass sets the layout and calls
     * afterViews.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NotificationActivity_.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.AppThemeLight : R.style.AppThemeDark);
        // Runs only on first creation. After recreation the fragment manager restores the tab
        // fragment itself, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, NotificationTabFragment.newInstance()).commit();
        }
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.addTitle("通知");
    }
}
