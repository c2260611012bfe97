/*
 * Handles the server check of the entered SMS code during registration. Both callbacks dismiss the
 * loading dialog and make the OK button clickable again. Response number 0 saves the code into
 * mRegisterInfo and opens the password screen, and anything else shows the same
 * verification-failed text.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity;
import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity;

import com.android.volley.VolleyError;

/**
 * 校验验证码响应请求类
 */
public class VerifyCodeListener extends BasicResponseListener
{

    final RegisterVerifyCodeActivity activity;
    /**
     * The code the user submitted, kept here so it is stored in mRegisterInfo only once the server
     * accepts it.
     */
    final String code;

    public VerifyCodeListener(RegisterVerifyCodeActivity activity, Context context, String code)
    {
        super(context);
        this.activity = activity;
        this.code = code;
    }

    @Override
    protected void onSuccess(Object result)
    {
        handleVerifyResult((BaseUserAccBean) result);
    }

    protected void handleVerifyResult(BaseUserAccBean verifyResult)
    {
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        // A null result and any nonzero response number both fall through to the failure message.
        if (verifyResult != null && verifyResult.getResponseNo() == 0) {
            // 验证成功，跳转至密码设置界面
            activity.mRegisterInfo.setCode(code);
            RegisterPasswordActivity.startActivity(activity, activity.mRegisterInfo);
        } else {
            activity.mDescTextView.setText("验证码验证失败，请检查输入是否正确");
        }
    }

    @Override
    protected void onError(VolleyError error)
    {
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        activity.mDescTextView.setText("验证码验证失败，请检查输入是否正确");
    }
}
