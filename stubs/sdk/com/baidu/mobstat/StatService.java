// Stand-in for Baidu Mobile Statistics' StatService (not the real SDK): no statistics are
// collected or sent; every call returns at once.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void setDebugOn(boolean debugOn) {
    }
}
