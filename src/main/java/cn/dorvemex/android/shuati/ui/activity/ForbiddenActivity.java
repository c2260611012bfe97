/*
 * Dialog-sized activity that logs the user out. afterViews narrows the window, and confirm
 * finishes the activity and then runs logout. logout clears the stored preferences except the
 * mobile number and marks the application logged out. It then opens the login or main screen
 * according to the type of the context. onCreate chooses a day or night style from the stored
 * theme.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_forbidden)
public class ForbiddenActivity extends Activity {
    
    public static void startActivity(Context context){
        ForbiddenActivity_.intent(context).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ pref_ = new UserInfoPref_(this);
        int theme = pref_.theme().get();
        if(theme==0){
            setTheme(R.style.ForbiddenTheme_Day);
        }else{
            setTheme(R.style.ForbiddenTheme_Night);
        }
    }
    
    @AfterViews
    protected void afterViews(){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int padding  = getResources().getDimensionPixelSize(R.dimen.dialog_margin_horisontal);
        int windowWidth = metrics.widthPixels;
        // For example, a 1080-pixel screen with a 48-pixel margin gives a width of 1080 - 96 =
        // 984, and the height wraps the content.
        int width = windowWidth - padding * 2;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(width, height);
    }
    
    @Click(R.id.action_sheet_confirm)
    public void confirm(){
        finish();
        logout(ForbiddenActivity.this);
    }
    
    private void logout(Context context){
        UserInfoPref_ pref_ = new UserInfoPref_(context);
        String mobile = pref_.mobile().get();
        // The mobile value is read before clear() and written back after it, so it is the only
        // value that survives the logout.
        pref_.clear();
        pref_.mobile().put(mobile);
        ChampionApplication.setIsLogined(false);
        // For an ExtendLoginActivity context nothing more happens. A MainActivity is finished and
        // replaced by the login screen. Any other context opens MainActivity_ with action 12.
        if((context instanceof ExtendLoginActivity)==false){
            if(context instanceof MainActivity){
                ((MainActivity) context).finish();
                ExtendLoginActivity.startLoginActivity(context);
            }else{
                Intent intent = new Intent(context,MainActivity_.class);
                // If MainActivity_ is already in the task, the activities above it are closed
                // instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("action", 12);
                context.startActivity(intent);
            }
        }
    }
}
