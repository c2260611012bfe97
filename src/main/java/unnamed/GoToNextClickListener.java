/*
 * Click handler that forwards a tap to goToNext on the RegisterPasswordActivity_ instance held
 * since construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity_;

public class GoToNextClickListener implements View.OnClickListener {

    final RegisterPasswordActivity_ activity;
    public GoToNextClickListener(RegisterPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToNext();
    }
}
