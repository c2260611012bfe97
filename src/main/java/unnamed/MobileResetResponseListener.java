/*
 * Turns the reply to a password-reset request into updates on the MobileResetPresenter's view. A
 * BaseUserAccBean with response number 0 counts as success. A null bean, any other number, or a
 * Volley error marks the SMS-code step failed and shows a message. The view is fetched from the
 * presenter again on every call, not cached in a field.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.ResetPasswordActivity;
import cn.dorvemex.android.shuati.ui.activity.portal.MobileResetPresenter;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

public class MobileResetResponseListener extends BasicResponseListener {
    
    final MobileResetPresenter presenter;
    
    public MobileResetResponseListener(
            MobileResetPresenter presenter,
            Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(Object response) {
        // The base listener passes the reply as Object, so it must be a BaseUserAccBean or the
        // cast throws.
        handleResetResponse((BaseUserAccBean) response);
    }

    protected void handleResetResponse(BaseUserAccBean result) {
        if (result != null && 
                result.getResponseNo() == 0) {
            MobileResetPresenter.getView(presenter).onGetSmsCodeSuccess();
            MobileResetPresenter.getView(presenter).showMessage(null);
        }
        else {
            // 设置获取手机验证码失败并且提示错误信息
            MobileResetPresenter.getView(presenter).onGetSmsCodeFailed();
            MobileResetPresenter.getView(presenter).showMessage("重置密码失败，请重试");
        }
    }

    @Override
    protected void onError(VolleyError error) {
        // 设置获取手机验证码失败并且提示错误信息
        MobileResetPresenter.getView(presenter).onGetSmsCodeFailed();
        MobileResetPresenter.getView(presenter).showMessage("重置密码失败，请重试");
        // The fixed failure message is shown first. For network and server errors showMessage is
        // then called again with a resource string, so the view must be a ResetPasswordActivity
        // for these casts to succeed. Any other error type keeps only the fixed message.
        if (error instanceof NetworkError) {
            MobileResetPresenter.getView(presenter).showMessage(
                      ((ResetPasswordActivity)MobileResetPresenter.getView(presenter)).getResources().getString(R.string.err_network_error));

          } else if (error instanceof ServerError) {
              MobileResetPresenter.getView(presenter).showMessage(
                      ((ResetPasswordActivity)MobileResetPresenter.getView(presenter)).getResources().getString(R.string.err_server_error));

          }
    }
}
