/*
 * Robolectric tests of the mistakes and favourites books for the default sample account.
 * pickFirstChapter launches the book activity whose intent was just started and taps go_preview in
 * the first row of its chapter tree. openFirstChapter then launches the SolutionsReviewActivity
 * that this tap opened and waits until its fragment's adapter has items. The mistakes tests submit
 * a chapter exercise first, remove the current question with the selector bar's tag-2 button and
 * expect one question fewer; one does this on a recreated activity. The favourites test collects a
 * question in an exercise, then uncollects it from the book.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static cn.dorvemex.android.shuati.ui.Practice.host;
import static cn.dorvemex.android.shuati.ui.Practice.keyPointExercise;
import static cn.dorvemex.android.shuati.ui.Practice.launch;
import static cn.dorvemex.android.shuati.ui.Practice.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Checkable;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.ui.Practice;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.FavoritesOpActivity;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.FavoritesOpActivity_;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.MistakesOpActivity;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.MistakesOpActivity_;
import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewBooksTest {

    @Before
    public void signIn() throws Exception {
        Practice.signIn();
    }

    /** Taps the first chapter's row in the book's chapter tree. */
    private static void pickFirstChapter(Class<? extends Activity> book) throws Exception {
        Activity activity = launch(started(book));
        final ListView tree = (ListView) activity.findViewById(R.id.tree_view_list);
        // The tree's adapter may still be null, so it is checked before its count.
        Backend.idleUntil(() -> tree.getAdapter() != null && tree.getAdapter().getCount() > 0);
        // The row is taken from the adapter's view for position 0, and its go_preview button is
        // clicked.
        tree.getAdapter().getView(0, null, tree).findViewById(R.id.go_preview).performClick();
    }

    /** The book's first chapter, opened from its row in the chapter tree. */
    static SolutionsReviewActivity openFirstChapter(Class<? extends Activity> book) throws Exception {
        pickFirstChapter(book);
        final SolutionsReviewActivity review = launch(started(SolutionsReviewActivity_.class));
        // mAdapter is checked for null before its count is read.
        Backend.idleUntil(() -> review.fragment.mAdapter != null && review.fragment.mAdapter.getCount() > 0);
        return review;
    }

    @Test
    public void aWrongAnswerIsInTheMistakesBookAndCanBeRemoved() throws Exception {
        // The report is finished at once; only the answers the submission recorded are needed.
        Practice.submitChapterExercise().finish();
        MistakesOpActivity.startActivity(host(), Practice.COURSE, Practice.GRADE, null);
        SolutionsReviewActivity review = openFirstChapter(MistakesOpActivity_.class);
        final BaseReviewFragment mistakes = review.fragment;
        // The count before removal; the wait below expects exactly one fewer.
        final int count = mistakes.mAdapter.getCount();
        // The selector bar button tagged 2 removes the current question from the book.
        review.mSelectorBar.findViewWithTag(2).performClick();
        Backend.idleUntil(() -> mistakes.mAdapter.getCount() == count - 1);
    }

    @Test
    public void aTurnedMistakesBookShowsItsQuestionsAgainAndStillRemovesThem() throws Exception {
        Practice.submitChapterExercise().finish();
        MistakesOpActivity.startActivity(host(), Practice.COURSE, Practice.GRADE, null);
        pickFirstChapter(MistakesOpActivity_.class);
        final ActivityController<SolutionsReviewActivity_> turned = Robolectric
                .buildActivity(SolutionsReviewActivity_.class, started(SolutionsReviewActivity_.class)).setup().recreate();
        Backend.idleUntil(() -> turned.get().fragment.mAdapter.getCount() > 0);
        final int count = turned.get().fragment.mAdapter.getCount();
        turned.get().mSelectorBar.findViewWithTag(2).performClick();
        Backend.idleUntil(() -> turned.get().fragment.mAdapter.getCount() == count - 1);
    }

    @Test
    public void aCollectedQuestionIsInTheFavouritesAndCanBeUncollected() throws Exception {
        final ExerciseActivity exercise = keyPointExercise(Practice.CHAPTER);
        // The more button opens a dialog whose collect button marks the current question.
        exercise.mSelectorBar.findViewWithTag(ExerciseActivity.TAG_QUESTION_MORE).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.collect).performClick();
        // The exercise is closed only after its delegate reports the question collected.
        Backend.idleUntil(exercise.delegate::isCurrentCollected);
        exercise.finish();

        FavoritesOpActivity.startActivity(host(), Practice.COURSE, Practice.GRADE, null);
        SolutionsReviewActivity review = openFirstChapter(FavoritesOpActivity_.class);
        // Tag 3 on the review's selector bar is the collect toggle, read through Checkable so its
        // state can be polled.
        final Checkable collect = (Checkable) review.mSelectorBar.findViewWithTag(3);
        final BaseReviewFragment favourites = review.fragment;
        assertTrue(favourites.isCurrentItemCollected());
        ((android.view.View) collect).performClick();
        // The fragment is checked only after the toggle has turned unchecked.
        Backend.idleUntil(() -> !collect.isChecked());
        assertFalse(favourites.isCurrentItemCollected());
    }
}
