/*
 * Reports each resume and pause to Baidu's StatService while isStatServiceEnable returns true,
 * which subclasses may override.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.support.v4.app.FragmentActivity;

import com.baidu.mobstat.StatService;

public class StatActivity extends FragmentActivity {

    /**
     * Set when onResume reported, so onPause can still report the matching pause.
     */
    private boolean statResumed;

    @Override
    protected void onResume() {
        super.onResume();
        if (isStatServiceEnable()) {
            StatService.onResume(this);
            statResumed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Returns early only when the service is off and no resume was reported; otherwise the
        // pause is reported and the flag cleared.
        if (!isStatServiceEnable() && !statResumed) {
            return;
        }
        StatService.onPause(this);
        statResumed = false;
    }

    protected boolean isStatServiceEnable() {
        return true;
    }

}
