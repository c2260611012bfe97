package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;

import org.androidannotations.annotations.EActivity;

/**
 * School choice during registration: like the first-run choice, the school is only returned.
 */
@EActivity(cn.dorvemex.android.shuati.R.layout.activity_school)
public class RegisterSchoolActivity extends SchoolInitActivity {

    public static void startActivity(Context context, String stage, String schoolName,
                                     int requestCode) {
        RegisterSchoolActivity_.intent(context).mStage(stage).mSchoolName(schoolName).startForResult(requestCode);
    }
}
