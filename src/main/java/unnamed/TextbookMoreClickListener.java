package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterCourseActivity;

/**
 * The selector bar's "more" button asks to confirm the chosen textbooks.
 */
public class TextbookMoreClickListener implements View.OnClickListener {
    final RegisterCourseActivity activity;

    public TextbookMoreClickListener(RegisterCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; confirmation always acts on the activity given at
        // construction.
        RegisterCourseActivity.confirmTextbooks(activity);
    }
}
