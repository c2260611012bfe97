// Stand-in for LeanCloud's AVOSCloud (not the real SDK): there is no LeanCloud service here, so
// initialising it keeps nothing and talks to no server.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    public static void initialize(Context context, String applicationId, String clientKey) {
    }

    public static void setDebugLogEnabled(boolean enabled) {
    }
}
