/*
 * Handles the account-service login reply that follows setting a password during registration.
 * Response number 0 stores the uid, token, nickname, avatar URL and phone number in the activity's
 * preferences and then requests the full user info. Any other number, a null reply or a Volley
 * error resets the screen, marks the app logged out, shows a message and starts the login
 * activity. All activity state is reached through holder.activity, the activity held by the
 * RegisterPasswordResponseListener passed in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;
import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

/**
 * Volley请求类
 */
class RegisterPasswordLoginListener extends BasicResponseListener {

    /**
     * Owner of the activity reference; it is read in every callback, so it must stay set for the
     * lifetime of the request.
     */
    final RegisterPasswordResponseListener holder;

    RegisterPasswordLoginListener(RegisterPasswordResponseListener holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    protected void onSuccess(Object result) {
        handleLogin((DreamLoginResp) result);
    }

    protected void handleLogin(DreamLoginResp dreamLogin) {
        if (dreamLogin != null) {
            // Only 0 is treated as success; every other response number goes to the default
            // branch.
            switch (dreamLogin.getResponseNo()) {
                case 0:
                    // All fields are written before requestUserInfo is called, so they are already
                    // in the preferences when the follow-up request starts.
                    holder.activity.userInfoPref.uId().put(dreamLogin.getF_uid());
                    holder.activity.userInfoPref.token().put(dreamLogin.getToken());
                    if (TextUtils.isEmpty(dreamLogin.getF_user_nickname())) {
                        //用户未设置昵称，默认昵称为手机号
                        holder.activity.userInfoPref.nickName().put(holder.activity.mRegisterInfo.getPhoneNumber());
                    } else {
                        holder.activity.userInfoPref.nickName().put(dreamLogin.getF_user_nickname());
                    }
                    holder.activity.userInfoPref.avatarUrl().put(dreamLogin.getF_avatar_url());
                    holder.activity.userInfoPref.mobile().put(dreamLogin.getF_phone_number());
                    // This branch leaves the loading dialog showing and the OK button unchanged
                    // while the user-info request is made.
                    RegisterPasswordActivity.requestUserInfo(holder.activity);

                    break;
                default:
                    //其它错误
                    String message = dreamLogin.getResponseMsg();
                    holder.activity.loadingDialog.dismiss();
                    holder.activity.mOkButton.setClickable(true);
                    ChampionApplication.setIsLogined(false);
                    Toast.makeText(holder.activity, message, Toast.LENGTH_SHORT).show();
                    ExtendLoginActivity.startLoginActivity(holder.activity);
                    break;
            }
        } else {
            // A null reply is handled like a rejected login, but with a generic message.
            holder.activity.loadingDialog.dismiss();
            holder.activity.mOkButton.setClickable(true);
            ChampionApplication.setIsLogined(false);
            Toast.makeText(holder.activity, "登录失败，请重试", Toast.LENGTH_SHORT).show();
            ExtendLoginActivity.startLoginActivity(holder.activity);
        }
    }

    @Override
    protected void onError(VolleyError error) {
        holder.activity.loadingDialog.dismiss();
        holder.activity.mOkButton.setClickable(true);
        ChampionApplication.setIsLogined(false);
        if (error instanceof NetworkError) {
            Toast.makeText(holder.activity, holder.activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.activity, "登录失败，请重试", Toast.LENGTH_SHORT).show();
        }
        // Like both failure branches above, an error ends by starting the login activity.
        ExtendLoginActivity.startLoginActivity(holder.activity);
    }
}
