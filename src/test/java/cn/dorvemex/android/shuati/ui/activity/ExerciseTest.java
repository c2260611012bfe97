/*
 * Runs a chapter exercise of the sample account end to end: answering and submitting from the
 * answer card, leaving midway and resuming from the history, and pausing the clock. Practice signs
 * in before each test and starts screens as the app would. Its started picks the next intent of a
 * class, and launch builds that activity. The submit test gives its answers in order, so the
 * confirm dialog appears first and the final score counts exactly the three right ones.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static cn.dorvemex.android.shuati.ui.Practice.choose;
import static cn.dorvemex.android.shuati.ui.Practice.fill;
import static cn.dorvemex.android.shuati.ui.Practice.keyPointExercise;
import static cn.dorvemex.android.shuati.ui.Practice.launch;
import static cn.dorvemex.android.shuati.ui.Practice.page;
import static cn.dorvemex.android.shuati.ui.Practice.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.Chronometer;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean$HistoryBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.Practice;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.HistoryOpActivity;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.HistoryOpActivity_;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseReportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    @Before
    public void signIn() throws Exception {
        // Each test starts on the sample course and grade with the chapter data loaded.
        Practice.signIn();
    }

    @Test
    public void answersAreSubmittedFromTheAnswerCardAndTheReportShowsTheGrade() throws Exception {
        ExerciseActivity exercise = keyPointExercise(Practice.CHAPTER);
        ExerciseBean bean = exercise.delegate.getExerciseBean();
        assertEquals("第一章 有理数", bean.getTitle());
        // The chapter's exercise holds five questions.
        assertEquals(5, bean.getQuestionNum());

        // submitted with questions left, 取消, one more answered, submitted again and 确定: the
        // answers given by then are posted (1, 3 and 4 right: 60)
        choose(exercise, 1, 2);
        choose(exercise, 3, 0);
        // Position 5, past the five question pages, is the answer card.
        page(exercise, 5).findViewById(R.id.fragment_question_answercard_button_submit).performClick();
        // With questions left, submit asks first, and cancel keeps the exercise open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        fill(exercise, 4, "2", "8");
        page(exercise, 5).findViewById(R.id.fragment_question_answercard_button_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        // The report screen is built from the intent that the submit started.
        ExerciseReportActivity2 report = launch(started(ExerciseReportActivity2_.class));
        ExerciseReportFragment fragment = (ExerciseReportFragment) report.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        // The report's exercise carries the posted score.
        assertEquals(60f, fragment.getExerciseBean().getScore(), 0f);
        ListView list = (ListView) fragment.getView().findViewById(R.id.exercise_list);
        // The report list's counts show the same three right answers, as a number and as 3道.
        assertEquals("3", row(list, R.id.right_count).getText().toString());
        assertEquals("3道", row(list, R.id.correct_count_text).getText().toString());
        // the capacity (把) gained is the chapter's, its sections' not added again
        assertEquals(3, DataManager2.getInstance(Practice.app()).getChapter().getGainCapacity());
    }

    /**
     * Builds rows from 0 with no view to reuse until one holds the id; there is no upper bound, so
     * a missing id runs past the adapter's rows.
     */
    private static TextView row(ListView list, int id) {
        for (int i = 0; ; i++) {
            TextView view = (TextView) list.getAdapter().getView(i, null, list).findViewById(id);
            if (view != null) {
                return view;
            }
        }
    }

    @Test
    public void leavingMidwaySavesADraftThatTheHistoryResumes() throws Exception {
        ExerciseActivity exercise = keyPointExercise(Practice.CHAPTER);
        // The id picks out this exercise's draft among the history rows.
        int exerciseId = exercise.delegate.getExerciseBean().getId();
        choose(exercise, 1, 2);
        // Back asks before leaving; OK saves what was answered and finishes the screen.
        exercise.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        Backend.idleUntil(exercise::isFinishing);

        // The history is opened for the course with nothing else passed.
        HistoryOpActivity.startActivity(Practice.host(), Practice.COURSE, null);
        HistoryOpActivity history = launch(started(HistoryOpActivity_.class));
        final ListView list = (ListView) history.findViewById(R.id.list_view);
        // The count exceeds the footers only once history entries have loaded.
        Backend.idleUntil(() -> list.getCount() > list.getFooterViewsCount());
        int row = 0;
        // The history may hold other exercises, so the scan finds the row of this one.
        while (((HistoryMetaBean$HistoryBean) list.getAdapter().getItem(row)).getExerciseId() != exerciseId) {
            row++;
        }
        list.performItemClick(null, row, row);
        final ExerciseActivity resumed = launch(started(ExerciseActivityShareImpl_.class));
        Backend.idleUntil(() -> resumed.delegate.getExerciseBean() != null);
        assertEquals(exerciseId, resumed.delegate.getExerciseBean().getId());
        // The resumed exercise is the same one and still holds question 1's answer given before
        // leaving.
        assertEquals("2", resumed.delegate.getUserAnswer(1).getAnswer());
    }

    @Test
    public void theClockPausesWithItsDialogAndResumes() throws Exception {
        ExerciseActivity exercise = keyPointExercise(Practice.CHAPTER);
        Chronometer clock = ExerciseActivity.getChronometer(exercise);
        // A click on the clock opens the pause dialog and marks the clock selected; confirm closes
        // the dialog and clears the selection.
        clock.performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertTrue(clock.isSelected());
        pause.findViewById(R.id.button_confirm).performClick();
        assertFalse(pause.isShowing());
        assertFalse(clock.isSelected());
    }
}
