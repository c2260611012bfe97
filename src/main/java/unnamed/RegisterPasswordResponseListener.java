/*
 * Handles the reply to the password step of registration. On a successful reply it logs in
 * straight away with the registered phone number and the stored password, and hands the next reply
 * to RegisterPasswordLoginListener. In that case the loading dialog stays open and the OK button
 * stays as it is. A failed or null reply, or a Volley error, dismisses the dialog, re-enables the
 * button and shows a message, with its own text for network errors.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class RegisterPasswordResponseListener extends BasicResponseListener {
    final RegisterPasswordActivity activity;
    /**
     * The password sent for registration, kept so the login that follows can reuse it.
     */
    final String password;

    public RegisterPasswordResponseListener(RegisterPasswordActivity activity, Context context, String psd) {
        super(context);
        this.activity = activity;
        this.password = psd;
    }

    @Override
    protected void onSuccess(Object responseBean) {
        handleResponse((CommonResponseBean) responseBean);
    }

    protected void handleResponse(CommonResponseBean info) {
        if (info != null && info.getSuccess()) {
            new Network(this).login(new RegisterPasswordLoginListener(this, activity), activity.mRegisterInfo.getPhoneNumber(), this.password);

        } else {
            activity.loadingDialog.dismiss();
            activity.mOkButton.setClickable(true);
            activity.mDescTextView.setText("注册失败了，再试一次吧~");
        }
    }

    @Override
    protected void onError(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.mOkButton.setClickable(true);
        if (error instanceof NetworkError) {
            activity.mDescTextView.setText(activity.getResources().getString(R.string.no_network_cn));
        } else {
            activity.mDescTextView.setText("注册失败了，再试一次吧~");
        }
    }
}
