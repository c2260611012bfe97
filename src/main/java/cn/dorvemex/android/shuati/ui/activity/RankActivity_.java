/*
 * Hooks RankActivity to its layout with a per-instance OnViewChangedNotifier. onCreate makes that
 * notifier current and registers this activity through init_. It then runs the parent onCreate,
 * restores the previous notifier and sets activity_rank, which fires onViewChanged.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.RankTypeClickListener;

/**
 * Subclass that wires the two rank type buttons and runs afterViews once the layout is set.
 */
public final class RankActivity_
    extends RankActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is put back after super.onCreate. Until then, registrations go to
        // this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here notifies onViewChanged through this instance's notifier.
        setContentView(R.layout.activity_rank);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The button ids are looked up on the views that changed. A button the layout lacks is
        // skipped instead of causing a null dereference.
        View tiBa = hasViews.findViewById(R.id.rank_ti_ba);
        View xueBa = hasViews.findViewById(R.id.rank_xue_ba);
        if (tiBa != null) {
            // Each button gets its own RankTypeClickListener holding this activity.
            tiBa.setOnClickListener(new RankTypeClickListener(this));
        }
        if (xueBa != null) {
            xueBa.setOnClickListener(new RankTypeClickListener(this));
        }
        // afterViews runs on each setContentView call, and each run replaces the rank fragment
        // with a new one.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
