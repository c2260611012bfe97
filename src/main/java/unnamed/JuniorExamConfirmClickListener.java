/*
 * Click handler that opens the exam settings for the junior exam info gathered by
 * JuniorExamInitFragment.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.SettingsActivity;
import cn.dorvemex.android.shuati.ui.fragment.JuniorExamInitFragment;

public class JuniorExamConfirmClickListener implements View.OnClickListener {

    final SettingsActivity activity;
    final JuniorExamInitFragment fragment;

    public JuniorExamConfirmClickListener(SettingsActivity activity, JuniorExamInitFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when the fragment is null or has no exam info yet; getJuniorExamInfo is
        // read twice, once to check it and once to pass it on.
        if (fragment != null && fragment.getJuniorExamInfo() != null) {
            SettingsActivity.showExamSettings(activity, fragment.getJuniorExamInfo());
        }
    }
}
