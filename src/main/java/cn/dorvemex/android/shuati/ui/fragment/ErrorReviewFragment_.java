/*
 * Subclass that wires ErrorReviewFragment into the fragment lifecycle. Under its own notifier,
 * onCreate registers for view notifications, injects the title, course and chapter from the
 * arguments and then overlays saved state. The view comes from fragment_note_review unless the
 * superclass supplies one. After view creation, onViewChanged calls the base afterViews. Saved
 * state also keeps the paging position fields of the base class, so a recreated review returns to
 * the same page and item.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorReviewFragment_
    extends ErrorReviewFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The keys are the field names, and the builder writes under these constants.
     */
    public final static String M_TITLE_ARG = "mTitle";
    public final static String M_COURSE_ID_ARG = "mCourseId";
    public final static String M_CHAPTER_ID_ARG = "mChapterId";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_note_review, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that lookups stop reaching a destroyed hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before saved state, so restored values override them.
        injectFragmentArguments_();
        restoreState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, when rootView_ is already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ErrorReviewFragment_$FragmentBuilder_ builder() {
        return new ErrorReviewFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews runs on every view creation, including when the view is rebuilt after the
        // back stack.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            // An absent key leaves the field unchanged, so the title stays null and the ids stay
            // 0.
            if (args_.containsKey(M_TITLE_ARG)) {
                mTitle = args_.getString(M_TITLE_ARG);
            }
            if (args_.containsKey(M_COURSE_ID_ARG)) {
                mCourseId = args_.getInt(M_COURSE_ID_ARG);
            }
            if (args_.containsKey(M_CHAPTER_ID_ARG)) {
                mChapterId = args_.getInt(M_CHAPTER_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTitle", mTitle);
        outState.putInt("mCourseId", mCourseId);
        outState.putInt("mChapterId", mChapterId);
        // Besides the argument fields, the position fields mCurrentItem, gradeId and mCurrentPage
        // are saved.
        outState.putInt("mCurrentItem", mCurrentItem);
        outState.putInt("gradeId", gradeId);
        outState.putInt("mCurrentPage", mCurrentPage);
    }

    private void restoreState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // On recreation, a saved mCurrentPage of 3 replaces the default, so later fetches
            // continue from page 3.
            mTitle = savedInstanceState.getString("mTitle");
            mCourseId = savedInstanceState.getInt("mCourseId");
            mChapterId = savedInstanceState.getInt("mChapterId");
            mCurrentItem = savedInstanceState.getInt("mCurrentItem");
            gradeId = savedInstanceState.getInt("gradeId");
            mCurrentPage = savedInstanceState.getInt("mCurrentPage");
        }
    }

}
