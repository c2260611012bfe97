/*
 * Once inflation finishes, each child gets a click listener that carries its index. The listener
 * set through setIndicatorClickListener is read back through the static getter.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.PagerIndicatorClickListener;

/**
 * Row of page dots under the guide pager: each child of the layout stands for one page, and the
 * current page's dot is selected.
 */
public class GuidePagerIndicator extends LinearLayout {

    public interface IndicatorClickListener {
        void onIndicatorClicked(int position);
    }

    private IndicatorClickListener indicatorClickListener;

    public static IndicatorClickListener getOnIndicatorClickListener(GuidePagerIndicator indicator) {
        return indicator.indicatorClickListener;
    }

    public GuidePagerIndicator(Context context) {
        super(context);
    }

    public GuidePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only once, from onFinishInflate, so children added later get no click
        // listener.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new PagerIndicatorClickListener(this, i));
        }
    }

    public void setSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside the children's range leaves every dot unselected.
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setIndicatorClickListener(IndicatorClickListener listener) {
        this.indicatorClickListener = listener;
    }
}
