/*
 * Forwards a click on its view to onCancelClicked of the activity passed at construction, and
 * keeps no state beyond that reference.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.DralatroForbiddenActivity_;

/**
 * 取消点击
 */
public class ForbiddenCancelListener implements View.OnClickListener{
    final DralatroForbiddenActivity_ activity;

    public ForbiddenCancelListener(DralatroForbiddenActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCancelClicked();
    }
}
