// Stand-in for Umeng update's UmengUpdateAgent (not the real SDK): there is no update server, so the
// latest version is a setting, the system property "umeng.update.latest" (a versionCode). A check
// answers later on the main thread, as the real check does: UpdateStatus.Yes with that version when
// it is above the app's versionCode, else (and while the property is unset) what a server with no
// newer version answers (UpdateStatus.No). The update dialog is a plain dialog naming the version.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final UmengUpdateListener l = listener;
        // With no listener this stub does nothing, while the real agent shows its own dialog when
        // an update exists.
        if (l == null) {
            return;
        }
        final UpdateResponse response = check(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onUpdateReturned(response.hasUpdate ? UpdateStatus.Yes : UpdateStatus.No, response);
            }
        });
    }

    private static UpdateResponse check(Context context) {
        UpdateResponse response = new UpdateResponse();
        String latest = System.getProperty("umeng.update.latest");
        if (latest == null) {
            return response;
        }
        try {
            int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            response.hasUpdate = Integer.parseInt(latest.trim()) > current;
        } catch (PackageManager.NameNotFoundException e) {
            return response;
        }
        if (response.hasUpdate) {
            response.version = latest.trim();
        }
        return response;
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateResponse) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + updateResponse.version + " 可以更新了")
                .setPositiveButton("知道了", null)
                .show();
    }
}
