/*
 * Runs the screen where the user types the SMS code sent during phone registration and then
 * finishes registering. The phone details and the send time come in as intent extras and survive
 * recreation. A countdown runs from the send time on one shared button. After the countdown the
 * button re-requests a code, and once four characters are typed the same button submits. The
 * presenter answers through the RegisterVerifyView callbacks, which close the loading dialog,
 * restart the countdown after a resend, or save the user's details and go to the home screen.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.activity.HomeActivity_;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;
import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_mobile_register_verify)
public class MobileRegisterVerifyActivity
        extends Activity implements RegisterVerifyView {

    /**
     * Minimum wait of 60 seconds between code requests, counted from smsSentMillis.
     */
    public static final int MIN_SMS_WAIT_SEC = 1 * 60;
    public static final String TAG = "MobileRegisterVerifyActivity";

    /**
     * The phone number is read from here when asking for a new code, and the typed code is written
     * into it before register is called.
     */
    @Extra
    @InstanceState
    public RegisterInfoBean registerInfoBean;

    /**
     * Wall-clock time in epoch milliseconds when the last code was sent; onGetSmsCodeSuccess
     * resets it to the current time.
     */
    @Extra
    @InstanceState
    public long smsSentMillis;

    @ViewById(R.id.activity_selector_bar)
    protected SelectorBar mSelectorBar;

    /**
     * One view serves as the countdown display, the retry button and the next button, depending on
     * the countdown and on the input length.
     */
    @ViewById(R.id.retry_sms_id)
    public TextView retryNextButton;

    @ViewById(R.id.verify_code_id)
    public LabeledEditText codeInput;

    /**
     * Created in afterViews, so retryListener and nextListener must not fire before the views are
     * set up.
     */
    private PostRegisterVerifyPresenter presenter;

    /**
     * Set by showProgress; the result callbacks hide or dismiss it, so they expect showProgress to
     * have run first.
     */
    Dialog loadingDialog;
    private CountDownTimer smsTimer;

    public static CountDownTimer getSmsTimer(MobileRegisterVerifyActivity item) {
        return item.smsTimer;
    }

    public static PostRegisterVerifyPresenter getPresenter(MobileRegisterVerifyActivity item) {
        return item.presenter;
    }

    public static void startActivity(Context context, long smsSentMillis,
                                     RegisterInfoBean registerInfoBean) {
        // Both values travel as extras, under the keys that MobileRegisterVerifyActivity_ reads
        // back.
        context.startActivity(MobileRegisterVerifyActivity_
                .intent(context)
                .smsSentMillis(smsSentMillis)
                .registerInfoBean(registerInfoBean).get());
    }

    private void startSmsCountdown() {
        // Example: a code sent 20 s ago gives 60000 - 20000 = 40000 ms left; at 60 s or more the
        // value is zero or negative, and no timer starts.
        long millisRemain = MIN_SMS_WAIT_SEC * 1000 - (System.currentTimeMillis() - smsSentMillis);
        if (millisRemain > 0) {
            smsTimer = new CountDownTimer(millisRemain, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 39500 ms shows as "(39)".
                    String timeLeft = "(" + millisUntilFinished / 1000 + ")";
                    retryNextButton.setText(timeLeft);
                }

                @Override
                public void onFinish() {
                    retryNextButton.setText(getResources().getString(R.string.get_sms_code));
                    // Retry is attached only once the wait is over.
                    retryNextButton.setOnClickListener(retryListener);
                }
            };
            smsTimer.start();
        }
    }

    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The answer comes back through onGetSmsCodeSuccess, onGetSmsCodeFailed or
            // onPhoneConflict.
            getPresenter(MobileRegisterVerifyActivity.this).requireSmsCode(registerInfoBean.getPhoneNumber());
        }
    };

    @AfterViews
    protected void afterViews() {
        mSelectorBar.addTitle("输入验证码");
        mSelectorBar.setNavigationButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // listening to text changed in editText
        codeInput.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly four characters counts as a complete code. Any other length rewires the
                // click to retry, but it does not change the label.
                if (s.length() == 4) {
                    retryNextButton.setText(R.string.next);
                    retryNextButton.setOnClickListener(nextListener);
                } else if (s.length() != 4) {
                    retryNextButton.setOnClickListener(retryListener);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The activity passes itself as the view, so the presenter's results arrive in the
        // callbacks below.
        presenter = new MobilePostRegisterVerifyPresenter(this);

        // Uses smsSentMillis, which already holds the value from the extras or the saved state.
        startSmsCountdown();
    }

    @Override
    public void onGetSmsCodeFailed() {
        loadingDialog.hide();
        showMessage("获取验证码失败");
    }

    @Override
    public void onPhoneConflict() {
        showMessage(getResources().getString(R.string.phone_conflict));
        loadingDialog.hide();
    }

    @Override
    public void onGetSmsCodeSuccess() {
        loadingDialog.hide();
        showMessage("验证码已经发送");
        // Resetting the send time makes the new countdown run the full 60 s.
        smsSentMillis = System.currentTimeMillis();
        startSmsCountdown();
    }

    @Override
    public void showProgress(String info) {
        // The info argument is not used; each call creates a new dialog and replaces the
        // reference.
        loadingDialog = ChampionApplication.createLoadingDialog(this, "请稍后...", null);
        loadingDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The bean is changed in place, so a later resend or save sees the typed code.
            registerInfoBean.setCode(codeInput.getInputText());
            presenter.register(registerInfoBean);
        }
    };

    @Override
    public void onRegisterSuccess() {
        loadingDialog.dismiss();
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();

        // Saved before leaving, so the next screen can read the stored profile.
        saveRegisterInfo();

        // go to the main activity
        Intent intent = new Intent(this, HomeActivity_.class);
        intent.putExtra("action", 11);
        // CLEAR_TOP brings an existing home activity to the top and finishes the activities above
        // it in the task; finish() then removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRegisterFailed() {
        loadingDialog.dismiss();
        Toast.makeText(this, "注册失败, 请重试", Toast.LENGTH_SHORT).show();
    }

    private void saveRegisterInfo() {
        UserInfoPref_ prefs = new UserInfoPref_(this);
        // The phone number is stored in the email preference, which the feedback screens later
        // read as the user's identifier.
        prefs.email().put(registerInfoBean.getPhoneNumber());
        prefs.nickName().put(registerInfoBean.getNickname());
        String gradeStage = registerInfoBean.getStage();
        int gradeType = -1;
        // Stage codes map to cz→1, gz→2 and gk→3. Any other value, including null, stores -1,
        // because equals is called on the literal.
        if ("cz".equals(gradeStage)) {
            gradeType = 1;
        } else if ("gz".equals(gradeStage)) {
            gradeType = 2;
        } else if ("gk".equals(gradeStage)) {
            gradeType = 3;
        }
        prefs.gradeType().put(gradeType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService's onResume and onPause calls are paired per page and must stay balanced.
        StatService.onResume(this);
        Log.d("page onResume", TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        Log.d("page pause", TAG);
    }

    /**
     * Left empty; the interface requires both input-validation overloads.
     */
    @Override
    public void onInputValid(String content) {

    }

    @Override
    public void onInputValid(String email, String password, String nickname) {

    }
}
