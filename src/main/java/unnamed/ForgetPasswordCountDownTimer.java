/*
 * Drives the resend-code button on the forgot-password screen. While the timer counts down, the
 * button stays disabled and its label shows the seconds left. On finish the button is enabled
 * again with the plain resend label.
 */
package unnamed;

import android.os.CountDownTimer;

import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity;

public class ForgetPasswordCountDownTimer extends CountDownTimer {

	final ForgetPasswordActivity activity;

	public ForgetPasswordCountDownTimer(
			ForgetPasswordActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.activity.getCodeButton.setEnabled(false);
		// Integer division truncates, so 59,400 ms left shows as 59.
		this.activity.getCodeButton.setText(String.format(
				"重发验证码(%d)",
				(int) (millisUntilFinished / 1000)));
	}

	@Override
	public void onFinish() {
		this.activity.getCodeButton.setEnabled(true);
		this.activity.getCodeButton.setText("重发验证码");
	}
}
