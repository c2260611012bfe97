/*
 * Base for screens that load data asynchronously and show one of several states over their
 * content. notifyState switches a retry layout, a no-record text, an optional mask view and a
 * loading dialog; subclasses call it as requests start, succeed or fail, and may override retry,
 * getLoadingMessage and getOnCancelDialogListener. The dialog is created on first loading and
 * dismissed in onDestroy if still showing.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;

import unnamed.CancelRequestListener;
import unnamed.MaskTouchListener;
import unnamed.RetryClickListener2;

/**
 * 异步加载界面基类
 */

public abstract class BaseAsyncFragment extends BaseFragment {

    /**
     * Any value other than FAILED, LOADING, NO_RECORD or SUCCESS, STATE_NULL included, takes the
     * default branch, which hides the retry and no-record views and leaves the mask as it was.
     */
    public static final int STATE_NULL = -1;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_NO_RECORD = 4;

    protected View retryView;
    protected TextView noRecordView;
    protected View maskView;
    protected Dialog mDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed here so the dialog does not stay on screen after the fragment is gone.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // layout_fail and text_load must exist in every subclass layout, because retryView and
        // noRecordView are used without null checks here and in notifyState; mask is optional.
        retryView = view.findViewById(R.id.layout_fail);
        noRecordView = (TextView) view.findViewById(R.id.text_load);
        maskView = view.findViewById(R.id.mask);
        if(maskView != null) {
            maskView.setOnTouchListener(new MaskTouchListener(this));
        }

        // retryClickListener is a field initialized during construction, so it is already set when
        // this runs.
        retryView.setOnClickListener(retryClickListener);
    }

    /**
     * Null-tolerant helpers, used only for the optional maskView.
     */
    private void showView(View v) {
        if(v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void hideView(View v) {
        if(v != null) {
            v.setVisibility(View.GONE);
        }
    }

    View.OnClickListener retryClickListener = new RetryClickListener2(this);

    /**
     * Only switches to the loading state; AreaListFragment calls this first and then reissues its
     * request.
     */
    public void retry() {
        notifyState(STATE_LOADING);
    }

    public void notifyState(int state) {
        switch(state) {
            case STATE_FAILED:
                // Failure shows the retry layout, keeps the mask visible and closes the dialog.
                retryView.setVisibility(View.VISIBLE);
                noRecordView.setVisibility(View.GONE);
                showView(maskView);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
            case STATE_LOADING:
                // On first use this also creates the dialog, before the views are switched.
                showLoadingDialog();
                retryView.setVisibility(View.GONE);
                noRecordView.setVisibility(View.GONE);
                showView(maskView);
                break;
            case STATE_NO_RECORD:
                retryView.setVisibility(View.GONE);
                noRecordView.setVisibility(View.VISIBLE);
                showView(maskView);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
            case STATE_SUCCESS:
                retryView.setVisibility(View.GONE);
                noRecordView.setVisibility(View.GONE);
                // Success is the only state that hides the mask; failed, loading and no-record all
                // show it.
                hideView(maskView);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
            default:
                retryView.setVisibility(View.GONE);
                noRecordView.setVisibility(View.GONE);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
        }
    }

    protected void showLoadingDialog(){
        // Created once and reused, so the message and cancel listener are fixed at creation and
        // later changes to getLoadingMessage do not reach an existing dialog.
        if (mDialog == null) {
            mDialog = ChampionApplication.createLoadingDialog(getActivity(),
                    getLoadingMessage(),
                    null);
            mDialog.setOnCancelListener(getOnCancelDialogListener());
        }
        mDialog.show();
    }

    /**
     * 子类覆盖返回提示语
     */
    protected String getLoadingMessage() {
        return "正在加载...";
    }

    /**
     * 子类覆盖返回Cancel监听器
     */
    protected DialogInterface.OnCancelListener getOnCancelDialogListener() {
        return new CancelRequestListener(this);
    }

}
