/*
 * Handles the reply to the SMS-code request in the reset-password flow and reports to the
 * MobilePostResetVerifyPresenter's view. Response number 0 means the code was sent, and -4 is
 * reported as a phone conflict. A null reply, -1, any other number, or a Volley error all report
 * failure.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.portal.MobilePostResetVerifyPresenter;

import com.android.volley.VolleyError;

/**
 * 重置密码
 */
public class ResetPasswordSmsResponseListener extends BasicResponseListener {
    
    final MobilePostResetVerifyPresenter presenter;
    
    public ResetPasswordSmsResponseListener(
            MobilePostResetVerifyPresenter presenter,
            Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(Object response) {
        // The cast requires the reply to be a BaseUserAccBean.
        handleSmsResponse((BaseUserAccBean) response);
    }

    protected void handleSmsResponse(BaseUserAccBean result) {
        if (result == null) {
            // 设置获取手机验证码失败并且提示错误信息
            MobilePostResetVerifyPresenter.getView(presenter).onGetSmsCodeFailed();
        }
        else {
            int responseNo = result.getResponseNo();
            switch (responseNo) {
                case 0:
                    MobilePostResetVerifyPresenter.getView(presenter).onGetSmsCodeSuccess();
                    break;
                    
                // The -1 case does the same as default, so -1, -2 and 7 all end in
                // onGetSmsCodeFailed.
                case -1:
                    // 设置获取手机验证码失败并且提示错误信息
                    MobilePostResetVerifyPresenter.getView(presenter).onGetSmsCodeFailed();
                    break;
                    
                // -4 is the only response number that reaches onPhoneConflict.
                case -4:
                    MobilePostResetVerifyPresenter.getView(presenter).onPhoneConflict();
                    break;
                    
                default:
                    // 设置获取手机验证码失败并且提示错误信息
                    MobilePostResetVerifyPresenter.getView(presenter).onGetSmsCodeFailed();
                    break;
            }
        }
    }

    @Override
    protected void onError(VolleyError error) {
        // 设置获取手机验证码失败并且提示错误信息
        MobilePostResetVerifyPresenter.getView(presenter).onGetSmsCodeFailed();
    }
}
