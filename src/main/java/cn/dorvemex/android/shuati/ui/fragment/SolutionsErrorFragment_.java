package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of SolutionsErrorFragment that binds its arguments, saved state and view. In onCreate
 * it first copies the bean, the start position and the delegate from the arguments, then
 * overwrites the bean and the position from saved state, all before the superclass onCreate builds
 * the question list. onCreateView supplies the solutions layout. After
 * SolutionsFragment.onViewCreated has found the pager or the list, onViewChanged calls afterViews.
 */
public final class SolutionsErrorFragment_
    extends SolutionsErrorFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared with the builder; if a key differs on one side, the matching field
     * stays unset.
     */
    public final static String M_EXERCISE_BEAN_ARG = "mExerciseBean";
    public final static String M_CURRENT_ITEM_ARG = "mCurrentItem";
    public final static String DELEGATE_ARG = "delegate";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers with it, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Inflated only if the superclass gave no view; container is not used as the parent.
            rootView_ = inflater.inflate(R.layout.fragment_solutions, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so lookups stop once the view is destroyed.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Restoring after injecting means the saved bean and position override the arguments, so
        // the page reached before re-creation is kept. The delegate comes from the arguments
        // alone.
        restoreState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated is SolutionsFragment's, which sets mViewPager or mListView and the
        // sliding decorator; afterViews needs these, so the notify must come after it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SolutionsErrorFragment_$FragmentBuilder_ builder() {
        return new SolutionsErrorFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The superclass finds its own views, so only afterViews is called here.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_EXERCISE_BEAN_ARG)) {
                mExerciseBean = ((ExerciseBean) args_.getSerializable(M_EXERCISE_BEAN_ARG));
            }
            if (args_.containsKey(M_CURRENT_ITEM_ARG)) {
                mCurrentItem = args_.getInt(M_CURRENT_ITEM_ARG);
            }
            if (args_.containsKey(DELEGATE_ARG)) {
                delegate = ((SolutionsDelegate) args_.getSerializable(DELEGATE_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreState_.
        outState.putSerializable("mExerciseBean", mExerciseBean);
        outState.putInt("mCurrentItem", mCurrentItem);
    }

    private void restoreState_(Bundle savedInstanceState) {
        // On first creation there is no saved state and the argument values stay.
        if (savedInstanceState!= null) {
            mExerciseBean = ((ExerciseBean) savedInstanceState.getSerializable("mExerciseBean"));
            mCurrentItem = savedInstanceState.getInt("mCurrentItem");
        }
    }

}
