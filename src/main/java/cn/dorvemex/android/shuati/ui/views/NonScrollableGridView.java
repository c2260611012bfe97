package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The range grid of the 中考 setup: shows every row, like ExpandableGridView.
 */
public class NonScrollableGridView extends ExpandableGridView {

    public NonScrollableGridView(Context context) {
        super(context);
    }

    public NonScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
