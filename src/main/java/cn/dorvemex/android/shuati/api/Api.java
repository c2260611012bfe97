/*
 * Holds client settings and static helpers shared by the request code. getHeader builds the common
 * header map from a fixed user agent, app version 55, the package name, the device brand and the
 * grade type read from the user's stored preferences. getBaseParas starts an empty parameter map.
 * setQQDelegate turns a grade type into a course name and gives an LmlView a delegate built with
 * the screen density.
 */
package cn.dorvemex.android.shuati.api;

import android.content.Context;
import android.os.Build;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import com.dralatro.lml.LmlView;

import java.util.HashMap;
import java.util.Map;

import unnamed.QQViewDelegate;

public class Api {

    public final static String TAG = "ArgonApi";

    public final static int VERSION = 1;

    protected Context context;

    private String key;

    protected String secret;

    protected String redir;

    private String defaultText;

    private int connectTimeout;

    private int readTimeout;

    /**
     * Sets the connect timeout to 20000 and the read timeout to 30000 whatever the arguments are,
     * and starts defaultText empty.
     */
    public Api(Context context, String key, String secret, String redir) {
        this.context = context;
        this.defaultText = "";
        this.key = key;
        this.secret = secret;
        this.redir = redir;
        this.connectTimeout = 20000;
        this.readTimeout = 30000;
    }


    /**
     * Stores only the context, so key, secret, redir and defaultText stay null and both timeouts
     * stay 0.
     */
    public Api(Context context) {
        this.context = context;
    }


    /**
     * Example: {3, 7, 9} with "," first builds "3,7,9," and then loses the last separator, giving
     * "3,7,9". A null array gives "" instead of throwing.
     */
    public static String join(int[] ids, String separator) {
        if (ids == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i : ids) {
                sb.append(String.valueOf(i));
                sb.append(separator);
            }

            // Drops the trailing separator. An empty array gives "".
            return sb.substring(0, Math.max(0, sb.length() - separator.length()));
        }
    }

    private static String userAgent() {

        // Builds a string like "api-client/1 cn.dorvemex.android.shuati/3.4.2(55)[wdjAndroid/30". The
        // bracket is never closed.
        return "api-client/1"
                + " "
                + "cn.dorvemex.android.shuati"
                + "/"
                + "3.4.2"
                + "("
                + 55
                + ")"
                + "[" + "wdjAndroid/" + Build.VERSION.SDK_INT;
    }

    /**
     * get general headers
     */
    public static Map<String, String> getHeader() {
        Map<String, String> headerParams = new HashMap<String, String>();
        headerParams.put("User-Agent", userAgent());
        // The grade type is read from the preferences on every call, so a changed grade shows up
        // in the next request's headers.
        headerParams.put("gradeType", String.valueOf(new UserInfoPref_(ChampionApplication.getContext()).gradeType().get()));
        headerParams.put("version", String.valueOf(55));
        headerParams.put("package", "cn.dorvemex.android.shuati");
        headerParams.put("machine", Build.BRAND);
        return headerParams;
    }

    /**
     * get base request parameters
     */
    public static Map<String, String> getBaseParas() {
        // Each call returns a new mutable map, so callers can add parameters without touching
        // other requests' maps.
        Map<String, String> baseParams = new HashMap<String, String>();
        return baseParams;
    }

    public static LmlView.Delegate createQQViewDelegate(String pageTag,
                                                        Context context) {
        // The density of this context's display is passed to the delegate, for example 2.0 on a
        // 320 dpi screen.
        final float screenDensity = context.getResources().getDisplayMetrics().density;
        return new QQViewDelegate(pageTag, screenDensity, context);
    }

    public static void setQQDelegate(Context context, LmlView viewer, int gradeType) {
        // The page tag given to the delegate is the course name that Network gives for this
        // gradeType.
        viewer.setDelegate(createQQViewDelegate(Network.getCourseName(gradeType), context));
    }


}
