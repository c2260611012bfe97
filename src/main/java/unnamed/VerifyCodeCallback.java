/*
 * Handles the server's answer to the SMS code check on the registration screen. When the reply's
 * response number is 0, it copies the mobile number, password and code given at construction into
 * the activity's registerInfoBean and asks the presenter to register. The loading dialog stays
 * open for that request. Any other reply, or an error, closes the loading dialog and shows a
 * message: the network-error string for a NetworkError, and the code-check failure text otherwise.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

/**
 * Once the server accepts the SMS code, the account fields go into the registration info and the
 * registration is sent.
 */
public class VerifyCodeCallback extends BasicResponseListener {
    final InputRegisterActivity activity;
    final String mobile;
    final String password;
    final String code;

    public VerifyCodeCallback(InputRegisterActivity activity, Context context, String mobile,
            String password, String code) {
        super(context);
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }

    @Override
    protected void onSuccess(Object result) {
        // The base listener hands over the parsed reply as an Object; this cast expects a
        // BaseUserAccBean.
        handleVerifyResult((BaseUserAccBean) result);
    }

    protected void handleVerifyResult(BaseUserAccBean result) {
        // Response number 0 is the only accepted result. A null reply is treated as a failed
        // check.
        if (result != null && result.getResponseNo() == 0) {
            activity.registerInfoBean.setPhoneNumber(mobile);
            activity.registerInfoBean.setPassword(password);
            activity.registerInfoBean.setCode(code);
            // The bean is filled in before register is called, so the registration request carries
            // these three fields.
            InputRegisterActivity.getPresenter(activity).register(activity.registerInfoBean);
        } else {
            activity.loadingDialog.dismiss();
            activity.showMessage("验证码验证失败，请检查输入是否正确");
        }
    }

    @Override
    protected void onError(VolleyError error) {
        activity.loadingDialog.dismiss();
        if (error instanceof NetworkError) {
            activity.showMessage(activity.getResources().getString(R.string.networkerror));
        } else {
            activity.showMessage("验证码验证失败，请检查输入是否正确");
        }
    }
}
