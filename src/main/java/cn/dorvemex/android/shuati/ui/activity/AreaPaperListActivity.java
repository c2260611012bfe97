/*
 * Shows the paper list of one area. startActivity passes the city id and area name, onCreate adds
 * a PaperListFragment for that city, and afterViews puts the area name in the selector bar.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.AreaPaperBean;
import cn.dorvemex.android.shuati.ui.fragment.PaperListFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 某地区的试卷列表
 */
@EActivity(R.layout.layout_activity_fragment)
public class AreaPaperListActivity extends BaseActivity {

    @Extra("city_id")
    protected int cityId;
    @Extra("area_name")
    protected String areaName;

    public static void startActivity(Context context, AreaPaperBean area) {
        // The intent targets the generated subclass, which copies these two extras into cityId and
        // areaName before onCreate.
        Intent intent = new Intent(context, AreaPaperListActivity_.class);
        intent.putExtra("city_id", area.getCityId());
        intent.putExtra("area_name", area.getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The day setting maps to App_Theme_Light, and any other stored value to App_Theme_Dark.
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.App_Theme_Light : R.style.App_Theme_Dark);
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, PaperListFragment.newAreaInstance(cityId)).commit();
        }
    }

    @AfterViews
    protected void afterViews() {
        if (mSelectorBar != null && areaName != null) {
            mSelectorBar.setTitle(areaName);
        }
    }
}
