/*
 * Tests signing in through the platform buttons on the sign-in screen. Each success case clicks a
 * button and, when that flow goes through WXEntryActivity, starts it from the intent the app
 * produced. It then expects the stage screen, a stored session, a nickname with the expected
 * prefix and the third-party flag. Picking the junior stage must then open the main screen. The
 * cancel case sends a cancelled authorisation response straight to WXEntryActivity and checks the
 * toast and that the sign-in screen stays open.
 */
package cn.dorvemex.android.shuati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.InitStageActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PlatformSignInTest extends AccountTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs in with a platform button; a new platform user picks a stage first, then the main
     * screen opens with the platform user's nickname.
     */
    private void signInWith(int button, String nicknamePrefix, boolean throughWeChat) {
        ActivityController<ExtendLoginActivity_> login =
                start(ExtendLoginActivity_.class, new Intent(app, ExtendLoginActivity_.class));
        try {
            click(login.get(), button);
            if (throughWeChat) {
                // Started from the intent the click produced, so it runs with the same extras the
                // app would give it.
                start(WXEntryActivity.class, awaitStarted(WXEntryActivity.class));
            }
            InitStageActivity_ stage = start(InitStageActivity_.class, awaitStarted(InitStageActivity_.class)).get();
            // Only the token and user id are checked here; the nickname is checked by its prefix
            // below.
            assertSession(null);
            String nickname = new UserInfoPref_(app).nickName().get();
            // With an empty prefix, as in the WXEntryActivity case, this only requires a non-empty
            // nickname, since every string starts with "".
            assertTrue(!nickname.isEmpty() && nickname.startsWith(nicknamePrefix));
            assertTrue(new UserInfoPref_(app).isThirdParty().get());
            // Choosing a stage completes first-time setup; the main screen is expected next.
            click(stage, R.id.layout_junior);
            awaitStarted(MainActivity_.class);
        } finally {
            // The finally block tears down the sign-in activity even when an assertion fails.
            login.pause().stop().destroy();
        }
    }

    @Test
    public void qqSignInReachesTheMainScreen() {
        signInWith(R.id.aactivity_extendlogin_qqlogin, "QQ用户", false);
    }

    @Test
    public void weiboSignInReachesTheMainScreen() {
        signInWith(R.id.aactivity_extendlogin_sinalogin, "微博用户", false);
    }

    @Test
    public void weChatSignInReachesTheMainScreen() {
        signInWith(R.id.aactivity_extendlogin_wechatlogin, "", true);
    }

    @Test
    public void cancelledAuthorisationStaysOnSignInWithTheMessage() {
        ActivityController<ExtendLoginActivity_> login =
                start(ExtendLoginActivity_.class, new Intent(app, ExtendLoginActivity_.class));
        click(login.get(), R.id.aactivity_extendlogin_wechatlogin);
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The activity is only built, not set up; onResp is called directly with the cancelled
        // response.
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(cancel);
        assertEquals("操作已取消", ShadowToast.getTextOfLatestToast());
        // The sign-in screen must stay open so the user can try again.
        assertFalse(login.get().isFinishing());
        login.pause().stop().destroy();
    }
}
