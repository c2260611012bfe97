/*
 * Receives the outcome of a third-party login: authorization result, final user profile, failure
 * message or cancellation.
 */
package cn.dorvemex.android.shuati.thirdpartylogin;

public interface ThirdPartyLoginCallBack {

    /**
     * 授权成功回调
     */
    void onAuthSuccess(AuthRespBean resp);

    /**
     * 全部登录流程成功回调
     */
    void onLoginComplete(PlatformUserBean resp);

    /**
     * 授权失败,如：返回没有授权
     */
    void onFail(String errMsg);

    /**
     * 取消授权
     */
    void onCancel();

}
