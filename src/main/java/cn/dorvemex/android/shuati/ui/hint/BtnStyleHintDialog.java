/*
 * Base for full-window hint dialogs that have a single confirm button. A subclass inflates the
 * content and finds the button, and onCreate attaches to it a click listener built from this
 * dialog, then turns off cancelling. show() lets the HintParent host adjust the window layout
 * parameters once the window is up. Every dismiss ends in onHintExit, where subclasses record
 * their hint as launched.
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

import cn.dorvemex.android.shuati.R;

import unnamed.HintConfirmClickListener;

public abstract class BtnStyleHintDialog extends Dialog {
    private View btnView;
    private View contentView;

    private HintParent hintParent;

    public BtnStyleHintDialog(Context context, HintParent parent) {
        super(context, R.style.Theme_Dialog_Hint);
        hintParent = parent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        contentView = onCreateContentView(getContext());
        setContentView(contentView);

        // Receives the root returned by onCreateContentView and must return a non-null view, or
        // the next line throws.
        btnView = getBtnOnRoot(getContext(), contentView);
        btnView.setOnClickListener(createButtonClickListener());

        // Default cancelling is turned off, so back-key handling is left to onKeyDown.
        setCancelable(false);

    }

    public abstract View onCreateContentView(Context context);
    public abstract View getBtnOnRoot(Context context, View root);

    private View.OnClickListener createButtonClickListener() {
        return new HintConfirmClickListener(this);
    }

    /**
     * The default confirm action only closes the dialog, and dismiss then runs onHintExit.
     */
    public void onConfirmClicked() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is gone, so every path through dismiss, onConfirmClicked included,
        // marks the hint.
        onHintExit();
    }

    @Override
    public void show() {
        super.show();
        // Attributes are read after super.show, which creates the dialog first if needed.
        prepareToShow(getWindow().getAttributes());
    }

    /**
     * The host edits the params in place and setAttributes then applies them; overrides call super
     * first so their own changes come after.
     */
    protected void prepareToShow(WindowManager.LayoutParams params) {
        hintParent.setUpHintLayoutParams(params);
        getWindow().setAttributes(params);
    }

    public abstract void onHintExit();

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        // The back key closes the hint, and the event still goes on to Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onHintExit();
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }
}
