/*
 * Asks the user whether to update, using a title built from the given name, a message, and two
 * buttons whose handlers receive this object and, for confirm, the update url. The static getters
 * expose the context and choice listener to other classes.
 */
package com.dralatro.bdplatform;

import android.app.AlertDialog;
import android.content.Context;

import com.baidu.kirin.PostChoiceListener;

import unnamed.UpdateConfirmListener;
import unnamed.UpdateCancelListener;

public class UpdateDialog {
    private Context context = null;

    private String title = null;
    
    private final PostChoiceListener choiceListener;

    AlertDialog dialog;

    public static Context getContext(UpdateDialog updateDialog) {
        return updateDialog.context;
    }

    public static PostChoiceListener getChoiceListener(UpdateDialog updateDialog) {
        return updateDialog.choiceListener;
    }

    public UpdateDialog(Context context, String title, PostChoiceListener l) {
        this.context = context;
        this.title = title;
        this.choiceListener = l;
    }

    public void doUpdate(String url,String message) {
        showDialog(url,message);
    }

    private void showDialog(final String url,String message) {

        // A dialog is built only when none is showing, so a doUpdate call while one is visible is
        // ignored, its message and url included.
        if (dialog == null || !dialog.isShowing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(title + "更新:");

            builder.setMessage(message);

            builder.setPositiveButton("立即更新", new UpdateConfirmListener(this, url));

            builder.setNegativeButton("以后再说", new UpdateCancelListener(this));

            dialog = builder.create();
            dialog.show();
        }
    }
    
}
