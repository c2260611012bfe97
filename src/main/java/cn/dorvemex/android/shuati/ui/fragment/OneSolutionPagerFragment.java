/*
 * Shows one question's solution page inside a pager, with an optional scrollable material pane
 * above it, and loads the user's note for that question over the network. Course and grade ids
 * come from the data manager in onAttach. The question, answer and paging figures come from
 * fragment arguments or later from update, and syncView pushes them into itemSolution and the
 * material view. The material text size follows the fontSize preference, read when there is no
 * saved state and tracked by a listener registered only between onStart and onStop.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.adaptor.ReviewPagerAdapter;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;
import cn.dorvemex.android.shuati.ui.views.ItemSolution;
import cn.dorvemex.android.shuati.ui.views.SlidingUpLayout;

import com.dralatro.lml.LmlView;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.NoteLoadListener2;
import unnamed.SolutionItemCallback;

@EFragment(R.layout.fragment_one_solution)
public class OneSolutionPagerFragment extends BaseAsyncFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = "OneSolutionPagerFragment";

    /**
     * Request codes accepted by onActivityResult; both rebind the returned note, but only
     * REQUEST_EDIT_NOTE_REVIEW can raise OptionFragment.sChangedFlag.
     */
    public static final int REQUEST_EDIT_NOTE = 3;
    public static final int REQUEST_EDIT_NOTE_REVIEW = 4369;

    /**
     * Puts all six values into the argument bundle through the builder, so they are read back into
     * the matching fields in onCreate, including after re-creation.
     */
    public static OneSolutionPagerFragment newInstance(
            QuestionBean question, AnswerBean answer, String title, int position,
            int count, boolean isReview) {
        return OneSolutionPagerFragment_.builder()
                .question(question)
                .userAnswer(answer)
                .title(title)
                .position(position)
                .totalSolutionNum(count)
                .isReview(isReview)
                .build();
    }


    @ViewById(R.id.content_layout)
    protected ScrollView mSolutionContainer;

    @ViewById(R.id.label_content)
    protected LmlView mMateView;

    @ViewById(R.id.solution)
    public ItemSolution itemSolution;

    @ViewById(R.id.label_layout)
    protected ScrollView mMateContainer;

    @Pref
    protected UserInfoPref_ mUserInfoPref;

    @FragmentArg
    public QuestionBean question;

    @FragmentArg
    public String title;

    @FragmentArg
    public int position;

    @FragmentArg
    public int totalSolutionNum;

    /**
     * Text size in dip for the material view; kept across re-creation, otherwise seeded from the
     * preference or 14.
     */
    @InstanceState
    protected int fontSize;

    @InstanceState
    protected NoteBean note;

    @InstanceState
    protected int mCourseId;

    @InstanceState
    protected int mGradeId;

    /**
     * Pixel height forced on the solution pane when material is shown; read once in onAttach from
     * R.dimen.solution_height.
     */
    private int solutionHeight;

    @FragmentArg
    @InstanceState
    public boolean isReview;

    @FragmentArg
    public AnswerBean userAnswer;

    /**
     * Runs once the views are bound, passing the activity, the material view and the current
     * course id to Api.setQQDelegate.
     */
    @AfterViews
    protected void setUpQQView() {
        Api.setQQDelegate(getActivity(), mMateView, mCourseId);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the font size key is handled. For example, if the preference changes to 18,
        // fontSize becomes 18 and the material text is resized at once.
        if (mUserInfoPref.fontSize().key().equals(key)) {
            fontSize = mUserInfoPref.fontSize().get();
            setFontSize(fontSize);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreate, so on re-creation the saved mCourseId and mGradeId
        // restored in onCreate replace the values read here.
        Resources r = getResources();
        solutionHeight = r.getDimensionPixelSize(R.dimen.solution_height);
        IDataManager dataManager = DataManager2.getInstance(getActivity());
        mCourseId = dataManager.getCurrentCourseId();
        mGradeId = dataManager.getCurrentGradeId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // mUserInfoPref is assigned in onCreate; listening only from onStart to onStop means no
        // font changes arrive while the fragment is stopped.
        if (mUserInfoPref != null) {
            mUserInfoPref.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mUserInfoPref != null) {
            mUserInfoPref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Without saved state the preference decides the size, or 14 if there is no preference
        // object; with saved state the restored size is kept. syncView runs on every view restore,
        // so each new view sends a new note request.
        if (savedInstanceState == null) {
            if (mUserInfoPref == null) {
                fontSize = 14;
            } else {
                fontSize = mUserInfoPref.fontSize().get();
            }
        }
        syncView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two note request codes with result code 1 and a non-null intent are handled;
        // anything else leaves the note as it was.
        if ((requestCode == REQUEST_EDIT_NOTE ||
                requestCode == REQUEST_EDIT_NOTE_REVIEW) &&
                resultCode == 1 && data != null) {
            note = (NoteBean) data.getSerializableExtra("note");
            itemSolution.bindNote(note);
            if (isNoteEmpty(note) && requestCode == REQUEST_EDIT_NOTE_REVIEW) {
                OptionFragment.sChangedFlag = true;
            }
        }
    }

    /**
     * && binds tighter than ||, so a note is empty when it is null, or when its content is empty
     * and its image list is null or has size 0. A note with only an image is not empty.
     */
    private boolean isNoteEmpty(NoteBean note) {
        return (note == null
                || TextUtils.isEmpty(note.getContent())
                && (note.getImages() == null || note.getImages().size() ==0));
    }

    protected void syncView() {
        // Without a question both panes are hidden and no note is requested, because getNote needs
        // question.getId().
        if (question == null) {
            hideContainers();
            return;
        }

        if (itemSolution != null) {
            itemSolution.setCallback(new SolutionItemCallback(this));
        }
        // The note request is asynchronous; its response goes to NoteLoadListener2, which holds
        // this fragment, while the solution is shown right away.
        getNote();
        showSolution();
    }

    protected void getNote() {
        new Network(getActivity()).getNote(getNoteResponseListener(), mCourseId, mGradeId, question.getId());
    }

    private BasicResponseListener<NoteBean[]> getNoteResponseListener() {
        return new NoteLoadListener2(this, getActivity());
    }

    private void hideContainers() {
        mMateContainer.setVisibility(View.INVISIBLE);
        mSolutionContainer.setVisibility(View.INVISIBLE);
    }

    private void showSolution() {
        notifyState(STATE_SUCCESS);
        setFontSize(fontSize);
        // Questions with material text show it above a shortened solution pane
        if (question.getMaterialContent() != null && !"".equals(question.getMaterialContent())) {
            mMateContainer.setVisibility(View.VISIBLE);

            // Keeps the pane's existing SlidingUpLayout params when present and only overrides
            // their height.
            SlidingUpLayout.LayoutParams lp = (SlidingUpLayout.LayoutParams) mSolutionContainer.getLayoutParams();
            if (lp == null) {
                lp = new SlidingUpLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, solutionHeight);
            } else {
                lp.height = solutionHeight;
            }
            mSolutionContainer.setLayoutParams(lp);
            mMateView.setContent(question.getMaterialContent());
        }

        // When there is no material, the material pane keeps whatever visibility it already had.
        // The last argument is 4 in review mode and 2 otherwise.
        mSolutionContainer.setVisibility(View.VISIBLE);
        itemSolution.bind(question, userAnswer, title, position, totalSolutionNum,
                null, isReview ? 4 : 2);
    }

    /**
     * Changes which index update reads; does not redraw by itself.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A failed load or a null question array changes nothing, and a missing question at this
     * position hides both panes. Otherwise the question, answer and incorrect count replace the
     * argument values and the page is redrawn. Example: position 3 rebinds questions.get(3) with
     * answers.get(3).
     */
    public void update(ReviewPagerAdapter.LoadingState loadingState,
            SparseArray<QuestionBean> questions,
            HashMap<Integer, AnswerBean> answers,
            int incorrect) {
        if (loadingState == ReviewPagerAdapter.LoadingState.Failed) {
            return;
        }
        if (questions == null) {
            return;
        }
        if (questions.get(position) == null) {
            hideContainers();
        } else {
            question = questions.get(position);
            userAnswer = answers.get(position);
            totalSolutionNum = incorrect;
            syncView();
        }
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores the size so it is saved with instance state, and applies it in dip to the material
     * view only.
     */
    private void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        mMateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }
}
