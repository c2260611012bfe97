/*
 * Supplies RankFragment's view binding. onCreate registers this fragment on its own notifier and
 * onViewCreated fires it, so onViewChanged looks up the empty container, the school link and the
 * list, wires the click and then calls setUpListView. findViewById searches only the current root
 * view and returns null while none exists. No arguments or saved state are read.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SelectSchoolClickListener;

public final class RankFragment_
    extends RankFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is replaced only around init_, so the registration there goes to
        // this instance's notifier, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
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
        // When the superclass returns no view, fragment_rank_list is inflated without being
        // attached to the container.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_rank_list, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RankFragment_$FragmentBuilder_ builder() {
        return new RankFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mEmptyContainer = ((ViewGroup) hasViews.findViewById(R.id.include_empty));
        mGoSelect = ((TextView) hasViews.findViewById(R.id.custom_go_select));
        mListView = ((ListView) hasViews.findViewById(R.id.listView));
        // The listener is attached only if the view was found; setUpListView runs either way,
        // after all three fields are assigned.
        if (mGoSelect!= null) {
            mGoSelect.setOnClickListener(new SelectSchoolClickListener(this));
        }
        setUpListView();
    }

}
