/*
 * Handles the server's reply to the phone-number step of registration. Every reply and every error
 * first dismisses the loading dialog and makes the OK button clickable again. Response number 0
 * puts the number into mRegisterInfo as both phone number and default nickname, then opens the
 * verify-code step. Response numbers -2 and -23 mean the number is already registered: the typed
 * mobile is saved and login opens. Any other number, a null reply or a Volley error shows a retry
 * message in mDescTextView.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;
import cn.dorvemex.android.shuati.ui.activity.RegisterMobileActivity;
import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class RegisterMobileResponseListener extends BasicResponseListener {
    final RegisterMobileActivity activity;
    /**
     * The number the request was sent for; this, not the field's current text, goes into
     * mRegisterInfo.
     */
    final String phoneNumber;

    public RegisterMobileResponseListener(RegisterMobileActivity activity, Context context, String number) {
        super(context);
        this.activity = activity;
        this.phoneNumber = number;
    }

    @Override
    protected void onSuccess(Object responseBean) {
        handleResponse((BaseUserAccBean) responseBean);
    }

    protected void handleResponse(BaseUserAccBean responseBean) {
        activity.loadingDialog.dismiss();
        // The button is re-enabled on every outcome so the user can submit again.
        activity.mOkButton.setClickable(true);
        if (responseBean != null) {
            int responseNo = responseBean.getResponseNo();
            switch (responseNo) {
                //手机未被注册
                case 0:
                    activity.mRegisterInfo.setPhoneNumber(phoneNumber);
                    // 设置默认昵称为手机号
                    activity.mRegisterInfo.setNickname(phoneNumber);
                    // The registration info is passed on together with the current time in
                    // milliseconds.
                    RegisterVerifyCodeActivity.startActivity(activity, activity.mRegisterInfo, System.currentTimeMillis());
                    break;
                //手机已被注册
                case -23:
                case -2:
                    activity.mDescTextView.setText("");
                    Toast.makeText(ChampionApplication.getContext(), "该手机号码已注册，可直接登录哦~", Toast.LENGTH_SHORT).show();
                    UserInfoPref_ userInfoPref_ = new UserInfoPref_(activity);
                    // Unlike the case-0 path, the number saved here is read from the input field,
                    // so it is whatever the field holds when the reply arrives.
                    userInfoPref_.mobile().put(activity.mMobileInput.getInputText());
                    //跳转到登入页面
                    ExtendLoginActivity.startLoginActivity(activity);
                    break;
                //verification code error return code
                case -1:
                    activity.mDescTextView.setText("验证码获取失败了，请重试~");
                    break;
                // Any unlisted response number shows the same text as -1.
                default:
                    activity.mDescTextView.setText("验证码获取失败了，请重试~");
                    break;
            }
        } else {
            activity.mDescTextView.setText("验证码获取失败了，请重试~");
        }
    }



    @Override
    protected void onError(VolleyError error) {
        // Errors also release the dialog and button, so a failed request never leaves the screen
        // blocked.
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        if (error instanceof NetworkError) {
            activity.mDescTextView.setText(activity.getResources().getString(R.string.no_network_cn));
        } else {
            activity.mDescTextView.setText("验证码获取失败了，请重试~");
        }
    }
}
