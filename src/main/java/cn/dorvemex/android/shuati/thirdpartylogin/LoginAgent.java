/*
 * Contract for each platform login handler: start or end a login, report its platform and
 * progress, and receive activity results.
 */
package cn.dorvemex.android.shuati.thirdpartylogin;

import android.content.Intent;

/**
 * 只负责登陆，不管账号体系的其他内容
 */
public interface LoginAgent {
    void performLogin(ThirdPartyLoginCallBack iLoginListener);
    void performLogout();
    String getPlatformName();
    void destroy();
    boolean isRunningLogin();
    void onAuthCallBack(int requestCode,int resultCode,Intent data);
}
