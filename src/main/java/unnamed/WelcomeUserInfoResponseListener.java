/*
 * Finishes the welcome login after the user-info request. A non-null UserInfoBean marks the app
 * logged in, saves the info and shows a success toast near the bottom. It then sets result code 1
 * and proceeds. A null reply or any Volley error clears the stored token, marks the app logged
 * out, and shows a toast followed by an error dialog.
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
import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class WelcomeUserInfoResponseListener extends BasicResponseListener {
    
    final WelcomeActivity activity;
    
    public WelcomeUserInfoResponseListener(
            WelcomeActivity activity,
            Context context) {
        
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleUserInfoResponse((UserInfoBean)response);
    }

    protected void handleUserInfoResponse(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            ChampionApplication.setIsLogined(true);
            WelcomeActivity.saveUserInfo(activity, userInfoBean);
            Toast toast = Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT);
            // The toast sits at the bottom edge, raised by a y offset of 50.
            toast.setGravity(Gravity.BOTTOM, 0, 50);
            toast.show();
            
            Intent intent = new Intent();
            // Result code 1 with an empty intent is what a caller of this activity receives; it is
            // set before proceed runs.
            activity.setResult(1, intent);
            
            WelcomeActivity.proceed(activity);
        }
        else {
            // The token is overwritten with an empty string rather than removed.
            activity.userInfoPref.token().put("");
            ChampionApplication.setIsLogined(false);
            Toast.makeText(activity.getApplicationContext(), 
                    "登录失败，请重试", 
                    Toast.LENGTH_SHORT).show();
            
            WelcomeActivity.showErrorDialog(activity, "登录失败了 请重试");
       }
    }

    @Override
    protected void onError(VolleyError error) {
        ChampionApplication.setIsLogined(false);
        activity.userInfoPref.token().put("");
        // Network errors get a resource-string toast plus a network dialog. Every other error,
        // including null, gets the generic retry toast and dialog.
        if (error instanceof NetworkError) {
            Toast.makeText(activity, 
                    activity.getResources().getString(R.string.err_network_error), 
                    Toast.LENGTH_SHORT).show();
            
            WelcomeActivity.showErrorDialog(activity, "网络不给力哦, 检查一下网络设置吧");
        }
        else {
            Toast.makeText(activity, 
                    "登录失败，请重试",
                    Toast.LENGTH_SHORT).show();
            
            WelcomeActivity.showErrorDialog(activity, "登录失败 请重试");
        }
        
        if (error != null) {
            error.printStackTrace();
        }
    }
}
