// Stand-in for the Weibo SDK's AuthInfo (not the real SDK): the app key and what it asks for.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        // The redirect URL and scope are dropped here, whereas the SDK keeps them.
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
