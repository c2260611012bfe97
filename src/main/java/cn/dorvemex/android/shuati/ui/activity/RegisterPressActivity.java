/*
 * Lets the user pick the press for one course by hosting a selection fragment chosen by school
 * stage. Callers launch it with startActivity, which carries stage, course id, course name and
 * press name as extras and starts for a result. onCreate reads these values again from the intent,
 * builds a JuniorTextbookSelectionFragment for "cz" or a TextbookSelectionFragment for "gz", and
 * adds it on a fresh start. afterViews then titles the selector bar with the course name.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.BasicTextbookSelectionFragment;
import cn.dorvemex.android.shuati.ui.fragment.JuniorTextbookSelectionFragment;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSelectionFragment;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.RegisterPressNavListener;

/**
 * 用来选择用户教材的教材
 *
 */
@EActivity(R.layout.activity_register_presses)
public class RegisterPressActivity extends FragmentActivity {
    public static final String TAG = "RegisterPressActivity";
    
    @ViewById(R.id.selectbar)
    protected SelectorBar mSelectorBar;
    
    @Extra("stage")
    protected String mStage;
    @Extra("press_name")
    protected String mPressName;
    @Extra("course_name")
    @InstanceState
    protected String mCourseName;
    @Extra("course_id")
    protected int mCourseId;
    
    /**
     * The result returns to the caller only when context is an Activity, following the builder's
     * startForResult.
     */
    public static void startActivity(Context context, String stage, int courseId,
            String courseName, String pressName, int requestCode) {
        RegisterPressActivity_.intent(context)
            .mStage(stage)
            .mCourseId(courseId)
            .mCourseName(courseName)
            .mPressName(pressName)
            .startForResult(requestCode);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whenever an intent exists, these reads replace what was loaded before super.onCreate,
        // including the restored course name. A missing string comes back null and a missing
        // course id comes back as -1.
        Intent intent = getIntent();
        if (intent != null) {
            mStage = intent.getStringExtra("stage");
            mCourseId = intent.getIntExtra("course_id", -1);
            mCourseName = intent.getStringExtra("course_name");
            mPressName = intent.getStringExtra("press_name");
        }
        
        BasicTextbookSelectionFragment fragment;
        // mStage must be "cz" or "gz" here.
        if (mStage.equals("cz")) {
            fragment = JuniorTextbookSelectionFragment.newInstance(
                    mCourseId, mPressName);
        } else if (mStage.equals("gz")) {
            fragment = TextbookSelectionFragment.newInstance(
                    mCourseId, mPressName, 0);
        } else {
            // Any other stage makes onCreate fail with this exception.
            throw new IllegalArgumentException("unknown stage for selecting course presses");
        }
        // The fragment is added only on a fresh create; on recreation the manager restores the
        // earlier one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_container, fragment).commit();
        }
    }
    
    @AfterViews
    protected void afterViews() {
        mSelectorBar.setNavigationButton(new RegisterPressNavListener(this));
        // A null course name shows as the text null in the title.
        mSelectorBar.addTitle("选择" + mCourseName + "教材");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are reported to Baidu's StatService, with resume and pause kept paired.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
    
}
