/*
 * Report screen for a finished exercise. newInstance puts the ExerciseBean into the arguments
 * under "report" and creates the AndroidAnnotations-generated ExerciseReportFragment_. onCreate
 * reads the bean back, and onViewStateRestored binds a tablet or phone adapter to the report list.
 * Each public static builder inflates one kind of report row from a bean or capacity alone: title,
 * score, difficulty bar, answer grid, difficulty or capacity. Two buttons open solutions for wrong
 * answers or for all answers, and onActivityResult handles a returned action: closing this screen,
 * redoing the chapter or updating collected flags.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.activity.SolutionsActivity;
import cn.dorvemex.android.shuati.ui.views.ExpandableGridView;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.Capacity;
import cn.dorvemex.android.shuati.utils.ClickFilter;
import cn.dorvemex.android.shuati.utils.TabletUtil;

import com.dralatro.common.widget.DifficultBar.DifficultBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.time.DateFormatUtils;

import unnamed.ExerciseAnswerAdapter;
import unnamed.ExerciseReportAdapter;
import unnamed.ExerciseReportSimpleAdapter;

@EFragment(R.layout.fragment_exercise_report)
public class ExerciseReportFragment extends Fragment {
    /**
     * Report list adapter, set in bindReportList; onActivityResult refreshes it after changing
     * collected flags.
     */
    private BaseAdapter adapter;
    /**
     * Exercise being reported; read from the arguments in onCreate and null until then.
     */
    @InstanceState
    protected ExerciseBean mBean;

    @InstanceState
    protected int mExerciseId;

    @ViewById(R.id.exercise_list)
    ListView reportList;

    @ViewById(R.id.mistake_analysis_btn)
    protected LinearLayout mMistakeBtn;

    /**
     * finishTime is in seconds, so it is scaled to milliseconds before being formatted as a
     * year-month-day date.
     */
    public static View inflateTitleView(LayoutInflater layoutInflater, ExerciseBean bean) {
        View titleView = layoutInflater.inflate(R.layout.list_item_exercise_report_title, null);
        TextView exerciseName = (TextView) titleView.findViewById(R.id.exercise_name);
        TextView exerciseTime = (TextView) titleView.findViewById(R.id.exercise_time);
        exerciseName.setText("练习名称：" + bean.getTitle());
        exerciseTime.setText("练习时间：" + DateFormatUtils.format(bean.getFinishTime() * 1000l, "yyyy年MM月dd日"));
        return titleView;
    }

    /**
     * Shows the correct count computed by AnswerCalculator against the total number of questions.
     */
    public static View inflateScoreView(LayoutInflater layoutInflater, ExerciseBean bean) {
        View scoreView = layoutInflater.inflate(R.layout.list_item_exercise_report_score, null);
        TextView rightCount = (TextView) scoreView.findViewById(R.id.right_count);
        TextView totalText = (TextView) scoreView.findViewById(R.id.question_count);
        rightCount.setText(String.valueOf(AnswerCalculator.resolveRightCount(bean)));
        totalText.setText("道/" + bean.getQuestionNum() + "道");
        return scoreView;
    }

    /**
     * When difficultCheckEnable is false, the bar is hidden but keeps its space, and the count and
     * time texts are left as the layout has them. Spent time is rounded half up to whole minutes,
     * with a minimum of 1: 90,000 ms gives 2 minutes, and 20,000 ms rounds to 0 and is shown as 1.
     */
    public static View inflateDifficultBarView(LayoutInflater layoutInflater, ExerciseBean bean) {
        View difficultBarView = layoutInflater.inflate(R.layout.list_item_exercise_report_difficult_bar, null);
        DifficultBar difficultBar = (DifficultBar) difficultBarView.findViewById(R.id.difficultBar);
        if (bean.difficultCheckEnable()) {
            difficultBar.setUp(bean.getDifficulty(), bean.getMinDiff(), bean.getMaxDiff());
            TextView correctCountText = (TextView) difficultBarView.findViewById(R.id.correct_count_text);
            TextView spentTimeText = (TextView) difficultBarView.findViewById(R.id.spent_time_text);
            correctCountText.setText(bean.getAnswerCount() + "道");
            int minute = (int) ((float) bean.getSpentTime() / (1000 * 60) + 0.5f);
            minute = minute == 0 ? 1 : minute;
            spentTimeText.setText(minute + "分钟");
        } else {
            difficultBar.setVisibility(View.INVISIBLE);
        }
        return difficultBarView;
    }

    /**
     * Updates the given adapter with this bean before attaching it to the expandable grid.
     */
    public static View createGridView(LayoutInflater layoutInflater, ExerciseAnswerAdapter adapter, ExerciseBean bean) {
        View gridView = layoutInflater.inflate(R.layout.list_item_exercise_report_grid, null);
        ExpandableGridView reportGrid = (ExpandableGridView) gridView.findViewById(R.id.report_grid);
        adapter.updateBean(bean);
        reportGrid.setAdapter(adapter);
        return gridView;
    }

    /**
     * Rounds to one decimal: 3.46 becomes 34.6, rounds to 35 and shows as 3.5.
     */
    public static View inflateDifficultyView(LayoutInflater layoutInflater, ExerciseBean bean) {
        View difficultyView = layoutInflater.inflate(R.layout.list_item_exercise_report_difficulty, null);
        TextView difficulty = (TextView) difficultyView.findViewById(R.id.difficulty);
        difficulty.setText("难度系数：" + Math.round(bean.getDifficulty() * 10f) / 10f);
        return difficultyView;
    }

    /**
     * Rows for raised capacities are added first, then rows for lowered ones, all into the same
     * container.
     */
    public static View inflateCapacityView(LayoutInflater layoutInflater, Capacity capacity) {
        View capacityView = layoutInflater.inflate(R.layout.list_item_exercise_report_capacity, null);
        LinearLayout container = (LinearLayout) capacityView.findViewById(R.id.capacity_container);
        addCapacityRows(container, layoutInflater, capacity.getUps());
        addCapacityRows(container, layoutInflater, capacity.getDowns());
        return capacityView;
    }

    /**
     * Creates the generated subclass, which carries the AndroidAnnotations view binding and
     * instance-state handling.
     */
    public static ExerciseReportFragment newInstance(ExerciseBean data) {
        Bundle args = new Bundle();
        args.putSerializable("report", data);
        ExerciseReportFragment f = new ExerciseReportFragment_();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without the key mBean stays null, and then both analysis buttons only show a loading
        // toast.
        if (bundle.containsKey("report")) {
            mBean = (ExerciseBean) bundle.getSerializable("report");
        }
    }

    /**
     * Disables the mistake button when no answer was wrong; nothing here enables it again. It runs
     * once the views are bound and again from bindReportList.
     */
    @AfterViews
    protected void setUpMistakeBtn() {
        if (mBean != null && AnswerCalculator.isNoErrorAnswer(mBean)) {
            mMistakeBtn.setEnabled(false);
        }
    }

    public ExerciseBean getExerciseBean() {
        return mBean;
    }

    @Click(R.id.mistake_analysis_btn)
    public void mistakeAnalysis() {
        // A click that ClickFilter intercepts within its 1500 ms window is ignored.
        if (!ClickFilter.getInstance().isIntercept(1500)) {

            if (mBean == null) {
                Toast.makeText(getActivity(), "Loading...", Toast.LENGTH_SHORT).show();
                return;
            }

            SolutionsActivity.startErrorSolutionsActivity(getActivity(), mBean);
        }
    }

    @Click(R.id.all_analysis_btn)
    public void allAnalysis() {
        if (!ClickFilter.getInstance().isIntercept(1500)) {
            if (mBean == null) {
                Toast.makeText(getActivity(), "Loading...", Toast.LENGTH_SHORT).show();
                return;
            }
            SolutionsActivity.startSolutionsActivity(getActivity(), mBean, 0);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The list is rebuilt every time the view state is restored, provided a bean exists.
        if (mBean != null) {
            bindReportList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result that carries data is handled; any other result is ignored.
        if (resultCode != Activity.RESULT_CANCELED || data == null) {
            return;
        }
        // Action 2 closes the report, and action 1 starts a redo of the same chapter and then
        // closes. Any other value, including -1 for a missing extra, updates the collected flags.
        int action = data.getIntExtra("action", -1);
        if (action == 2) {
            getActivity().finish();
        } else if (action == 1) {
            if (mBean != null) {
                int chapterId = mBean.getChapterId();
                IDataManager dataManager = DataManager2.getInstance(getActivity());
                int courseId = dataManager.getCurrentCourseId();
                int currentGradeId = dataManager.getCurrentGradeId();
                // Course and grade are the currently selected ones from the data manager, not
                // values stored in the bean.
                ExerciseActivity.startRedoExercise(getActivity(), courseId, currentGradeId, chapterId);
            }

            // Finishes even when no bean was available to start a redo.
            getActivity().finish();
        } else {
            // Flags are matched to questions by position, so the array must be at least as long as
            // the question list. This branch also needs mBean and adapter, and adapter is set only
            // by bindReportList.
            boolean[] collects = data.getBooleanArrayExtra("collected_positions");
            if (collects != null) {
                Log.i("ExerciseReportFragment", "collects:" + Arrays.toString(collects));
                ArrayList<QuestionBean> list = mBean.getQuestions();
                for (int i = 0; i < list.size(); i++) {
                    QuestionBean b = list.get(i);
                    b.setCollected(collects[i]);
                }
                adapter.notifyDataSetChanged();
            } else {
                Log.w("ExerciseReportFragment", "collects = null");
            }
        }
    }

    private void bindReportList() {
        // Rows are not meant to be selectable: clicks are turned off and the selector is a
        // transparent color.
        reportList.setClickable(false);
        reportList.setSelector(new ColorDrawable(0));
        adapter = reportListAdapter(this, mBean);
        reportList.setAdapter(adapter);

        setUpMistakeBtn();
    }

    /**
     * Fills one inflated capacity row from the chapter and appends it to parent. Both ratings are
     * indicators only, so the user cannot change them, and the row background and arrow both
     * depend on the capacity change value.
     */
    private static void addCapacityRow(ViewGroup parent, int pos, int count, View addView,
                                       ExerciseChapterBean bean) {

        ImageView chapterListItem = (ImageView) addView.findViewById(R.id.chapter_list_item);
        TextView chapterTitleText = (TextView) addView.findViewById(R.id.chapter_title_text);
        RatingBar oldCapacityValue = (RatingBar) addView.findViewById(R.id.old_capacity_value);
        RatingBar newCapacityValue = (RatingBar) addView.findViewById(R.id.new_capacity_value);
        ImageView chapterListArrowIcon = (ImageView) addView.findViewById(R.id.chapter_list_arrow_icon);
        chapterTitleText.setText(bean.getChapterName());
        oldCapacityValue.setRating(bean.getOldCapacity());
        newCapacityValue.setRating(bean.getNewCapacity());
        oldCapacityValue.setIsIndicator(true);
        newCapacityValue.setIsIndicator(true);
        chapterListItem.setBackgroundResource(AnswerCalculator.resolveCapacityListItem(bean.getCapacityChanges()));
        chapterListArrowIcon.setBackgroundResource(AnswerCalculator.resolveCapacityArrow(bean.getCapacityChanges()));
        parent.addView(addView);
    }

    private static void addCapacityRows(ViewGroup parent, LayoutInflater layoutInflater,
                                        List<ExerciseChapterBean> beans) {
        final int count = beans.size();
        for (int i = 0; i < count; i++) {
            // Each row gets its own view, inflated without a parent and attached by
            // addCapacityRow.
            View addView = layoutInflater.inflate(R.layout.item_capacity_list, null);
            addCapacityRow(parent, i, count, addView, beans.get(i));
        }
    }

    /**
     * Tablets get the simpler adapter; both adapters are built from the same fragment and bean.
     */
    public static BaseAdapter reportListAdapter(Fragment fragment, ExerciseBean bean) {
        if (TabletUtil.isTablet()) {
            return new ExerciseReportSimpleAdapter(fragment, bean);
        } else {
            return new ExerciseReportAdapter(fragment, bean);
        }
    }
}
