/*
 * Sends the registration info as a JSON body through the app's JsonRequest base, which receives
 * the reply class, the method, the URL and the two Volley listeners. The body is built from
 * registerInfo with Gson each time Volley asks for it, and the content type declares the same
 * UTF-8 encoding.
 */
package unnamed;

import cn.dorvemex.android.shuati.api.JsonRequest;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.activity.portal.MobilePostRegisterVerifyPresenter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

/**
 * Registration request whose body is the registration info as JSON.
 */
public class RegisterRequest extends JsonRequest<CommonResponseBean> {

    final MobilePostRegisterVerifyPresenter presenter;
    /**
     * Gson reads this bean's fields when getBody runs, not when the request is constructed.
     */
    final RegisterInfoBean registerInfo;

    public RegisterRequest(MobilePostRegisterVerifyPresenter presenter, Class<CommonResponseBean> cls, int method,
            String url, Listener<CommonResponseBean> listener, ErrorListener eListener, RegisterInfoBean registerInfo) {
        super(cls, method, url, listener, eListener);
        this.presenter = presenter;
        this.registerInfo = registerInfo;
    }

    @Override
    public String getBodyContentType() {
        // Must match the encoding used in getBody: both are UTF-8.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return new Gson().toJson(registerInfo).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            return null;
        }
    }
}
