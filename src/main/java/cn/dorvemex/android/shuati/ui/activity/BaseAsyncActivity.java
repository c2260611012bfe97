/*
 * Subclasses implement retry() and report each stage through notifyState. notifyState shows the
 * retry view, the no-record text, the mask and a loading dialog to match that stage. The views are
 * looked up again whenever the content is set.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.view.View;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;

import unnamed.BlankTouchListener;
import unnamed.RetryClickListener;

/**
 * 异步加载界面基类: like BaseAsyncFragment, the layout's retry view, no-record text and mask
 * follow the load state given to notifyState.
 */
public abstract class BaseAsyncActivity extends BaseActivity {

    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_NO_RECORD = 4;

    protected View retryView;
    protected View noRecordView;
    protected View maskView;
    protected Dialog mDialog;

    @Override
    public void onContentChanged() {
        // This runs after each setContentView, so the fields follow the current layout; views the
        // layout lacks stay null and are skipped.
        super.onContentChanged();
        retryView = findViewById(R.id.layout_fail);
        noRecordView = findViewById(R.id.text_load);
        maskView = findViewById(R.id.mask);
        View reloadButton = findViewById(R.id.reload_button);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new RetryClickListener(this));
        }
        if (maskView != null) {
            maskView.setOnTouchListener(new BlankTouchListener(this));
        }
    }

    public abstract void retry();

    public void notifyState(int state) {
        // For example, STATE_LOADING hides the retry and no-record views and shows the mask and
        // the dialog, while STATE_SUCCESS hides all three views and dismisses the dialog. Any
        // other value, such as 0, shows only the mask.
        setVisible(retryView, state == STATE_FAILED);
        setVisible(noRecordView, state == STATE_NO_RECORD);
        setVisible(maskView, state != STATE_SUCCESS);
        if (state == STATE_LOADING) {
            // The dialog is created once and reused for later loading states.
            if (mDialog == null) {
                mDialog = ChampionApplication.createLoadingDialog(this, "正在加载...", this);
            }
            mDialog.show();
        } else if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
