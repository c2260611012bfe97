/*
 * Robolectric test that submits a chapter exercise and opens the wrong-answer solutions from the
 * report. They must hold only two questions, ids 2 and 5. Tapping redo gives a result that is
 * handed back to the report, which must then start the same chapter's exercise again.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static cn.dorvemex.android.shuati.ui.Practice.launch;
import static cn.dorvemex.android.shuati.ui.Practice.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.Practice;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SolutionsTest {

    @Before
    public void signIn() throws Exception {
        Practice.signIn();
    }

    @Test
    public void theWrongAnswersSolutionsShowOnlyThoseAndRedoStartsTheChapterAgain() throws Exception {
        ExerciseReportActivity2 report = Practice.submitChapterExercise();
        report.findViewById(R.id.mistake_analysis_btn).performClick();
        // The intent is kept so that the same one is passed back with the result below.
        Intent intent = started(SolutionsActivity_.class);
        SolutionsActivity solutions = launch(intent);
        SolutionsFragment fragment = (SolutionsFragment) solutions.getSupportFragmentManager()
                .findFragmentById(R.id.contentFragment);
        assertEquals(2, fragment.mViewPager.getAdapter().getCount());
        assertEquals(2, fragment.mQuestions.get(0).getId());
        assertEquals(5, fragment.mQuestions.get(1).getId());

        solutions.findViewById(R.id.slide_review_again_button).performClick();
        ShadowActivity shadow = shadowOf(solutions);
        // The redo button ends the solutions screen with RESULT_CANCELED; receiveResult delivers
        // that code and the result intent to the report for the same intent.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        shadowOf(report).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
        Intent redo = started(ExerciseActivityShareImpl_.class);
        // getIntExtra defaults to 0, so a missing chapter_id fails the comparison.
        assertEquals(Practice.CHAPTER, redo.getIntExtra("chapter_id", 0));
    }
}
