/*
 * Hosts a SchoolFragment built from the stage and school name passed as extras, and is opened for
 * a result through startActivity. onCreate chooses the light or dark theme from the stored user
 * preference, then places the fragment in the frame layout. The window is set to fill the screen
 * on every focus change, and finish plays a push-bottom-out exit animation.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import com.baidu.mobstat.StatService;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_school)
public class SchoolInitActivity extends FragmentActivity {

    @Extra("stage")
    protected String mStage;
    @Extra("school_name")
    protected String mSchoolName;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    public static void startActivity(Context context, String stage, String schoolName,
                                     int requestCode) {
        // The caller gets its result back under requestCode through the builder's startForResult.
        SchoolInitActivity_.intent(context).mStage(stage).mSchoolName(schoolName).startForResult(requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ userInfoPref = new UserInfoPref_(this);
        int theme = userInfoPref.theme().get();
        // A stored theme of 0 picks AppTheme; any other value picks AppDarkTheme_Base.
        setTheme(theme == 0 ? R.style.AppTheme : R.style.AppDarkTheme_Base);
        // The fragment is built from whatever mStage and mSchoolName hold at this point, with true
        // as its third argument.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, SchoolFragment.newInstance(mStage, mSchoolName, true))
                .commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Resetting the layout on every focus change keeps the window at MATCH_PARENT in both
        // directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .MATCH_PARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService receives paired onResume and onPause calls for this screen.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
