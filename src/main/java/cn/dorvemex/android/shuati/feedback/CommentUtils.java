/*
 * Static helpers for the feedback feature: network availability, stream reading, app version
 * lookup, relative and absolute date text, and a device MAC lookup cached in a static field.
 * getMac fills that field through loadMacAddress, which tries WifiManager first, then a busybox
 * ifconfig command run through callCmd, then a constant default. Later calls return the cached
 * value. The other helpers are independent of each other and of that state.
 */
package cn.dorvemex.android.shuati.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentUtils {
    /**
     * Shared cache read by getMac and written only by loadMacAddress; it stays null until the
     * first lookup.
     */
    private static String macAddress;

    public static boolean getNetWorkStatus(Context mContext) {
        // Returns true only when an active network exists and reports itself available; a missing
        // ConnectivityManager or no active network gives false.
        boolean netWorkState = false;
        // 得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 去进行判断网络是否连接
        if (manager != null) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isAvailable()) {
                    return true;
                }
            }
        }
        return netWorkState;
    }

    public static byte[] readStream(InputStream in) throws IOException {
        // Copies the stream in 1024-byte chunks until read returns -1, then also closes the input
        // stream, so callers must not reuse it.
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = in.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        in.close();
        outStream.close();
        return data;
    }

    public static String getMac(Context context) {
        // Loads only while the cache is null or empty; once set, the value is reused without
        // querying the hardware again.
        if (TextUtils.isEmpty(macAddress)) {
            loadMacAddress(context);
        }
        Log.d("CommentUtils", "mac:" + macAddress);
        return macAddress;
    }

    static void loadMacAddress(Context context) {
        // Each fallback runs only if the step before it left the value empty, so once this block
        // runs the result is non-empty.
        if (macAddress == null) {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                macAddress = info.getMacAddress();
            } catch (Exception e) {
                macAddress = null;
                e.printStackTrace();
            }
            // 部分手机用以上代码获取不到，用busybox命令
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = getLocalMacAddressFromBusybox();
            }
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        }
    }

    public static int getAppVersion(Context context, String pn) {
        // Stays 0 when the named package is not found; the error is logged rather than thrown.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pn, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SubmitParam-->init", "an error occured when collect package info", e);
        }
        return versionCode;
    }

    /**
     * 获取Busybox的MAC
     */
    public static String getLocalMacAddressFromBusybox() {
        String result = "";
        String Mac = "";
        result = callCmd("busybox ifconfig", "HWaddr");
        // callCmd returns null when no output line contains the filter, and that case is mapped to
        // an empty string.
        if (result == null) {
            return "";
        }
        // 对该行数据进行解析
        // 例如：eth0 Link encap:Ethernet HWaddr 00:16:E8:3E:DF:67
        if (result.length() > 0 && result.contains("HWaddr") == true) {
            // Takes the text after the "HWaddr" token, up to but not including the last character
            // of the line.
            Mac = result.substring(result.indexOf("HWaddr") + 6, result.length() - 1);
        }
        return Mac;
    }

    /**
     * 执行命令，返回第一个包含 filter 的输出行
     */
    private static String callCmd(String cmd, String filter) {
        String result = "";
        String line = "";
        try {
            // Reads the command's standard output line by line and stops at the first line
            // containing filter; if it reaches the end of the output instead, line is null.
            Process proc = Runtime.getRuntime().exec(cmd);
            java.io.InputStreamReader is = new java.io.InputStreamReader(proc.getInputStream());
            java.io.BufferedReader br = new java.io.BufferedReader(is);
            while ((line = br.readLine()) != null && line.contains(filter) == false) {
            }
            result = line;
            br.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // diff is the number of milliseconds since date; a future date gives a negative diff and
        // falls through to "刚刚".
        long diff = new Date().getTime() - date.getTime();
        long r = 0;

        // The checks run from the largest unit down. For example, 12,000,000 ms (3 h 20 min) is
        // under a day but over 3,600,000, so 12,000,000 / 3,600,000 = 3 gives "3小时前". Past seven
        // days, the absolute yyyy-MM-dd date is returned instead.
        if (diff > 1000 * 60 * 60 * 24 * 7) {
            return parseTime(date);
        }

        if (diff > 1000 * 60 * 60 * 24) {
            r = (diff / (1000 * 60 * 60 * 24));
            return r + "天前";
        }

        if (diff > 1000 * 60 * 60) {
            r = (diff / (1000 * 60 * 60));
            return r + "小时前";
        }

        if (diff > 1000 * 60) {
            r = (diff / (1000 * 60));
            return r + "分钟前";
        }

        return "刚刚";
    }

    public static Date toDate(Long val) {
        // val is in milliseconds since the epoch; a null val throws when it is unboxed.
        Date date = new Date();
        date.setTime(val);
        return date;
    }

    public static String parseTime(Date date) {
        String result = "";
        // A new formatter is created per call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            result = formatter.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String parseTime(long time) {
        String result = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            result = formatter.format(new Date(time));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Treats null the same as an empty list.
     */
    public static boolean listisEmpty(List<?> obj) {
        if (obj == null || obj.isEmpty()) {
            return true;
        }
        return false;
    }

    public static void loginPC(Context context) {
        Intent intent = new Intent();
        // Explicit intent by package and activity class name; if that app or activity is absent,
        // startActivity throws and a toast is shown instead.
        intent.setClassName("com.dralatro.personalsetting", "com.dralatro.personalsetting.activity.LandingActivity");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "打开个人中心失败了..", Toast.LENGTH_LONG).show();
        }
    }

    public static void hideInput(View view, Context context) {
        try {
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard tied to the view's window; a null view does nothing.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String replaceEmptyChar(String str) {
        // Replaces only space characters, not other whitespace; for example, "a b" becomes "a_b".
        return str.replaceAll(" ", "_");
    }
}
