package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardViewHolder{

    /**
     * Private constructor; all fields are private and have no accessors in this class.
     */
    private CardViewHolder() {
    }

    private View view;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;

}
