/*
 * Callback for one WeChat API call, receiving either the parsed reply or the failure.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.net;

public interface WXApiGetListener<Response> {
    void onGetTokenResp(Response rsp);
    void onFail(Exception e);
}
