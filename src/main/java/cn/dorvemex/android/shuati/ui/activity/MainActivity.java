/*
 * Runs the main screen: a title with course and grade names, a navigation drawer fragment, a key
 * point tree fragment in the container, and grade and option pop-up windows. onCreate builds the
 * options adapter, handler, entry policy and data manager, and registers on the event bus.
 * afterViews runs once the views are bound; it wires the clicks, decides whether the data manager
 * must reload, and starts the update check. The @Subscribe handlers then move gradeLoadState
 * between 0, 1 and -1, close the loading dialog and redraw the title. The static helpers hand
 * private state to listener classes kept outside the class.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.data.manager.events.CanceledEvent;
import cn.dorvemex.android.shuati.data.manager.events.ChapterUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.GradesUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.notifier.EventBusNotifier;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.FavoritesOpActivity;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.HistoryOpActivity;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.MistakesOpActivity;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.NoteOpActivity;
import cn.dorvemex.android.shuati.ui.fragment.CommentDialogFragment;
import cn.dorvemex.android.shuati.ui.fragment.CommentDialogFragment$CommentDialogListener;
import cn.dorvemex.android.shuati.ui.fragment.KeyPointTreeFragment;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment$InDrawerAction;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment$ItemClickListener;
import cn.dorvemex.android.shuati.ui.views.AbsOptionsWindowAdapter;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;
import cn.dorvemex.android.shuati.ui.views.GradeListPopWindow;
import cn.dorvemex.android.shuati.ui.views.OptionsWindow2;
import cn.dorvemex.android.shuati.ui.views.OptionsWindow2$ItemSelectedListener;
import cn.dorvemex.android.shuati.ui.views.OptionsWindowAdapter;
import cn.dorvemex.android.shuati.utils.EntryPolicy;
import cn.dorvemex.android.shuati.utils.MarketUtil;

import com.google.common.eventbus.Subscribe;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.MainCancelListener;
import unnamed.MainDismissClickListener;
import unnamed.MainGradeClickListener;
import unnamed.MainHandler;
import unnamed.MainMenuClickListener;
import unnamed.MainTextbookClickListener;
import unnamed.MainUpdateListener;

/**
 * 主页: 当前课程与年级的知识点树, 左侧课程抽屉, 年级弹窗和选项弹窗.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity implements NavigationFragment$InDrawerAction,
        NavigationFragment$ItemClickListener, OptionsWindow2$ItemSelectedListener,
        CommentDialogFragment$CommentDialogListener {

    public static final String TAG = "MainActivity";

    /**
     * Bound by id when the content view is set and null before that, so only code from afterViews
     * on may touch these views.
     */
    @ViewById(R.id.drawer_layout)
    protected DrawerLayout mDrawerLayout;

    @ViewById(R.id.course_name)
    protected TextView mCourseNameView;

    @ViewById(R.id.grade_name)
    protected TextView mGradeNameView;

    @ViewById(R.id.btn_grade)
    protected View mGradeButton;

    /**
     * Source of the session token and grade type compared in afterViews.
     */
    @Pref
    protected UserInfoPref_ userInfoPref;

    /**
     * Set by the first back press and cleared by MainHandler two seconds later.
     */
    public boolean exitHintShown;

    /**
     * The token of the session whose data the data manager was last loaded for.
     */
    private static String sessionToken;

    /**
     * Carries the delayed back-press message; onDestroy removes everything still pending on it.
     */
    private MainHandler handler;
    /**
     * Obtained through DataManager2.getInstance rather than built here; it holds the course name,
     * grades and textbooks this screen reads.
     */
    private IDataManager dataManager;
    private EntryPolicy entryPolicy;
    private NavigationFragment navigationFragment;
    private OptionsWindowAdapter optionsAdapter;
    /**
     * Set only through setOptionsWindow; showOptionsWindow uses it without a null check, so it
     * must be set first.
     */
    private OptionsWindow2 optionsWindow;
    /**
     * A fresh window is built on each showGradePopWindow call.
     */
    private GradeListPopWindow gradePopWindow;
    /**
     * Built on the first call to showTextbooksHiddenDialog and reused after that.
     */
    private CommonDialog commonDialog;
    private Dialog loadingDialog;

    /**
     * 0 loading, -1 failed, 1 loaded.
     */
    private int gradeLoadState;

    /**
     * Targets MainActivity_, the subclass that binds the views and calls afterViews; starting
     * MainActivity itself would leave the view fields null.
     */
    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity_.class));
    }

    /**
     * setFlags replaces any flags already on the intent with the given set.
     */
    public static void startMainActivity(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity_.class);
        intent.setFlags(flags);
        context.startActivity(intent);
    }

    /**
     * These static accessors give outside listener classes the private fields and methods; they
     * add no logic of their own.
     */
    public static IDataManager getDataManager(MainActivity activity) {
        return activity.dataManager;
    }

    public static CommonDialog getCommonDialog(MainActivity activity) {
        return activity.commonDialog;
    }

    public static int getGradeLoadState(MainActivity activity) {
        return activity.gradeLoadState;
    }

    public static void showGradePopWindow(MainActivity activity) {
        activity.showGradePopWindow();
    }

    public static NavigationFragment getNavigationFragment(MainActivity activity) {
        return activity.navigationFragment;
    }

    public static void setOptionsWindow(MainActivity activity, OptionsWindow2 window) {
        activity.optionsWindow = window;
    }

    public static OptionsWindow2 getOptionsWindow(MainActivity activity) {
        return activity.optionsWindow;
    }

    public static AbsOptionsWindowAdapter getOptionsAdapter(MainActivity activity) {
        return activity.optionsAdapter;
    }

    /**
     * The listener is set again on every call, before the window is shown under the selector bar.
     */
    public static void showOptionsWindow(MainActivity activity) {
        activity.optionsWindow.setItemSelectedListener(activity);
        activity.optionsWindow.show(activity.mSelectorBar);
    }

    /**
     * The activity argument is not used; the answer comes from the application.
     */
    public static boolean isTablet(MainActivity activity) {
        return ChampionApplication.isTablet();
    }

    /**
     * The update dialog wins. The comment dialog is only considered when no update dialog is
     * needed, so one call shows at most one of the two.
     */
    public static void handleUpdateResponse(MainActivity activity, UpdateResponse response) {
        if (activity.entryPolicy.needUpdateDialog(true)) {
            activity.entryPolicy.showUpdateDialog(activity, response);
        } else {
            showCommentDialogIfNeeded(activity);
        }
    }

    public static void showCommentDialogIfNeeded(MainActivity activity) {
        if (activity.entryPolicy.needCommentDialog(false)) {
            activity.entryPolicy.showCommentDialog(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter must exist before super.onCreate, which may reattach the tree fragment.
        optionsAdapter = new OptionsWindowAdapter();
        optionsAdapter.init();
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before the subclass inflates the layout, so the views come
        // up in the day or night style; onThemeChanged recreates the activity to run this again.
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.AppThemeLight : R.style.AppThemeDark);
        handler = new MainHandler(this);
        entryPolicy = new EntryPolicy(this);
        dataManager = DataManager2.getInstance(this);
        // Lets the @Subscribe methods below receive data events; onDestroy unregisters.
        EventBusNotifier.register(this);
        // A launch intent carrying action 12 ends this screen at once and opens sign-in.
        handleAction(getIntent());
    }

    @AfterViews
    protected void afterViews() {
        // The drawer fragment is declared in the layout, so it is found by id, not created.
        navigationFragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationFragment.setUp(R.id.navigation_drawer, mDrawerLayout);

        MainMenuClickListener menuClickListener = new MainMenuClickListener(this);
        findViewById(R.id.menu).setOnClickListener(menuClickListener);
        findViewById(R.id.group_actionbar).setOnClickListener(menuClickListener);
        findViewById(R.id.action_bar_rank_entry).setOnClickListener(menuClickListener);
        findViewById(R.id.activity_entry).setOnClickListener(menuClickListener);
        mGradeButton.setOnClickListener(new MainGradeClickListener(this));

        // After a recreation the fragment manager restores the tree fragment on its own; adding
        // one only when the container is empty keeps a second from stacking on top.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, KeyPointTreeFragment.newInstance()).commit();
        }

        // handleAction may already have finished the activity in onCreate; then no data is loaded
        // and no update check starts.
        if (isFinishing()) {
            return;
        }
        // The data manager outlives a session: the first main screen of a new sign-in drops what
        // it holds of the last one and loads this account's textbooks, even for the same stage.
        String token = userInfoPref.token().get();
        // sessionToken is static and starts null, so the first main screen in a process always
        // counts as a new session; after that, only a changed token does.
        boolean newSession = !token.equals(sessionToken);
        if (newSession) {
            sessionToken = token;
            dataManager.cancelAllTask();
            dataManager.clearCache();
        }
        // There are three cases. If the manager started its first load, the state is 0 and the
        // dialog shows. A new session on the same grade type refreshes textbooks, also with state
        // 0. Otherwise nothing loads and the state follows the cache: grades present give 1, none
        // give -1.
        if (dataManager.initializeDataIfNecessary()) {
            gradeLoadState = 0;
            showLoadingDialog();
        } else if (newSession && dataManager.getGradeType() == userInfoPref.gradeType().get()) {
            dataManager.refreshTextbooks();
            gradeLoadState = 0;
            showLoadingDialog();
        } else {
            gradeLoadState = dataManager.getGrades() == null ? -1 : 1;
        }
        // Shows whatever is cached now; the event handlers redraw the title when loads finish.
        updateTitle();

        // The listener is set before update is called, so the response has somewhere to go.
        UmengUpdateAgent.setUpdateListener(new MainUpdateListener(this));
        UmengUpdateAgent.update(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the title from the data manager each time the screen returns to the front.
        updateTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusNotifier.unregister(this);
        entryPolicy.destroy();
        // Drops the pending back-press message so it never reaches a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Open dialogs are closed here so their windows are not left attached to a finished
        // activity.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        hideLoadingDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent);
        handleAction(intent);
    }

    /**
     * action 12: the session has ended, so the user signs in again.
     */
    private void handleAction(Intent intent) {
        // A missing extra reads as 0, which does nothing.
        if (intent.getIntExtra(Constant.KEY_ACTION, 0) == 12) {
            finish();
            ExtendLoginActivity.startLoginActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: back from the profile opened in the drawer
        if (requestCode == 10 && navigationFragment != null) {
            navigationFragment.refresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer. With the drawer shut, the first press shows a hint and
        // posts message 0 for 2000 ms later, and a second press before then passes to super. For
        // example, presses at 0 s and 1.5 s reach super, while presses at 0 s and 3 s show the
        // hint twice. Other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (navigationFragment != null && navigationFragment.isDrawerOpen()) {
                navigationFragment.closeDrawer();
                return true;
            }
            if (!exitHintShown) {
                exitHintShown = true;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessageDelayed(0, 2000);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the same adapter as getOptionsAdapter.
     */
    public OptionsWindowAdapter getOptionDialogAdapter() {
        return optionsAdapter;
    }

    /**
     * A null course name shows as empty text. The grade name and drawer grades are set only when
     * the index lies inside the array. With 3 grades, an index of 3 or -1 blanks the name and
     * leaves the drawer as it was.
     */
    private void updateTitle() {
        String courseName = dataManager.getCurrentCourseName();
        mCourseNameView.setText(courseName == null ? "" : courseName);
        GradeBean[] grades = dataManager.getGrades();
        int index = dataManager.getGradeIndex();
        if (grades != null && index >= 0 && index < grades.length) {
            mGradeNameView.setText(grades[index].getGradeName());
            navigationFragment.setGrades(dataManager.getGradeType(), grades, index);
        } else {
            mGradeNameView.setText("");
        }
    }

    /**
     * Does nothing when there are no grades. Otherwise it builds a new window with the current
     * index and this activity as listener, and drops it below the grade button.
     */
    private void showGradePopWindow() {
        GradeBean[] grades = dataManager.getGrades();
        if (grades == null || grades.length == 0) {
            return;
        }
        gradePopWindow = new GradeListPopWindow(this, grades, dataManager.getGradeIndex(), this);
        gradePopWindow.showAsDropDown(mGradeButton);
    }

    /**
     * Shown while the data of the stage loads; cancelling it stops the loads.
     */
    private void showLoadingDialog() {
        // Built once; the cancel listener is attached at that time and kept for later shows.
        if (loadingDialog == null) {
            loadingDialog = ChampionApplication.createLoadingDialog(this, "正在加载...", null);
            loadingDialog.setOnCancelListener(new MainCancelListener(this, null));
        }
        loadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showTextbooksHiddenDialog() {
        // The message and buttons are set only on the first build; later calls show the same
        // dialog.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.CommonDialog);
            commonDialog.setMessage("所有教材都被隐藏了, 去教材设置里显示一本吧~");
            commonDialog.setCancelButton("取消", new MainDismissClickListener(this));
            commonDialog.setOkButton("去设置", new MainTextbookClickListener(this));
        }
        commonDialog.show();
    }

    @Subscribe
    public void onTextbooksUpdated(TextbooksUpdateEvent2 event) {
        // A failed textbook load ends loading at once with state -1.
        if (!event.isSuccess()) {
            gradeLoadState = -1;
            hideLoadingDialog();
            return;
        }
        // One visible textbook (isHidden 0) is enough: the state stays 0 and the dialog stays up
        // for the grade and chapter events.
        for (UserTextbookBean textbook : event.getData()) {
            if (textbook.isHidden() == 0) {
                gradeLoadState = 0;
                return;
            }
        }
        // Reached when every textbook is hidden or the list is empty; loading stops and a dialog
        // offers the way to textbook settings.
        gradeLoadState = -1;
        hideLoadingDialog();
        updateTitle();
        showTextbooksHiddenDialog();
    }

    @Subscribe
    public void onGradesUpdated(GradesUpdateEvent2 event) {
        // Success sets 1 but leaves the loading dialog open for the chapter event; failure sets -1
        // and closes it. The title is redrawn either way.
        gradeLoadState = event.isSuccess() ? 1 : -1;
        if (!event.isSuccess()) {
            hideLoadingDialog();
        }
        updateTitle();
    }

    @Subscribe
    public void onChapterUpdated(ChapterUpdateEvent2 event) {
        // On a good load, the chapter event is what closes the loading dialog.
        hideLoadingDialog();
        updateTitle();
    }

    @Subscribe
    public void onCancelEvent(CanceledEvent event) {
        // Only a load in progress turns into a failure; a state of 1 or -1 is kept.
        if (gradeLoadState == 0) {
            gradeLoadState = -1;
        }
        hideLoadingDialog();
    }

    @Override
    public void onCourseSelected(int courseId, int publisherId, String name) {
        // The new course name shows at once, and the grade name is blanked until the grades event
        // redraws the title; state 0 marks the load.
        mCourseNameView.setText(name);
        mGradeNameView.setText("");
        gradeLoadState = 0;
        navigationFragment.closeDrawer();
        dataManager.selectCourse(courseId);
    }

    @Override
    public void onThemeChanged() {
        // Recreation runs onCreate again, which applies the new theme.
        recreate();
    }

    @Override
    public void onGradeSelected(GradeBean grade, int position) {
        // The name shows at once, before the data manager has switched grade.
        mGradeNameView.setText(grade.getGradeName());
        dataManager.selectGrade(grade.getGradeId());
    }

    @Override
    public void onOptionItemSelected(int group, int child) {
        // Mistakes, favorites and notes get the course and grade, while history gets only the
        // course. The exam entry opens the junior paper list when the grade type is 4 and the
        // grade paper list for any other type.
        int courseId = dataManager.getCurrentCourseId();
        int gradeId = dataManager.getCurrentGradeId();
        switch (group) {
            case R.id.indicator_headline:
                MistakesOpActivity.startActivity(this, courseId, gradeId, null);
                break;
            case R.id.indicator_me:
                HistoryOpActivity.startActivity(this, courseId, null);
                break;
            case R.id.indicator_more:
                FavoritesOpActivity.startActivity(this, courseId, gradeId, null);
                break;
            case R.id.indicator_reminder:
                NoteOpActivity.startActivity(this, courseId, gradeId, null);
                break;
            case R.id.indicator_exam:
                if (dataManager.getGradeType() == 4) {
                    JuniorPaperListActivity2.startActivity(this);
                } else {
                    GradePapersActivity.startActivity(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommentDialogCancel() {
        // Found by the tag "CommentDialog"; nothing happens if it is not attached.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("CommentDialog");
        if (dialog != null) {
            ((CommentDialogFragment) dialog).dismiss();
        }
    }

    @Override
    public void onCommentDialogSelect() {
        // The dialog is closed before the market is opened.
        onCommentDialogCancel();
        MarketUtil.startInMarket(this);
    }
}
