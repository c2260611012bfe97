/*
 * Reads the values the current theme gives an attribute. Each method resolves the attribute with
 * references followed, then returns the result as a resource id, color, drawable or float.
 */
package cn.dorvemex.android.shuati.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

public class ThemeUtlis {
    public static int getResId(Context context, int attr) {
        int result;
        TypedValue value = new TypedValue();
        // If the theme does not set the attribute, resourceId keeps its default of 0, and getResId
        // returns that 0 as is.
        context.getTheme().resolveAttribute(attr, value, true);
        result = value.resourceId;
        return result;
    }

    public static int getColor(Context context, int attr) {
        int result;
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        result = context.getResources().getColor(value.resourceId);
        return result;
    }

    public static Drawable getDrawable(Context context, int attr) {
        int resId = 0;
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        resId = value.resourceId;

        // The overload that takes a theme exists from API 21. It resolves theme attributes inside
        // the drawable against this context's theme; older versions fall back to the call without
        // a theme.
        if (Build.VERSION.SDK_INT >= 21) {
            return context.getResources().getDrawable(resId, context.getTheme());
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    public static float getFloat(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // Reads the raw data bits as a float, so the attribute must hold a float value.
        return value.getFloat();
    }
}
