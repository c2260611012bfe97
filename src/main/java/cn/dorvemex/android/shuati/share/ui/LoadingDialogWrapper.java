/*
 * Keeps one loading dialog per wrapper, created on the first show through
 * ChampionApplication.createLoadingDialog and reused after that. The message is used only at
 * creation, so later show calls with other text still display the first message; dismiss does
 * nothing before the first show.
 */
package cn.dorvemex.android.shuati.share.ui;

import android.app.Dialog;
import android.content.Context;

import cn.dorvemex.android.shuati.ChampionApplication;

public class LoadingDialogWrapper {
    private Context context;
    private Dialog dialog;

    public LoadingDialogWrapper(Context ctx) {
        context = ctx;
    }

    private void createDialog(String msg) {
        dialog = ChampionApplication.createLoadingDialog(context, msg, null);
    }

    public void show(String msg) {
        if (dialog == null) {
            createDialog(msg);
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
