/*
 * Shows the result report for one finished exercise. newInstance stores the exercise in the
 * fragment arguments, and onCreate reads it back into mData. onViewCreated then builds the report
 * from mData: two analysis buttons and a chapter tree list. The list's header views hold the title
 * and date, the score, an optional trend chart and the answer counts, and an answer card grid sits
 * below as the footer. onActivityResult handles what the solutions screen sends back: it either
 * leaves the report, restarts the same chapter, or copies collected flags onto the questions and
 * refreshes the grid through the shared cardAdapter field.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.TrendBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.activity.SolutionsActivity;
import cn.dorvemex.android.shuati.ui.adaptor.ReportTreeAdapter;
import cn.dorvemex.android.shuati.ui.views.coordinate.AxisView;
import cn.dorvemex.android.shuati.ui.views.coordinate.TrendData;
import cn.dorvemex.android.shuati.ui.views.coordinate.TrendPoint;
import cn.dorvemex.android.shuati.ui.views.coordinate.TrendView;
import cn.dorvemex.android.shuati.ui.views.stickyview.DummyStickyGridView;
import cn.dorvemex.android.shuati.ui.views.stickyview.ReportCardAdapter;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.ClickFilter;
import cn.dorvemex.android.shuati.utils.UserReport;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.jetbrains.annotations.NotNull;
import org.quanqi.treelistview.InMemoryTreeStateManager;
import org.quanqi.treelistview.TreeBuilder;
import org.quanqi.treelistview.TreeStateManager;
import org.quanqi.treelistview.TreeViewList;

import unnamed.AllAnalyzeClickListener;
import unnamed.MistakeAnalyzeClickListener;
import unnamed.ExamTabItemClickListener;

/**
 * Create it through newInstance, because onCreate casts the "exercise" argument and every builder
 * reads the mData that comes from it.
 */
public class ExamTabReportFragment extends Fragment {

    /**
     * Assigned only in buildCardGridView, so it exists once onViewCreated has run;
     * onActivityResult depends on that to redraw the grid.
     */
    @NotNull
    private ReportCardAdapter cardAdapter;

    /**
     * Filled in onCreate and read by every builder and click handler; onActivityResult changes the
     * question objects inside it in place.
     */
    @NotNull
    protected ExerciseBean mData;

    /**
     * Stores the exercise under the same key that loadExerciseFromArguments reads, so a recreated
     * fragment can rebuild its state from its arguments alone.
     */
    public static ExamTabReportFragment newInstance(ExerciseBean exerciseBean) {
        Preconditions.checkNotNull(exerciseBean);
        ExamTabReportFragment fragment = new ExamTabReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise", exerciseBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadExerciseFromArguments() {
        mData = (ExerciseBean) getArguments().getSerializable("exercise");
    }

    public ExerciseBean getExerciseBean() {
        return mData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because setUpButton and setUpListView both read mData.
        loadExerciseFromArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exam_report_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //add button
        setUpButton(view);

        // Also assigns cardAdapter through buildCardGridView.
        setUpListView(view);
    }

    protected void setUpButton(View view) {
        LinearLayout allAnalyzeButton = (LinearLayout) view.findViewById(R.id.all_analyze);
        LinearLayout mistakeAnalyzeButton = (LinearLayout) view.findViewById(R.id.mistake_analyze);
        // all_analyze gets the AllAnalyze listener and mistake_analyze gets the Mistake listener;
        // keep the ids and listeners together when rearranging this.
        allAnalyzeButton.setOnClickListener(new AllAnalyzeClickListener(this));

        // With no wrong answers, the mistake_analyze container is disabled and gets no listener at all.
        if (AnswerCalculator.isNoErrorAnswer(mData)) {
            mistakeAnalyzeButton.setEnabled(false);
        } else {
            mistakeAnalyzeButton.setOnClickListener(new MistakeAnalyzeClickListener(this));
        }
    }

    /**
     * Starts the wrong-answer solutions screen unless ClickFilter intercepts the call;
     * goAllAnalyze applies the same check before opening the full solutions screen.
     */
    public void goMistakeAnalyze() {
        if (!ClickFilter.getInstance().isIntercept(1500)) {
            SolutionsActivity.startErrorSolutionsActivity(getActivity(), mData);
        }
    }

    public void goAllAnalyze() {
        if (!ClickFilter.getInstance().isIntercept(1500)) {
            SolutionsActivity.startSolutionsActivity(getActivity(), mData, 0);
        }
    }

    private LayoutInflater getActivityInflater() {
        return getActivity().getLayoutInflater();
    }

    /**
     * Headers are added in order, so above the chapter rows the list shows the title, the score,
     * the trend chart when present, and then the answer counts; the card grid goes below them.
     */
    protected void setUpListView(View view) {

        final TreeViewList cl = (TreeViewList) view.findViewById(R.id.category_tree_view);

        TreeStateManager<ExerciseChapterBean> manager = new InMemoryTreeStateManager<>();
        TreeBuilder<ExerciseChapterBean> treeBuilder = new TreeBuilder<>(manager);
        final List<ExerciseChapterBean> outlineNodes = buildChapterTree(treeBuilder, mData);
        final ReportTreeAdapter adapter = new ReportTreeAdapter(getActivity(), manager, 3);

        LayoutInflater inflater = getActivityInflater();

        final View examInfoView = buildExerciseInfoView(inflater, mData);
        final View answerScoreView = buildScoreView(inflater, mData);
        final View trendView = buildTrendView(getActivity(), mData);
        final View answerStatsView = buildAnswerStatsView(inflater, mData);
        final View cardGridView = buildCardGridView(getActivity(), inflater, mData);

        cl.addHeaderView(examInfoView);
        cl.addHeaderView(answerScoreView);
        // buildTrendView returns null when the exercise has no trend records, and the chart header
        // is then left out.
        if (trendView != null) {
            cl.addHeaderView(trendView);
        }
        cl.addHeaderView(answerStatsView);
        cl.addFooterView(cardGridView);
        cl.setAdapter(adapter);

        // Collapses each top-level chapter, so the tree starts with children hidden; with no
        // chapter info the loop does nothing.
        for (ExerciseChapterBean outline : outlineNodes) {
            manager.collapseChildren(outline);
        }
    }

    /**
     * Only a cancelled result that carries data is handled. The action extra picks the branch and
     * defaults to -1 when it is absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED && data != null) {
            int action = data.getIntExtra("action", -1);

            // Action 2 closes the host activity. Action 1 starts the same chapter again with the
            // course and grade currently selected in DataManager2, then closes this screen. Any
            // other value falls through to the collected-state update.
            if (action == 2) {
                getActivity().finish();
            } else if (action == 1) {
                int chapterId = mData.getChapterId();
                IDataManager dataManager = DataManager2.getInstance(getActivity());
                int courseId = dataManager.getCurrentCourseId();
                int gradeId = dataManager.getCurrentGradeId();
                ExerciseActivity.startRedoExercise(getActivity(), courseId, gradeId, chapterId);
                getActivity().finish();
            } else {
                boolean[] collectedState = data.getBooleanArrayExtra("collected_positions");
                Log.i("ExamReportActivity", "onActivityResult --> " + Arrays.toString(collectedState));
                // Entry i is applied to question i, then the adapter reloads from the changed
                // exercise; when the extra is missing, nothing changes.
                if (collectedState != null) {
                    List<QuestionBean> ques = mData.getQuestions();
                    for (int i = 0; i < ques.size(); i++) {
                        ques.get(i).setCollected(collectedState[i]);
                    }
                    cardAdapter.resetData(mData);
                    cardAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Lists the answered, right, wrong, unanswered and not-answerable counts from
     * AnswerCalculator.resolveUserReport, in that order.
     */
    private static View buildAnswerStatsView(LayoutInflater inflater, ExerciseBean exerciseBean) {
        View v = inflater.inflate(R.layout.exam_report_answerstats, null);
        TextView tv = (TextView) v.findViewById(R.id.txt_answer_stats);

        UserReport report = AnswerCalculator.resolveUserReport(exerciseBean);
        tv.setText(
                "共答题" + report.answered + "道 ，"
                        + "答对" + report.rightCount + "道 ，"
                        + "答错" + report.wrongCount + "道 ，"
                        + "未答" + report.notAnwsered + "道 ，"
                        + "不可答" + report.answerDisable + "道");
        return v;
    }

    private static View buildExerciseInfoView(LayoutInflater inflater, ExerciseBean exerciseBean) {
        View v = inflater.inflate(R.layout.base_report_exam_title_view, null);
        TextView examName = (TextView) v.findViewById(R.id.txt_exam_name_value);
        TextView examTime = (TextView) v.findViewById(R.id.txt_exam_time_value);
        // DateFormatUtils.format takes milliseconds, so a finish time of 90 becomes 90000 ms; the
        // pattern keeps only the year, month and day.
        long finishTimestamp = exerciseBean.getFinishTime() * 1000L;
        String dateTimeStr = DateFormatUtils.format(finishTimestamp, "yyyy年MM月dd日");
        examName.setText("练习名称：" + exerciseBean.getTitle());
        examTime.setText("练习时间：" + dateTimeStr);
        return v;
    }

    private static View buildScoreView(LayoutInflater inflater, ExerciseBean exerciseBean) {
        View v = inflater.inflate(R.layout.base_report_score_layout, null);
        TextView totalScoreTxt = (TextView) v.findViewById(R.id.txt_total_score);
        TextView userScoreTxt = (TextView) v.findViewById(R.id.txt_user_score);
        TextView difficultyIndexTxt = (TextView) v.findViewById(R.id.txt_difficulty_index);
        // Rounds to one decimal place: 0.46 becomes 4.6, rounds to 5, and ends as 0.5.
        float difficultyIndex = Math.round(exerciseBean.getDifficulty() * 10) / 10.0f;
        totalScoreTxt.setText("总分: " + exerciseBean.getMaxScore());
        // The int cast drops any fractional part, so 87.9 shows as 87.
        userScoreTxt.setText(String.valueOf((int) exerciseBean.getScore()));
        difficultyIndexTxt.setText("难度系数: " + difficultyIndex);
        return v;
    }


    /**
     * Returns null when buildTrendData finds no records, so callers must check. Otherwise both
     * chart views are bound to the activity before rendering, and the axis is given the exercise's
     * maximum score.
     */
    private static View buildTrendView(Activity activity, ExerciseBean exerciseBean) {
        TrendData trendData = buildTrendData(exerciseBean);
        View v = null;
        if (trendData != null) {
            v = activity.getLayoutInflater().inflate(R.layout.coordinate_exercise_trend_view, null);
            AxisView axisView = (AxisView) v.findViewById(R.id.axis_view);
            TrendView trendView = (TrendView) v.findViewById(R.id.trend_view);

            axisView.bindActivity(activity);
            trendView.bindActivity(activity);

            axisView.render(trendData.getTotalScore());
            trendView.render(trendData, true);
        }
        return v;
    }

    /**
     * Not static, because it passes this fragment to the click listener and keeps the adapter in
     * cardAdapter for later refreshes.
     */
    private View buildCardGridView(Activity activity, LayoutInflater inflater, ExerciseBean exerciseBean) {
        View v = inflater.inflate(R.layout.base_exercise_card_layout, null);
        DummyStickyGridView gridView = (DummyStickyGridView) v.findViewById(R.id.card_gridview);
        gridView.setOnItemClickListener(new ExamTabItemClickListener(this, activity, exerciseBean));
        cardAdapter = new ReportCardAdapter(exerciseBean);
        gridView.setAdapter(cardAdapter);
        return v;
    }

    /**
     * Adds chapters depth-first: each top chapter at level 0, followed at once by all its
     * descendants, which is the sequential order that sequentiallyAddNextNode takes. Returns the
     * top-level list so the caller can collapse it. Null chapter info yields an empty list and an
     * empty tree.
     */
    private static List<ExerciseChapterBean> buildChapterTree(TreeBuilder<ExerciseChapterBean> treeBuilder, ExerciseBean exerciseBean) {
        List<ExerciseChapterBean> outlineNodes = exerciseBean.getChapterInfo();
        if (outlineNodes == null) {
            outlineNodes = new ArrayList<>();
        } else {
            for (ExerciseChapterBean outline : outlineNodes) {
                treeBuilder.sequentiallyAddNextNode(outline, 0);
                addChildNodes(treeBuilder, 1, outline);
            }
        }
        return outlineNodes;
    }

    /**
     * For example, a chapter whose sections hold lessons adds the chapter at 0, then a section at
     * 1, then that section's lessons at 2, then the next section at 1. A null or empty child list
     * ends the branch.
     */
    private static void addChildNodes(TreeBuilder<ExerciseChapterBean> treeBuilder, int level, ExerciseChapterBean top) {
        List<ExerciseChapterBean> children = top.getChild();
        if (children != null && children.size() != 0) {
            for (ExerciseChapterBean childNode : children) {
                treeBuilder.sequentiallyAddNextNode(childNode, level);
                if (childNode.getChild() != null) {
                    addChildNodes(treeBuilder, level + 1, childNode);
                }
            }
        }
    }


    /**
     * Copies each record's score and time into a TrendPoint, keeping array order, and pairs the
     * points with the maximum score; a null or empty array gives null rather than an empty
     * TrendData.
     */
    private static TrendData buildTrendData(ExerciseBean exerciseBean) {
        TrendBean[] trends = exerciseBean.getTrends();
        TrendData dto = null;
        if (trends != null) {
            int size = trends.length;
            if (size != 0) {
                TrendPoint[] records = new TrendPoint[size];
                for (int i = 0; i < size; i++) {
                    TrendPoint r = new TrendPoint();
                    r.setScore(trends[i].getScore());
                    r.setTime(trends[i].getTime());
                    records[i] = r;
                }
                dto = new TrendData(exerciseBean.getMaxScore(), records);
            }
        }
        return dto;
    }

}
