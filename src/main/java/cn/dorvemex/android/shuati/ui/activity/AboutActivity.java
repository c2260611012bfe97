/*
 * Shows the about screen by placing an AboutFragment in the container once views are bound. It
 * picks the day or night theme from saved user preferences and shares through BaseAppSharer.
 * startActivity launches it through the generated AboutActivity_ intent builder.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tools.BaseAppSharer;
import cn.dorvemex.android.shuati.ui.fragment.AboutFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 关于Activity
 */
@EActivity(R.layout.selector_activity)
public class AboutActivity extends BaseActivity implements Shareable2{

    public static void startActivity(Context context){
        AboutActivity_.intent(context).start();
    }
    @AfterViews
    protected void afterViews(){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, AboutFragment.newInstance())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ userinfoPref = new UserInfoPref_(this);
        // The generated subclass calls setContentView only after this method returns, so the
        // layout is inflated with the theme chosen here; any preference value other than day gives
        // the dark theme.
        setTheme(userinfoPref.theme().get() == Constant.THEME_DAY ? R.style.Theme_Champion_Light : R.style.Theme_Champion_Dark);
    }

    @Override
    public void share(ShareInfo shareInfo) {
        new BaseAppSharer(this).share(shareInfo);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
