package unnamed;

import android.text.TextUtils;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;

/**
 * Leaving the number field with a number that is not 11 digits starting with 1 says so at once.
 */
public class MobileNumberFocusListener implements View.OnFocusChangeListener {
    final InputRegisterActivity activity;

    public MobileNumberFocusListener(InputRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String mobile = activity.mobilNumberEditText.getInputText();
        // Checked only on losing focus, so a number is not flagged while being typed; an empty
        // field says nothing. A 10-digit number is flagged.
        if (!hasFocus && !TextUtils.isEmpty(mobile) && !mobile.matches("^1[0-9]{10}$")) {
            activity.showMessage("请输入正确的手机号码");
        }
    }
}
