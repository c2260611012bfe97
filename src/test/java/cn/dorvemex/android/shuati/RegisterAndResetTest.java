/*
 * End-to-end tests of the account screens against the backend server. They cover registering with
 * a mobile number, code and password; refusing a wrong code; resetting a forgotten password and
 * signing in with the new one; and the older chain that asks for a nickname and a school before
 * the courses. Each test starts the first screen itself, then follows the app by waiting for each
 * started intent and starting that activity. SMS codes are read back from the server. Each test
 * uses its own mobile number.
 */
package cn.dorvemex.android.shuati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterMobileActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterCourseActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterSchoolActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterStageActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterUserInfoActivity_;
import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity_;
import cn.dorvemex.android.shuati.ui.activity.ResetPasswordActivity_;
import cn.dorvemex.android.shuati.ui.activity.SchoolInitActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterAndResetTest extends AccountTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Stage, then the mobile number: the SMS code is sent and the code screen opens. */
    private Activity codeScreenFor(String mobile) {
        Activity stage = start(RegisterStageActivity_.class, new Intent(app, RegisterStageActivity_.class)).get();
        // Choosing the junior stage is what opens the mobile number screen.
        click(stage, R.id.rg_junior);
        Activity number = start(RegisterMobileActivity_.class, awaitStarted(RegisterMobileActivity_.class)).get();
        type(number, R.id.et_input, mobile);
        // Submitting the number makes the server issue a code, which lastSmsCode can then read.
        click(number, R.id.btn_ok);
        return start(RegisterVerifyCodeActivity_.class, awaitStarted(RegisterVerifyCodeActivity_.class)).get();
    }

    @Test
    public void newUserRegistersWithMobileCodeAndPasswordAndIsSignedIn() {
        Activity code = codeScreenFor("13900000001");
        // The code is read from the server, so the test does not depend on how codes are
        // generated.
        type(code, R.id.verify_code_et, server().lastSmsCode("13900000001"));
        click(code, R.id.verify_ok);
        Activity password = start(RegisterPasswordActivity_.class, awaitStarted(RegisterPasswordActivity_.class)).get();
        type(password, R.id.et_input, "abc123");
        click(password, R.id.btn_ok);
        // Registration ends by reopening the sign-in screen with startMain set, which then leads
        // on to the main screen.
        Intent forMain = awaitStarted(ExtendLoginActivity_.class);
        assertEquals(true, forMain.getBooleanExtra("startMain", false));
        start(ExtendLoginActivity_.class, forMain);
        awaitStarted(MainActivity_.class);
        // The new session's nickname is expected to equal the mobile number.
        assertSession("13900000001");
    }

    @Test
    public void aCodeThatDoesNotMatchIsRefused() {
        Activity code = codeScreenFor("13900000002");
        // Picks a code that differs from the one sent: 000000, or 111111 when 000000 was the real
        // code.
        String wrong = "000000".equals(server().lastSmsCode("13900000002")) ? "111111" : "000000";
        type(code, R.id.verify_code_et, wrong);
        click(code, R.id.verify_ok);
        TextView desc = code.findViewById(R.id.verify_desc);
        // The failure text appears in the code screen's description line.
        await(() -> "验证码验证失败，请检查输入是否正确".equals(desc.getText().toString()));
        // No next started activity means the flow did not move on.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneSignsIn() {
        Activity login = start(ExtendLoginActivity_.class, new Intent(app, ExtendLoginActivity_.class)).get();
        type(login, R.id.aactivity_extendlogin_account, "13800000003");
        click(login, R.id.aactivity_extendlogin_forgetpassword);
        Activity forget = start(ForgetPasswordActivity_.class, awaitStarted(ForgetPasswordActivity_.class)).get();
        // the back key only asks 退出找回密码？
        forget.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        forget.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The press did not close the screen; the confirmation dialog is dismissed before
        // continuing.
        assertFalse(forget.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        click(forget, R.id.btn_get_code);
        // Waiting for the sent toast means the server has issued the code before it is read.
        await(() -> "验证码已经发送...".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is typed on this screen for the number, so the code is looked up for the number
        // typed on the sign-in screen.
        type(forget, R.id.edit_verify_code, server().lastSmsCode("13800000003"));
        click(forget, R.id.btn_nextstep);
        Activity reset = start(ResetPasswordActivity_.class, awaitStarted(ResetPasswordActivity_.class)).get();
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.password_confirm, "newpass1");
        click(reset, R.id.sign_in_btn);
        Intent back = awaitStarted(ExtendLoginActivity_.class);
        // The reset screen returns to sign-in with the number passed in the phone_number extra.
        assertEquals("13800000003", back.getStringExtra("phone_number"));

        Activity again = start(ExtendLoginActivity_.class, back).get();
        // Only the password is typed; the account field is expected to be filled from
        // phone_number.
        type(again, R.id.aactivity_extendlogin_password, "newpass1");
        click(again, R.id.aactivity_extendlogin_login);
        awaitStarted(MainActivity_.class);
        // The expected nickname is that of the existing account on the server, which shows the
        // sign-in used that account.
        assertSession("小丽");
    }

    @Test
    public void theOlderChainTakesANicknameAndASchoolPickedByNameThenGoesOnToTheCourses() {
        // The chain is entered directly with a bean whose stage is already set.
        RegisterInfoBean info = new RegisterInfoBean();
        info.setStage("cz");
        Activity userInfo = start(RegisterUserInfoActivity_.class,
                new Intent(app, RegisterUserInfoActivity_.class).putExtra("register_info", info)).get();
        ((EditText) userInfo.findViewById(R.id.edittext_nickname)).setText("小明明");
        click(userInfo, R.id.text_school);
        // The school screen is started for a result, so its intent comes from the for-result queue
        // rather than from awaitStarted.
        ShadowActivity.IntentForResult forSchool = shadowOf(userInfo).getNextStartedActivityForResult();
        Activity school = start(RegisterSchoolActivity_.class, forSchool.intent).get();
        ShadowActivity.IntentForResult forPick = shadowOf(school).getNextStartedActivityForResult();
        Activity pick = start(SchoolInitActivity_.class, forPick.intent).get();
        ((EditText) pick.findViewById(R.id.search_edit)).setText("八十");
        ListView schools = pick.findViewById(R.id.school_list);
        // The search runs asynchronously, and the list wraps its adapter for headers, so the count
        // is read from the wrapped adapter until exactly one match is shown.
        await(() -> ((HeaderViewListAdapter) schools.getAdapter()).getWrappedAdapter().getCount() == 1);
        ((HeaderViewListAdapter) schools.getAdapter()).getWrappedAdapter().getView(0, null, schools)
                .findViewById(R.id.name_view).performClick();

        // Results are passed back by hand, innermost first: the pick's result goes to the school
        // screen, whose own result then goes to the user-info screen.
        shadowOf(school).receiveResult(forPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        shadowOf(userInfo).receiveResult(forSchool.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        // The picked school name reaches the school line only after both results have been
        // delivered.
        assertEquals("北京市第八十中学", ((TextView) userInfo.findViewById(R.id.text_school)).getText().toString());
        click(userInfo, R.id.button_next_step);
        // With a nickname and a school set, the next step opens the course screen.
        awaitStarted(RegisterCourseActivity_.class);
    }
}
