package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterCourseActivity;

/**
 * The selector bar's back button leaves the textbook step.
 */
public class RegisterCourseNavListener implements View.OnClickListener {
    final RegisterCourseActivity activity;

    public RegisterCourseNavListener(RegisterCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only closes this screen; the listener keeps and sends no selection of its own.
        activity.finish();
    }
}
