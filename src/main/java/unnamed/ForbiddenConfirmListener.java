/*
 * Forwards a click on its view to onConfirmClicked of the activity passed at construction, and
 * keeps no state beyond that reference.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.DralatroForbiddenActivity_;

/**
 * 确认点击
 */
public class ForbiddenConfirmListener implements View.OnClickListener{
    final DralatroForbiddenActivity_ activity;

    public ForbiddenConfirmListener(DralatroForbiddenActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onConfirmClicked();
    }
}
