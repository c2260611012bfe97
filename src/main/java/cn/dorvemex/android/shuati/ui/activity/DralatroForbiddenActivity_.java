/*
 * Wires DralatroForbiddenActivity to its layout. onCreate registers this activity with its own
 * notifier, lets the parent create, then sets the layout. The resulting notification binds the
 * confirm and cancel action-sheet buttons before afterViews. The static intent methods hand out
 * builders for starting the screen.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ForbiddenCancelListener;
import unnamed.ForbiddenConfirmListener;

/**
 * Binds DralatroForbiddenActivity; the layout is set after super.onCreate so the chosen theme
 * applies to it.
 */
public final class DralatroForbiddenActivity_
    extends DralatroForbiddenActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the registration in init_ land on it; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_forbidden);
    }

    private void init_(Bundle savedInstanceState) {
        onViewChangedNotifier_.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant notifies, so setting a new layout binds the buttons and
        // runs afterViews again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The three overloads let callers start from a context, a framework fragment or a support
     * fragment, and each returns a fresh builder.
     */
    public static DralatroForbiddenActivity_$IntentBuilder_ intent(Context context) {
        return new DralatroForbiddenActivity_$IntentBuilder_(context);
    }

    public static DralatroForbiddenActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new DralatroForbiddenActivity_$IntentBuilder_(fragment);
    }

    public static DralatroForbiddenActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new DralatroForbiddenActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        {
            // Each button is looked up in the current layout and skipped when absent, so a layout
            // without one of them still loads.
            View view = hasViews.findViewById(R.id.action_sheet_confirm);
            if (view!= null) {
                view.setOnClickListener(new ForbiddenConfirmListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.action_sheet_cancel);
            if (view!= null) {
                view.setOnClickListener(new ForbiddenCancelListener(this));
            }
        }
        // Only the action-sheet buttons are bound here; no selector bar lookup or window sizing
        // runs before afterViews.
        afterViews();
    }

}
