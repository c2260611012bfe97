/*
 * Builds a scrollable exam report from the ExerciseBean in mData. The list has header views for
 * title and date, score and difficulty, accuracy and rank, an optional score trend chart and an
 * answer tally, then a collapsible chapter tree as its rows and a tappable answer card as its
 * footer. onCreate only applies the theme, layout, full-screen window and title bar; the report
 * itself is built by initWithData, which subclasses call once mData is set. The bottom buttons
 * open SolutionsActivity, and onActivityResult closes the screen, starts a redo of the chapter, or
 * copies returned collected flags into the questions and redraws the card.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.TrendBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.adaptor.ReportTreeAdapter;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;
import cn.dorvemex.android.shuati.ui.views.coordinate.AxisView;
import cn.dorvemex.android.shuati.ui.views.coordinate.TrendData;
import cn.dorvemex.android.shuati.ui.views.coordinate.TrendPoint;
import cn.dorvemex.android.shuati.ui.views.coordinate.TrendView;
import cn.dorvemex.android.shuati.ui.views.stickyview.DummyStickyGridView;
import cn.dorvemex.android.shuati.ui.views.stickyview.ReportCardAdapter;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.ClickFilter;
import cn.dorvemex.android.shuati.utils.UserReport;

import com.dralatro.common.widget.DifficultBar.DifficultBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.quanqi.treelistview.InMemoryTreeStateManager;
import org.quanqi.treelistview.TreeBuilder;
import org.quanqi.treelistview.TreeStateManager;
import org.quanqi.treelistview.TreeViewList;

import unnamed.ExamReportAnalyzeAllClickListener;
import unnamed.ExamReportCloseClickListener;
import unnamed.ExamReportItemClickListener;
import unnamed.ExamReportMistakeAnalyzeClickListener;

public class ExamReportActivity extends StatActivity {
	/**
	 * The exercise the report is drawn from; initWithData throws while it is null, and the two
	 * analysis handlers show a loading toast instead of opening solutions.
	 */
	public ExerciseBean mData;
	/**
	 * Created in createCardView and kept so onActivityResult can push changed collected flags into
	 * the grid; null until setUpListView has run.
	 */
	private ReportCardAdapter cardAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The theme comes from the saved user preference and is applied before setContentView, so
        // the inflated views pick up its attributes.
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.up_theme : R.style.down_theme);
		// Overridable hook that lets subclasses swap in their own layout; whichever layout is used
		// must still contain R.id.selectorBar, because setupSelectorBar looks it up next.
		setContentView();
		setupWindow();
		setupSelectorBar();
	}

	protected void setContentView() {
        setContentView(R.layout.activity_exam_report);
    }

    /**
     * Callers must set mData first; otherwise this fails fast with IllegalStateException instead
     * of failing inside the view builders.
     */
    public void initWithData() {
        if (mData == null) {
            throw new IllegalStateException("Null Data");
        }

        setUpListView();
        setUpButton();
    }

    protected void setUpButton() {
        LinearLayout wrongLayout = (LinearLayout) findViewById(R.id.exam_report_bottom_mistake_analysis);
        LinearLayout allLayout = (LinearLayout) findViewById(R.id.exam_report_bottom_all_item_analysis);

        allLayout.setOnClickListener(new ExamReportAnalyzeAllClickListener(this));
        // When every answer is right, the mistake button is disabled and gets no listener, so only
        // the all-questions analysis can be opened.
        if (AnswerCalculator.isNoErrorAnswer(mData)) {
            wrongLayout.setEnabled(false);
        } else {
            wrongLayout.setOnClickListener(new ExamReportMistakeAnalyzeClickListener(this));
        }
    }

    public void goMistakeAnalyze() {
        // When ClickFilter.isIntercept(1500) returns true, the tap is ignored and nothing opens.
        if (ClickFilter.getInstance().isIntercept(1500)) {
            return;
        }

        if (mData == null) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
        } else {
            SolutionsActivity.startErrorSolutionsActivity(this, mData);
        }
    }

    public void goAllAnalyze() {
        if (ClickFilter.getInstance().isIntercept(1500)) {
            return;
        }

        if (mData == null) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
        } else {
            SolutionsActivity.startSolutionsActivity(this, mData, 0);
        }
    }

	private void setupWindow() {
        // Forces the window to fill the screen in both directions, whatever size the theme gives
        // it.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	private void setupSelectorBar() {
		SelectorBar selectorBar = (SelectorBar) findViewById(R.id.selectorBar);
		
		selectorBar.addTitle(getTitle().toString());
		selectorBar.setNavigationButton(new ExamReportCloseClickListener(this));
	}

    /**
     * Headers are added in a fixed order (info, score, stats, optional trend, answer summary)
     * before setAdapter, and the answer card goes in as the footer. The trend view is null when
     * there is no trend data, and it is then left out.
     */
    protected void setUpListView() {
        TreeViewList listView = (TreeViewList) findViewById(R.id.tree_mq);
        TreeStateManager<ExerciseChapterBean> manager = new InMemoryTreeStateManager<ExerciseChapterBean>();
        TreeBuilder<ExerciseChapterBean> treeBuilder = new TreeBuilder<ExerciseChapterBean>(manager);
        List<ExerciseChapterBean> chapters = buildChapterTree(treeBuilder, mData);
        ReportTreeAdapter adapter = new ReportTreeAdapter(this, manager, 3);
        View exerciseInfoView = createExerciseInfoView(getLayoutInflater(), mData);
        View scoreView = createScoreView(getLayoutInflater(), mData);
        View statsView = createStatsView(getLayoutInflater(), mData);
        View trendView = createTrendView(this, mData);
        View summaryView = createAnswerSummaryView(getLayoutInflater(), mData);
        View cardView = createCardView(this, getLayoutInflater(), mData);
        
        listView.addHeaderView(exerciseInfoView);
        listView.addHeaderView(scoreView);
        listView.addHeaderView(statsView);
        if (trendView != null) {
            listView.addHeaderView(trendView);
        }
        listView.addHeaderView(summaryView);
        listView.addFooterView(cardView);
        listView.setAdapter(adapter);

        // Collapsing each top-level chapter after the adapter is attached leaves only chapter rows
        // visible until one is expanded. With no chapter info the list is empty and nothing is
        // collapsed.
        for (ExerciseChapterBean chapter : chapters) {
            manager.collapseChildren(chapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cancelled results that carry an Intent are handled; any other result code, or a
        // null Intent, is ignored.
        if (resultCode != Activity.RESULT_CANCELED || data == null) {
            return;
        }

        final int action = data.getIntExtra("action", -1);
        // Action 2 closes the report. Action 1 restarts the same chapter for the current course
        // and grade and closes the report even when mData is null. Any other value, including the
        // -1 default, falls through to the collected-flags update.
        if (action == 2) {
            finish();
        } else if (action == 1) {
            if (mData != null) {
                final int chapterId = mData.getChapterId();
                IDataManager manager = DataManager2.getInstance(ExamReportActivity.this);
                final int courseId = manager.getCurrentCourseId();
                final int gradeId = manager.getCurrentGradeId();
                ExerciseActivity.startRedoExercise(ExamReportActivity.this, courseId, gradeId, chapterId);
            }
            finish();
        } else {
            // 保存是否收藏的设置
            boolean[] positions = data.getBooleanArrayExtra("collected_positions");
            Log.i("ExamReportActivity", "onActivityResult --> " + Arrays.toString(positions));
            if (positions != null && mData != null && cardAdapter != null) {
                List<QuestionBean> questions = mData.getQuestions();
                // Flags are matched to questions by index, so the array needs an entry for every
                // question; for example {true, false} marks question 0 collected and question 1
                // not.
                for (int pos=0; pos<questions.size(); pos++) {
                    QuestionBean questionBean = questions.get(pos);
                    questionBean.setCollected(positions[pos]);
                }
                // resetData reloads the adapter from the updated questions before
                // notifyDataSetChanged redraws the grid.
                cardAdapter.resetData(mData);
                cardAdapter.notifyDataSetChanged();
            }
        }
    }

    private static View createAnswerSummaryView(LayoutInflater inflater, ExerciseBean data) {
        View answerSummaryView = inflater.inflate(R.layout.exam_report_answer_summary, null);
        TextView summary = (TextView) answerSummaryView.findViewById(R.id.report_answer_summary);
        UserReport report = AnswerCalculator.resolveUserReport(data);

        // All five counts come from one resolveUserReport call, so they describe the same snapshot
        // of answers.
        summary.setText("共答题" + report.answered + "道 ，答对" + report.rightCount + "道 ，答错" + report.wrongCount+ "道 ，未答" + report.notAnwsered+ "道 ，不可答" + report.answerDisable + "道");
        return answerSummaryView;
    }
	
	private static View createExerciseInfoView(LayoutInflater inflater, ExerciseBean data) {
	    View infoView = inflater.inflate(R.layout.exam_report_info, null);
	    TextView titleView = (TextView) infoView.findViewById(R.id.report_activity_practice_title);
	    TextView timeView = (TextView) infoView.findViewById(R.id.report_activity_practice_time);
	    // The finish time is in seconds. Multiplying by the long 1000L gives milliseconds for
	    // DateFormatUtils and keeps the product out of int range.
	    final long finish_time_ms = data.getFinishTime() * 1000L;
        String reportTime = DateFormatUtils.format(finish_time_ms, "yyyy年MM月dd日");
	    
	    titleView.setText("练习名称：" + data.getTitle());
	    timeView.setText("练习时间：" + reportTime);
	    
	    return infoView;
	}

	private static View createScoreView(LayoutInflater inflater, ExerciseBean data) {
		View practiceResultView = inflater.inflate(R.layout.exam_report_practice_result, null);
		TextView scorePointTotal = (TextView) practiceResultView.findViewById(R.id.report_score_point_total);
		TextView scorePoint = (TextView) practiceResultView.findViewById(R.id.report_score_point);
		DifficultBar myDifficult = (DifficultBar) practiceResultView.findViewById(R.id.exercise_list_difficultBar);
		
		// The difficulty bar is drawn within the exercise's min and max difficulty only when the
		// check is enabled; otherwise it is removed from the layout.
		if (data.difficultCheckEnable()) {
			float difficult = data.getDifficulty();
			myDifficult.setUp(difficult, data.getMinDiff(), data.getMaxDiff());					
		} else {
			myDifficult.setVisibility(View.GONE);
		}
		scorePointTotal.setText("总分:" + data.getMaxScore());
		// The score is truncated, not rounded, for display: 89.9 shows as 89.
		int score = (int) data.getScore();
		scorePoint.setText(String.valueOf(score));
		return practiceResultView;
	}
	
	private static View createStatsView(LayoutInflater inflater, ExerciseBean data) {
		View practiceStatisticsView = inflater.inflate(R.layout.exam_report_practice_statistics, null);
		TextView rightPercentView = (TextView) practiceStatisticsView.findViewById(R.id.report_right_percent);
		TextView averageScore = (TextView) practiceStatisticsView.findViewById(R.id.report_average_score);
		TextView defeatRate = (TextView) practiceStatisticsView.findViewById(R.id.report_activity_defeat_rate);
		
		final int total_number = data.getAnswerableTopicCount();
		final int right_number = AnswerCalculator.resolveRightCount(data);
		// Accuracy counts only answerable questions and is cut to one decimal. For 7 right out of
		// 9: 7/9*1000 = 777.7, cast to 777, divided by 10.0 gives 77.7%. A zero count shows 0%
		// instead of dividing by zero.
		if (total_number != 0) {
			float rate = (float) (((int) (right_number / (float) total_number * 1000)) / 10.0);
			rightPercentView.setText(rate + "%");
		} else {
			rightPercentView.setText("0%");
		}

		int average = (int) data.getAverageScore();
		averageScore.setText(average + "分");
		// The rank is also cut to one decimal: 85.67 becomes 856.7 after multiplying by 10, 856
		// after the int cast, then 85.6.
		float rank = (((int) (Float.valueOf(data.getScoreRank()) * 10)) / 10.0f);
		defeatRate.setText(rank + "%");
		return practiceStatisticsView;
	}

	/**
	 * Returns null when buildTrendData finds no points, so the caller must skip it. Both views are
	 * bound to the activity before rendering, and the axis is scaled to the total score.
	 */
	private static View createTrendView(Activity activity, ExerciseBean data) {
		TrendData trendData = buildTrendData(data);
		View trendView = null;
		if (trendData != null) {
			trendView = activity.getLayoutInflater().inflate(R.layout.exam_report_trend, null);
			AxisView axisView = (AxisView) trendView.findViewById(R.id.report_activity_trend_axis_view);
			TrendView view = (TrendView) trendView.findViewById(R.id.report_activity_trend_view);	
			axisView.bindActivity(activity);
			view.bindActivity(activity);
			axisView.render(trendData.getTotalScore());	
			view.render(trendData, true);
		}
		return trendView;
	}
	
	/**
	 * Not static, because it stores the adapter in cardAdapter for later refreshes; the click
	 * listener receives both this instance and the activity.
	 */
	private View createCardView(Activity activity, LayoutInflater inflater, ExerciseBean data) {
		View cardView = inflater.inflate(R.layout.exam_report_card, null);
		DummyStickyGridView myGrid = (DummyStickyGridView) cardView.findViewById(R.id.practice_card_grid);
		myGrid.setOnItemClickListener(new ExamReportItemClickListener(this, activity, data));
		cardAdapter = new ReportCardAdapter(data);
		myGrid.setAdapter(cardAdapter);
		return cardView;
	}
	
	/**
	 * Each top-level chapter goes in at level 0, followed depth-first by its descendants, because
	 * sequentiallyAddNextNode places every node relative to the one added before it. A null
	 * chapter list gives an empty list and an empty tree.
	 */
	private static List<ExerciseChapterBean> buildChapterTree(TreeBuilder<ExerciseChapterBean> treeBuilder, ExerciseBean exerData) {
        List<ExerciseChapterBean> chapters = exerData.getChapterInfo();

        if (chapters == null) {
            chapters = new ArrayList<ExerciseChapterBean>();
            return chapters;
        }

        for (ExerciseChapterBean chapter : chapters) {
            treeBuilder.sequentiallyAddNextNode(chapter, 0);
            addChildNodes(treeBuilder, 1, chapter);
        }

        return chapters;
    }

	/**
	 * Children go in one level deeper than their parent and directly after it, so sections sit at
	 * level 1 and their subsections at level 2. A null or empty child list ends the recursion.
	 */
	private static void addChildNodes(TreeBuilder<ExerciseChapterBean> treeBuilder, int level, ExerciseChapterBean child) {
		List<ExerciseChapterBean> childNodes = child.getChild();
		if (childNodes == null || childNodes.size() == 0) {
			return;
		}
		for (ExerciseChapterBean childNode :  childNodes) {
			treeBuilder.sequentiallyAddNextNode(childNode, level);
			if (childNode.getChild() != null) {
				addChildNodes(treeBuilder, level + 1, childNode);
			}
		}
	}
	
	/**
	 * Copies each TrendBean's score and time into a TrendPoint in the same order and pairs them
	 * with the maximum score as the chart total. Null or empty trends give null, which hides the
	 * chart.
	 */
	private static TrendData buildTrendData(ExerciseBean data) {
		TrendBean[] trends = data.getTrends();
		if (trends == null) return null;
		final int size = trends.length;
		if (size == 0) return null;
		TrendPoint[] points = new TrendPoint[size];
		for (int i = 0; i < size; i++) {
			TrendPoint point = new TrendPoint();
			point.setScore(trends[i].getScore());
			point.setTime(trends[i].getTime());
			points[i] = point;
		}
		return new TrendData(data.getMaxScore(), points);
	}
}
