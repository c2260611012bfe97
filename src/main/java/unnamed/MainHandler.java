/*
 * Handler for MainActivity that resets exitHintShown to false on any message, whatever its what
 * value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.dorvemex.android.shuati.ui.activity.MainActivity;

public class MainHandler extends Handler {
	final MainActivity activity;
	
	public MainHandler(final MainActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        activity.exitHintShown = false;
    }
}
