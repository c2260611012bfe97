/*
 * Timer task that calls WelcomeActivity.proceed when it fires; TimerTask runs it on the Timer's
 * background thread, not the UI thread.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;

import java.util.TimerTask;

public class WelcomeTimerTask extends TimerTask {
    
    final WelcomeActivity activity;
    
    public WelcomeTimerTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WelcomeActivity.proceed(activity);
    }

}
