/*
 * Controls the registration screen's get-code button. While the countdown runs, the button is
 * disabled and shows the seconds left. When it ends, the button is enabled again and shows the
 * plain resend text.
 */
package unnamed;

import android.os.CountDownTimer;

import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;

/**
 * Countdown for asking for another code; the button is disabled until it finishes.
 */
public class SmsCountDownTimer extends CountDownTimer {
    final InputRegisterActivity activity;

    public SmsCountDownTimer(InputRegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeButton.setEnabled(false);
        // Integer division drops the fraction: 59400 ms left shows 59, and 999 ms shows 0.
        activity.getCodeButton.setText(String.format("重发验证码(%d)", (int) (millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setEnabled(true);
        activity.getCodeButton.setText("重发验证码");
    }
}
