/*
 * Holds one feedback row's reply marker, content text and time text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

final class FBackItemHolder {
    View replyView;
    TextView contentView;
    TextView timeView;
}
