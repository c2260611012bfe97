/*
 * Lets the user pick a textbook for one course and mark that course hidden. The hidden flag
 * arrives as a fragment argument and survives recreation through saved state. onViewStateRestored
 * shows the header and sets the checkbox from that flag, and only then attaches the listener, so
 * the initial setChecked does not report a change. Toggling the box does two things: it tells the
 * parent's action listener whether the state now differs from the starting flag, and it hides or
 * shows the textbook list. refreshAdapter rebuilds the list adapter from the parent's textbooks
 * and current position.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.adaptor.TextbookListAdapter;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_textbook_selection)
public class TextbookSelectionFragment extends BasicTextbookSelectionFragment
        implements CompoundButton.OnCheckedChangeListener{

    public static final String TAG = TextbookSelectionFragment.class.getSimpleName();

    @ViewById(R.id.textbookSelectionHeader)
    protected RelativeLayout mHeader;
    @ViewById(R.id.isShowingCheckBox)
    protected CheckBox mIsShowingCheckBox;

    @ViewById(R.id.textbookList)
    protected ListView mListView;

    /**
     * Read from the "is_showing" argument key. A value of 1 means hidden and 0 means shown,
     * matching the checkbox's checked state.
     */
    @FragmentArg("is_showing")
    @InstanceState
    protected int mIsHidden;

    public static TextbookSelectionFragment newInstance(int courseId, String currentName, int isHidden) {
        return TextbookSelectionFragment_.builder()
                .mCourseId(courseId)
                .mCurrentName(currentName)
                .mIsHidden(isHidden)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        mHeader.setVisibility(View.VISIBLE);
        mIsShowingCheckBox.setEnabled(true);
        mIsShowingCheckBox.setChecked(mIsHidden == 1);

        mIsShowingCheckBox.setOnCheckedChangeListener(this);

        // The list is only hidden here. When the flag is 0, the list keeps the visibility it has
        // in the layout.
        if (mIsHidden == 1) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void syncView() {
        super.syncView();
    }

    @Override
    protected void refreshAdapter() {
        // A new adapter is built on every refresh instead of updating the old one. This fragment
        // is passed to it as the last argument.
        adapter = new TextbookListAdapter(mListView.getContext(), mTextbooks, mCurrentPosition, this);
        mListView.setAdapter(adapter);
    }

    public int isTextbookHidden() {
        //如果没有选中隐藏课程，则为公开课程
        if (mIsShowingCheckBox.getVisibility() == View.VISIBLE && mIsShowingCheckBox.isChecked()) {
            return 1;
        } else {
            return 0;
        }

    }

    public void refresh() {
        // The null check covers calls made before the views are bound. If the box was checked and
        // the listener is attached, unchecking it fires onCheckedChanged, which reports to the
        // action listener and shows the list.
        if(mIsShowingCheckBox != null) {
            mIsShowingCheckBox.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Reports a change relative to the starting flag, not the raw checked value. For example,
        // with mIsHidden 1, unchecking sends true and checking again sends false.
        mActionListener.action(toHiddenState(checked));

        if (checked) {
            mListView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Whether the checkbox state differs from mIsHidden (1 hidden, 0 visible).
     * A checked box means the course is hidden.
     */
    private boolean toHiddenState(boolean isCheckedBox) {
        return  (isCheckedBox && mIsHidden == 0)
                || (!isCheckedBox && mIsHidden == 1);
    }
}
