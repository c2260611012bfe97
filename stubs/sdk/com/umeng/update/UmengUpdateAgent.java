// Stand-in for Umeng update's UmengUpdateAgent (not the real SDK): there is no update server, so
// a check answers what a server with no newer version answers (UpdateStatus.No), later on the main
// thread as the real check does, and there is never an update dialog to show.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final UmengUpdateListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onUpdateReturned(UpdateStatus.No, new UpdateResponse());
            }
        });
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateResponse) {
    }
}
