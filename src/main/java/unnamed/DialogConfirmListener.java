/*
 * Handles the confirm button of the textbook dialog. It dismisses the dialog, writes the chosen
 * course presses into the activity's registration info, and starts the account input screen with
 * that same info object.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.activity.RegisterCourseActivity;
import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;

import java.util.ArrayList;

/**
 * Keeps the confirmed textbooks in the registration info and goes on to the account step.
 */
public class DialogConfirmListener implements View.OnClickListener {
    final RegisterCourseActivity activity;
    final ArrayList<RegisterInfoBean.CoursePressBean> coursePresses;
    final Dialog dialog;

    public DialogConfirmListener(RegisterCourseActivity activity,
            ArrayList<RegisterInfoBean.CoursePressBean> coursePresses, Dialog dialog) {
        this.activity = activity;
        this.coursePresses = coursePresses;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Set before the next screen starts, so the info handed on already carries the chosen
        // presses.
        activity.mRegisterInfo.setCoursePresses(coursePresses);
        InputRegisterActivity.startActivity(activity, activity.mRegisterInfo);
    }
}
