/*
 * Gathers the fields of one feedback submission: the user id, name, contact and content supplied
 * by the caller, plus device and app details collected in init. SubmitHelper sends it only after
 * init has set the initialized flag.
 */
package cn.dorvemex.android.shuati.feedback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.dorvemex.android.shuati.feedback.tools.SystemUtils;

/**
 * 提交反馈参数此类
 */
public class SubmitParam {

    /**
     * Set only at the end of init, so a param whose init threw an exception is never sent.
     */
    private boolean initialized;
    public String uid;
    public String uname;

    /**
     * 机型
     */
    public String mc;
    /**
     * 包名
     */
    public String pkg;
    /**
     * 内容
     */
    public String content;
    /**
     * 设备 MAC 地址
     */
    public String mac;

    /**
     * 当前应用版本号
     */
    public String version;
    /**
     * 联系方式
     */
    public String contact;
    /**
     * ROM 版本
     */
    public String rom_version;
    /**
     * 角色标识
     */
    public int role;

    public SubmitParam() {
    }

    public boolean isInit() {
        return initialized;
    }

    /**
     * @param contact 联系方式
     * @param content 内容
     */
    public void init(Context context, String uid, String uname, String contact, String content) {
        this.uid = uid;
        this.uname = uname;
        pkg = context.getPackageName();
        // Stays 0 when the package lookup fails, and is then sent as the string "0".
        int version = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null)
                version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SubmitParam-->init", "an error occured when collect package info", e);
        }
        // The MAC comes from the shared static cache in CommentUtils, so only the first call in
        // the process does the hardware lookup.
        this.mac = CommentUtils.getMac(context);
        mc = SystemUtils.getModule();
        this.content = content;
        this.mac = CommentUtils.getMac(context);
        this.contact = contact;
        this.version = version + "";
        // Spaces in the ROM display string become underscores, so the submitted value contains no
        // spaces.
        rom_version = CommentUtils.replaceEmptyChar(SystemUtils.getDisplay());
        // init always sets role to 0, whatever value it held before.
        role = 0;
        this.initialized = true;
    }
}
