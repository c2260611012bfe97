package cn.dorvemex.android.shuati.feedback.tools;

import android.os.Build;

/**
 * Device facts sent with feedback: the model and the ROM's display build id.
 */
public class SystemUtils {

    public static String getModule() {
        // The name getModule is kept as it stands; it returns the device model.
        return Build.MODEL;
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }
}
