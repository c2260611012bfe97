/*
 * Picks the question range during the initial setup without sending anything to the server. The
 * "provinceId" and "ranges" extras seed a RangeFragment tagged "range". afterViews gives the
 * selector bar a done button with a RangeInitClickListener. invokeFinish returns the fragment's
 * current list under "ranges" with RESULT_OK and closes the activity.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.ui.fragment.RangeFragment;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import unnamed.RangeInitClickListener;

/**
 * 中考设置时选择出题范围: 不保存, 选中的范围以 "ranges" 交回.
 */
@EActivity(R.layout.layout_activity_fragment)
public class RangeInitActivity extends BaseActivity {

    /**
     * The fragment is added under this tag and found by it again after recreation.
     */
    public static final String TAG_RANGE = "range";

    @Extra("provinceId")
    protected int provinceId;

    @Extra("ranges")
    protected ArrayList<RangeListBean$RangeBean> ranges;

    private RangeFragment rangeFragment;

    /**
     * Reads rangeFragment, so it depends on onCreate having set it. The list is passed in the
     * result intent as a Serializable ArrayList.
     */
    public static void invokeFinish(RangeInitActivity activity) {
        Intent data = new Intent();
        data.putExtra("ranges", activity.rangeFragment.getRangeList());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.AppThemeLight : R.style.AppThemeDark);
        if (savedInstanceState == null) {
            RangeListBean rangeListBean = null;
            // With no ranges extra the fragment gets a null bean; otherwise the list is wrapped in
            // a new RangeListBean. Example: a ranges extra with two regions gives a bean holding
            // those two.
            if (ranges != null) {
                rangeListBean = new RangeListBean();
                rangeListBean.setRanges(ranges);
            }
            // provinceId is 0 when its extra was missing, which is the int default.
            rangeFragment = RangeFragment.newInstance(rangeListBean, provinceId);
            getSupportFragmentManager().beginTransaction().add(R.id.container, rangeFragment, TAG_RANGE).commit();
        } else {
            // After recreation the field points at the restored fragment, which invokeFinish then
            // reads.
            rangeFragment = (RangeFragment) getSupportFragmentManager().findFragmentByTag(TAG_RANGE);
        }
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.addTitle("出题范围");
        // Reuses the save button layout with its text changed to 完成.
        TextView doneButton = (TextView) View.inflate(this, R.layout.include_right_save_button, null);
        doneButton.setText("完成");
        doneButton.setOnClickListener(new RangeInitClickListener(this));
        mSelectorBar.setMoreButton(doneButton);
    }
}
