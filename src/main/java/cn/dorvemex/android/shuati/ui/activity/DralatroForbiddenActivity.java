package cn.dorvemex.android.shuati.ui.activity;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.annotations.EActivity;

/**
 * Tablet twin of ForbiddenActivity for a refused or expired session: confirming logs out as on the
 * phone, cancelling only closes the notice.
 */
@EActivity(R.layout.activity_forbidden)
public class DralatroForbiddenActivity extends ForbiddenActivity {

    /**
     * Both handlers are wired by the generated subclass, each only when the layout holds its
     * button.
     */
    public void onConfirmClicked() {
        confirm();
    }

    public void onCancelClicked() {
        finish();
    }
}
