/*
 * Concrete subclass of NavigationFragment that fills in its annotated members. During onCreate it
 * creates userInfoPref and restores mCurrentPosition, and it inflates the navigation layout when
 * the parent supplies no view. After onViewCreated it binds settings, mCourseListView and
 * personalMessages and attaches their click listeners. The builder creates instances of this
 * class.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.CourseItemClickListener;
import unnamed.PersonalSettingsClickListener;

public final class NavigationFragment_
    extends NavigationFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous notifier after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view is created and after onDestroyView clears contentView_.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        userInfoPref = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before onViewChanged, so the settings, list and badge
        // fields are still null while it runs.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static NavigationFragment_$FragmentBuilder_ builder() {
        return new NavigationFragment_$FragmentBuilder_();
    }

    /**
     * Views that are missing are skipped, so no listener is attached to them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        settings = ((View) hasViews.findViewById(R.id.settings));
        mCourseListView = ((ListView) hasViews.findViewById(R.id.left_drawer));
        personalMessages = ((ImageView) hasViews.findViewById(R.id.personal_message));
        View view_settings = settings;
        if (view_settings!= null) {
            view_settings.setOnClickListener(new PersonalSettingsClickListener(this));
        }
        if (mCourseListView!= null) {
            mCourseListView.setOnItemClickListener(new CourseItemClickListener(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreState.
        outState.putInt("mCurrentPosition", mCurrentPosition);
    }

    private void restoreState(Bundle savedInstanceState) {
        // A fresh start has no bundle, so mCurrentPosition stays 0.
        if (savedInstanceState!= null) {
            mCurrentPosition = savedInstanceState.getInt("mCurrentPosition");
        }
    }

}
