package cn.dorvemex.android.shuati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.GuideActivity_;
import cn.dorvemex.android.shuati.ui.activity.InitStageActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity_;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartAndSignInTest extends AccountTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private void launch() {
        start(WelcomeActivity_.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void freshStartShowsTheGuideOnceThenSignIn() {
        launch();
        FragmentActivity guide = start(GuideActivity_.class, awaitStarted(GuideActivity_.class)).get();
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":3")
                .getView().findViewById(R.id.btExit).performClick();
        awaitStarted(ExtendLoginActivity_.class);

        launch();
        awaitStarted(ExtendLoginActivity_.class);
    }

    @Test
    public void signInWithAccountOpensMainAndKeepsTheSession() {
        ExtendLoginActivity_ login = start(ExtendLoginActivity_.class, new Intent(app, ExtendLoginActivity_.class)).get();
        type(login, R.id.aactivity_extendlogin_account, "13800000000");
        type(login, R.id.aactivity_extendlogin_password, "123456");
        click(login, R.id.aactivity_extendlogin_login);
        awaitStarted(MainActivity_.class);
        assertSession("小明");
    }

    @Test
    public void wrongPasswordStaysOnSignInWithTheMessage() {
        ExtendLoginActivity_ login = start(ExtendLoginActivity_.class, new Intent(app, ExtendLoginActivity_.class)).get();
        type(login, R.id.aactivity_extendlogin_account, "13800000000");
        type(login, R.id.aactivity_extendlogin_password, "654321");
        click(login, R.id.aactivity_extendlogin_login);
        await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", new UserInfoPref_(app).token().get());
    }

    @Test
    public void expiredSessionIsClearedAndTheAppReturnsToSignIn() {
        UserInfoPref_ pref = new UserInfoPref_(app);
        pref.uId().put("10001");
        pref.token().put("expired");
        pref.mobile().put("13800000000");
        InitStageActivity_ stage = start(InitStageActivity_.class, new Intent(app, InitStageActivity_.class)).get();
        click(stage, R.id.layout_junior);
        Intent main = awaitStarted(MainActivity_.class);
        assertEquals(12, main.getIntExtra(Constant.KEY_ACTION, 0));
        assertTrue(ShadowToast.showedToast("账号已过期，请重新登录哦~"));
        assertEquals("", pref.token().get());
        assertEquals("", pref.uId().get());
        assertEquals("13800000000", pref.mobile().get());
    }
}
