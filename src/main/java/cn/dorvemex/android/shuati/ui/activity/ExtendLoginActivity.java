/*
 * Runs the sign-in flow on shared state: selectedPlatform records which way is in progress,
 * loginAgent holds the current third-party agent, and userInfoPref receives every saved session
 * value. A password login goes straight to DralatroLoginAgent. A platform login starts the agent
 * and later reaches the account server through performDreamUserLogin, which picks its call from
 * selectedPlatform; both ways use DreamLoginResponseListener. The listener classes reach the
 * private steps only through the static accessors: saving the reply and user info, showing the
 * result and leaving. network and loginHelper exist only after afterViews.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.AppPlatformConst;
import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.UserInfoBean;
import cn.dorvemex.android.shuati.thirdpartylogin.AuthRespBean;
import cn.dorvemex.android.shuati.thirdpartylogin.LoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.PlatformUserBean;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.NetworkEx;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.thirdpartylogin.qq.QQLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.sina.WeiboLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;
import cn.dorvemex.android.shuati.ui.activity.portal.DralatroLoginAgent;

import com.baidu.mobstat.StatService;
import com.dralatro.common.widget.ManageableEditText;
import com.google.gson.Gson;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.DreamLoginResponseListener;
import unnamed.ExamDateResponseListener;
import unnamed.LoginLoadingDialog;
import unnamed.ThirdPartyLoginCallbackImpl;
import unnamed.UserInfoResponseListener;

/**
 * Sign-in screen: account or e-mail with password, or QQ, Weibo and WeChat. Each way ends in the
 * same app session (login reply, then user info), then the main screen or the first stage choice.
 */
@EActivity(R.layout.activity_extend_login)
public class ExtendLoginActivity extends FragmentActivity {
    public static final String TAG = "ExtendLoginActivity";
    /**
     * Request code for ForgetPasswordActivity; onActivityResult matches it, together with result
     * code 1, to read back the number.
     */
    public static final int REQUEST_FORGET_PASSWORD = 1;

    /**
     * Session store: the login reply, the platform profile and the user info are written here, and
     * afterViews and finishAndOpenMain read mobile and gradeType back.
     */
    @Pref
    public UserInfoPref_ userInfoPref;

    @ViewById(R.id.aactivity_extendlogin_hint)
    public TextView mDesTextView;
    @ViewById(R.id.aactivity_extendlogin_account)
    protected ManageableEditText mAccountEdit;
    @ViewById(R.id.aactivity_extendlogin_password)
    protected ManageableEditText mPasswordEdit;

    /**
     * Filled in from the "phone_number" extra (e.g. after a password reset) and kept across
     * recreation; the login reply falls back to it as the nickname.
     */
    @Extra("phone_number")
    @InstanceState
    public String account;
    /**
     * Set by startActivityForMain when the user is already signed in: the screen goes straight on
     * to the main screen.
     */
    @Extra("startMain")
    protected boolean startMain;
    /**
     * Kept across recreation like account; only login writes it.
     */
    @InstanceState
    protected String password;
    /**
     * The number handed back by the forgot-password screen.
     */
    @InstanceState
    protected String phoneNumber;

    /**
     * Created in afterViews; onDestroy hides it only if it was created.
     */
    private LoginLoadingDialog loginHelper;
    /**
     * Set before each login starts, so performDreamUserLogin and getSelectedPlatform report the
     * way in progress.
     */
    private ExtendLoginActivity$Platform selectedPlatform = ExtendLoginActivity$Platform.DREAM;
    /**
     * The agent of the latest third-party login, kept so onActivityResult can pass it the
     * platform's result and onDestroy can release it.
     */
    private LoginAgent loginAgent;
    /**
     * Created in afterViews; requestUserInfo and saveUserInfo need it, so they must not run
     * before.
     */
    private Network network;

    /**
     * The sign-in screen takes the place of every screen of the task: the last session's main
     * screen does not stay behind it.
     */
    public static void startLoginActivity(Context context) {
        // FLAG_ACTIVITY_NEW_TASK also lets a context that is not an activity start this screen.
        ExtendLoginActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
    }

    /**
     * Back from the first stage choice: the platform the user signed in with has no screen state
     * to carry over, so this opens the sign-in screen as it is.
     */
    public static void startLoginActivity(Context context, ExtendLoginActivity$Platform platform) {
        startLoginActivity(context);
    }

    public static void startActivityForMain(Context context, boolean startMain) {
        // With startMain true, afterViews leaves for the next screen at once instead of showing
        // the form.
        ExtendLoginActivity_.intent(context).startMain(startMain)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    // Accessors for the listener classes in the unnamed package.
    public static LoginLoadingDialog getLoginHelper(ExtendLoginActivity activity) {
        return activity.loginHelper;
    }

    public static void saveDreamLoginRespFrom(ExtendLoginActivity activity, DreamLoginResp resp) {
        activity.saveDreamLoginResp(resp);
    }

    public static void requestUserInfoOf(ExtendLoginActivity activity) {
        activity.requestUserInfo();
    }

    public static boolean saveUserInfoFrom(ExtendLoginActivity activity, UserInfoBean userInfo) {
        return activity.saveUserInfo(userInfo);
    }

    public static void showLoginResult(ExtendLoginActivity activity, boolean success) {
        activity.showLoginResult(success);
    }

    public static void finishAndOpenMainFrom(ExtendLoginActivity activity, ExtendLoginActivity$Platform platform) {
        activity.finishAndOpenMain(platform);
    }

    public static ExtendLoginActivity$Platform getSelectedPlatform(ExtendLoginActivity activity) {
        return activity.selectedPlatform;
    }

    public static void savePlatformUserFrom(ExtendLoginActivity activity, PlatformUserBean user) {
        activity.savePlatformUser(user);
    }

    @AfterViews
    protected void afterViews() {
        // Both helpers are made before the startMain exit, so they exist on every path.
        network = new Network(this);
        loginHelper = new LoginLoadingDialog(this, this);
        if (startMain) {
            // selectedPlatform still holds its initial DREAM here unless a login has already
            // changed it.
            finishAndOpenMain(selectedPlatform);
            return;
        }
        // A number handed over by the caller wins over the one of the last session.
        if (!TextUtils.isEmpty(account)) {
            mAccountEdit.renderInput(account, true);
        } else if (!TextUtils.isEmpty(userInfoPref.mobile().get())) {
            mAccountEdit.renderInput(userInfoPref.mobile().get(), true);
        }
    }

    @Click(R.id.aactivity_extendlogin_login)
    public void login() {
        // Both fields are read on every tap, so the kept account and password follow the last
        // attempt even when a check below stops it.
        account = mAccountEdit.getInputText();
        password = mPasswordEdit.getInputText();
        // The checks run in order: an empty account shows "请输入账号" and stops before the password is
        // looked at.
        if (TextUtils.isEmpty(account)) {
            mDesTextView.setText("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mDesTextView.setText("请输入密码");
            return;
        }
        // Clears any earlier hint once both fields are filled.
        mDesTextView.setText(null);
        // Resets the way to DREAM in case an earlier platform login set another one.
        selectedPlatform = ExtendLoginActivity$Platform.DREAM;
        loginHelper.showMessage("正在登录...");
        // Uses the same listener type as performDreamUserLogin, so both ways share the handling of
        // the login reply.
        new DralatroLoginAgent(this, new DreamLoginResponseListener(this, this)).login(account, password);
    }

    @Click(R.id.aactivity_extendlogin_qqlogin)
    public void qqLogin() {
        startThirdPartyLogin(ExtendLoginActivity$Platform.QQ, new QQLoginAgent(this));
    }

    @Click(R.id.aactivity_extendlogin_sinalogin)
    public void sinaLogin() {
        startThirdPartyLogin(ExtendLoginActivity$Platform.WEIBO, new WeiboLoginAgent(this));
    }

    @Click(R.id.aactivity_extendlogin_wechatlogin)
    public void wechatLogin() {
        startThirdPartyLogin(ExtendLoginActivity$Platform.WEIXIN, WXLoginAgent.init(this));
    }

    private void startThirdPartyLogin(ExtendLoginActivity$Platform platform, LoginAgent agent) {
        // WeChat hands back its one shared agent, which must not be destroyed here.
        if (loginAgent != null && loginAgent != agent) {
            loginAgent.destroy();
        }
        // The platform is set before performLogin, so it is already in place when the agent's
        // callback fires.
        selectedPlatform = platform;
        loginAgent = agent;
        loginAgent.performLogin(new ThirdPartyLoginCallbackImpl(this, null));
    }

    @Click(R.id.aactivity_extendlogin_register)
    public void goToRegister() {
        RegisterStageActivity.startActivity(this);
    }

    @Click(R.id.aactivity_extendlogin_forgetpassword)
    public void forgotPassword() {
        // Passes whatever is typed, possibly empty, and the request code that onActivityResult
        // matches on return.
        ForgetPasswordActivity.startActivity(this, mAccountEdit.getInputText(), REQUEST_FORGET_PASSWORD);
    }

    /**
     * Signs in to the app's account server with the platform's token and the platform user.
     */
    public void performDreamUserLogin(PlatformUserBean user, AuthRespBean auth) {
        // The account server's request builder does not encode its values.
        user.encodeParams();
        DreamLoginResponseListener listener = new DreamLoginResponseListener(this, this);
        NetworkEx networkEx = new NetworkEx(this);
        // Argument order differs per platform: QQ sends the token, the QQ app id, then the id;
        // Weibo sends the id before the token; WeChat sends the token before the id.
        switch (selectedPlatform) {
            case QQ:
                networkEx.qqDreamLogin(listener, user.getGender(), user.getNickName(),
                        auth.getToken(), AppPlatformConst.APP_ID_QQ, auth.getId());
                break;
            case WEIBO:
                networkEx.weiboDreamLogin(listener, user.getGender(), user.getNickName(),
                        auth.getId(), auth.getToken());
                break;
            case WEIXIN:
                networkEx.weixinDreamLogin(listener, user.getGender(), user.getNickName(),
                        auth.getToken(), auth.getId());
                break;
            // DREAM sends nothing, so on that path no reply and no listener call follow.
            default:
                break;
        }
    }

    private void saveDreamLoginResp(DreamLoginResp resp) {
        userInfoPref.uId().put(resp.getF_uid());
        userInfoPref.token().put(resp.getToken());
        // An empty nickname in the reply falls back to account: the typed account after a password
        // login, otherwise whatever account holds, such as the "phone_number" extra. For example,
        // nickname "" with account "user01" stores "user01".
        if (TextUtils.isEmpty(resp.getF_user_nickname())) {
            userInfoPref.nickName().put(account);
        } else {
            userInfoPref.nickName().put(resp.getF_user_nickname());
        }
        userInfoPref.avatarUrl().put(resp.getF_avatar_url());
        // This number feeds the account prefill in afterViews the next time.
        userInfoPref.mobile().put(resp.getF_phone_number());
    }

    private void savePlatformUser(PlatformUserBean user) {
        // Marks the session as third-party; the nickname and avatar written here and in
        // saveDreamLoginResp overwrite each other, so the later call wins.
        userInfoPref.isThirdParty().put(true);
        userInfoPref.nickName().put(user.getNickName());
        userInfoPref.avatarUrl().put(user.getFigureUrl());
    }

    private void requestUserInfo() {
        network.getUserInfo(new UserInfoResponseListener(this, this));
    }

    private boolean saveUserInfo(UserInfoBean userInfo) {
        if (userInfo == null) {
            // No half-finished session is kept.
            userInfoPref.token().put("");
            ChampionApplication.setIsLogined(false);
            return false;
        }
        ChampionApplication.setIsLogined(true);
        int gradeType = userInfo.getStage();
        userInfoPref.gradeType().put(gradeType);
        // Schools are stored as Gson JSON text, and a missing school is stored as the text "null".
        userInfoPref.juniorSchool().put(new Gson().toJson(userInfo.getJuniorSchool()));
        userInfoPref.seniorSchool().put(new Gson().toJson(userInfo.getSeniorSchool()));
        String juniorExamYear = userInfo.getJuniorExamYear();
        // Years arrive as text: an empty one keeps the stored year, and a non-empty one must be
        // digits for parseInt.
        if (!TextUtils.isEmpty(juniorExamYear)) {
            userInfoPref.juniorExamYear().put(Integer.parseInt(juniorExamYear));
        }
        String seniorExamYear = userInfo.getSeniorExamYear();
        if (!TextUtils.isEmpty(seniorExamYear)) {
            userInfoPref.seniorExamYear().put(Integer.parseInt(seniorExamYear));
        }
        // Only the junior exam stage with a school needs the exam date.
        if (gradeType == 4 && userInfo.getJuniorSchool() != null) {
            // The exam date request goes out without waiting for it, and true is returned at once.
            network.getJuniorExamDate(new ExamDateResponseListener(this, this),
                    userInfo.getJuniorSchool().getSchoolId());
        }
        return true;
    }

    private void showLoginResult(boolean success) {
        if (success) {
            Toast toast = Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT);
            // The success toast sits 50 pixels above the bottom edge; the failure toast uses the
            // default position.
            toast.setGravity(Gravity.BOTTOM, 0, 50);
            toast.show();
        } else {
            Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A user without a stage picks one first; the others go to the main screen.
     */
    private void finishAndOpenMain(ExtendLoginActivity$Platform platform) {
        // Result code 1 with an empty intent goes to a caller that started this screen for a
        // result.
        setResult(1, new Intent());
        // finish only marks the activity as finishing, so it can still start the next screen
        // below.
        finish();
        if (userInfoPref.gradeType().get() == 0) {
            InitStageActivity.startActivity(this, platform);
        } else {
            MainActivity.startMainActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginAgent != null) {
            // Every result goes to the current agent whatever its request code, the
            // forgot-password one included.
            loginAgent.onAuthCallBack(requestCode, resultCode, data);
        }
        // The forgot-password screen hands back the number the user typed there.
        if (requestCode == REQUEST_FORGET_PASSWORD && resultCode == 1 && data != null) {
            phoneNumber = data.getStringExtra("phone_number");
            // Only a non-empty number replaces the account field; phoneNumber itself is kept in
            // instance state either way.
            if (!TextUtils.isEmpty(phoneNumber)) {
                mAccountEdit.renderInput(phoneNumber, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu Mobile Stats measures page time between the paired onResume and onPause calls.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginAgent != null) {
            // Only the latest agent is left to release here, since startThirdPartyLogin destroyed
            // the earlier ones.
            loginAgent.destroy();
        }
        if (loginHelper != null) {
            // Hides the loading dialog so it does not outlive the window.
            loginHelper.hide();
        }
        // Cancels pending requests keyed to this activity so no reply reaches it after
        // destruction.
        RequestManager.getInstance(this).cancelAll(this);
    }
}
