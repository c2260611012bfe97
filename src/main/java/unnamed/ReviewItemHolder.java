/*
 * Holds a review row's content, title, subtitle and icon views; only the class itself can
 * construct one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ReviewItemHolder {

    private ReviewItemHolder() {
    }

    public View contentView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
}
