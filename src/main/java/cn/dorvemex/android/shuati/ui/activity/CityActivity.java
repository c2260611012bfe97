/*
 * Lists the cities of one province passed in by intent. onCreate applies the day or night theme
 * from the preferences, then either shows a toast and finishes when no province was given, or sets
 * the title and puts a CityFragment built from the province and the initial flag into the
 * container. After the views are bound, tablets also show the province name in the selector bar.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_city)
public class CityActivity extends BaseActivity {
    /**
     * The subclass fills mPref, initial and mProvince in its init_, before this class's onCreate
     * runs.
     */
    @Pref
    protected UserInfoPref_ mPref;
    @InstanceState
    @Extra("initial")
    protected boolean initial;
    @InstanceState
    @Extra("province")
    protected SchoolBean mProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the preferences here when nothing was injected, so the theme lookup below always
        // has an object to read.
        if (mPref == null) {
            mPref = new UserInfoPref_(this);
        }
        setTheme(mPref.theme().get() == Constant.THEME_DAY ? R.style.Champion_Default : R.style.Champion_Night);
        if (mProvince == null) {
            Toast.makeText(this, "省份信息是空的哦~", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            setTitle(mProvince.getName());
            // replace swaps out any fragment already in the container for a new one built from the
            // current province and flag.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, CityFragment.newInstance(mProvince, initial)).commit();
        }
    }

    @AfterViews
    protected void setTitle() {
        // The layout is still set after finish() in the no-province case, so this hook runs even
        // then. The null check keeps it from reading a missing province.
        if (ChampionApplication.isTablet() && mProvince != null) {
            mSelectorBar.setTitle(mProvince.getName());
        }
    }
}
