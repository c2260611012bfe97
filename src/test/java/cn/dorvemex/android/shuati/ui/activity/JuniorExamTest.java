/*
 * Robolectric tests of the 中考 flows: the setup screen that saves an exam year and ranges, the
 * countdown on the main screen, and the paper list grouped by province. Each test starts with the
 * account signed in and SCHOOL written straight into the juniorSchool preference. The last two
 * tests first call initJuniorExam. It posts the 中考 stage for school 3 and waits for the success
 * reply before calling Practice.choose. Every test drives views by clicks and passes
 * Backend.idleUntil a condition on view or preference state before asserting.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static cn.dorvemex.android.shuati.ui.Practice.app;
import static cn.dorvemex.android.shuati.ui.Practice.host;
import static cn.dorvemex.android.shuati.ui.Practice.launch;
import static cn.dorvemex.android.shuati.ui.Practice.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.Practice;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

import com.android.volley.VolleyError;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the second sample account, which these tests make a 中考 user. */
@RunWith(RobolectricTestRunner.class)
public class JuniorExamTest {
    /**
     * The JSON kept in the juniorSchool preference; school id 3 is the same school_id that
     * initJuniorExam posts.
     */
    private static final String SCHOOL = "{\"school_id\":3,\"school_name\":\"北京市第八十中学\",\"city_id\":1101}";

    @Before
    public void signIn() throws Exception {
        Practice.signIn("13800000001");
        // Written to preferences directly, so no test has to pick a school on screen first.
        new UserInfoPref_(app()).juniorSchool().put(SCHOOL);
    }

    @Test
    public void theSetupSavesSchoolYearAndRangesAndOpensTheMainScreen() throws Exception {
        // started(JuniorExamSettingActivity_.class) below returns the intent for the activity this
        // call opens, and launch builds the activity from it.
        JuniorExamSettingActivity.startActivityFromInit(host(), ExtendLoginActivity$Platform.DREAM);
        JuniorExamSettingActivity setup = launch(started(JuniorExamSettingActivity_.class));
        final JuniorExamView exam = (JuniorExamView) setup.findViewById(R.id.jev_junior_exam);
        // The year buttons sit inside the first child of list_date, so years.getChildCount() is
        // the number of year options shown.
        final ViewGroup years = (ViewGroup) ((ViewGroup) exam.findViewById(R.id.list_date)).getChildAt(0);
        final AdapterView<?> ranges = (AdapterView<?>) exam.findViewById(R.id.gridview_range);
        // The condition needs four year options and two range rows before any clicks.
        Backend.idleUntil(() -> years.getChildCount() == 4 && ranges.getAdapter().getCount() == 2);
        years.getChildAt(1).findViewById(R.id.year).performClick();
        // The year is read from the view at the same index as the clicked button, so no calendar
        // year is written into the test.
        final int year = JuniorExamView.getDateYears(exam).get(1);
        Backend.idleUntil(() -> exam.getCurrentYear() == year);
        // 北京 left out of the ranges
        ranges.getAdapter().getView(0, null, ranges).findViewById(R.id.first_grade_checkbox).performClick();
        // After both of row 0's checkboxes are clicked, one of the two range rows keeps a
        // selection, which is what juniorRangeNumber 1 below expects.
        ranges.getAdapter().getView(0, null, ranges).findViewById(R.id.second_grade_checkbox).performClick();

        // Clicking the selector bar's last button submits the setup, and
        // started(MainActivity_.class) picks up the main screen it opens.
        setup.mSelectorBar.getChildAt(setup.mSelectorBar.getChildCount() - 1).performClick();
        started(MainActivity_.class);
        UserInfoPref_ pref = new UserInfoPref_(app());
        assertEquals(year, pref.juniorExamYear().get().intValue());
        assertEquals(1, pref.juniorRangeNumber().get().intValue());
        final IDataManager manager = DataManager2.getInstance(app());
        // The grade type must be 4, the same number initJuniorExam sends as "stage".
        assertEquals(4, manager.getGradeType());
        // the 中考 course it goes on to load: a reply still on its way when the test ends never
        // arrives, and Volley (one queue for the run) holds later requests for it back
        Backend.idleUntil(() -> manager.getChapter() != null);
    }

    @Test
    public void anExamDayStillAheadThisYearIsCountedInThisYear() throws Exception {
        // The account is made a 中考 user on the backend before the preferences below are set.
        initJuniorExam();
        Calendar today = Calendar.getInstance();
        UserInfoPref_ pref = new UserInfoPref_(app());
        // The stored exam year is last year, while the exam date below is today's month and day.
        pref.juniorExamYear().put(today.get(Calendar.YEAR) - 1);
        // Calendar.MONTH is zero-based, so +1 is needed for the "M-D" text; the sixth month reads
        // 5 and is written as 6.
        pref.juniorExamDate().put((today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH));
        final MainActivity main = launch(new Intent(app(), MainActivity_.class));
        // The days view may not exist until the chapter header is shown, hence the null check
        // before reading its text.
        Backend.idleUntil(() -> {
            TextView days = main.findViewById(R.id.item_chapter_header_new_exam_tv_days_to_exam);
            return days != null && days.getText().toString().endsWith("天");
        });
        // With the exam falling on today, the expected text is 1天, not 0天.
        assertEquals("1天", ((TextView) main.findViewById(R.id.item_chapter_header_new_exam_tv_days_to_exam)).getText().toString());
        // The main screen is expected to have moved the stored year from last year to this year.
        assertEquals(today.get(Calendar.YEAR), pref.juniorExamYear().get().intValue());
    }

    /** This account as a 中考 user on 中考数学. */
    private static void initJuniorExam() throws Exception {
        // A one-element array lets the anonymous listener set a flag that the lambda below reads,
        // because captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        new Network(app()).initJuniorExam(new BasicResponseListener<CommonResponseBean>(app()) {
            @Override
            protected void onSuccess(CommonResponseBean response) {
                done[0] = true;
            }

            // An error leaves done[0] false.
            @Override
            protected void onError(VolleyError error) {
            }
        }, "{\"school_id\":3,\"stage\":4}");
        Backend.idleUntil(() -> done[0]);
        Practice.choose(4, 20);
    }

    @Test
    public void aJuniorExamUsersPapersAreListedByProvinceAndOpenAsExercises() throws Exception {
        initJuniorExam();
        JuniorPaperListActivity2.startActivity(host());
        JuniorPaperListActivity2 papers = launch(started(JuniorPaperListActivity2_.class));
        final ExpandableListView list = (ExpandableListView) papers.findViewById(R.id.paper_index_list);
        // Exactly one province group is expected for this school.
        Backend.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("北京", ((cn.dorvemex.android.shuati.ui.views.indexlist.app.AreaIndex)
                list.getExpandableListAdapter().getGroup(0)).getArea());
        ((ToggleButton) papers.mSelectorBar.getChildAt(papers.mSelectorBar.getChildCount() - 1)).performClick();
        Backend.idleUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1
                && "2015年北京市中考数学模拟卷（一）".equals(((cn.dorvemex.android.shuati.ui.views.indexlist.app.PaperItem)
                list.getExpandableListAdapter().getChild(0, 0)).getPaperSummary().getName()));
        // With group 0 expanded, flat position 0 is the group header and position 1 is its first
        // paper, which is the position clicked.
        list.expandGroup(0);
        list.performItemClick(null, 1, 0);
        final ExerciseActivity exercise = launch(started(ExerciseActivityShareImpl_.class));
        // The exercise's bean arrives after launch, so the title is read only once it is set.
        Backend.idleUntil(() -> exercise.delegate.getExerciseBean() != null);
        assertEquals("2015年北京市中考数学模拟卷（一）", exercise.delegate.getExerciseBean().getTitle());
    }
}
