/*
 * Click handler that forwards a tap to selectSenior on the RegisterStageActivity_ instance given
 * at construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterStageActivity_;

public class SelectSeniorClickListener implements View.OnClickListener {

    final RegisterStageActivity_ activity;
    public SelectSeniorClickListener(RegisterStageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectSenior();
    }
}
