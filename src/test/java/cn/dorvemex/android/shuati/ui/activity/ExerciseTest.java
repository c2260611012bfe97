package cn.dorvemex.android.shuati.ui.activity;

import static cn.dorvemex.android.shuati.ui.Practice.choose;
import static cn.dorvemex.android.shuati.ui.Practice.keyPointExercise;
import static cn.dorvemex.android.shuati.ui.Practice.launch;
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
        Practice.signIn();
    }

    @Test
    public void answersAreSubmittedFromTheAnswerCardAndTheReportShowsTheGrade() throws Exception {
        ExerciseActivity exercise = keyPointExercise(Practice.CHAPTER);
        ExerciseBean bean = exercise.delegate.getExerciseBean();
        assertEquals("第一章 有理数", bean.getTitle());
        assertEquals(5, bean.getQuestionNum());
        exercise.finish();

        ExerciseReportActivity2 report = Practice.submitChapterExercise();
        ExerciseReportFragment fragment = (ExerciseReportFragment) report.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        ListView list = (ListView) fragment.getView().findViewById(R.id.exercise_list);
        TextView right = null;
        for (int i = 0; right == null; i++) {
            right = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.right_count);
        }
        assertEquals("3", right.getText().toString());
    }

    @Test
    public void leavingMidwaySavesADraftThatTheHistoryResumes() throws Exception {
        ExerciseActivity exercise = keyPointExercise(Practice.CHAPTER);
        int exerciseId = exercise.delegate.getExerciseBean().getId();
        choose(exercise, 1, 2);
        exercise.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        Backend.idleUntil(exercise::isFinishing);

        HistoryOpActivity.startActivity(Practice.host(), Practice.COURSE, null);
        HistoryOpActivity history = launch(started(HistoryOpActivity_.class));
        final ListView list = (ListView) history.findViewById(R.id.list_view);
        Backend.idleUntil(() -> list.getCount() > list.getFooterViewsCount());
        int row = 0;
        while (((HistoryMetaBean$HistoryBean) list.getAdapter().getItem(row)).getExerciseId() != exerciseId) {
            row++;
        }
        list.performItemClick(null, row, row);
        final ExerciseActivity resumed = launch(started(ExerciseActivityShareImpl_.class));
        Backend.idleUntil(() -> resumed.delegate.getExerciseBean() != null);
        assertEquals(exerciseId, resumed.delegate.getExerciseBean().getId());
        assertEquals("2", resumed.delegate.getUserAnswer(1).getAnswer());
    }

    @Test
    public void theClockPausesWithItsDialogAndResumes() throws Exception {
        ExerciseActivity exercise = keyPointExercise(Practice.CHAPTER);
        Chronometer clock = ExerciseActivity.getChronometer(exercise);
        clock.performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertTrue(clock.isSelected());
        pause.findViewById(R.id.button_confirm).performClick();
        assertFalse(pause.isShowing());
        assertFalse(clock.isSelected());
    }
}
