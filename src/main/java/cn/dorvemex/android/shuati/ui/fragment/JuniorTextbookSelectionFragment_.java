/*
 * Concrete subclass that feeds JuniorTextbookSelectionFragment its arguments, saved state and grid
 * view. In onCreate, before the superclass runs, it registers as a view listener and copies course
 * id, press name and stage string from the arguments. When recreating, it then overwrites these
 * with saved state, so saved values win. onViewCreated fires the notifier, which binds the grid,
 * and onSaveInstanceState writes five fields, including the textbook array, for the next restore.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JuniorTextbookSelectionFragment_
    extends JuniorTextbookSelectionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys, which must match the keys the builder writes.
     */
    public final static String M_CURRENT_NAME_ARG = "current_press_name";
    public final static String M_STAGE_STR_ARG = "stageStr";
    public final static String M_COURSE_ID_ARG = "course_id";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static JuniorTextbookSelectionFragment_$FragmentBuilder_ builder() {
        return new JuniorTextbookSelectionFragment_$FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier for the registration in init_, then restores the
        // previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the superclass onCreate already sees the restored fields.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_textbook_selection, container, false);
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
        restoreArguments();
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the grid is bound; there is no afterViews step here.
        mGridView = ((GridView) hasViews.findViewById(R.id.textbook_list));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved-state keys are separate from the argument keys.
        savedInstanceState.putInt("mCurrentPosition", mCurrentPosition);
        savedInstanceState.putString("mStageStr", mStageStr);
        savedInstanceState.putString("mCurrentName", mCurrentName);
        savedInstanceState.putSerializable("mTextbooks", mTextbooks);
        savedInstanceState.putInt("mCourseId", mCourseId);
    }

    private void restoreArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(M_CURRENT_NAME_ARG)) {
                // Each field is set only when its key is present, so absent arguments keep their
                // defaults.
                mCurrentName = args.getString(M_CURRENT_NAME_ARG);
            }
            if (args.containsKey(M_STAGE_STR_ARG)) {
                mStageStr = args.getString(M_STAGE_STR_ARG);
            }
            if (args.containsKey(M_COURSE_ID_ARG)) {
                mCourseId = args.getInt(M_COURSE_ID_ARG);
            }
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // With a non-null bundle every field is overwritten, even if its key is missing,
            // because getInt then gives 0 and getString null. For example, a press name of A in
            // the arguments and B in saved state ends up as B.
            mCurrentPosition = savedInstanceState.getInt("mCurrentPosition");
            mStageStr = savedInstanceState.getString("mStageStr");
            mCurrentName = savedInstanceState.getString("mCurrentName");
            // The cast expects the TextbookBean array written by onSaveInstanceState.
            mTextbooks = ((TextbookBean[]) savedInstanceState.getSerializable("mTextbooks"));
            mCourseId = savedInstanceState.getInt("mCourseId");
        }
    }

}
