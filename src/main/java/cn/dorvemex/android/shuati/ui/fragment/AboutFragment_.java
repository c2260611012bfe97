/*
 * Subclass of AboutFragment that carries out its annotations at runtime: it keeps the inflated
 * root view, looks up the annotated views by id, attaches click listeners and then calls
 * afterViews. During onCreate it installs its own OnViewChangedNotifier so that registering itself
 * lands in that notifier; onViewCreated later fires it, which reaches onViewChanged. findViewById
 * searches the stored root and returns null before onCreateView or after onDestroyView.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

import com.dralatro.common.widget.TextKeyValueItem;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.AboutCheckUpdateClickListener;
import unnamed.AboutMarketClickListener;
import unnamed.AboutShareClickListener;
import unnamed.AboutTutorialClickListener;

public final class AboutFragment_
    extends AboutFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Filled with this fragment in onCreate and fired in onViewCreated, which drives
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewChangedNotifier_ the current static notifier so the register
        // call in registerListeners lands in it; the previous notifier is put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply a view; only if it returns null is fragment_about inflated,
        // with attachToRoot false because the fragment manager adds the view to the container
        // itself.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_about, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById returns null while no view exists instead of searching a
        // discarded hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has handled the new view, which runs onViewChanged and
        // through it afterViews.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutFragment_$FragmentBuilder_ builder() {
        return new AboutFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // updateItem and mAppName are assigned even if the lookup returns null; click listeners
        // below are attached only to views found in the layout.
        updateItem = ((TextKeyValueItem) hasViews.findViewById(R.id.update));
        mAppName = ((TextView) hasViews.findViewById(R.id.appname));
        View view_to_market = hasViews.findViewById(R.id.to_market);
        if (view_to_market != null) {
            view_to_market.setOnClickListener(new AboutMarketClickListener(this));
        }
        View view_share = hasViews.findViewById(R.id.share);
        if (view_share != null) {
            view_share.setOnClickListener(new AboutShareClickListener(this));
        }
        View view_use_tip = hasViews.findViewById(R.id.use_tip);
        if (view_use_tip != null) {
            view_use_tip.setOnClickListener(new AboutTutorialClickListener(this));
        }
        if (updateItem!= null) {
            updateItem.setOnClickListener(new AboutCheckUpdateClickListener(this));
        }
        // Called last so afterViews sees the fields already bound.
        afterViews();
    }

}
