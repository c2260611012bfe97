/*
 * Screen for a user who is not logged in. It offers register and login actions whose clicks are
 * bound by HomeActivity_, and it reports page resume and pause to StatService. A new intent whose
 * extras carry action equal to 11 jumps straight to login.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.dorvemex.android.shuati.R;

import com.baidu.mobstat.StatService;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_exam_report_history)
public class HomeActivity extends Activity {
    public static final String TAG = "HomeActivity";

    public static void startActivity(Context context) {
        // Launches through HomeActivity_, because that subclass sets the layout and binds the
        // button listeners.
        HomeActivity_.intent(context).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            // getInt returns 0 when the key is absent, so only an explicit value of 11 opens
            // login; any other number is ignored.
            int action = intent.getExtras().getInt("action");
            if (action == 11) {
                goToLogin();
            }
        }
    }

    @Click(R.id.setting_not_login_register)
    public void goToRegister() {
        RegisterStageActivity.startActivity(this);

    }

    @Click(R.id.setting_not_login_login)
    public void goToLogin() {
        ExtendLoginActivity.startLoginActivity(this);
        // finish() closes this screen once login opens, both on a button click and when
        // onNewIntent triggers goToLogin.
        finish();

    }

    /**
     * 百度统计添加
     */

    @Override
    protected void onResume() {
        super.onResume();
        // StatService is called in the matching onResume and onPause callbacks, so each visible
        // stretch of this page is reported as a start and an end.
        StatService.onResume(this);
        Log.d("page onResume", TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        Log.d("page onPause", TAG);
    }
}
