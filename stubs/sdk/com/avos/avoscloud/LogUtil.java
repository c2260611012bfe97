// Stand-in for LeanCloud's LogUtil (not the real SDK): LogUtil.log writes to the Android log.
package com.avos.avoscloud;

import android.util.Log;

public class LogUtil {

    public static class log {

        public static void d(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
