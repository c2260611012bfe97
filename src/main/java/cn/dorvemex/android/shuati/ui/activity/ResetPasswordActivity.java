/*
 * Screen where the user enters and confirms a new password for a phone number, using an SMS
 * verification code. The code and the number arrive as Intent extras and survive recreation
 * through saved state. Tapping the sign-in button asks the presenter to check the two entries, and
 * when they pass, onInputValid hands number, password and code to the presenter's resetPassword.
 * The InputResetVerifyView callbacks then show a loading dialog, write errors into the confirm
 * field's description text, or on onGetSmsCodeSuccess open the login screen with the phone number.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.activity.portal.InputResetPresenter;
import cn.dorvemex.android.shuati.ui.activity.portal.InputResetVerifyView;
import cn.dorvemex.android.shuati.ui.activity.portal.MobileResetPresenter;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;
import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.PasswordTextWatcher2;
import unnamed.ResetPasswordFinishClickListener;

@EActivity(R.layout.activity_reset_password)
public class ResetPasswordActivity extends Activity implements InputResetVerifyView {

    public static final String TAG = ResetPasswordActivity.class.getSimpleName();
    /**
     * Filled from the launching Intent and kept in saved state, so it is still available when the
     * reset request is sent after a rotation.
     */
    @Extra
    @InstanceState
    protected String verifyCode;
    @Extra
    @InstanceState
    protected String phoneNumber;
    @ViewById(R.id.shua_top_bar)
    protected SelectorBar mSelectorBar;
    @ViewById(R.id.password_confirm)
    protected LabeledEditText passwordConfirmEditText;
    @ViewById(R.id.password)
    protected LabeledEditText passwordEditText;
    /**
     * Created in afterViews; resetPassword and onInputValid depend on it being set before any
     * click arrives.
     */
    InputResetPresenter presenter;

    private TextView descTextView;
    private Dialog loadingDialog;
    /**
     * A single watcher instance is shared by both password inputs.
     */
    private TextWatcher textWatcher = new PasswordTextWatcher2(this);

    /**
     * Launches through ResetPasswordActivity_'s intent builder, which stores number and code under
     * the keys that ResetPasswordActivity_ reads in injectExtras_.
     */
    public static void startActivity(Context context, String number, String code) {
        ResetPasswordActivity_.intent(context)
                .phoneNumber(number)
                .verifyCode(code)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
    }

    @AfterViews
    protected void afterViews() {
        initSelectorBar();
        // The confirm field's description view serves as both hint and error area: showMessage
        // later turns it red and replaces the text.
        descTextView = passwordConfirmEditText.getDescView();
        descTextView.setVisibility(View.VISIBLE);
        descTextView.setText(getResources().getString(R.string.reset_password_desc));
        descTextView.setTextColor(getResources().getColor(R.color.theme_color));

        EditText passwordInput = passwordEditText.getInputView();
        passwordInput.addTextChangedListener(textWatcher);
        EditText confirmInput = passwordConfirmEditText.getInputView();
        confirmInput.addTextChangedListener(textWatcher);

        // The presenter is made only after the views exist, so callbacks into this screen can
        // already use descTextView.
        presenter = new MobileResetPresenter(this);
    }

    private void initSelectorBar() {
        mSelectorBar.setNavigationButton(new ResetPasswordFinishClickListener(this));
        mSelectorBar.addTitle("\u627e\u56de\u5bc6\u7801");
    }

    @Click(R.id.sign_in_btn)
    public void resetPassword() {
        // This step only checks the two entries; the reset request starts from onInputValid once
        // the check passes.
        presenter.checkPassword(passwordEditText.getInputText(), passwordConfirmEditText.getInputText());
    }

    @Override
    public void onInputValid(String password) {
        // phoneNumber and verifyCode come from the extras or saved state; if the activity was
        // started without them, null is passed on.
        presenter.resetPassword(phoneNumber, password, verifyCode);
    }

    @Override
    public void onInputValid(String number, String password) {

    }

    @Override
    public void onGetSmsCodeFailed() {
        loadingDialog.hide();
    }

    @Override
    public void onGetSmsCodeSuccess() {
        loadingDialog.dismiss();
        Toast.makeText(this, "\u5bc6\u7801\u91cd\u7f6e\u6210\u529f", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(ResetPasswordActivity.this, ExtendLoginActivity_.class);
        // NEW_TASK with CLEAR_TOP removes the activities above a login screen already in the task,
        // so the reset flow does not stay on the back stack.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("phone_number", phoneNumber);
        startActivity(i);
    }

    @Override
    public void showProgress(String desc) {
        // The field holds the dialog so the result callbacks and onDestroy can close it.
        loadingDialog = ChampionApplication.createLoadingDialog(this, desc, this);
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Errors switch the description to the red colour; afterViews set it to the theme colour
        // for the initial hint.
        descTextView.setTextColor(getResources().getColor(R.color.theme_red_color));
        descTextView.setText(message);
    }

    @Override
    public void onPhoneConflict() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog!= null) {
            loadingDialog.dismiss();
        }
        // Asks the RequestManager to cancel the requests associated with this activity when the
        // screen is destroyed.
        RequestManager.getInstance(this).cancelAll(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService receives paired onResume and onPause calls for this screen.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
