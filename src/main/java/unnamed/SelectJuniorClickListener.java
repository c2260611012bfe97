/*
 * Click handler that forwards a tap to selectJunior on the RegisterStageActivity_ instance given
 * at construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterStageActivity_;

public class SelectJuniorClickListener implements View.OnClickListener {

    final RegisterStageActivity_ activity;
    public SelectJuniorClickListener(RegisterStageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectJunior();
    }
}
