/*
 * Handles the reply to a request for an SMS verification code during registration. Both callbacks
 * first dismiss the loading dialog and make the OK button clickable again. Response number 0
 * starts a fresh resend countdown and shows a toast, while other numbers, a null result and Volley
 * errors write a message into mDescTextView instead.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

/**
 * 发送验证码相应请求类
 */
public class SendCodeListener extends BasicResponseListener
{

    final RegisterVerifyCodeActivity activity;
    public SendCodeListener(RegisterVerifyCodeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object result)
    {
        handleSendCodeResult((BaseUserAccBean) result);
    }

    protected void handleSendCodeResult(BaseUserAccBean sendResult)
    {
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        if (sendResult != null) {
            switch (sendResult.getResponseNo()) {
                case 0:
                    // 验证码发送成功，开启倒计时模式
                    activity.leftMillis = 60 * 1000;
                    RegisterVerifyCodeActivity.restartCountDown(activity);
                    Toast.makeText(activity, "验证码发送成功~", Toast.LENGTH_SHORT).show();
                    break;
                // -1 and any unlisted number share the same retry message; only -2 gets its own
                // text.
                case -1:
                    activity.mDescTextView.setText("获取失败了，请重试~");
                    break;
                case -2:
                    // 注册时该用户已注册
                    activity.mDescTextView.setText("该手机号码已注册，可直接登录哦~");
                    break;
                default:
                    activity.mDescTextView.setText("获取失败了，请重试~");
                    break;
            }
        } else {
            activity.mDescTextView.setText("获取失败了，请重试~");
        }
    }

    @Override
    protected void onError(VolleyError error)
    {
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        // A NetworkError shows the shared network message; any other error shows the generic retry
        // text.
        if (error instanceof NetworkError)
            activity.mDescTextView.setText(activity.getResources().getString(R.string.networkerror));
        else
            activity.mDescTextView.setText("获取失败了，请重试~");
    }
}
