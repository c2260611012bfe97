/*
 * Subclass of ItemTreeKeyPoint that inflates the row layout and binds its view fields. The
 * constructor registers this row on its own notifier. build then calls onFinishInflate, which
 * inflates the layout into this view once and fires the notifier. onViewChanged then looks up each
 * annotated field by id and attaches a GoExerciseClickListener to the exercise button.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.GoExerciseClickListener;

public final class ItemTreeKeyPoint_ extends ItemTreeKeyPoint
    implements org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Ensures the layout is inflated into this view only once, even if onFinishInflate is called
     * again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static ItemTreeKeyPoint build(Context context)
    {
        ItemTreeKeyPoint_ itemtreekeypoint_ = new ItemTreeKeyPoint_(context);
        itemtreekeypoint_.onFinishInflate();
        return itemtreekeypoint_;
    }

    public ItemTreeKeyPoint_(Context context)
    {
        super(context);
        // The superclass constructor has already run, so preferences and ids are set before any
        // child view exists.
        registerListener();
    }

    public void onFinishInflate()
    {
        if(!inflated)
        {
            inflated = true;
            // Inflating with this view as root adds the layout's views as children, so the lookups
            // in onViewChanged can find them.
            inflate(getContext(), 0x7f030090, this);
            notifier.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void registerListener()
    {
        // Listeners register on the notifier that is current, so this row's notifier is installed
        // just for the registration and the previous one is restored.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public void onViewChanged(HasViews hasviews)
    {
        ratingBar2 = (RatingBar)hasviews.findViewById(R.id.ratingBar2);
        proportionDescription = (TextView)hasviews.findViewById(R.id.proportionDescription);
        nullContainer = hasviews.findViewById(R.id.nullContainer);
        indicatorTreeLevel = (ImageView)hasviews.findViewById(R.id.indicatorLevel);
        proportionBar = (ProportionBar)hasviews.findViewById(R.id.proportionBar);
        splitBottom = hasviews.findViewById(R.id.split_bottom);
        infoContainer = hasviews.findViewById(R.id.infoContainer);
        keyPointTitle = (TextView)hasviews.findViewById(R.id.keyPointTitle);
        ratingBar1 = (RatingBar)hasviews.findViewById(R.id.ratingBar1);
        goExercise = hasviews.findViewById(R.id.goExercise);
        container = (LinearLayout)hasviews.findViewById(R.id.container);
        // The null check lets a layout without goExercise bind without a click handler instead of
        // throwing.
        if(goExercise != null)
            goExercise.setOnClickListener(new GoExerciseClickListener(this));
    }
}
