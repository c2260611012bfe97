/*
 * Handles the user-info login reply at the end of registration. A non-null UserInfoBean marks the
 * app as logged in, applies the info through RegisterPasswordActivity, starts the extended login
 * screen and then the main flow, and closes the password screen. A null result or any error clears
 * the saved token and marks the app logged out. Each path first dismisses the loading dialog and
 * makes the OK button clickable again so the user can retry.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.UserInfoBean;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

/**
 * 登录请求处理类
 */
public class RegisterLoginListener extends BasicResponseListener {

    final RegisterPasswordActivity activity;
    public RegisterLoginListener(RegisterPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object result) {
        handleLoginResult((UserInfoBean) result);
    }

    protected void handleLoginResult(UserInfoBean userInfo) {
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        // Any non-null bean counts as success; no response number is checked here.
        if (userInfo != null) {
            ChampionApplication.setIsLogined(true);

            RegisterPasswordActivity.applyUserInfo(activity, userInfo);

            Toast toast = Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT);
            // Gravity offsets are in pixels, so the toast sits at the bottom raised 50 px.
            toast.setGravity(Gravity.BOTTOM, 0, 50);
            toast.show();

            // Action 11 is passed to ExtendLoginActivity_ together with CLEAR_TOP so earlier login
            // screens on the stack are removed.
            Intent intent = new Intent(activity, ExtendLoginActivity_.class);
            intent.putExtra("action", 11);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // finish() does not end this method, so the preference write and the second launch
            // below still run.
            activity.finish();

            activity.userInfoPref.loginFromRegistered().put(true);

            ExtendLoginActivity.startActivityForMain(activity, true);
        } else {
            // The token is overwritten with an empty string so a failed login leaves no saved
            // token.
            activity.userInfoPref.token().put("");
            ChampionApplication.setIsLogined(false);
            Toast.makeText(activity, "登录失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        // Errors reset state the same way as a null result: empty token and logged-out flag,
        // before the message is chosen.
        activity.userInfoPref.token().put("");
        ChampionApplication.setIsLogined(false);
        if (error instanceof NetworkError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "登录失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
