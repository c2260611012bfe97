/*
 * Shows the solutions of an exercise, as a ViewPager on phones or a ListView on tablets. onCreate
 * picks the mode and fills mQuestions through the overridable getQuestions. onViewCreated finds
 * the views and, on phones, builds the sliding panel shown at the end. afterViews then sets the
 * adapter and moves to mCurrentItem. While started, the fragment observes the delegate and follows
 * its navigate requests, and it passes panel button taps to a host that implements
 * SolutionsFragment$InFragmentAction.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsPagerAdapter;
import cn.dorvemex.android.shuati.ui.decorator.SlidingPagerActivityDecorator;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;

import unnamed.SolutionNoteCallback;
import unnamed.SolutionsPageListener;

/**
 * 查看解析: one page per question on phones, a list on tablets. After the last page a sliding
 * panel offers to redo the chapter (when the exercise has one) or to leave.
 */
@EFragment(R.layout.fragment_solutions)
public class SolutionsFragment extends Fragment implements Observer, View.OnClickListener {

    public static final String TAG = SolutionsFragment.class.getSimpleName();

    /**
     * Request code matched in onActivityResult; results with any other code are not used here.
     */
    public static final int REQUEST_EDIT_NOTE = 3;

    /**
     * Filled from the arguments and kept in saved state, so it survives re-creation.
     */
    @FragmentArg
    @InstanceState
    public ExerciseBean mExerciseBean;

    /**
     * A position in mQuestions; for the wrong-answer subclass that is the filtered list, not the
     * whole exercise.
     */
    @FragmentArg
    @InstanceState
    public int mCurrentItem;

    /**
     * Taken from the arguments only and not saved in state.
     */
    @FragmentArg
    public SolutionsDelegate delegate;

    /**
     * After onViewCreated exactly one of mViewPager and mListView is set, as chosen by mIsTablet;
     * the other stays null.
     */
    public ViewPager mViewPager;
    public ArrayList<QuestionBean> mQuestions;
    protected ListView mListView;
    protected SolutionsListAdapter mListAdapter;
    protected boolean mIsTablet;

    private SlidingPagerActivityDecorator slidingDecorator;
    /**
     * Null when the host does not implement the interface, and again after onDetach.
     */
    private SolutionsFragment$InFragmentAction actionListener;

    public static SolutionsFragment newInstance(ExerciseBean exerciseBean, int currentItem, SolutionsDelegate delegate) {
        return SolutionsFragment_.builder().mExerciseBean(exerciseBean).mCurrentItem(currentItem)
                .delegate(delegate).build();
    }

    /**
     * Static access to the decorator; it is null on tablets and before onViewCreated.
     */
    public static SlidingPagerActivityDecorator getSlidingDecorator(SolutionsFragment fragment) {
        return fragment.slidingDecorator;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is checked here rather than cast, so a host without the interface leaves
        // actionListener null.
        if (activity instanceof SolutionsFragment$InFragmentAction) {
            actionListener = (SolutionsFragment$InFragmentAction) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        actionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is fixed once per creation and decides which views onViewCreated and afterViews
        // use.
        mIsTablet = ChampionApplication.isTablet();
        // Built before any view exists; subclasses overriding getQuestions can use mExerciseBean
        // because the arguments are already copied by then.
        mQuestions = getQuestions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsTablet) {
            mListView = (ListView) view.findViewById(R.id.list_quiz);
        } else {
            mViewPager = (ViewPager) view.findViewById(R.id.exercise_board_pager);
            slidingDecorator = new SlidingPagerActivityDecorator(getActivity());
            // Inflated with no parent; it is handed to the decorator below.
            View slidingView = LayoutInflater.from(getActivity()).inflate(R.layout.view_exercise_board_slide, null);
            ((TextView) slidingView.findViewById(R.id.slide_message_text_view)).setText("你已经看完所有解析");
            Button redoButton = (Button) slidingView.findViewById(R.id.slide_review_again_button);
            Button backButton = (Button) slidingView.findViewById(R.id.slide_back_button);
            redoButton.setText("重做本章");
            // A redo starts the exercise's chapter again: a paper has none (chapter 0).
            redoButton.setVisibility(mExerciseBean.getChapterId() == 0 ? View.GONE : View.VISIBLE);
            backButton.setText("返回");
            // Both buttons share onClick, which tells them apart by view id.
            redoButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            slidingDecorator.onCreate(slidingView);
        }
    }

    @AfterViews
    protected void afterViews() {
        if (mIsTablet) {
            // mQuestions.size() is passed as the item count, so the list shows every question in
            // mQuestions.
            mListAdapter = new SolutionsListAdapter(getActivity(), mExerciseBean, mQuestions, mQuestions.size(),
                    new SolutionNoteCallback(this));
            mListView.setAdapter(mListAdapter);
        } else {
            mViewPager.setAdapter(new SolutionsPagerAdapter(getFragmentManager(), mExerciseBean, mQuestions,
                    mQuestions.size()));
            mViewPager.setOnPageChangeListener(getPageChangeListener());
            // Enabled from the start only when there is one question, since its first page is also
            // its last.
            slidingDecorator.setSlidingEnable(mQuestions.size() == 1);
        }
        // Applies the stored position, either from the arguments or the value restored after
        // re-creation.
        setCurrentItem(mCurrentItem);
    }

    /**
     * 所显示的题目
     */
    protected ArrayList<QuestionBean> getQuestions() {
        // All questions of the exercise; the wrong-answer subclass overrides this with a filtered
        // list.
        return mExerciseBean.getQuestions();
    }

    protected ViewPager.OnPageChangeListener getPageChangeListener() {
        return new SolutionsPageListener(this);
    }

    public void setCurrentItem(int item) {
        // The position is stored even when no view exists yet, so afterViews can apply it later.
        mCurrentItem = item;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item);
        } else if (mListView != null) {
            // On tablets the list scrolls to the item instead of changing a page.
            mListView.setSelection(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The delegate is observed only between onStart and onStop, so a stopped fragment does not
        // move its position.
        if (delegate != null) {
            delegate.addObserver(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (delegate != null) {
            delegate.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Example: delegate.navigateToQuestion(5) notifies with a Bundle whose type is the
        // navigate type and whose position is 5, which leads to setCurrentItem(5). Any other data
        // is ignored.
        if (data instanceof Bundle
                && BaseDelegate.TYPE_NAVIGATE_TO_QUESTION.equals(((Bundle) data).getString(BaseDelegate.KEY_DATA_TYPE))) {
            setCurrentItem(((Bundle) data).getInt(BaseDelegate.ARG_TO_POSITION));
        }
    }

    @Override
    public void onClick(View v) {
        // With no host listener, taps on the panel buttons do nothing.
        if (actionListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.slide_review_again_button:
                actionListener.action(1);
                break;
            case R.id.slide_back_button:
                actionListener.action(2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 平板列表中编辑笔记后刷新该行
        if (requestCode == REQUEST_EDIT_NOTE && data != null && mListAdapter != null) {
            // Defaults to -1 when the extra is missing, which the check below skips.
            int position = data.getIntExtra("position", -1);
            if (position > -1) {
                mListAdapter.refreshNote(position, (NoteBean) data.getSerializableExtra("note"));
            }
        }
    }
}
