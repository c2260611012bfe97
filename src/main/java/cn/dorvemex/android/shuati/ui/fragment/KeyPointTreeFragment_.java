/*
 * Concrete subclass of KeyPointTreeFragment that supplies its preferences, view lookup and saved
 * chapter data through the AndroidAnnotations runtime. onCreate installs its own notifier while
 * init_ creates the preferences and registers this fragment as listener. After onViewCreated,
 * onViewChanged binds the list and empty view and calls afterViews. Only mChapterMetaBean is saved
 * and restored, under one key.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.quanqi.treelistview.TreeViewList;

public final class KeyPointTreeFragment_ extends KeyPointTreeFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to this fragment's notifier because of this swap; the old
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Searches only this root view, so lookups before onCreateView or after onDestroyView
        // return null.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_category_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        mPreference = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static KeyPointTreeFragment_$FragmentBuilder_ builder() {
        return new KeyPointTreeFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields must be bound before afterViews, since it and the later header and footer
        // calls use treeViewList.
        this.treeViewList = ((TreeViewList) hasViews.findViewById(R.id.tree_view_list));
        this.examChapter = ((View) hasViews.findViewById(R.id.empty_view));
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mChapterMetaBean", this.mChapterMetaBean);
    }

    private void restoreState(Bundle savedInstanceState_) {
        if (savedInstanceState_ != null) {
            // The restored value can be replaced in onResume by the data manager's chapter data.
            this.mChapterMetaBean = ((ChapterMetaBean) savedInstanceState_.getSerializable("mChapterMetaBean"));
        }
    }

}
