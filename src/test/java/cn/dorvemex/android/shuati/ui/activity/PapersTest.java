/*
 * Robolectric tests of a grade's paper list for the default sample account. firstGradePaper opens
 * the list, taps its first entry and returns the exercise once its ExerciseBean is loaded; both
 * tests start from it. The second test answers, submits through the answer card and its dialog,
 * then checks the report's score, its chapter tree and the solutions screen's hidden redo button.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static cn.dorvemex.android.shuati.ui.Practice.choose;
import static cn.dorvemex.android.shuati.ui.Practice.fill;
import static cn.dorvemex.android.shuati.ui.Practice.launch;
import static cn.dorvemex.android.shuati.ui.Practice.page;
import static cn.dorvemex.android.shuati.ui.Practice.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.Practice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PapersTest {

    @Before
    public void signIn() throws Exception {
        Practice.signIn();
    }

    /** The grade's paper list opens its first paper as an exercise. */
    private ExerciseActivity firstGradePaper() throws Exception {
        GradePapersActivity.startActivity(Practice.host());
        GradePapersActivity papers = launch(started(GradePapersActivity_.class));
        final ListView list = (ListView) papers.findViewById(R.id.report_list);
        // getCount() includes footer views, so a count above the footer count means at least one
        // paper row is present.
        Backend.idleUntil(() -> list.getCount() > list.getFooterViewsCount());
        // A null view is passed; only the position and id reach the item click listener.
        list.performItemClick(null, 0, 0);
        final ExerciseActivity exercise = launch(started(ExerciseActivityShareImpl_.class));
        Backend.idleUntil(() -> exercise.delegate.getExerciseBean() != null);
        return exercise;
    }

    @Test
    public void aGradesPaperOpensAsAnExerciseWithItsSections() throws Exception {
        ExerciseBean paper = firstGradePaper().delegate.getExerciseBean();
        assertEquals(1, paper.getType());
        assertEquals("北京市海淀区七年级上学期期中测试卷", paper.getTitle());
        assertEquals("一、选择题", paper.getTemplates().get(0).getName());
        assertEquals(5, paper.getQuestionNum());
    }

    @Test
    public void aPapersReportShowsItsScoreAndChapterTree() throws Exception {
        ExerciseActivity exercise = firstGradePaper();
        // Answers are entered through the Practice helpers before moving to the answer card.
        choose(exercise, 1, 2);
        fill(exercise, 4, "2", "8");
        // The submit button sits on the page that page() reaches with the pager data's size.
        page(exercise, exercise.delegate.getPagerData().size()).findViewById(R.id.fragment_question_answercard_button_submit)
                .performClick();
        // Confirms the dialog that the submit button raises, before the report is launched.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        ExamReportSubmitImpl report = launch(started(ExamReportSubmitImpl.class));
        ListView tree = (ListView) report.findViewById(R.id.tree_mq);
        // The view for row 1 comes from the list's adapter, which counts header views, and must
        // show a score of 40.
        TextView score = (TextView) tree.getAdapter().getView(1, null, tree).findViewById(R.id.report_score_point);
        assertEquals("40", score.getText().toString());
        // getWrappedAdapter leaves out headers and footers, so a positive count means the chapter
        // tree has at least one node.
        assertTrue(((HeaderViewListAdapter) tree.getAdapter()).getWrappedAdapter().getCount() > 0);

        // its solutions offer no 重做本章: a paper has no chapter to redo
        report.findViewById(R.id.exam_report_bottom_all_item_analysis).performClick();
        SolutionsActivity solutions = launch(started(SolutionsActivity_.class));
        assertEquals(View.GONE, solutions.findViewById(R.id.slide_review_again_button).getVisibility());
    }
}
