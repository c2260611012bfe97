/*
 * Adds view lookup and field binding to the favorites fragment. In onCreate it registers itself as
 * a view-change listener, onCreateView keeps the inflated root in contentView, and after
 * onViewCreated it looks up examChapter and treeViewList by id. findViewById searches only
 * contentView, so it returns null before onCreateView and after onDestroyView.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.quanqi.treelistview.TreeViewList;

public final class FavoriteOpFragment_
    extends FavoriteOpFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the previous one, so
        // registerViewListener attaches to this fragment's own notifier; restoring
        // previousNotifier after super.onCreate limits the swap to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the root view from OptionFragment.onCreateView so that findViewById can search
        // it.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that any lookup after the view is gone returns null.
        contentView = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super.onViewCreated, which in OptionFragment already calls loadData
        // and notifyState(STATE_LOADING) on treeViewList.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FavoriteOpFragment_$FragmentBuilder_ builder() {
        return new FavoriteOpFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the layout has no view with that id, since
        // contentView.findViewById returns null when nothing matches.
        examChapter = ((View) hasViews.findViewById(R.id.exam_chapter));
        treeViewList = ((TreeViewList) hasViews.findViewById(R.id.tree_view_list));
    }

}
