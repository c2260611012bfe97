/*
 * Changes the user's textbook edition and study stage from their own screens and checks that the
 * main screen's drawer and chapter tree follow. openTextbook starts the textbook settings list,
 * opens the course at a row and returns the selection screen. Editions load asynchronously, so
 * each test waits for the list adapter before clicking. Each test also waits for the selection or
 * stage screen to finish before it checks the main screen.
 */
package cn.dorvemex.android.shuati.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.activity.SelectStageActivity_;
import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity_;
import cn.dorvemex.android.shuati.ui.activity.TextbookSettingsActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TextbookAndStageTest extends MainScreenTestBase {

    /**
     * The drawer list, whose rows carry the user's course titles.
     */
    private static ListView drawer(MainActivity_ main) {
        return (ListView) main.findViewById(R.id.left_drawer);
    }

    /** Opens the course at the given row of the textbook settings, as the settings entry does. */
    private TextbookSelectionActivity_ openTextbook(int position) {
        TextbookSettingsActivity_ settings = start(TextbookSettingsActivity_.class, new Intent(app, TextbookSettingsActivity_.class));
        clickRow((ListView) settings.findViewById(R.id.textbookList), position);
        return startNext(TextbookSelectionActivity_.class);
    }

    @Test
    public void anotherEditionGivesTheCourseItsTree() {
        final MainActivity_ main = signIn("13800000002");
        final TextbookSelectionActivity_ selection = openTextbook(1);
        final GridView editions = (GridView) selection.findViewById(R.id.textbook_list);
        // The adapter is set once the editions load; this course offers two.
        await(() -> editions.getAdapter() != null && editions.getAdapter().getCount() == 2);
        row(editions, 0).performClick();
        clickText(selection, "保存");
        await(selection::isFinishing);

        // The drawer shows the course with the edition just saved, and opening row 1 loads that
        // edition's chapter tree.
        await(() -> rowTexts(drawer(main), R.id.course_title).contains("初中数学(人教版)"));
        clickRow(drawer(main), 1);
        await(() -> treeTitles(main).contains("第一章 有理数"));
    }

    @Test
    public void theBackKeyAsksBeforeAnUnsavedEditionIsLost() {
        signIn("13800000002");
        final TextbookSelectionActivity_ selection = openTextbook(1);
        final GridView editions = (GridView) selection.findViewById(R.id.textbook_list);
        await(() -> editions.getAdapter() != null && editions.getAdapter().getCount() == 2);
        row(editions, 0).performClick();
        // Back with an unsaved choice keeps the screen open and shows a dialog instead.
        pressBack(selection);
        assertFalse(selection.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherStageBringsItsTextbooksAndAHiddenCourseLeavesTheDrawer() {
        final MainActivity_ main = signIn("13800000001");
        SelectStageActivity_ stage = start(SelectStageActivity_.class, new Intent(app, SelectStageActivity_.class));
        // Row 2 is stored as grade type 2 and changes the main screen's current course.
        row((ListView) stage.findViewById(R.id.stage_list), 2).performClick();
        clickText(stage, "完成");
        await(stage::isFinishing);
        assertEquals(2, new UserInfoPref_(app).gradeType().get().intValue());
        await(() -> "高中语文".equals(text(main, R.id.course_name)));
        assertTrue(rowTexts(drawer(main), R.id.course_title).contains("高中数学(人教A版)"));

        final TextbookSelectionActivity_ selection = openTextbook(0);
        // For this stage the editions sit in a ListView under textbookList, not the GridView of
        // the other tests.
        final ListView editions = (ListView) selection.findViewById(R.id.textbookList);
        await(() -> editions.getAdapter() != null && editions.getAdapter().getCount() > 0);
        // Toggling isShowingCheckBox and saving hides the course: the current course moves to
        // 高中数学, and 高中语文 leaves the drawer.
        click(selection, R.id.isShowingCheckBox);
        clickText(selection, "保存");
        await(selection::isFinishing);
        await(() -> "高中数学".equals(text(main, R.id.course_name)));
        assertFalse(rowTexts(drawer(main), R.id.course_title).contains("高中语文(人教版)"));
    }
}
