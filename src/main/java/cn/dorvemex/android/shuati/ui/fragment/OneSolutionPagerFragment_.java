/*
 * Concrete subclass that newInstance builds: it inflates the layout, binds the annotated views,
 * and moves argument and saved-state values into the parent's fields. onCreate fills fields from
 * arguments, then from saved state, before the parent's onCreate runs. onViewCreated then fires
 * the view-changed notifier, which binds the four views and calls setUpQQView. onSaveInstanceState
 * and restoreState use the same five keys, while the question and paging fields are re-read from
 * the arguments.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.views.ItemSolution;

import com.dralatro.lml.LmlView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OneSolutionPagerFragment_
        extends OneSolutionPagerFragment
        implements HasViews, OnViewChangedListener
{

    public static final String IS_REVIEW_ARG = "isReview";
    public static final String POSITION_ARG = "position";
    public static final String QUESTION_ARG = "question";
    public static final String TITLE_ARG = "title";
    public static final String TOTAL_SOLUTION_NUM_ARG = "totalSolutionNum";
    public static final String USER_ANSWER_ARG = "userAnswer";

    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    /**
     * Installs this fragment's notifier for the duration of init_, so
     * registerOnViewChangedListener attaches this fragment to it; the previous notifier is put
     * back afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // find nothing.
        return (rootView_ == null) ? null : rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view when it returns one, and otherwise inflates fragment_one_solution
        // without attaching it to the container.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_one_solution, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    /**
     * restoreState runs after loadArguments, so a saved isReview overrides the argument value.
     */
    private void init_(Bundle savedInstanceState) {
        mUserInfoPref = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the views right after the view exists, which is before onViewStateRestored calls
        // syncView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OneSolutionPagerFragment_$FragmentBuilder_ builder() {
        return new OneSolutionPagerFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById on rootView_; an id missing from the layout leaves
        // that field null.
        mSolutionContainer = ((ScrollView) hasViews.findViewById(R.id.content_layout));
        mMateView = ((LmlView) hasViews.findViewById(R.id.label_content));
        itemSolution = ((ItemSolution) hasViews.findViewById(R.id.solution));
        mMateContainer = ((ScrollView) hasViews.findViewById(R.id.label_layout));
        setUpQQView();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("isReview")) {
                isReview = args_.getBoolean("isReview");
            }
            if (args_.containsKey("userAnswer")) {
                userAnswer = ((AnswerBean) args_.getSerializable("userAnswer"));
            }
            if (args_.containsKey("totalSolutionNum")) {
                totalSolutionNum = args_.getInt("totalSolutionNum");
            }
            if (args_.containsKey("question")) {
                question = ((QuestionBean) args_.getSerializable("question"));
            }
            if (args_.containsKey("title")) {
                title = args_.getString("title");
            }
            if (args_.containsKey("position")) {
                position = args_.getInt("position");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these five fields are saved. Question, answer, title, position and totalSolutionNum
        // come back from the arguments, so values set later by update or setPosition are not
        // carried across re-creation.
        outState.putInt("mCourseId", mCourseId);
        outState.putBoolean("isReview", isReview);
        outState.putInt("mGradeId", mGradeId);
        outState.putSerializable("note", note);
        outState.putInt("fontSize", fontSize);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle getters return 0, false or null for absent keys.
            mCourseId = savedInstanceState.getInt("mCourseId");
            isReview = savedInstanceState.getBoolean("isReview");
            mGradeId = savedInstanceState.getInt("mGradeId");
            note = ((NoteBean) savedInstanceState.getSerializable("note"));
            fontSize = savedInstanceState.getInt("fontSize");
        }
    }
}
