/*
 * Holds the first-stage authorization result: an error code, the authorization code and the echoed
 * state. It is built either from raw values or from an SDK SendAuth.Resp. WXLoginAgent switches on
 * the error code and compares the state with the one it sent.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.data;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * 微信授权登录第一阶段响应
 */
public class WXCodeRspBean {
    /**
     * These are the only codes onLoginResp acts on; any other value gets no handling there.
     */
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;
    public static final int ERR_AUTH_DENIED = -4;

    private int errCode;
    private String code;
    private String state;
    private String lang;
    private String country;

    public WXCodeRspBean(int errCode, String code, String state) {
        this.errCode = errCode;
        this.code = code;
        this.state = state;
    }

    /**
     * lang and country are not copied from the SDK response and stay null unless set later.
     */
    public WXCodeRspBean(SendAuth.Resp resp) {
        errCode = resp.errCode;
        code = resp.code;
        state = resp.state;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
