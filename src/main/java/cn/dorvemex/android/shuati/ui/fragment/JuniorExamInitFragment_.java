/*
 * Concrete subclass that connects JuniorExamInitFragment to the fragment lifecycle: it creates the
 * preference object, finds the views, attaches the school row's click listener and then runs
 * afterViews. First, onCreate registers this as a view listener on its own notifier. Then
 * onCreateView inflates the layout, and onViewCreated fires that notifier, which lands in
 * onViewChanged. findViewById answers from the kept root view, which exists only between
 * onCreateView and onDestroyView.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.JuniorExamClickListener;

public final class JuniorExamInitFragment_
    extends JuniorExamInitFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static JuniorExamInitFragment_$FragmentBuilder_ builder() {
        return new JuniorExamInitFragment_$FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ attaches to it, then
        // restores the previous one so other instances are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate; getActivity is already set because attach precedes onCreate.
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
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout when the superclass supplies no view.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_junior_exam_init, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so lookups after destruction return null rather than stale views.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        userInfoPref = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that the root view exists and findViewById can resolve its
        // children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mJuniorExamView = ((JuniorExamView) hasViews.findViewById(R.id.jev_junior_exam));
        mSchoolTv = ((TextView) hasViews.findViewById(R.id.tv_school));
        View view = hasViews.findViewById(R.id.rl_school);
        // The listener is attached only if the layout contains the school row.
        if (view!= null) {
            view.setOnClickListener(new JuniorExamClickListener(this));
        }
        // Called last so afterViews sees the bound fields.
        afterViews();
    }

}
