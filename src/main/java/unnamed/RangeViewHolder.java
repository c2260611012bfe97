/*
 * Holds the name text and the two check views of one range row, so RangeAdapter can rebind a
 * recycled row from its tag without looking the views up again.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.TextView;

class RangeViewHolder {
    final RangeAdapter adapter;

    public TextView rangeName;
    public CheckedTextView checkOne;
    public CheckedTextView checkTwo;

    RangeViewHolder(RangeAdapter adapter) {
        this.adapter = adapter;
    }
}
