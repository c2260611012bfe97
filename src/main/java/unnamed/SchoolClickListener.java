package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterUserInfoActivity_;

/**
 * Forwards a click on the school line to selectSchool.
 */
public class SchoolClickListener implements View.OnClickListener {
    final RegisterUserInfoActivity_ activity;

    public SchoolClickListener(RegisterUserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not used; every click calls selectSchool again.
        activity.selectSchool();
    }
}
