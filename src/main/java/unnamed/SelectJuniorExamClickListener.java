/*
 * Click handler that forwards a tap to selectJuniorExam on the RegisterStageActivity_ instance
 * given at construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterStageActivity_;

public class SelectJuniorExamClickListener implements View.OnClickListener {

    final RegisterStageActivity_ activity;
    public SelectJuniorExamClickListener(RegisterStageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectJuniorExam();
    }
}
