/*
 * Shows the profile screen: a ProfileFragment tagged "profile" in the container and a title in the
 * selector bar. On a launch where Hint.Setting.isLaunched is false, it also shows a settings hint
 * dialog. The hint appears only when the window has focus and the fragment's list has more than
 * two child views. It is built at most once per instance, and onDestroy dismisses it if it is
 * still showing.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.ProfileFragment;
import cn.dorvemex.android.shuati.ui.hint.BtnStyleHintDialog;
import cn.dorvemex.android.shuati.ui.hint.Hint;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

import unnamed.ProfileHintParent;

/**
 * 个人资料: avatar, nickname, password and school, with the settings hint on the first visit.
 */
@EActivity(R.layout.layout_activity_fragment)
public class ProfileActivity extends BaseActivity {

    /**
     * The same tag is used to add the fragment in onCreate and to look it up in
     * getProfileFragment.
     */
    public static final String TAG_PROFILE = "profile";

    /**
     * Stays null until the hint is first shown. The null check in onWindowFocusChanged relies on
     * this to keep the dialog from being built twice when focus returns.
     */
    private BtnStyleHintDialog hintDialog;

    /**
     * Looks the fragment up by tag in the same framework fragment manager that onCreate adds it
     * to. The lookup gives null if no fragment with that tag is registered yet.
     */
    public static ProfileFragment getProfileFragment(ProfileActivity activity) {
        return (ProfileFragment) activity.getFragmentManager().findFragmentByTag(TAG_PROFILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.AppThemeLight : R.style.AppThemeDark);
        // Runs only on first creation; after recreation the fragment manager restores the tagged
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, ProfileFragment.newInstance(), TAG_PROFILE).commit();
        }
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.addTitle("个人资料");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The hint points at the list rows, so it waits until they are laid out.
        if (hasFocus && hintDialog == null && !Hint.Setting.isLaunched(this)
                && getProfileFragment(this).getListView().getChildCount() > 2) {
            hintDialog = Hint.Setting.createHintDialog(this, new ProfileHintParent(this));
            hintDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the hint if it is still on screen, so it doesn't stay attached to a destroyed
        // activity's window.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
    }
}
