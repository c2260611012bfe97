package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Tree row indicator showing a toggle image and connecting lines above and below.
 */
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
        // Inflates the layout directly into this view, so the fields are bound only after the
        // generated subclass is notified.
        inflate(context, 2130903217, this);
    }

    public void setUp(int level, boolean hasNodeChild, boolean expand, boolean showTop,
            boolean showBottom)
    {
        // A node without children keeps the default image; nodes with children pick the expanded
        // or collapsed image.
        int resId = 2130837761;
        if (hasNodeChild)
        {
            resId = expand ? 2130837759 : 2130837760;
        }
        imageToggle.setImageResource(resId);
        // The level picks a drawable level, which can change how the same image looks for each
        // depth.
        imageToggle.setImageLevel(level);

        // INVISIBLE rather than GONE keeps the line's space so rows stay aligned.
        lineTop.setVisibility(showTop ? View.VISIBLE : View.INVISIBLE);
        lineBottom.setVisibility(showBottom ? View.VISIBLE : View.INVISIBLE);
    }
}
