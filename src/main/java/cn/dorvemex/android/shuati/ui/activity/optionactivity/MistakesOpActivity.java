/*
 * Option screen that shows a MistakeOpFragment for a course and an optional grade, using
 * OptionActivity's start helpers and getters. onCreate picks the light or dark theme from the
 * stored preference and adds the fragment only on first creation. isDataChangedWhenFinish always
 * returns true to OptionActivity.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.MistakeOpFragment;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_activity_fragment)
public class MistakesOpActivity extends OptionActivity {
    /**
     * This field is set only in the first-creation branch of onCreate. After recreation from saved
     * state it stays null even though a fragment is shown.
     */
    private MistakeOpFragment mistakeFragment;
    /**
     * Without a gradeId here and with one in the next overload; both target MistakesOpActivity_.
     */
    public static void startActivity(Context context, int courseId, String folderIds){
        startActivity(context, MistakesOpActivity_.class, courseId, folderIds);
    }

    public static void startActivity(Context context, int courseId, int gradeId, String folderIds){
        startActivity(context, MistakesOpActivity_.class, courseId, gradeId, folderIds);
    }

    @Override
    protected boolean isDataChangedWhenFinish() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ userInfoPref = new UserInfoPref_(this);
        // Any stored value other than Constant.THEME_DAY selects the dark theme.
        if(userInfoPref.theme().get() == Constant.THEME_DAY){
            setTheme(R.style.AppThemeLight);
        }else{
            setTheme(R.style.AppThemeDark);
        }
        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // only when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            // Course and grade are read through OptionActivity's getters after super.onCreate has
            // run.
            mistakeFragment = MistakeOpFragment.newInstance(getCourseId(), getGradeId());
            fm.beginTransaction()
                    .add(R.id.container, mistakeFragment)
                    .commit();
        }
    }

}
