/*
 * Handles the login reply on WelcomeActivity. Response number 0 saves the uid, token, nickname
 * (when not on a tablet), avatar URL and phone number into userInfoPref, then requests full user
 * info. Any other outcome marks the app logged out and shows an error dialog. The dialog carries
 * the server's message, a fixed retry text, or a network or server error string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

public class WelcomeLoginResponseListener extends BasicResponseListener {
    
    final WelcomeActivity activity;
    
    public WelcomeLoginResponseListener(
            WelcomeActivity activity,
            Context context) {
        
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleLoginResponse((DreamLoginResp)response);
    }

    protected void handleLoginResponse(DreamLoginResp resp) {
        String errMsg = null;
        if (resp != null) {
            // Only 0 is success. Every other number, for example -1, takes the default branch and
            // uses the reply's own message as errMsg.
            int respNo = resp.getResponseNo();
            switch (respNo)
            {
            case 0:
                activity.userInfoPref.uId().put(resp.getF_uid());
                activity.userInfoPref.token().put(resp.getToken());
                // On tablets the stored nickname is left untouched. Elsewhere an empty nickname is
                // replaced by a fixed placeholder.
                if (!ChampionApplication.isTablet()) {
                    if (TextUtils.isEmpty(resp.getF_user_nickname())) {
                        activity.userInfoPref.nickName().put("无名");
                    }
                    else {
                        activity.userInfoPref.nickName().put(resp.getF_user_nickname());
                    }
                }
                activity.userInfoPref.avatarUrl().put(resp.getF_avatar_url());
                activity.userInfoPref.mobile().put(resp.getF_phone_number());
                
                WelcomeActivity.requestUserInfo(activity);
                // Returning here skips the error dialog below; setIsLogined is not called on this
                // path.
                return;
            default:
                errMsg = resp.getResponseMsg();
                ChampionApplication.setIsLogined(false);
                break;
            }
        }
        else {
            errMsg = "登录失败，请重试";
            ChampionApplication.setIsLogined(false);
        }
        
        WelcomeActivity.showErrorDialog(activity, errMsg);
    }
    
    @Override
    protected void onError(VolleyError error) {
        ChampionApplication.setIsLogined(false);
        
        String errorTip = null;
        // Network and server errors read strings from the activity's resources, and any other
        // VolleyError gets the fixed retry text.
        if (error instanceof NetworkError) {
            errorTip = activity.getString(R.string.err_network_error);
        }
        else if (error instanceof ServerError) {
            errorTip = activity.getString(R.string.err_server_error);
        }
        else {
            errorTip = "登录失败，请重试";
        }
        
        WelcomeActivity.showErrorDialog(activity, errorTip);
  }

}
