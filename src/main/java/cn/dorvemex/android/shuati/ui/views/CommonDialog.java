/*
 * General dialog with a title, a message and cancel and OK buttons from common_dialog. Every
 * constructor inflates the views, so the setters work before show(), and each setter except
 * setButtonVisibility skips its work if its view is missing from the layout. On creation the
 * window width is set: a fixed dimension on tablets, otherwise the screen width minus a margin on
 * each side.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;

public class CommonDialog extends Dialog {
    private View contentView;
    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;
    private Button okButton;
    /**
     * Used to inflate the layout and read resources during construction and in onCreate.
     */
    private Context context;

    /**
     * Uses the platform's default dialog theme with the given cancel settings; the other two
     * constructors take an explicit theme.
     */
    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initViews();
    }

    public CommonDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
        initViews();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.common_dialog, null);
        setContentView(contentView);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        cancelButton = (Button) contentView.findViewById(R.id.btn_dialog_cancel);
        okButton = (Button) contentView.findViewById(R.id.btn_dialog_ok);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getAttributes returns the window's own params object, and this method edits it in place.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (ChampionApplication.isTablet()) {
            params.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width_tab);
        } else {
            // Phone example: a 1080 px screen with a 32 px margin gives 1080 - 64 = 1016 px.
            params.width = context.getResources().getDisplayMetrics().widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.margin) * 2;
        }
    }

    public void setBackgroundResource(int resId) {
        contentView.setBackgroundResource(resId);
    }
    public void setBackgroundColor(int color){
        contentView.setBackgroundColor(color);
    }
    public void setSize(int width, int height){
        // onCreate assigns the width when the dialog is created, so setSize must be called after
        // that for its width to last.
        getWindow().getAttributes().width = width;
        getWindow().getAttributes().height = height;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            // The title is made visible whenever one is set.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public void setMessage(String message) {
        if (messageView != null)
            messageView.setText(message);
    }
    public void setMessageGravity(int gravity) {
        if (messageView != null)
            messageView.setGravity(gravity);
    }

    public void setMessage(String message, int color) {
        if (messageView != null) {
            // The text goes through the one-argument overload and the colour is applied after it.
            setMessage(message);
            messageView.setTextColor(color);
        }
    }

    public void setMessage(String message, ColorStateList color) {
        if (messageView != null) {
            setMessage(message);
            messageView.setTextColor(color);
        }
    }

    public void setCancelButton(String text, View.OnClickListener clickListener) {
        if (cancelButton != null) {
            cancelButton.setText(text);
            // The listener replaces any earlier one, and nothing here dismisses the dialog, so the
            // listener has to do that itself if needed.
            cancelButton.setOnClickListener(clickListener);
        }
    }

    public void setOkButton(String text, View.OnClickListener clickListener) {
        if (okButton != null) {
            okButton.setText(text);
            okButton.setOnClickListener(clickListener);
        }
    }
    public void setButtonVisibility(int visibility) {
        // Both buttons must exist in the layout, since they are used without a null check.
        cancelButton.setVisibility(visibility);
        okButton.setVisibility(visibility);
    }
}
