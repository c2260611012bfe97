/*
 * Splash screen that plays an animation, then sends the user to the guide or into the app through
 * EntryPolicy, and finishes itself. After the views are bound, a timer task is scheduled for 1500
 * ms. On tablets, each resume also reads the account from the personal-center store and logs in
 * when no token or uid is held. proceedToNext enters at once on phones, but on tablets only on its
 * second call, counted by pendingLaunches. Listener and timer classes call back in through the
 * static proceed, saveUserInfo, showErrorDialog and requestUserInfo.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.data.bean.UserInfoBean;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;
import cn.dorvemex.android.shuati.utils.EntryPolicy;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.dralatro.common.account.UserInfo;
import com.dralatro.common.account.UserInfoTool;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.WelcomeDialogCancelClickListener;
import unnamed.WelcomeDismissClickListener;
import unnamed.WelcomeExamDateResponseListener;
import unnamed.WelcomeLoginResponseListener;
import unnamed.WelcomeRetryClickListener;
import unnamed.WelcomeSettingsClickListener;
import unnamed.WelcomeTimerTask;
import unnamed.WelcomeUserInfoResponseListener;

@EActivity(R.layout.welcome_layout)
public class WelcomeActivity extends FragmentActivity {
    public static final String TAG = "WelcomeActivity";

    @ViewById(R.id.splash_iv)
    ImageView splashImage;
    /**
     * The animation, timer and task are created in onCreate, and afterViews needs them, so they
     * must exist before the layout is set.
     */
    private AnimationDrawable animation;
    private Timer timer;
    private TimerTask timerTask;
    private EntryPolicy entryPolicy;

    public static final String PERSONAL_CENTER_PKG = "com.dralatro.personalsetting";
    public static final String PERSONAL_CENTER_ACTIVITY_LAND = PERSONAL_CENTER_PKG + ".activity.LandingActivity";


    @Pref
    public UserInfoPref_ userInfoPref;

    /**
     * Created only on tablets in afterViews, and requestUserInfo and saveUserInfo's exam-date
     * request use it.
     */
    private Network network;

    /**
     * Receives the result of the login that syncPersonalInfo starts.
     */
    BasicResponseListener loginListener = new WelcomeLoginResponseListener(this,this);
    /**
     * On tablets, proceedToNext leaves only once this counts down to 0. Example: the first call
     * drops it to 1 and returns; the second drops it to 0 and enters the app.
     */
    private int pendingLaunches = 2;

    // Entry points for the listener classes, which cannot reach the private methods.
    public static void proceed(WelcomeActivity activity) {
        activity.proceedToNext();
    }

    public static void saveUserInfo(WelcomeActivity activity, UserInfoBean userInfo) {
        activity.saveUserInfo(userInfo);
    }

    public static void showErrorDialog(WelcomeActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    public static void requestUserInfo(WelcomeActivity activity) {
        activity.requestUserInfo();
    }

    private BasicResponseListener<ExamDateBean> createExamDateListener() {
        return new WelcomeExamDateResponseListener(this,this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored theme of 0 picks up_theme and any other value picks down_theme. The theme is
        // set before the subclass calls setContentView, so the layout inflates with it.
        int theme = new UserInfoPref_(this).theme().get();
        theme = theme == 0 ? R.style.up_theme : R.style.down_theme;
        setTheme(theme);
        entryPolicy = new EntryPolicy(this);
        initTimer();
        loadAnimation();

    }

    private void loadAnimation() {
        // The resource must inflate to an AnimationDrawable, or the cast throws.
        animation = (AnimationDrawable) getResources().getDrawable(R.anim.welcome_animation);
    }

    private void initTimer() {
        timerTask = new WelcomeTimerTask(this);
        // A daemon timer does not keep the process alive; onDestroy cancels both the task and the
        // timer.
        timer = new Timer(true);

    }

    private void proceedToNext() {
        // Phones enter directly; tablets wait for the counter described at pendingLaunches.
        if (!ChampionApplication.isTablet()) {
            enterApp(entryPolicy.needGuide());
        } else {
            pendingLaunches--;
            if (pendingLaunches >0){
                return;
            }
            enterApp(entryPolicy.needGuide());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    private void showNotLoggedInDialog() {
        // The dialog can't be cancelled, so the user must choose exit or go to login. Both
        // listener classes receive the dialog.
        final CommonDialog dialog = new CommonDialog(this,R.style.up_dialog_default_style);
        dialog.setMessage(getString(R.string.dialog_unlogged_message));
        dialog.setCancelButton("退出", new WelcomeDialogCancelClickListener(this,dialog));
        dialog.setOkButton("去登录", new WelcomeSettingsClickListener(this,dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void syncPersonalInfo() {
        // The display name and avatar are copied into prefs before the credential check, so they
        // are saved even when the user is not logged in.
        UserInfo info = UserInfo.create(UserInfoTool.readPersonalInfo());
        userInfoPref.nickName().put(info.getNonNullRealName());
        userInfoPref.avatarUrl().put(info.getImagePath());
        // A missing user name or password clears the stored token and shows the dialog;
        // proceedToNext is not called on this path.
        if (TextUtils.isEmpty(info.getUserName()) || TextUtils.isEmpty(info.getPassword())) {
            Toast.makeText(getApplicationContext(), "还没有登陆个人中心", Toast.LENGTH_SHORT).show();
            userInfoPref.token().put("");

            showNotLoggedInDialog();
        } else {
            // With credentials present, a missing token or uid starts a fresh login whose reply
            // goes to loginListener. Otherwise the stored session counts toward proceedToNext.
            if (ChampionApplication.isTokenEmpty() || ChampionApplication.isUidEmpty()) {
                DralatroLoginAgent loginAgent = new DralatroLoginAgent(this, loginListener);
                userInfoPref.token().put("");//清除之前的信息
                loginAgent.login(info.getUserName(), info.getPassword());
            } else {
                proceedToNext();
            }

        }

    }

    @AfterViews
    protected void afterViews() {
        // Runs after the layout is bound, and uses the animation and timer task made in onCreate.
        splashImage.setImageDrawable(animation);
        animation.start();
        // The delay is 1500 ms. A TimerTask can be scheduled only once, and scheduling it again
        // throws IllegalStateException.
        timer.schedule(timerTask, 1500);
        if (ChampionApplication.isTablet()) {
            // pre-requesting
            network = new Network(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the frame animation when the screen is no longer visible.
        if (animation.isRunning()) {
            animation.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the task and the timer keeps the delayed task from running after the activity
        // is destroyed.
        timerTask.cancel();
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Runs on every resume, so coming back to this screen repeats the credential check and may
        // start another login.
        if (ChampionApplication.isTablet()) {
            syncPersonalInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    private void enterApp(boolean toGuide) {
        if (toGuide) {
            entryPolicy.startGuide();
        } else {
            entryPolicy.getIn(this);
        }
        // Finishing removes the splash, so Back from the next screen does not return to it.
        finish();
    }

    private void showErrorDialog(String message) {
        // This dialog stays cancelable, unlike the not-logged-in dialog; retry and exit are
        // handled by listener classes that receive it.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(message);
        dialog.setOkButton("重试", new WelcomeRetryClickListener(this,dialog));
        dialog.setCancelButton("退出", new WelcomeDismissClickListener(this,dialog));
        dialog.show();
    }

    private void requestUserInfo() {
        WelcomeUserInfoResponseListener userInfoListener = new WelcomeUserInfoResponseListener(this,this);
        // Depends on the tablet-only network field.
        network.getUserInfo(userInfoListener);
    }
    private void saveUserInfo(UserInfoBean userInfo) {
        // Stores the stage and both schools as Gson JSON. Each exam year is stored as an int only
        // when its text is non-empty; Integer.parseInt throws NumberFormatException on non-numeric
        // text such as "abc".
        int gradeType = userInfo.getStage();
        userInfoPref.gradeType().put(gradeType);

        userInfoPref.juniorSchool().put(new Gson().toJson(userInfo.getJuniorSchool()));
        userInfoPref.seniorSchool().put(new Gson().toJson(userInfo.getSeniorSchool()));

        String strJuniorExamYear = userInfo.getJuniorExamYear();
        if (!TextUtils.isEmpty(strJuniorExamYear)){
            int juniorExamYear = Integer.parseInt(strJuniorExamYear);
            userInfoPref.juniorExamYear().put(juniorExamYear);
        }
        String strSeniorExamYear = userInfo.getSeniorExamYear();
        if (!TextUtils.isEmpty(strSeniorExamYear)){
            int seniorExamYear = Integer.parseInt(strSeniorExamYear);
            userInfoPref.seniorExamYear().put(seniorExamYear);
        }
        // Only stage 4 with a non-null junior school asks for the junior exam date, which goes to
        // a WelcomeExamDateResponseListener.
        if (gradeType == 4) {
            if (userInfo.getJuniorSchool()!=null) {
                network.getJuniorExamDate(createExamDateListener(), userInfo.getJuniorSchool().getSchoolId());
            }
        }
    }

}
