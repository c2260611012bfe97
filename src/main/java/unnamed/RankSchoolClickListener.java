/*
 * On a click, looks up the stage name that matches the user's stored grade type, then opens
 * SchoolActivity with that stage, an empty string and the number 33.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.RankTabActivity;
import cn.dorvemex.android.shuati.ui.activity.SchoolActivity;

public class RankSchoolClickListener implements View.OnClickListener{
    final RankTabActivity activity;

    private RankSchoolClickListener(RankTabActivity activity) {
        this.activity = activity;
    }

    public RankSchoolClickListener(RankTabActivity activity, RankTabAccessTag tag) {
        this(activity);
    }

    @Override
    public void onClick(View v) {
        UserInfoPref_ userInfoPref = new UserInfoPref_(activity);
        int gradeType = userInfoPref.gradeType().get();
        // Grade type is treated as 1-based: type 1 reads index 0. A stored 0, or a value beyond
        // the array length, throws ArrayIndexOutOfBoundsException.
        String stage = Constant.getStages()[gradeType - 1];
        SchoolActivity.startActivity(activity, stage, "", 33);
    }
}
