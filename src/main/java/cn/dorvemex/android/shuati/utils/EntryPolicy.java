/*
 * Decides what happens at app entry and when to prompt the user, keeping its state in the private
 * preferences file named EntryPolicy. It chooses between the guide, the main screen and login, and
 * limits the update and comment dialogs by stored timestamps to about once a week. The
 * needXxxDialog checks only read or seed those timestamps; the matching showXxxDialog calls write
 * the current time and then show the dialog, so the week restarts only when a dialog is shown.
 * After destroy, the show methods do nothing.
 */
package cn.dorvemex.android.shuati.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;
import cn.dorvemex.android.shuati.ui.activity.GuideActivity;
import cn.dorvemex.android.shuati.ui.activity.MainActivity;
import cn.dorvemex.android.shuati.ui.fragment.CommentDialogFragment;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

/**
 * Description	登录时策略.根据不同设置进行相应的处理
 */
public class EntryPolicy {

    private Context context;

    private SharedPreferences prefs;

    /**
     * Set by destroy; once true, showCommentDialog and showUpdateDialog skip both the timestamp
     * write and the dialog.
     */
    private boolean destroyed;

    public EntryPolicy(Context context) {

        this.context = context;
        prefs = context.getSharedPreferences("EntryPolicy", Context.MODE_PRIVATE);
        destroyed = false;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * 开跑
     */
    public void startGuide() {

        GuideActivity.startActivity(context);
    }

    /**
     * 是否需要进入导航页面
     * 默认进入导航页面
     */
    public boolean needGuide() {

        return prefs.getBoolean("key_guide", true);
    }

    /**
     * 设置是否显示导航页面
     */
    public void setNeedGuide(boolean need) {

        prefs.edit().putBoolean("key_guide", need).apply();
    }

    /**
     * 进入登录页还是菜单页
     */
    public void getIn(Context context) {

        // Both token and uid must be present to go straight to the main screen; if either is
        // empty, phones go to login while tablets get no navigation from here.
        if (!(ChampionApplication.isTokenEmpty() || ChampionApplication.isUidEmpty())) {

            MainActivity.startMainActivity(context);

        } else if (!ChampionApplication.isTablet()) {

            ExtendLoginActivity.startLoginActivity(context);

        } // end of if(!(ChampionApplication.isTokenEmpty() || ChampionApplication.isUidEmpty())) {
    }


    /**
     * 是否需要弹出更新幕.
     * 频度:一个星期
     */
    public boolean needUpdateDialog(boolean onlyWifi) {

        if (onlyWifi) {

            long now = getCurrentTime();
            long lastUpdate = getLastUpdateTime();

            // 0 means the dialog was never shown, so it is due at once.
            return (lastUpdate == 0) || isWeekPassed(lastUpdate, now);

        } // end of if(onlyWifi) {

        return false;
    }

    /**
     * 是否需要显示评论幕
     */
    public boolean needCommentDialog(boolean isBackPressed) {

        if (isBackPressed) {

            return false;
        }

        long last = getLastCommentTime();
        long now = getCurrentTime();

        // The first call gives no prompt and stores the current time instead, so the first comment
        // dialog comes at least a week after that.
        if (last == 0) {

            setLastCommentTime(now);

        } else {

            if (isWeekPassed(last, now)) {

                return true;
            }

        } // end of if(last == 0){

        return false;
    }

    /**
     * 获取上次评论显示的时间戳
     */
    private long getLastCommentTime() {

        return prefs.getLong("comment_last_showed", 0);
    }

    /**
     * 获取上次更新幕显示的时间戳
     */
    private long getLastUpdateTime() {

        return prefs.getLong("update_last_showed", 0);
    }

    /**
     * 是否超过一个星期
     */
    private static boolean isWeekPassed(long last, long now) {

        // A week is 604,800,000 ms; the gap must exceed it, so exactly seven days does not count
        // as passed.
        return (now - last) > (1000l * 60 * 60 * 24 * 7);
    }

    /**
     * 当前的时间戳
     */
    private static long getCurrentTime() {

        return System.currentTimeMillis();
    }


    /**
     * 保存上次更新幕显示的时间戳
     */
    private void setLastUpdateTime(long last) {

        prefs.edit().putLong("update_last_showed", last).apply();
    }

    /**
     * 保存上次评论显示的时间戳
     */
    private void setLastCommentTime(long last) {

        prefs.edit().putLong("comment_last_showed", last).apply();
    }

    /**
     * 启动次数加1
     */
    public void launchCountAdd() {

        int launchCount = prefs.getInt("key_comment", 0);

        prefs.edit().putInt("key_comment", ++launchCount).apply();
    }

    public void showCommentDialog(FragmentActivity activity) {

        if (!destroyed) {

            setLastCommentTime(getCurrentTime());

            CommentDialogFragment.newInstance().show(activity.getSupportFragmentManager(),
                    "CommentDialog");
        }
    }

    public void showUpdateDialog(Context context, UpdateResponse updateResponse) {

        if (!destroyed) {

            setLastUpdateTime(getCurrentTime());
            UmengUpdateAgent.showUpdateDialog(context, updateResponse);
        }
    }
}
