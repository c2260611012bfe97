package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The school step of the older registration flow. The user has no session yet, so the school is
 * picked on the first-time school screen, which saves nothing on the server, and is handed back
 * as the registration screen reads it: result 1 with the SchoolBean under "school".
 */
@EActivity(R.layout.activity_school)
public class RegisterSchoolActivity extends FragmentActivity {

    @Extra("stage")
    protected String mStage;
    @Extra("school_name")
    protected String mSchoolName;

    public static void startActivity(Activity activity, String stage, String schoolName, int requestCode) {
        RegisterSchoolActivity_.intent(activity).mStage(stage).mSchoolName(schoolName).startForResult(requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the school screen is already above this one and
        // its result still arrives here.
        if (savedInstanceState == null) {
            // Request code 1 is not checked in onActivityResult.
            SchoolInitActivity.startActivity(this, mStage, mSchoolName, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK with data, cancel included, ends without setResult, so the caller
        // gets RESULT_CANCELED.
        if (resultCode == SchoolFragment.RESULT_OK && data != null) {
            UserSchoolInfoBean picked = (UserSchoolInfoBean) data.getSerializableExtra("school");
            // The registration screen reads a SchoolBean, so only the id and name are copied over.
            SchoolBean school = new SchoolBean();
            school.setId(picked.getSchoolId());
            school.setName(picked.getSchoolName());
            setResult(1, new Intent().putExtra("school", school));
        }
        // Finishes on every result.
        finish();
    }
}
