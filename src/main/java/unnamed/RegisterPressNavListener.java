package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterPressActivity;

/**
 * The selector bar's back button leaves the edition choice.
 */
public class RegisterPressNavListener implements View.OnClickListener {
    final RegisterPressActivity activity;

    public RegisterPressNavListener(RegisterPressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only closes this screen; the listener keeps and sends no selection of its own.
        activity.finish();
    }
}
