/*
 * Opens this app's details page in an installed app store through a market URI, showing a toast if
 * no store can handle it.
 */
package cn.dorvemex.android.shuati.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Description  应用市场工具类.
 */
public final class MarketUtil {

    public static final String URL_APP_ICON = "http://app.example/Public/tiku/web_images/logo.png";

    public static final String URL_DOWNLOAD_APP = "http://app.example/getapp";

    public static void startInMarket(Context context) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=cn.dorvemex.android.shuati"));

        // startActivity throws when no activity handles the intent; catching it keeps the caller
        // running.
        try {
            context.startActivity(i);

        } catch (Exception e) {

            Toast.makeText(context, "没有可用的应用商店哦", Toast.LENGTH_SHORT).show();
        }
    }
}
