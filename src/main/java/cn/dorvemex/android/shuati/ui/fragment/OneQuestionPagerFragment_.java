/*
 * Subclass that binds OneQuestionPagerFragment to its layout, preferences, arguments and saved
 * state. During onCreate it builds the preference wrapper, registers for view callbacks, and
 * copies in the arguments and then the saved font size, time and view count before super.onCreate
 * runs. Once onViewCreated fires the notifier, onViewChanged looks up the five views and calls
 * afterViews. Only fontSize, spentTime and viewCount are saved; the remaining fields are refilled
 * from the arguments on each creation.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.views.ItemQuestion;

import com.dralatro.lml.LmlView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OneQuestionPagerFragment_ extends OneQuestionPagerFragment implements HasViews, OnViewChangedListener {

    public static final String QUESTION_ARG = "question";
    public static final String TOTAL_QUESTION_NUM_ARG = "totalQuestionNum";
    public static final String TITLE_ARG = "title";
    public static final String POSITION_ARG = "position";
    public static final String DELEGATE_ARG = "delegate";

    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the registration in init_
        // lands only on this fragment's notifier.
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
        // Lookups go through the root view, so they return null before onCreateView and after
        // onDestroyView.
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment returns null, so the layout is inflated here without attaching it to
        // the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_one_question, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // The preference wrapper is built before anything else in onCreate, ahead of the view
        // callbacks and the lifecycle steps that read it.
        mUserInfoPref = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // This runs after the arguments are read, but the saved keys differ from the argument
        // keys, so neither set of values overwrites the other.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OneQuestionPagerFragment_$FragmentBuilder_ builder() {
        return new OneQuestionPagerFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mMateView = ((LmlView) hasViews.findViewById(R.id.material_view));
        itemQuestion = ((ItemQuestion) hasViews.findViewById(R.id.question_view));
        mQuestionContainer = ((ScrollView) hasViews.findViewById(R.id.question_view_container));
        mMateContainer = ((ScrollView) hasViews.findViewById(R.id.material_view_container));
        mOneQuesLayout = ((LinearLayout) hasViews.findViewById(R.id.one_question_layout));
        // afterViews runs only after all five views are assigned, because setupQqDelegate uses the
        // material view.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(QUESTION_ARG)) {
                question = ((QuestionBean) args_.getSerializable(QUESTION_ARG));
            }
            if (args_.containsKey(TOTAL_QUESTION_NUM_ARG)) {
                totalQuestionNum = args_.getInt(TOTAL_QUESTION_NUM_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(POSITION_ARG)) {
                position = args_.getInt(POSITION_ARG);
            }
            if (args_.containsKey(DELEGATE_ARG)) {
                // A missing key leaves its field at the Java default: null for objects, 0 for
                // ints.
                delegate = ((ExerciseDelegate) args_.getSerializable(DELEGATE_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are plain strings that must match those read in restoreState; renaming one
        // side without the other loses the value.
        outState.putInt("fontSize", fontSize);
        outState.putLong("spentTime", spentTime);
        outState.putInt("viewCount", viewCount);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only reached with a non-null bundle; getInt and getLong give 0 for any missing key.
            fontSize = (savedInstanceState.getInt("fontSize"));
            spentTime = (savedInstanceState.getLong("spentTime"));
            viewCount = (savedInstanceState.getInt("viewCount"));
        }
    }
}
