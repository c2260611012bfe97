/*
 * Adds the lifecycle wiring for RangeFragment: onCreate copies the arguments into fields and then
 * overlays saved state, all before the superclass onCreate runs. When the view is created, this
 * instance's notifier triggers onViewChanged, which binds the ListView and then runs afterViews,
 * so mListView is already assigned when afterViews starts. onSaveInstanceState writes the list and
 * the bean so that a recreated fragment can skip the fetch.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RangeFragment_
    extends RangeFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_RANGE_LIST_BEAN_ARG = "mRangeListBean";
    public final static String PROVINCE_ID_ARG = "provinceId";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped only for the duration of init_, so the registration made
        // there attaches to this instance.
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
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_exams_view, container, false);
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
        // Order matters: arguments first and saved state second, so after recreation a saved
        // mRangeListBean replaces the one from the arguments.
        injectFragmentArguments_();
        restoreState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RangeFragment_$FragmentBuilder_ builder() {
        return new RangeFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((ListView) hasViews.findViewById(R.id.listView));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle bundle_ = this.getArguments();
        if (bundle_!= null) {
            if (bundle_.containsKey(M_RANGE_LIST_BEAN_ARG)) {
                mRangeListBean = ((RangeListBean) bundle_.getSerializable(M_RANGE_LIST_BEAN_ARG));
            }
            if (bundle_.containsKey(PROVINCE_ID_ARG)) {
                // provinceId is not part of the saved state; it is read again from the arguments
                // on each creation.
                provinceId = bundle_.getInt(PROVINCE_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mRangeList", mRangeList);
        outState.putSerializable("mRangeListBean", mRangeListBean);
    }

    private void restoreState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // onSaveInstanceState always writes both keys, but either value may be null, for
            // example mRangeList when no bean was passed and no fetch has filled it yet.
            mRangeList = ((ArrayList) savedInstanceState.getSerializable("mRangeList"));
            mRangeListBean = ((RangeListBean) savedInstanceState.getSerializable("mRangeListBean"));
        }
    }

}
