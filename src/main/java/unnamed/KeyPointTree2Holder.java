/*
 * Public-field holder for a tree row's root, title and content views; the tag argument is unused.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class KeyPointTree2Holder{

    private KeyPointTree2Holder() {
    }

    public KeyPointTree2Holder(SyntheticTag tag) {
    	this();
    }
    public View rootView;
    public TextView titleView;
    public View contentView;

}
