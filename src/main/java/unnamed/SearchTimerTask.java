/*
 * Timer task that sends message code 1 to the fragment's uiHandler, so the search runs in
 * SearchHandler on the handler's thread instead of the Timer thread.
 */
package unnamed;

import android.os.Message;

import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import java.util.TimerTask;

public class SearchTimerTask extends TimerTask {
    final SchoolFragment fragment;

    public SearchTimerTask(SchoolFragment outer) {
        super();
        this.fragment = outer;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        this.fragment.uiHandler.sendMessage(message);
    }
}
