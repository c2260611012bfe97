/*
 * Public-field holder for a simple tree row's root, title and content views; the tag argument is
 * ignored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class KeyPointTree2SimpleHolder {

    private KeyPointTree2SimpleHolder() {
    }

    public KeyPointTree2SimpleHolder(SyntheticTag tag) {
    	this();
    }
    public View rootView;
    public TextView titleView;
    public View contentView;
}
