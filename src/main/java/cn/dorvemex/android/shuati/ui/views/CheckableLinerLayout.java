/*
 * Layout that acts as a Checkable row. Its checked flag appears as state_checked in its own
 * drawable state and is passed down to Checkable children and grandchildren. setSelected, by
 * contrast, is copied to direct children only.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinerLayout extends LinearLayout implements Checkable {
    private boolean checked;

    public CheckableLinerLayout(Context context) {
        super(context);
    }

    public CheckableLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        this.setChecked(!this.checked);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // Only direct children follow the selection; deeper descendants keep their own selected
        // state.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            child.setSelected(selected);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
        }
        // Rebuilds the drawable state through onCreateDrawableState even when the flag is
        // unchanged.
        refreshDrawableState();
        // Checkable direct children get this layout's checked state. Checkable grandchildren get
        // the same state.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            // A child that is both Checkable and a ViewGroup is set here and its children again
            // below, and a nested layout of this class then passes the state further down on its
            // own.
            if (child instanceof Checkable){
                ((Checkable) child).setChecked(this.checked);
            }
            if (child instanceof ViewGroup){
                // Views three or more levels down are not reached by this loop.
                for(int j = 0;j<((ViewGroup) child).getChildCount();j++){
                    if (((ViewGroup) child).getChildAt(j) instanceof Checkable){
                        ((Checkable)((ViewGroup) child).getChildAt(j)).setChecked(this.checked);
                    }
                }
            }

        }
    }

    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds state_checked when it is merged in below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

}
