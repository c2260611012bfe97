/*
 * Screen that hosts a TextbookSettingsFragment in R.id.container and sets the selector bar's
 * navigation button. onCreate picks the light or dark theme from the stored theme preference and
 * adds the fragment only when the activity is first created. afterViews runs once the views exist
 * and sets the navigation listener. A BACK key press finishes the activity.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSettingsFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

import unnamed.TextbookSettingsClickListener;

@EActivity(R.layout.layout_activity_fragment)
public class TextbookSettingsActivity extends BaseActivity{

    public static void startActivity(Context context){
        // The intent targets the subclass TextbookSettingsActivity_, which installs the layout and
        // calls afterViews.
        Intent intent = new Intent(context, TextbookSettingsActivity_.class);
        context.startActivity(intent);
    }

    public static void closeActivity(TextbookSettingsActivity context){
        context.finishActivity();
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
        // When the activity is recreated, the fragment manager restores the earlier fragment.
        // Adding one only when savedInstanceState is null avoids a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, TextbookSettingsFragment.newInstance())
                    .commit();
        }
    }
    @AfterViews
    protected void afterViews(){
        // mSelectorBar has to be set first; the subclass's onViewChanged calls getSelectorBar
        // before it calls afterViews.
        mSelectorBar.setNavigationButton(new TextbookSettingsClickListener(this));
    }


    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Every BACK key event finishes the activity, repeats included, and super.onKeyDown still
        // receives the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void finishActivity(){
        finish();
    }

}
