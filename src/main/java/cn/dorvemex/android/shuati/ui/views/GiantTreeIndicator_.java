/*
 * Subclass of GiantTreeIndicator that binds its three child-view fields. Each constructor
 * registers this object on its own notifier, swapping that notifier in and then restoring the
 * previous one. The first onFinishInflate fires the notifier, and onViewChanged looks up the
 * toggle image and both lines by id. The static build methods construct an instance and call
 * onFinishInflate at once, so views created in code are bound without a layout inflation pass.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiantTreeIndicator_ extends GiantTreeIndicator
    implements OnViewChangedListener
{

    /**
     * Makes repeated onFinishInflate calls bind the fields only once.
     */
    private boolean inflateNotified;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GiantTreeIndicator_(Context context)
    {
        super(context);
        inflateNotified = false;
        registerListener();
    }

    public void onFinishInflate()
    {
        if(!inflateNotified)
        {
            inflateNotified = true;
            // The method reference acts as the HasViews passed to onViewChanged, so the lookups
            // search this view's own children.
            notifier.notifyViewChanged(this::findViewById);
        }
        // The superclass callback still runs on every call, not only on the first.
        super.onFinishInflate();
    }

    private void registerListener()
    {
        // Registration goes to whichever notifier is installed, which is why this instance's
        // notifier is swapped in around it.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public static GiantTreeIndicator build(Context context)
    {
        GiantTreeIndicator_ giantTreeIndicator_ = new GiantTreeIndicator_(context);
        giantTreeIndicator_.onFinishInflate();
        return giantTreeIndicator_;
    }

    public GiantTreeIndicator_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflateNotified = false;
        registerListener();
    }

    public GiantTreeIndicator_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        inflateNotified = false;
        registerListener();
    }

    public static GiantTreeIndicator build(Context context, AttributeSet attributeset)
    {
        GiantTreeIndicator_ giantTreeIndicator_ = new GiantTreeIndicator_(context, attributeset);
        giantTreeIndicator_.onFinishInflate();
        return giantTreeIndicator_;
    }

    public static GiantTreeIndicator build(Context context, AttributeSet attributeset, int i)
    {
        GiantTreeIndicator_ giantTreeIndicator_ = new GiantTreeIndicator_(context, attributeset, i);
        giantTreeIndicator_.onFinishInflate();
        return giantTreeIndicator_;
    }

    public void onViewChanged(HasViews hasviews)
    {
        // The constructor has already inflated the layout, so these ids resolve to the children
        // added there.
        imageToggle = (ImageView)hasviews.findViewById(R.id.imageToggle);
        lineBottom = hasviews.findViewById(R.id.lineBottom);
        lineTop = hasviews.findViewById(R.id.lineTop);
    }
}
