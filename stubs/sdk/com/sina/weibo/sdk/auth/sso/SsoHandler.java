// Stand-in for the Weibo SDK's SsoHandler (not the real SDK): there is no Weibo here, so a
// sign-in authorises at once and hands the listener a numeric uid and a token built from the app
// key.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        String uid = String.valueOf(authInfo.getAppKey().hashCode() & 0x7fffffffL);
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", "token-" + uid);
        values.putString("expires_in", "157679999");
        listener.onComplete(values);
    }

    /**
     * This does nothing here, whereas the SDK passes the sign-in result on to the listener.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
