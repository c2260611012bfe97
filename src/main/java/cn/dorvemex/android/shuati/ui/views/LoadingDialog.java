/*
 * Progress dialog that shows one line of text, using a day or night layout depending on the stored
 * theme preference.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

public class LoadingDialog extends Dialog {

    /**
     * Default text applied to messageView in onCreate.
     */
    private String message = "Loading";
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ preferences = new UserInfoPref_(getContext());
        // Only the exact THEME_DAY value picks the day layout; any other stored value gets the
        // night one.
        if (preferences.theme().get() == Constant.THEME_DAY) {
            setContentView(R.layout.dialog_loading);
        } else {
            setContentView(R.layout.dialog_loading_night);
        }
        messageView = (TextView) findViewById(R.id.text_message_loading_dialog);
        messageView.setText(message);
    }

    /**
     * Changes the text only while the dialog is showing, since messageView is null before
     * onCreate; the new text is not kept in message.
     */
    public void onLoadingStateChanged(String message) {
        if (isShowing()) {
            messageView.setText(message);
        }
    }
}
