/*
 * Click listener that hands every click to goSelectSchool on the RankFragment_ it was built with,
 * opening school selection.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.RankFragment_;

public class SelectSchoolClickListener implements View.OnClickListener{
    final RankFragment_ fragment;

    public SelectSchoolClickListener(RankFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 启动选择学校
        fragment.goSelectSchool();
    }
}
