/*
 * Edits the question range per region, starting from the RangeListBean passed in the
 * "rangeListBean" extra. onCreate adds a RangeFragment tagged "range" built from that bean, or
 * finds the restored one after recreation. afterViews puts a save button in the selector bar and
 * routes its clicks to onClick. onClick filters the fragment's list and shows a reminder dialog
 * when nothing is left. Otherwise it shows a loading dialog and sends the list through
 * Network.setRanges with a RangeSaveListener; onDestroy dismisses that dialog.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$PostRangeBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.ui.fragment.RangeFragment;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.RangeDialogDismissListener;
import unnamed.RangeSaveListener;

/**
 * 出题范围: 每个地区的真题/模拟题, 保存后把新的范围交回设置页.
 */
@EActivity(R.layout.layout_activity_fragment)
public class RangeActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG_RANGE = "range";

    /**
     * Assigned by RangeActivity_.init_ before this class's onCreate runs, which reads the theme
     * from it.
     */
    @Pref
    public UserInfoPref_ userInfoPref;

    /**
     * Copied from the intent extra before onCreate, and null when the extra is missing. onClick
     * overwrites it with the fragment's bean before saving.
     */
    @Extra("rangeListBean")
    public RangeListBean mRangeListBean;

    /**
     * Built on the first save that has no region left, then reused and shown again on later ones.
     */
    public Dialog emptyRangeDialog;

    private Dialog loadingDialog;
    private RangeFragment rangeFragment;

    /**
     * Static accessor to the private loading dialog for code outside this class. It returns null
     * until the first save that gets past the empty check.
     */
    public static Dialog getLoadingDialog(RangeActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(userInfoPref.theme().get() == Constant.THEME_DAY ? R.style.AppThemeLight : R.style.AppThemeDark);
        if (savedInstanceState == null) {
            // Passes province id 0, whereas RangeInitActivity passes its provinceId extra.
            rangeFragment = RangeFragment.newInstance(mRangeListBean, 0);
            getSupportFragmentManager().beginTransaction().add(R.id.container, rangeFragment, TAG_RANGE).commit();
        } else {
            // After recreation the fragment manager already holds the fragment, so the field is
            // pointed at it by tag instead of adding a second one.
            rangeFragment = (RangeFragment) getSupportFragmentManager().findFragmentByTag(TAG_RANGE);
        }
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.addTitle("出题范围");
        TextView saveButton = (TextView) View.inflate(this, R.layout.include_right_save_button, null);
        saveButton.setOnClickListener(this);
        mSelectorBar.setMoreButton(saveButton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if a save has started, so it doesn't outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Saves the regions that have at least one paper type checked.
     */
    @Override
    public void onClick(View v) {
        ArrayList<RangeListBean$RangeBean> ranges = rangeFragment.getRangeList();
        // Nothing is saved, and no dialog is shown, when the fragment has no list.
        if (ranges == null) {
            return;
        }
        ArrayList<RangeListBean$PostRangeBean> postRanges = new ArrayList<>();
        for (RangeListBean$RangeBean range : ranges) {
            // Only regions with a non-null, non-empty type array are kept. Example: region A with
            // types [1, 2], B with an empty array and C with null give a single PostRangeBean, for
            // A.
            if (range.getUserType() != null && range.getUserType().length > 0) {
                postRanges.add(new RangeListBean$PostRangeBean(range.getId(), range.getUserType()));
            }
        }
        if (postRanges.isEmpty()) {
            // The reminder dialog is built lazily and cached in emptyRangeDialog, so repeated
            // empty saves reuse one dialog.
            if (emptyRangeDialog == null) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setMessage("至少要选择一个地区的题目哦~");
                dialog.setOkButton("知道了", new RangeDialogDismissListener(this));
                emptyRangeDialog = dialog;
            }
            emptyRangeDialog.show();
            return;
        }
        // The field takes the fragment's bean once the check passes, before the request is sent.
        mRangeListBean = rangeFragment.mRangeListBean;
        // This activity is passed both as the context and as the third argument of
        // createLoadingDialog.
        loadingDialog = ChampionApplication.createLoadingDialog(this, "正在保存出题范围...", this);
        loadingDialog.show();
        // The same filtered postRanges list goes into RangeSaveListener and into the request. The
        // listener receives this activity in both of its first two arguments.
        new Network(this).setRanges(new RangeSaveListener(this, this, postRanges), postRanges);
    }
}
