/*
 * Settings screen that shows a SettingsFragment list and swaps a detail fragment into
 * container_sub for whichever key the list reports through onItemClick. On tablets the list goes
 * into container_main and the detail page for currentKey is opened at once; on phones the list
 * itself fills container_sub. action(4) stacks JuniorExamInitFragment with a save button in the
 * selector bar. checkAndStartExam validates a JuniorExamBean and posts it as JSON while a loading
 * dialog shows. currentKey and unreadNotifyCount are carried across recreation as instance state.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.JuniorExamBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tools.BaseAppSharer;
import cn.dorvemex.android.shuati.ui.fragment.AboutFragment;
import cn.dorvemex.android.shuati.ui.fragment.FBackTabFragment;
import cn.dorvemex.android.shuati.ui.fragment.JuniorExamInitFragment;
import cn.dorvemex.android.shuati.ui.fragment.JuniorExamInitFragment$InFragmentAction;
import cn.dorvemex.android.shuati.ui.fragment.NotificationTabFragment;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;
import cn.dorvemex.android.shuati.ui.fragment.SelectStageFragment;
import cn.dorvemex.android.shuati.ui.fragment.SelectStageFragment$InFragmentAction;
import cn.dorvemex.android.shuati.ui.fragment.SetAlarmFragment;
import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment;
import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment$OnSettingItemClickListener;
import cn.dorvemex.android.shuati.ui.fragment.TabletTextbookFragment;
import cn.dorvemex.android.shuati.ui.views.UniversalDialog;

import com.google.gson.GsonBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.DismissDialogClickListener;
import unnamed.JuniorExamConfirmClickListener;
import unnamed.JuniorExamSaveListener;

@EActivity(R.layout.act_settings)
public class SettingsActivity extends BaseActivity implements Shareable2 ,
        JuniorExamInitFragment$InFragmentAction, SelectStageFragment$InFragmentAction, SettingsFragment$OnSettingItemClickListener {
    public static final String TAG = "SettingsActivity";

    /**
     * Fragment tag under which afterViews adds the settings list.
     */
    public static final String TAG_PERSONAL = "personal";

    /**
     * Key of the detail page last shown. onItemClick compares against it to skip reopening the
     * same page, and afterViews reopens it on tablets.
     */
    @InstanceState protected String currentKey;

    @ViewById(R.id.container_sub)
    ViewGroup contentContainer;

    SchoolFragment schoolFragment;
    public UniversalDialog universalDialog;
    public Dialog loadingDialog;

    /**
     * Static accessor that gives code holding the activity access to the private dataManager.
     */
    public static DataManager2 getDataManager(SettingsActivity settingsActivity) {
        return settingsActivity.dataManager;
    }

    private DataManager2 dataManager;

    /**
     * Static entry point into the private checkAndStartExam.
     */
    public static void showExamSettings(SettingsActivity activity, JuniorExamBean juniorExamBean) {
        activity.checkAndStartExam(juniorExamBean);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Launches SettingsActivity_, the subclass whose init_ sets userInfoPref and whose
     * onViewChanged calls afterViews.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, SettingsActivity_.class));
    }

    @InstanceState
    protected int unreadNotifyCount;

    @Pref
    public UserInfoPref_ userInfoPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme follows the stored preference: THEME_DAY gives the light style, and any other
        // value gives the dark one.
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.SuperAppThemeLight : R.style.SuperAppThemeDark);
        //当作dialog显示
        setFinishOnTouchOutside(false);

        dataManager = DataManager2.getInstance(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reads the "unreadMsgCpunt" extra, defaulting to 0. Because SettingsActivity_ restores
        // saved state before calling this onCreate, this value replaces the restored count.
        unreadNotifyCount = getIntent().getIntExtra("unreadMsgCpunt", 0);
    }

    private FragmentManager fragmentManager;

    @AfterViews
    protected void afterViews() {
        // Called from SettingsActivity_.onViewChanged, after the layout has been set, so the
        // container views exist.
        fragmentManager = getFragmentManager();
        SettingsFragment settingsFragment = SettingsFragment.newInstance(unreadNotifyCount);
        if (ChampionApplication.isTablet()) {
            fragmentManager.beginTransaction().replace(R.id.container_main, settingsFragment, TAG_PERSONAL).commit();
            // force is true, so the page is rebuilt even for the same key. On a first launch
            // currentKey is null, and onItemClick falls back to "isAlarmOn".
            onItemClick(currentKey, true, null);
        } else {
            fragmentManager.beginTransaction().replace(R.id.container_sub, settingsFragment, TAG_PERSONAL).commit();
        }

    }

    @Override
    public void finish() {
        super.finish();
        //需要动画
        overridePendingTransition(0, R.anim.translate_top_in);
    }


    public int getUnreadNotifyCount() {
        return unreadNotifyCount;
    }

    private InputMethodManager inputMethodManager;
    private TextView moreButton;

    //key监听
    @Override
    public void onItemClick(String key, boolean force, Object obj) {

        // Removes any save button left by action(4) and then empties the support back stack, so an
        // exam setup page never stays under the new page. This cleanup runs even when the same key
        // is requested again.
        if(moreButton != null){
            mSelectorBar.removeChildView(moreButton);
        }

        //清除子fragment
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // The count is read once and popBackStack is asynchronous, so one pop is queued per entry
        // that existed.
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStack();
        }

        // Hides the soft keyboard for every page except "school". The current focus can be null,
        // hence the check.
        if (!"school".equals(key) && getWindow().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
        if (!force && currentKey.equals(key)) return;
        if (TextUtils.isEmpty(key)) {
            key = "isAlarmOn";
        }
        // Example: key "stage" with gradeType 2 opens SelectStageFragment.newInstance(2) with the
        // title "学习阶段". A key no case matches replaces nothing and sets an empty title.
        int mGradeType  = userInfoPref.gradeType().get();
        String title ="";
        switch (key) {
            case "isAlarmOn":
                title = "每日答题提醒";
                getSupportFragmentManager().beginTransaction().replace(R.id.container_sub, SetAlarmFragment.newInstance()).commit();
                break;
            case "textbook":
                title = "教材设置";
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_sub, TabletTextbookFragment.newInstance()).commit();
                break;
            case "school":
                title = "学校";
                // gradeType is used 1-based: gradeType 1 picks Constant.getStages()[0]. obj is
                // cast to String and passed on to SchoolFragment.
                String stageString = Constant.getStages()[mGradeType - 1];
                schoolFragment = SchoolFragment.newInstance(stageString,
                        (String) obj
                , false);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_sub, schoolFragment).commit();
                break;
            case "feedback":
                title = "反馈";
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_sub, FBackTabFragment.newInstance()).commit();
                break;
            case "about":
                    title = "关于刷题有道";
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_sub, AboutFragment.newInstance()).commit();
                break;
            case "stage":
                title = "学习阶段";
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_sub, SelectStageFragment.newInstance(mGradeType)).commit();
                break;

            case "notify":
                title = "通知";
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_sub, NotificationTabFragment.newInstance()).commit();
                break;
        }

        if(mSelectorBar!=null){
            mSelectorBar.setTitle(title);
        }
        // Stored even for a key that no case matched; SettingsActivity_ writes it into the saved
        // state.
        currentKey = key;

    }
    private UserSchoolInfoBean schoolInfoTmp;

    public void setSchoolInfoTmp(UserSchoolInfoBean schoolInfoTmp) {
        this.schoolInfoTmp = schoolInfoTmp;
    }

    public UserSchoolInfoBean getSchoolInfoTmp() {
        return schoolInfoTmp;
    }

    @Override
    public void action(int key) {
        // action code 4 opens the junior exam setup with a save button
        if((key) == 4){

            JuniorExamInitFragment juniorExamInitFragment = JuniorExamInitFragment.newInstance();
            if(moreButton != null){
                mSelectorBar.removeChildView(moreButton);
            }else{
                moreButton = (TextView) View.inflate(SettingsActivity.this, R.layout.include_right_save_button,
                        null);
            }
            moreButton.setOnClickListener(new JuniorExamConfirmClickListener(SettingsActivity.this, juniorExamInitFragment));
            mSelectorBar.setMoreButton(moreButton);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_sub, juniorExamInitFragment);
            // Going onto the back stack lets the next onItemClick pop this page.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    private void checkAndStartExam(JuniorExamBean juniorExamBean) {
        // The dialog is built once and reused, with only its message changing. Checks run in the
        // order school, year, ranges, and only the first missing item is shown. A year of 0 counts
        // as unset, and a null or empty range list counts as unselected.
        if (universalDialog == null) {

            universalDialog = new UniversalDialog(this, R.style.SuperAppDialog);

            universalDialog.setOkButton("确定", new DismissDialogClickListener(this));
        }
        if(juniorExamBean.getSchool()==null){
            universalDialog.setMessage("学校（或地区）还未设置，去设置吧~");
            universalDialog.show();
        }else if(juniorExamBean.getYear() == 0){
            universalDialog.setMessage("考试时间尚未设置哦~");
            universalDialog.show();
        }
        else if((juniorExamBean.getRanges()==null|| juniorExamBean.getRanges().size()==0)){
            universalDialog.setMessage("出题范围尚未选择哦~");
            universalDialog.show();
        }else{
            onStartExam(juniorExamBean);
        }
    }

    private void onStartExam(JuniorExamBean juniorExamBean) {
        //提交
        String body = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(juniorExamBean);
        RequestManager requestManager = RequestManager.getInstance(this);

        String tag = "initJuniorExam";
        // Requests already queued under the "initJuniorExam" tag are cancelled before the new one
        // is sent. The loading dialog is created with the same tag.
        requestManager.cancelAll(tag);
        Network network = new Network(tag);
        network.initJuniorExam(new JuniorExamSaveListener(this, this, juniorExamBean), body);
        loadingDialog = ChampionApplication.createLoadingDialog(this, "正在设置中考...", tag);

        loadingDialog.show();
    }

    @Override
    public void enableSave(boolean isEnabled) {
        // Does nothing until action(4) has created moreButton.
        if(moreButton != null){
            moreButton.setEnabled(isEnabled);
        }
    }

    @Override
    public void share(ShareInfo info) {
        new BaseAppSharer(this).share(info);
    }

    @Override
    public boolean isReady() {
        // Always reports ready to share.
        return true;
    }
}
