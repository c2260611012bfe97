/*
 * Robolectric tests of the rank board. signIn logs in through Backend.login and stores grade type
 * 1 and a junior school name in preferences; RankShareableImplActivityTest also uses it. counts
 * turns the board's filled rows into text such as "120道". One test checks two board types; the
 * other checks the empty view shown without a school and the reload once a school is saved.
 * Backend.start runs once for the class, before any test.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Signs 小明 (a junior pupil in Beijing) in; the board is that of his city. */
    static void signIn(String school) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.login(context);
        UserInfoPref_ pref = new UserInfoPref_(context);
        // The board depends only on these two preferences, so each test sets them after logging
        // in.
        pref.gradeType().put(1);
        pref.juniorSchool().put(school);
    }

    /** Count and unit of each filled row of the board, top down. */
    private static List<String> counts(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        List<String> counts = new ArrayList<>();
        // Header rows are skipped by starting at getHeaderViewsCount(), because the adapter's
        // count includes them.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            String count = ((TextView) row.findViewById(R.id.count_text)).getText().toString();
            // Rows reading "0" are left out; counts 120, 60 and 0 with unit 道 give [120道, 60道].
            if (!count.equals("0")) {
                counts.add(count + ((TextView) row.findViewById(R.id.my_right_count_unit)).getText());
            }
        }
        return counts;
    }

    private static void assertListed(List<String> counts, String... expected) {
        // containsAll ignores order and extra rows; the list's text is the failure message.
        assertTrue(counts.toString(), counts.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void listsTheBoardOfEachType() throws Exception {
        signIn("北京市第四中学初中部");
        Activity activity = Robolectric.buildActivity(RankActivity_.class).setup().get();
        // The first row must end in 道, so the question-count board is shown before anything is
        // asserted.
        Backend.idleUntil(() -> !counts(activity).isEmpty() && counts(activity).get(0).endsWith("道"));
        // 小红 answered 120 (80% right), 小刚 60 (50%)
        assertListed(counts(activity), "120道", "60道");

        // Switching to the rank_xue_ba board; the wait then expects % units, so the rows show
        // rates.
        activity.findViewById(R.id.rank_xue_ba).performClick();
        Backend.idleUntil(() -> !counts(activity).isEmpty() && counts(activity).get(0).endsWith("%"));
        assertListed(counts(activity), "80%", "50%");
    }

    @Test
    public void withoutASchoolShowsTheEmptyViewThatLeadsToChoosingOne() throws Exception {
        // An empty school name stands for a pupil with no school chosen.
        signIn("");
        Activity activity = Robolectric.buildActivity(RankActivity_.class).setup().get();
        // Runs queued main-looper tasks so the empty state is applied before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.listView).getVisibility());

        activity.findViewById(R.id.custom_go_select).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SchoolActivity_.class.getName(), choose.intent.getComponent().getClassName());
        // The school picker is started for a result with request code 33, the code handed back
        // below.
        assertEquals(33, choose.requestCode);

        // The school is saved before the result comes back, and the result is RESULT_CANCELED with
        // no data, so the board must reload from preferences, not from the reply.
        new UserInfoPref_(activity).juniorSchool().put("北京市第四中学初中部");
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idleUntil(() -> !counts(activity).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.include_empty).getVisibility());
    }
}
