/*
 * Exercises the signed-in main screen: the course and grade it shows, the drawer and grade picker,
 * folding the chapter tree, the options that open other screens, the back key, the night theme, an
 * ended session and the update offer. Every case but the ended-session one signs in through
 * MainScreenTestBase.signIn, which returns only once the tree has rows, so the assertions read a
 * loaded screen.
 */
package cn.dorvemex.android.shuati.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.CampaignActivity_;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivityShareImpl_;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity_;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.MistakesOpActivity_;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.OptionActivity;
import cn.dorvemex.android.shuati.ui.fragment.KeyPointTreeFragment;

import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends MainScreenTestBase {

    @Test
    public void signInShowsTheFirstCourseAndTheDrawerPicksAnotherAtItsRememberedGrade() {
        // A remembered grade for course 11 decides which grade opens when that course is picked.
        new UserInfoPref_(app).gradeMap().put("{\"11\":110102}");
        final MainActivity_ main = signIn("13800000000");
        assertEquals("初中语文", text(main, R.id.course_name));
        assertEquals("七年级上册", text(main, R.id.grade_name));
        assertEquals("第一单元", treeTitles(main).get(0));

        // Row 1 of the drawer is course 11, so picking it must open the remembered grade.
        clickRow((ListView) main.findViewById(R.id.left_drawer), 1);
        await(() -> treeTitles(main).contains("第五章 相交线与平行线"));
        assertEquals("初中数学", text(main, R.id.course_name));
        assertEquals("七年级下册", text(main, R.id.grade_name));
        // The chosen course is stored for the next start.
        assertEquals(11, new UserInfoPref_(app).courseId().get().intValue());
    }

    @Test
    public void aTappedChapterUnfoldsAndFoldsItsSections() {
        final MainActivity_ main = signIn("13800000000");
        final List<String> folded = treeTitles(main);
        ListView tree = ((KeyPointTreeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).treeViewList;
        // Header rows take the first list positions, so the first chapter sits at position
        // getHeaderViewsCount().
        tree.performItemClick(null, tree.getHeaderViewsCount(), 0);
        await(() -> treeTitles(main).size() > folded.size());
        // Unfolding adds section rows after the chapter, leaving the chapter first.
        assertEquals(folded.get(0), treeTitles(main).get(0));
        tree.performItemClick(null, tree.getHeaderViewsCount(), 0);
        // A second tap folds the sections away and the list returns exactly to what it was.
        await(() -> treeTitles(main).equals(folded));
    }

    @Test
    public void theGradePickerShowsTheChosenGrade() {
        // An empty grade map leaves no remembered grade, so the course opens at its default grade
        // first.
        new UserInfoPref_(app).gradeMap().put("");
        final MainActivity_ main = signIn("13800000000");
        clickRow((ListView) main.findViewById(R.id.left_drawer), 1);
        await(() -> treeTitles(main).contains("第一章 有理数"));

        click(main, R.id.btn_grade);
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        ListView grades = (ListView) picker.getContentView();
        // Choosing row 1 of the picker switches the tree to that grade.
        row(grades, 1).performClick();
        await(() -> treeTitles(main).contains("第五章 相交线与平行线"));
        assertEquals("七年级下册", text(main, R.id.grade_name));
        assertFalse(picker.isShowing());
        // The choice is kept in the grade map under course 11.
        assertTrue(new UserInfoPref_(app).gradeMap().get().contains("\"11\":110102"));
    }

    @Test
    public void theOptionsOpenTheMistakesAndAChapterOpensItsExercise() {
        MainActivity_ main = signIn("13800000000");
        click(main, R.id.group_actionbar);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.indicator_headline).performClick();
        Intent mistakes = awaitStarted(MistakesOpActivity_.class);
        // Course 10 is the course shown right after sign-in, which is the one the mistakes screen
        // opens for.
        assertEquals(10, mistakes.getIntExtra(OptionActivity.EXTRA_COURSE_ID, 0));

        KeyPointTreeFragment tree = (KeyPointTreeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Row 1 of the tree has an exercise button; its intent carries the chapter's id.
        row(tree.treeViewList, 1).findViewById(R.id.action_button).performClick();
        assertEquals(131, awaitStarted(ExerciseActivityShareImpl_.class).getIntExtra("chapter_id", 0));
    }

    @Test
    public void theDrawerLinksAndTheNightTheme() {
        MainActivity_ main = signIn("13800000000");
        click(main, R.id.nav_bar_item_campaign);
        awaitStarted(CampaignActivity_.class);
        click(main, R.id.settings);
        awaitStarted(SettingsActivity_.class);
        // Switching the theme stores value 1 and destroys the main screen so it can be rebuilt in
        // the new theme.
        click(main, R.id.theme_night);
        assertEquals(1, new UserInfoPref_(app).theme().get().intValue());
        assertTrue(main.isDestroyed());
    }

    @Test
    public void aSessionEndedOnTheMainScreenLeadsToSignIn() {
        // Action 12 makes the main screen finish at once and request the sign-in screen.
        MainActivity_ main = start(MainActivity_.class, new Intent(app, MainActivity_.class).putExtra(Constant.KEY_ACTION, 12));
        assertTrue(main.isFinishing());
        awaitStarted(ExtendLoginActivity_.class);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity_ main = signIn("13800000000");
        // The first back press only warns with a toast and keeps the screen.
        pressBack(main);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedOnTheMainScreen() {
        // The property makes the update check report version 56; it is cleared in finally so later
        // tests see no newer version.
        System.setProperty("umeng.update.latest", "56");
        try {
            signIn("13800000000");
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(update.isShowing());
            assertTrue(shadowOf(update).getMessage().toString().contains("56"));
        } finally {
            System.clearProperty("umeng.update.latest");
        }
    }
}
