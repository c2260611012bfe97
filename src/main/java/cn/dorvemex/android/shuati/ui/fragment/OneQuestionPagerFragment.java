/*
 * Shows one exercise question, with an optional material passage above it, as one page of a pager.
 * The arguments carry the question, title, position, total count and an ExerciseDelegate.
 * afterViews hands the material view to Api.setQQDelegate with the stored course id.
 * onViewStateRestored then resets the counters on a fresh start and calls syncView to fill the
 * views. The font size comes from UserInfoPref_ and is kept across recreation; preference changes
 * are followed only between onStart and onStop, while this fragment is registered as a listener.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.views.ItemQuestion;
import cn.dorvemex.android.shuati.ui.views.SlidingUpLayout;

import com.dralatro.lml.LmlView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_one_question)
public class OneQuestionPagerFragment extends BaseAsyncFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = OneQuestionPagerFragment.class.getSimpleName();
    @Pref
    protected UserInfoPref_ mUserInfoPref;
    @ViewById(R.id.material_view)
    protected LmlView mMateView;
    @ViewById(R.id.question_view)
    protected ItemQuestion itemQuestion;
    @ViewById(R.id.question_view_container)
    protected ScrollView mQuestionContainer;
    @ViewById(R.id.material_view_container)
    protected ScrollView mMateContainer;
    @ViewById(R.id.one_question_layout)
    protected LinearLayout mOneQuesLayout;
    @FragmentArg
    protected QuestionBean question;
    @FragmentArg
    protected int totalQuestionNum;
    @FragmentArg
    protected String title;
    @FragmentArg
    protected int position;
    @FragmentArg
    protected ExerciseDelegate delegate;

    /**
     * Text size in dip applied to the material view, kept through saved state.
     */
    @InstanceState
    protected int fontSize;

    /**
     * spentTime and viewCount are reset to 0 on a fresh start and carried through saved state
     * otherwise.
     */
    @InstanceState
    protected long spentTime;
    @InstanceState
    protected int viewCount;

    protected Chronometer mChronometer;

    public static OneQuestionPagerFragment newInstance(QuestionBean question,
                                                       String title,
                                                       int totalQuestionNum,
                                                       int position,
                                                       ExerciseDelegate delegate) {
        return OneQuestionPagerFragment_.builder()
                .question(question)
                .title(title)
                .totalQuestionNum(totalQuestionNum)
                .position(position)
                .delegate(delegate)
                .build();
    }

    @AfterViews
    protected void afterViews() {
        setupQqDelegate();
    }

    private void setupQqDelegate() {
        Api.setQQDelegate(getActivity(), mMateView, mUserInfoPref.courseId().get());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the font size key is handled; changes to any other preference are ignored.
        if (mUserInfoPref.fontSize().key().equals(key)) {
            setFontSize(mUserInfoPref.fontSize().get());
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle means a first creation rather than a restore: the counters start at 0, and
        // the font size comes from the preference, or 14 if the preference object is absent. On a
        // restore the saved values are kept.
        if (savedInstanceState == null) {
            viewCount = 0;
            spentTime = 0;
            if (mUserInfoPref != null) {
                fontSize = mUserInfoPref.fontSize().get();
            } else {
                fontSize = 14;
            }
        }
        // Views are bound in onViewCreated, which comes before onViewStateRestored, so syncView
        // runs after afterViews with every view assigned.
        syncView();

    }

    protected void syncView() {

        // The page content comes straight from the arguments with no loading step, so the state is
        // set to success at once.
        notifyState(STATE_SUCCESS);
        setFontSize(fontSize);


        // With null or empty material, the material container keeps its layout visibility and the
        // question container keeps its size.
        if (question.getMaterialContent() != null &&
                !"".equals(question.getMaterialContent())) {

            mMateContainer.setVisibility(View.VISIBLE);
            // The question container's params must be SlidingUpLayout params or unset: existing
            // ones are reused with only the height changed, and missing ones are created as
            // match-parent with the panel height.
            SlidingUpLayout.LayoutParams lp = (SlidingUpLayout.LayoutParams) mQuestionContainer.getLayoutParams();
            if (lp == null) {
                lp = new SlidingUpLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.slidePanelHeight));
            } else {
                lp.height = getResources().getDimensionPixelSize(R.dimen.slidePanelHeight);
            }
            mQuestionContainer.setLayoutParams(lp);
            mMateView.setContent(question.getMaterialContent());

        }
        itemQuestion.bind(question, null, title, delegate, position, totalQuestionNum, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps preference changes from reaching a
        // stopped fragment.
        if (mUserInfoPref != null) {
            mUserInfoPref.getSharedPreferences()
                    .registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mUserInfoPref != null) {
            mUserInfoPref.getSharedPreferences()
                    .unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    private void setFontSize(int fontSize) {

        // Without the material view the value is neither stored nor applied, so fontSize keeps its
        // previous value.
        if (mMateView != null) {
            this.fontSize = fontSize;
            mMateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        }
    }

}
