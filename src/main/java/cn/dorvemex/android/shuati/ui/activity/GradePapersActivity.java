/*
 * Hosts a single GradePapersFragment inside a BaseActivity. The theme is chosen from the stored
 * user preference in onCreate, and afterViews adds the fragment only when the container is empty.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.GradePapersFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_gradepapers)
public class GradePapersActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context,GradePapersActivity_.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ userInfo = new UserInfoPref_(this);
        // The day value maps to the light style; any other stored value gets the dark style.
        int resId = (userInfo.theme().get()==Constant.THEME_DAY) ? R.style.App_Theme_Light : R.style.App_Theme_Dark;
        setTheme(resId);
    }
    
    @AfterViews
    protected void afterViews() {
        // The title is set only on tablets, and only when the selector bar is present.
        if (mSelectorBar !=null) {
            if (ChampionApplication.isTablet()) {
                mSelectorBar.setTitle(getTitle().toString());
            }
        }
        // After recreation the fragment manager restores the existing fragment, so checking the
        // container first avoids adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.id_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_content, GradePapersFragment.newInstance()).commit();
        }
    }
}
