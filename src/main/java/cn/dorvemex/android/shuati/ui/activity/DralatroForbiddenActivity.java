package cn.dorvemex.android.shuati.ui.activity;

import org.androidannotations.annotations.EActivity;

/**
 * Tablet twin of ForbiddenActivity for a refused or expired session: confirming logs out as on the
 * phone, cancelling only closes the notice.
 */
@EActivity(2130903074)
public class DralatroForbiddenActivity extends ForbiddenActivity {

    /**
     * Wired to the confirm button in DralatroForbiddenActivity_.onViewChanged.
     */
    public void onConfirmClicked() {
        confirm();
    }

    public void onCancelClicked() {
        finish();
    }
}
