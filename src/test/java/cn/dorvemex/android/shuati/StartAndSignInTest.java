/*
 * Drives the app from its launcher entry through the first-run guide, sign-in, sign-out and a
 * second account's sign-in, a rejected password and an expired stored session. Each case starts
 * screens itself from the intents the app asked for, so one screen's outcome is always checked by
 * the next screen the app requests. Typing, clicking, waiting and the session check come from
 * AccountTestBase; drawer() reads the main screen's textbook list so each account's textbooks can
 * be compared.
 */
package cn.dorvemex.android.shuati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.GuideActivity_;
import cn.dorvemex.android.shuati.ui.activity.InitStageActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity_;
import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity_;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartAndSignInTest extends AccountTestBase {

    /**
     * The test application; its package manager supplies the launcher intent and its preferences
     * are seeded and read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void launch() {
        // Starts the welcome screen with the same intent a tap on the launcher icon sends, so the
        // app decides where a fresh or returning start leads.
        start(WelcomeActivity_.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void freshStartShowsTheGuideOnceThenSignIn() {
        launch();
        // The guide is shown only because nothing records that it was seen yet.
        FragmentActivity guide = start(GuideActivity_.class, awaitStarted(GuideActivity_.class)).get();
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        // Idling lets the pager create the page's fragment before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which is
        // how page 3's fragment is found here.
        guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":3")
                .getView().findViewById(R.id.btExit).performClick();
        awaitStarted(ExtendLoginActivity_.class);

        // A second launch must skip the guide and go straight to sign-in, which shows the guide
        // appears once.
        launch();
        awaitStarted(ExtendLoginActivity_.class);
    }

    /**
     * Signs in with the shared password and returns the main screen that sign-in requests, so a
     * failed sign-in fails in awaitStarted rather than returning a stale screen.
     */
    private MainActivity_ signIn(Intent intent, String mobile) {
        ExtendLoginActivity_ login = start(ExtendLoginActivity_.class, intent).get();
        type(login, R.id.aactivity_extendlogin_account, mobile);
        type(login, R.id.aactivity_extendlogin_password, "123456");
        click(login, R.id.aactivity_extendlogin_login);
        return start(MainActivity_.class, awaitStarted(MainActivity_.class)).get();
    }

    /** The textbooks the main screen's drawer lists. */
    private static List<String> drawer(MainActivity_ main) {
        List<String> titles = new ArrayList<>();
        ListView list = (ListView) main.findViewById(R.id.left_drawer);
        // The adapter check comes first so a drawer not yet filled gives an empty list, letting
        // callers poll until it fills.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so titles are read even for rows that are
            // off screen.
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.course_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void signInKeepsTheSessionAndAfterSignOutAnotherAccountGetsItsOwnTextbooks() {
        UserInfoPref_ pref = new UserInfoPref_(app);
        // Seeds a grade for course 11 so the test can later show that this choice does not carry
        // over to the second account.
        pref.gradeMap().put("{\"11\":110102}");
        MainActivity_ main = signIn(new Intent(app, ExtendLoginActivity_.class), "13800000000");
        assertSession("小明");
        await(() -> drawer(main).contains("初中数学(人教版)"));

        click(main, R.id.settings);
        ListView settings = (ListView) start(SettingsActivity_.class, awaitStarted(SettingsActivity_.class)).get()
                .findViewById(android.R.id.list);
        // Finds the logout entry by its key rather than its position, so reordering the settings
        // does not break the test.
        for (int i = 0; i < settings.getAdapter().getCount(); i++) {
            Object item = settings.getAdapter().getItem(i);
            if (item instanceof Preference && "logout".equals(((Preference) item).getKey())) {
                settings.performItemClick(settings.getAdapter().getView(i, null, settings), i, i);
            }
        }
        // Logout asks for confirmation; only the dialog's OK button continues to sign-in.
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.btn_dialog_ok);
        Intent signIn = awaitStarted(ExtendLoginActivity_.class);
        // the sign-in screen takes the task's place: the first main screen is finished with it
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, signIn.getFlags() & clearTask);

        MainActivity_ second = signIn(signIn, "13800000002");
        assertSession("小刚");
        // Waits for both the second account's textbook and the grade it gets from the server,
        // since these arrive separately.
        await(() -> drawer(second).contains("初中数学(北师大版)") && pref.gradeMap().get().contains("100101"));
        assertFalse(drawer(second).contains("初中数学(人教版)"));
        // the grade the first account chose for a course is not the second's
        assertFalse(pref.gradeMap().get().contains("110102"));
    }

    @Test
    public void wrongPasswordStaysOnSignInWithTheMessage() {
        ExtendLoginActivity_ login = start(ExtendLoginActivity_.class, new Intent(app, ExtendLoginActivity_.class)).get();
        type(login, R.id.aactivity_extendlogin_account, "13800000000");
        type(login, R.id.aactivity_extendlogin_password, "654321");
        click(login, R.id.aactivity_extendlogin_login);
        await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No screen was requested, so a failed sign-in leaves the user on the sign-in screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // No token was stored by the failed attempt.
        assertEquals("", new UserInfoPref_(app).token().get());
    }

    @Test
    public void expiredSessionIsClearedAndTheAppReturnsToSignIn() {
        UserInfoPref_ pref = new UserInfoPref_(app);
        // Seeds a stored session whose token the backend will not accept, as if an earlier sign-in
        // had gone stale.
        pref.uId().put("10001");
        pref.token().put("expired");
        pref.mobile().put("13800000000");
        InitStageActivity_ stage = start(InitStageActivity_.class, new Intent(app, InitStageActivity_.class)).get();
        // Choosing a stage triggers the request that finds the session expired.
        click(stage, R.id.layout_junior);
        Intent main = awaitStarted(MainActivity_.class);
        // Action 12 is the value MainScreenTest passes to make the main screen finish and hand
        // over to sign-in.
        assertEquals(12, main.getIntExtra(Constant.KEY_ACTION, 0));
        assertTrue(ShadowToast.showedToast("账号已过期，请重新登录哦~"));
        assertEquals("", pref.token().get());
        assertEquals("", pref.uId().get());
        // Only the session is cleared; the mobile number stays so the user need not type it again.
        assertEquals("13800000000", pref.mobile().get());
    }
}
