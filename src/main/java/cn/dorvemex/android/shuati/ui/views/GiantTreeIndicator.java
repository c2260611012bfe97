/*
 * Compound view that draws one tree-row indicator: a toggle image plus connecting lines above and
 * below. The constructors chain down to the three-argument one, which inflates
 * view_giant_tree_indicator into this layout. The annotated fields are filled in by the library
 * afterwards, so setUp can only be called once they are bound.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class GiantTreeIndicator extends RelativeLayout
{

    @ViewById(R.id.imageToggle)
    protected ImageView imageToggle;

    @ViewById(R.id.lineBottom)
    protected View lineBottom;

    @ViewById(R.id.lineTop)
    protected View lineTop;

    public GiantTreeIndicator(Context context)
    {
        this(context, null);
    }

    public GiantTreeIndicator(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GiantTreeIndicator(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_giant_tree_indicator, this);
    }

    public void setUp(int level, boolean hasNodeChild, boolean expand, boolean showTop,
            boolean showBottom)
    {
        // A node without children always gets icon_arrow_down_pressed; a node with children gets
        // icon_answer_wrong when expanded and icon_arrow_down when collapsed.
        int resId = R.drawable.icon_arrow_down_pressed;
        if (hasNodeChild)
        {
            resId = expand ? R.drawable.icon_answer_wrong : R.drawable.icon_arrow_down;
        }
        imageToggle.setImageResource(resId);
        // level becomes the drawable level, which a level-list drawable can use to choose a
        // variant for each depth.
        imageToggle.setImageLevel(level);

        // INVISIBLE rather than GONE keeps each line's space, so rows stay aligned whether or not
        // a line is drawn.
        lineTop.setVisibility(showTop ? View.VISIBLE : View.INVISIBLE);
        lineBottom.setVisibility(showBottom ? View.VISIBLE : View.INVISIBLE);
    }
}
