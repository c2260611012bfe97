/*
 * Handles the reply to a change-password request and updates the MobileResetPresenter's view,
 * using its onGetSmsCodeSuccess and onGetSmsCodeFailed callbacks as the success and failure
 * signals. Response number 0 is success and also shows a short toast. -8 gets a wrong-old-password
 * message, and any other number or a null reply gets a retry message. Errors show a network or
 * server string, or the retry message for other types. The view must be a ModifyPasswordActivity,
 * because it is cast to one for the toast and for reading error strings.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.ModifyPasswordActivity;
import cn.dorvemex.android.shuati.ui.activity.portal.MobileResetPresenter;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

/**
 * 修改密码
 */
public class ModifyPasswordResponseListener extends BasicResponseListener {
    
    final MobileResetPresenter presenter;
    
    public ModifyPasswordResponseListener(
            MobileResetPresenter presenter,
            Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(Object response) {
        // The reply must be a BaseUserAccBean; otherwise the cast throws.
        handleModifyResponse((BaseUserAccBean) response);
    }

    protected void handleModifyResponse(BaseUserAccBean result) {
        if (result != null) {
            int responseNo = result.getResponseNo();
            if (responseNo == 0) {
                MobileResetPresenter.getView(presenter).onGetSmsCodeSuccess();
                MobileResetPresenter.getView(presenter).showMessage(null);
                
                Toast.makeText(((ModifyPasswordActivity)MobileResetPresenter.getView(presenter)), 
                        "密码修改成功", Toast.LENGTH_SHORT).show();
            }
            else {
                // 设置获取手机验证码失败并且提示错误信息
                MobileResetPresenter.getView(presenter).onGetSmsCodeFailed();
                
                // Only -8 gets its own message. Any other nonzero number, such as -3, gets the
                // generic retry text.
                if (responseNo == -8) {
                    MobileResetPresenter.getView(presenter).showMessage("原密码错误，请重新输入");
                }
                else {
                    MobileResetPresenter.getView(presenter).showMessage("密码修改失败，请重试");
                }
            }
        }
        else {
            // 设置获取手机验证码失败并且提示错误信息
            MobileResetPresenter.getView(presenter).onGetSmsCodeFailed();
            MobileResetPresenter.getView(presenter).showMessage("密码修改失败，请重试");
        }
    }

    @Override
    protected void onError(VolleyError error) {
      MobileResetPresenter.getView(presenter).onGetSmsCodeFailed();

      // Network and server errors read their text from the activity's resources, and any other
      // VolleyError gets the fixed retry message. Each path therefore shows exactly one message
      // after the failure callback.
      if (error instanceof NetworkError) {
          MobileResetPresenter.getView(presenter).showMessage(
                  ((ModifyPasswordActivity)MobileResetPresenter.getView(presenter)).getString(R.string.err_network_error));
      } 
      else if (error instanceof ServerError) {
          MobileResetPresenter.getView(presenter).showMessage(
                  ((ModifyPasswordActivity)MobileResetPresenter.getView(presenter)).getString(R.string.err_server_error));
      }
      else {
          MobileResetPresenter.getView(presenter).showMessage("密码修改失败，请重试");
      }
    }
}
