/*
 * Positions the settings hint against rows of the profile fragment's list. The window variant
 * anchors the hint at the first visible row's position on screen. The relative-layout variant sets
 * a top margin from the gap between the first and third visible rows.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.dorvemex.android.shuati.ui.activity.ProfileActivity;
import cn.dorvemex.android.shuati.ui.hint.SettingHintDialog;

public class ProfileHintParent implements SettingHintDialog.SettingHintParent {
    final ProfileActivity activity;

    public ProfileHintParent(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setUpHintLayoutParams(WindowManager.LayoutParams params) {
        ListView mListView = ProfileActivity.getProfileFragment(activity).getListView();
        // getChildAt counts the rows currently on screen, so index 0 is the top visible row, not
        // adapter position 0.
        View view = mListView.getChildAt(0);
        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        int height = view.getHeight();
        // The hint is shifted right and up by a seventh of the row height. For example, a 140 px
        // row at (0, 500) gives x = 20 and y = 480.
        params.x = location[0] + height/7;
        params.y = location[1] - height/7;
        params.gravity = Gravity.START|Gravity.TOP;
    }

    @Override
    public void setUpHintLayoutParams2(RelativeLayout.LayoutParams params) {
        ListView mListView = ProfileActivity.getProfileFragment(activity).getListView();
        View view = mListView.getChildAt(2);
        View view1 = mListView.getChildAt(0);
        // If either row is not laid out yet, params keep whatever margins they already had.
        if (view != null && view1 != null) {
            int height = view.getHeight();
            // For example, with the first row's bottom at 100, the third row's top at 200 and a
            // height of 100, the margin is 200 - 100 + 50 = 150.
            params.setMargins(0, view.getTop() - view1.getBottom() + height/2, 0, 0);
        }
    }
}
