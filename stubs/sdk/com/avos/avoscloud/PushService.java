// Stand-in for LeanCloud's PushService (not the real SDK): no push channel exists here, so no
// notification ever opens the default callback activity.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
    }
}
