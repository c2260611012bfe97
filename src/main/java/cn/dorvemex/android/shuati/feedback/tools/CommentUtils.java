/*
 * Static helpers for the feedback screens: a network availability check, stream reading, device
 * MAC lookup, app version lookup, relative and date-only time text, and small UI actions. The MAC
 * lookup is layered. getMac caches a static value, and loadMac tries the Wi-Fi service first, then
 * the busybox ifconfig output through getLocalMacAddressFromBusybox, then a fixed all-zero string.
 */
package cn.dorvemex.android.shuati.feedback.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentUtils {

    /**
     * check network status
     * @return true if network is useable, false on the other hands;
     */
    public static boolean getNetWorkStatus(Context context) {
        // Returns false when the connectivity service is missing or there is no active network;
        // otherwise the active network's isAvailable decides.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != cm) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (null != activeNetwork)
                return activeNetwork.isAvailable();
        }
        return false;
    }


    /**
     * Reads the stream to its end in 1024-byte chunks and closes it before returning the collected
     * bytes.
     */
    public static byte[] readStream(InputStream inStream)
            throws IOException {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        inStream.close();
        outStream.close();
        return data;
    }


    /**
     * Process-wide cache filled by loadMac.
     */
    private static  String mac;


    /**
     * Calls loadMac only while the cache is empty; once the cache is filled, later calls return it
     * without any lookups.
     */
    public static String getMac(final Context context){
        if(TextUtils.isEmpty(mac)){
            loadMac(context);
        }

        return mac;
    }

    static void loadMac(Context context){
             /* mac 应该分多种 wlan mac blutooth mac*/
        if (mac == null) {
            try{

                WifiManager wifiMan = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                mac = wifiInf.getMacAddress();
            }catch (Exception e){
                mac = null;
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(mac)) {
                mac = getLocalMacAddressFromBusybox();
            }

            if (TextUtils.isEmpty(mac)) {
                mac = "00:00:00:00:00:00";
            }
        }
    }


    /**
     * Returns the versionCode of the named package, or 0 when the package is not installed.
     */
    public static int getAppVersion(Context context, String pkg) {
        int version = 0;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                version = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SubmitParam", "an error occured when collect package info", e);
        }

        return version;
    }

    /**
     * 根据 Busybox 获取本地Mac
     * <br>
     * 需要Android已经内置Busybox
     */


    public static String getLocalMacAddressFromBusybox() {
        // Searches the busybox ifconfig output for the first line containing HWaddr; if no such
        // line exists, the result is an empty string.
        String result = "";

        result = execAndFindLine("busybox ifconfig","HWaddr");

        if (result == null) {
            result = "";
        }
        else if (result.length() > 0
                && result.contains("HWaddr")) {
            // Keeps the text after the six-character HWaddr marker, up to but not including the
            // line's last character.
            result = result.substring(result.indexOf("HWaddr") + 6,
                    result.length() - 1);
        }
        return result;
    }

    /**
     * Returns the first output line containing partner, null when the output ends with no match,
     * and an empty string if starting or reading the process throws.
     */
    private static  String execAndFindLine(String shell,String partner){
        String result = "";
        InputStreamReader ir = null;
        BufferedReader bir = null;

        try {

            Process pc = Runtime.getRuntime().exec(shell);

            ir = new InputStreamReader(pc.getInputStream());
            bir = new BufferedReader(ir);

            while (true) {
                String str = bir.readLine();
                if (str != null) {
                    if (str.contains(partner)) {
                        result = str;
                        break;
                    }
                } else {
                    result = null;
                    break;
                }
            }
        } catch (Exception e) {
            result = "";
            e.printStackTrace();
            return result;
        }

        try {
            bir.close();
            ir.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return result;
    }


    /**
     * 时间显示
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // Picks the largest unit the age exceeds and truncates the count. An age of 3 days 5 hours
        // gives 3 with the days suffix, 90 minutes gives 1 with the hours suffix, and anything
        // over a week prints the date through parseTime.
        long diff = new Date().getTime() - date.getTime();
        long fDiff = 0L;
        String fTime = "";
        if (diff > DateUtils.WEEK_IN_MILLIS) {
            fTime = parseTime(date);
        } else if (diff > DateUtils.DAY_IN_MILLIS) {
            fDiff = diff / (1000L * 60L * 60L * 24L);
            fTime = fDiff + "天前";
        } else if (diff > DateUtils.HOUR_IN_MILLIS) {
            fDiff = diff / (1000L * 60L * 60L);
            fTime = fDiff + "小时前";
        } else if (diff > 1000L * 60L) {
            fDiff = diff / (1000L * 60L);
            fTime = fDiff + "分钟前";
        } else {
            fTime = "刚刚";
        }
        return fTime;
    }

    /**
     * Unboxes longDate, so a null argument throws NullPointerException.
     */
    public static Date toDate(Long longDate) {
        Date date = new Date();
        date.setTime(longDate);
        return date;
    }


    public static String parseTime(Date date) {
        String myformat = "yyyy-MM-dd";
        // Formats with the default locale and time zone, so the same instant can print as a
        // different day on another device.
        SimpleDateFormat setFormart = new SimpleDateFormat(myformat);
        String datetime = "";
        try {
            datetime = setFormart.format(date);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return datetime;
    }

    public static String parseTime(long date) {
        String myformat = "yyyy-MM-dd";
        SimpleDateFormat setFormart = new SimpleDateFormat(myformat);
        String datetime = "";
        try {
            datetime = setFormart.format(new Date(date));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return datetime;
    }

    public static boolean listisEmpty(List<?> list){
        return list==null || list.isEmpty();
    }

    /**
     * Opens a fixed activity in a different package by explicit class name. If it cannot start, a
     * long toast reports the failure instead of crashing.
     */
    public static void loginPC(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.dralatro.personalsetting",
                "com.dralatro.personalsetting.activity.LandingActivity");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context,"打开个人中心失败了..",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the soft keyboard for the view's window; a null view does nothing, and errors are only
     * logged.
     */
    public static void hideInput(View v, Context context){

        if (v != null){
            try{
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces each space with an underscore; a null data argument throws NullPointerException.
     */
    public static String replaceEmptyChar(String data){
        return data.replaceAll(" ", "_");
    }
}
