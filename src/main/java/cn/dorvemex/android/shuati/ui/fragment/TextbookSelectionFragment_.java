/*
 * Subclass that wires TextbookSelectionFragment to its layout, arguments, saved state and views.
 * In onCreate, before the parent's onCreate, init_ registers for view notifications, copies the
 * arguments into fields, then overwrites them with any saved state. onCreateView keeps the root
 * view. onViewCreated then fires the notifier, so onViewChanged binds the list, checkbox and
 * header before onViewStateRestored reads them. onSaveInstanceState writes six fields, which
 * restoreState reads back on recreation.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextbookSelectionFragment_
        extends TextbookSelectionFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only for the span of init_ and the parent's
        // onCreate, so the listener registered in init_ is held by viewNotifier_. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups go through the kept root only, so they return null before onCreateView and after
     * onDestroyView.
     */
    public View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    private View rootView_;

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
        injectArguments();
        // Runs after injectArguments, so on recreation each saved field replaces the argument
        // value. With no saved bundle, the argument values stand.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier_.notifyViewChanged(this);
    }

    public static TextbookSelectionFragment_$FragmentBuilder_ builder() {
        return new TextbookSelectionFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((ListView) hasViews.findViewById(R.id.textbookList));
        mIsShowingCheckBox = ((CheckBox) hasViews.findViewById(R.id.isShowingCheckBox));
        mHeader = ((RelativeLayout) hasViews.findViewById(R.id.textbookSelectionHeader));
    }

    public final static String M_STAGE_STR_ARG = "stageStr";

    public final static String M_COURSE_ID_ARG = "course_id";

    public final static String M_CURRENT_NAME_ARG = "current_press_name";

    public final static String M_IS_HIDDEN_ARG = "is_showing";

    private void injectArguments() {
        Bundle args = getArguments();
        // Each field is assigned only when its key is present. An absent key, or a null bundle,
        // leaves the field as it was.
        if (args!= null) {
            if (args.containsKey(M_STAGE_STR_ARG)) {
                mStageStr = args.getString(M_STAGE_STR_ARG);
            }
            if (args.containsKey(M_COURSE_ID_ARG)) {
                mCourseId = args.getInt(M_COURSE_ID_ARG);
            }
            if (args.containsKey(M_CURRENT_NAME_ARG)) {
                mCurrentName = args.getString(M_CURRENT_NAME_ARG);
            }
            if (args.containsKey(M_IS_HIDDEN_ARG)) {
                mIsHidden = args.getInt(M_IS_HIDDEN_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys are the field names, which differ from the argument keys. They must match the
        // keys restoreState reads.
        savedInstanceState.putString("mStageStr", mStageStr);
        savedInstanceState.putInt("mCourseId", mCourseId);
        savedInstanceState.putString("mCurrentName", mCurrentName);
        savedInstanceState.putInt("mCurrentPosition", mCurrentPosition);
        // The textbook array is stored as a Serializable and cast back to TextbookBean[] on
        // restore.
        savedInstanceState.putSerializable("mTextbooks", mTextbooks);
        savedInstanceState.putInt("mIsHidden", mIsHidden);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Every field is set on restore, including those whose key is absent. Those get null
            // or 0 from the Bundle getters.
            mStageStr = savedInstanceState.getString("mStageStr");
            mCourseId = savedInstanceState.getInt("mCourseId");
            mCurrentName = savedInstanceState.getString("mCurrentName");
            mCurrentPosition = savedInstanceState.getInt("mCurrentPosition");
            mTextbooks = ((TextbookBean[]) savedInstanceState.getSerializable("mTextbooks"));
            mIsHidden =  savedInstanceState.getInt("mIsHidden");
        }
    }
}
