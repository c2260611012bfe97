/*
 * Click handler that forwards a tap to goToNext on the RegisterVerifyCodeActivity_ instance held
 * since construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity_;

public class VerifyGoToNextClickListener implements View.OnClickListener {

    final RegisterVerifyCodeActivity_ activity;
    public VerifyGoToNextClickListener(RegisterVerifyCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToNext();
    }
}
