package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.annotations.EActivity;

/**
 * The school step of the older registration flow: the school screen, started for a result from
 * the registration activity.
 */
@EActivity(R.layout.activity_school)
public class RegisterSchoolActivity extends SchoolActivity {

    public static void startActivity(Activity activity, String stage, String schoolName, int requestCode) {
        RegisterSchoolActivity_.intent(activity).mStage(stage).mSchoolName(schoolName).startForResult(requestCode);
    }
}
