/*
 * Click handler that closes the nickname activity it was given by calling finish on it; nothing is
 * saved or checked first.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ModifyNicknameActivity;

public class FinishClickListener implements View.OnClickListener{
    final ModifyNicknameActivity activity;

    public FinishClickListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
