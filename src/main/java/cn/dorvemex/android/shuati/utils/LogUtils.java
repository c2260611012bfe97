/*
 * Logging helpers with one method per level; each Object overload turns the object's class into a
 * tag and passes it to the String-tag overload of the same level.
 */
package cn.dorvemex.android.shuati.utils;

public class LogUtils {

    public static void d(String tag, String msg) {
    }

    public static void d(Object obj, String msg) {
        d(getTag(obj), msg);
    }

    public static void v(String tag, String msg) {
    }

    public static void v(Object obj, String msg) {
        v(getTag(obj), msg);
    }

    public static void i(String tag, String msg) {
    }

    public static void i(Object obj, String msg) {
        i(getTag(obj), msg);
    }

    public static void w(String tag, String msg) {
    }

    public static void w(Object obj, String msg) {
        w(getTag(obj), msg);
    }

    public static void e(String tag, String msg) {
    }

    public static void e(Object obj, String msg) {
        e(getTag(obj), msg);
    }

    /**
     * Anonymous classes have an empty simple name, so the first implemented interface is used,
     * else the superclass; for example, an anonymous Runnable gives Runnable. obj must not be
     * null.
     */
    private static String getTag(Object obj) {
        Class clz = obj.getClass();
        String name = clz.getSimpleName();
        if (name.length() < 1) {
            Class[] interfaces = clz.getInterfaces();
            if (interfaces.length > 0) {
                name = interfaces[0].getSimpleName();
            }
        }
        if (name.length() < 1) {
            name = clz.getSuperclass().getSimpleName();
        }
        return name;
    }

    private LogUtils() {
    }
}
