/*
 * Shows SchoolFragment in the day or dark theme taken from the saved preference, and passes it the
 * stage and school name from the launch extras. startActivity launches the screen for a result
 * with those extras.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import com.baidu.mobstat.StatService;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Hosts SchoolFragment to change the user's school; the chosen school comes back as the result.
 */
@EActivity(R.layout.activity_school)
public class SchoolActivity extends FragmentActivity {

    @Extra("stage")
    protected String mStage;
    @Extra("school_name")
    protected String mSchoolName;

    public static void startActivity(Context context, String stage, String schoolName,
                                     int requestCode) {
        SchoolActivity_.intent(context).mStage(stage).mSchoolName(schoolName).startForResult(requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ userInfoPref = new UserInfoPref_(this);
        // Any theme value other than THEME_DAY gets the dark style.
        setTheme(userInfoPref.theme().get() == Constant.THEME_DAY ? R.style.AppTheme : R.style.AppDarkTheme_Base);
        // replace runs on every create, so after recreation the restored fragment is swapped for a
        // new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, SchoolFragment.newInstance(mStage, mSchoolName, false))
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu Mobile Stats needs onResume and onPause paired in each activity to time the visit.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
