/*
 * Countdown that drives the resend button on the verification screen. Each tick shows the whole
 * seconds left in grey and saves the remaining time in activity.leftMillis; finishing makes the
 * button clickable again with its resend label and orange color.
 */
package unnamed;

import android.os.CountDownTimer;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity;

public class ResendCountDownTimer extends CountDownTimer {

    final RegisterVerifyCodeActivity activity;
    public ResendCountDownTimer(RegisterVerifyCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,800 ms left shows as 59 seconds.
        activity.mResentBtn.setText(String.format("%d秒后可重新获取验证码", millisUntilFinished/1000));
        activity.mResentBtn.setTextColor(activity.getResources().getColor(R.color.text_third_level));
        activity.leftMillis = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        activity.mResentBtn.setClickable(true);
        // 恢复button到重新发送状态
        activity.mResentBtn.setText(activity.getString(R.string.resend_code));
        activity.mResentBtn.setTextColor(activity.getResources().getColor(R.color.main_color_orange));
    }
}
