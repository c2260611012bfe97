/*
 * Option screen that shows a HistoryFragment for a single course. Unlike the favorites and
 * mistakes screens, it takes no grade. onCreate picks the light or dark theme from the stored
 * preference and adds the fragment only on first creation. isDataChangedWhenFinish always returns
 * true to OptionActivity.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

import android.content.Context;
import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.HistoryFragment;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_activity_fragment)
public class HistoryOpActivity extends OptionActivity {

    /**
     * The target is the subclass HistoryOpActivity_, which installs the layout. There is only a
     * course-id overload.
     */
    public static void startActivity(Context context, int courseId, String folderIds){
        startActivity(context, HistoryOpActivity_.class, courseId, folderIds);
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
        // When the activity is recreated the fragment is restored, so adding it again would
        // duplicate it.
        if (savedInstanceState == null) {
            // The course id comes from OptionActivity's getter after super.onCreate has run.
            int courseId = getCourseId();
            HistoryFragment historyFragment = HistoryFragment.newInstance(courseId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, historyFragment)
                    .commit();
        }
    }


}
