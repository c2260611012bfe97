/*
 * Runs the school search when SearchTimerTask posts message code 1, using the fragment's current
 * searchText. Because it is built with the no-argument Handler constructor, it is tied to the
 * Looper of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

public class SearchHandler extends Handler {
    final SchoolFragment fragment;

    public SearchHandler(SchoolFragment context) {
        super();
        this.fragment = context;
    }

    @Override
    public void handleMessage(Message msg) {
        // searchText is read when the message is handled, not when it was posted, so the latest
        // text is searched; empty text or any other code does nothing extra.
        if (msg.what == 1 && !TextUtils.isEmpty(this.fragment.searchText))
            SchoolFragment.searchSchools(this.fragment, this.fragment.searchText);
        super.handleMessage(msg);
    }
}
