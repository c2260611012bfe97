/*
 * Option screen that shows a FavoriteOpFragment for a course and an optional grade. It uses
 * OptionActivity's start helpers and getCourseId and getGradeId. onCreate picks the light or dark
 * theme from the stored preference and adds the fragment only on first creation.
 * isDataChangedWhenFinish always returns true to OptionActivity.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

import android.content.Context;
import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.FavoriteOpFragment;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_activity_fragment)
public class FavoritesOpActivity extends OptionActivity {

    /**
     * One overload takes no gradeId and one takes a gradeId. Both target the subclass
     * FavoritesOpActivity_ so the layout is installed.
     */
    public static void startActivity(Context context, int courseId, String folderIds){
        startActivity(context, FavoritesOpActivity_.class, courseId, folderIds);
    }

    public static void startActivity(Context context, int courseId, int gradeId, String folderIds){
        startActivity(context, FavoritesOpActivity_.class, courseId, gradeId, folderIds);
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
        // On recreation the restored fragment is kept, and adding again would put a second one in
        // R.id.container.
        if (savedInstanceState == null) {
            // Course and grade are read through OptionActivity's getters after super.onCreate has
            // run.
            FavoriteOpFragment favoriteFragment = FavoriteOpFragment.newInstance(getCourseId(), getGradeId());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, favoriteFragment)
                    .commit();
        }
    }

}
