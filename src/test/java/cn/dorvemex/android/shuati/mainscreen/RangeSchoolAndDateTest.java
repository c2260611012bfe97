/*
 * Robolectric tests that drive the range, school, city and exam-date screens the way a signed-in
 * user would and check what each screen writes into UserInfoPref_ once it finishes. Every test
 * signs in first and then starts one activity through helpers from MainScreenTestBase. The test
 * then polls with await until the list has filled, clicks inside a row and waits for the activity
 * to finish. Some tests reopen the same screen afterwards, to prove its state is read back from
 * preferences rather than kept in the earlier instance.
 */
package cn.dorvemex.android.shuati.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.ui.activity.CityActivity_;
import cn.dorvemex.android.shuati.ui.activity.ExamDateActivity_;
import cn.dorvemex.android.shuati.ui.activity.RangeActivity_;
import cn.dorvemex.android.shuati.ui.activity.SchoolActivity_;

import org.junit.Test;

public class RangeSchoolAndDateTest extends MainScreenTestBase {

    @Test
    public void theRangeKeepsTheRegionsWithAPaperType() {
        signIn("13800000000");
        RangeActivity_ range = start(RangeActivity_.class, new Intent(app, RangeActivity_.class));
        final ListView regions = (ListView) range.findViewById(R.id.listView);
        // The regions arrive asynchronously, so the test polls until the adapter exists and holds
        // both rows before clicking inside row 0.
        await(() -> regions.getAdapter() != null && regions.getAdapter().getCount() == 2);
        row(regions, 0).findViewById(R.id.check_one).performClick();
        row(regions, 0).findViewById(R.id.check_two).performClick();
        // Saving finishes the screen with RESULT_OK. After both toggles of row 0 were clicked, the
        // stored range number is expected to be 1.
        clickText(range, "保存");
        await(range::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(range).getResultCode());
        assertEquals(1, new UserInfoPref_(app).juniorRangeNumber().get().intValue());

        // A fresh instance has to rebuild its checks from preferences. Row 0's first toggle comes
        // back unchecked and row 1's comes back checked.
        RangeActivity_ again = start(RangeActivity_.class, new Intent(app, RangeActivity_.class));
        final ListView reread = (ListView) again.findViewById(R.id.listView);
        await(() -> reread.getAdapter() != null && reread.getAdapter().getCount() == 2);
        assertFalse(((CheckedTextView) row(reread, 0).findViewById(R.id.check_one)).isChecked());
        assertTrue(((CheckedTextView) row(reread, 1).findViewById(R.id.check_one)).isChecked());
    }

    @Test
    public void aSchoolFoundByNameIsSavedWithItsArea() {
        signIn("13800000000");
        SchoolActivity_ school = start(SchoolActivity_.class,
                new Intent(app, SchoolActivity_.class).putExtra("stage", "cz").putExtra("school_name", ""));
        ((EditText) school.findViewById(R.id.search_edit)).setText("八十");
        final ListView schools = (ListView) school.findViewById(R.id.school_list);
        // The list is wrapped in a HeaderViewListAdapter, so its own count would include header
        // and footer views. The wrapped adapter's count of 1 is the single school matching the
        // search text.
        await(() -> ((HeaderViewListAdapter) schools.getAdapter()).getWrappedAdapter().getCount() == 1);
        ((HeaderViewListAdapter) schools.getAdapter()).getWrappedAdapter().getView(0, null, schools)
                .findViewById(R.id.name_view).performClick();
        await(school::isFinishing);
        // This screen finishes with result code 2 rather than RESULT_OK. The saved value must hold
        // both the school's name and its city.
        assertEquals(2, shadowOf(school).getResultCode());
        String saved = new UserInfoPref_(app).juniorSchool().get();
        assertTrue(saved, saved.contains("北京市第八十中学") && saved.contains("北京市"));
    }

    @Test
    public void aSearchThatFindsNothingLeavesNoEarlierSchoolToPick() {
        signIn("13800000000");
        SchoolActivity_ school = start(SchoolActivity_.class,
                new Intent(app, SchoolActivity_.class).putExtra("stage", "cz").putExtra("school_name", ""));
        EditText search = (EditText) school.findViewById(R.id.search_edit);
        final ListView schools = (ListView) school.findViewById(R.id.school_list);
        search.setText("八十");
        await(() -> ((HeaderViewListAdapter) schools.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Replacing the search text must drop the earlier match. Waiting for a count of 0 proves
        // the stale row is gone and cannot be picked.
        search.setText("无此学校");
        await(() -> ((HeaderViewListAdapter) schools.getAdapter()).getWrappedAdapter().getCount() == 0);
    }

    @Test
    public void aCityPickedUnderTheOtherSchoolsIsSavedWithItsArea() {
        signIn("13800000000");
        // A SchoolBean with id 6 is passed as the "province" extra, so the city list is loaded for
        // that entry. Passing false for "initial" opens the list in its non-initial mode.
        SchoolBean others = new SchoolBean();
        others.setId(6);
        others.setName("其他初中");
        CityActivity_ cities = start(CityActivity_.class,
                new Intent(app, CityActivity_.class).putExtra("province", others).putExtra("initial", false));
        final ListView list = (ListView) cities.findViewById(R.id.city_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        row(list, 0).findViewById(R.id.text).performClick();
        await(cities::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        String saved = new UserInfoPref_(app).juniorSchool().get();
        // Choosing the first city finishes with RESULT_OK and stores a junior school whose value
        // includes that city name.
        assertTrue(saved, saved.contains("北京市"));
    }

    @Test
    public void theExamYearIsSaved() {
        signIn("13800000000");
        UserInfoPref_ pref = new UserInfoPref_(app);
        // The test sets grade type 4, a junior school and an empty junior exam date, so the screen
        // opens with no date chosen and offers four years.
        pref.gradeType().put(4);
        pref.juniorSchool().put("{\"school_id\":2,\"school_name\":\"北京市第四中学初中部\"}");
        pref.juniorExamDate().put("");
        ExamDateActivity_ date = start(ExamDateActivity_.class, new Intent(app, ExamDateActivity_.class));
        final ListView years = (ListView) date.findViewById(R.id.dateListView);
        await(() -> years.getAdapter().getCount() == 4);
        // The year is read from row 1 before clicking, so the saved year can be compared with what
        // was shown rather than with a hard-coded year.
        int year = Integer.parseInt(((TextView) row(years, 1).findViewById(R.id.exam_date_year)).getText().toString());
        clickRow(years, 1);
        await(date::isFinishing);
        assertEquals(year, pref.juniorExamYear().get().intValue());
        assertEquals("6-24", pref.juniorExamDate().get());
        ExamDateActivity_ again = start(ExamDateActivity_.class, new Intent(app, ExamDateActivity_.class));
        // The reopened screen must check row 1 from the stored year alone.
        assertEquals(1, ((ListView) again.findViewById(R.id.dateListView)).getCheckedItemPosition());
    }

    @Test
    public void aSeniorExamDateIsKeptApartFromTheJuniorOne() {
        signIn("13800000000");
        UserInfoPref_ pref = new UserInfoPref_(app);
        // Grade type 3 makes the screen use the senior preferences. The empty senior date must be
        // filled in just by opening the screen, with no click, while the junior date of 6-20 stays
        // as it was.
        pref.gradeType().put(3);
        pref.seniorSchool().put("{\"school_id\":2,\"school_name\":\"北京市第四中学初中部\"}");
        pref.seniorExamDate().put("");
        pref.juniorExamDate().put("6-20");
        ExamDateActivity_ date = start(ExamDateActivity_.class, new Intent(app, ExamDateActivity_.class));
        final ListView years = (ListView) date.findViewById(R.id.dateListView);
        await(() -> years.getAdapter().getCount() == 3);
        assertFalse(pref.seniorExamDate().get().isEmpty());
        assertEquals("6-20", pref.juniorExamDate().get());
    }
}
