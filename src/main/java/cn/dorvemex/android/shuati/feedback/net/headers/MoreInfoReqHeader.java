/*
 * Extends the package-only header with user and device details. The constructor reads the user id
 * and nickname from UserInfoPref_, the device module and display string, the cached MAC and fixed
 * package and version strings. toHeader adds these to the map built by SimpleReqHeader. Values are
 * captured once per instance, so a new header object is needed to pick up changed preferences.
 */
package cn.dorvemex.android.shuati.feedback.net.headers;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.feedback.tools.CommentUtils;
import cn.dorvemex.android.shuati.feedback.tools.SystemUtils;

import java.util.Map;

public class MoreInfoReqHeader extends SimpleReqHeader {
    String uid;
    String uname;
    String module;
    String appPackage;
    String mac;
    String romVersion;
    String version;

    public MoreInfoReqHeader() {
        UserInfoPref_ userInfoPref_ = new UserInfoPref_(ChampionApplication.getContext());
        uid = userInfoPref_.uId().get();
        uname = userInfoPref_.nickName().get();
        module = SystemUtils.getModule();
        appPackage = "cn.dorvemex.android.shuati";
        mac = CommentUtils.getMac(ChampionApplication.getContext());
        // Spaces in the display string become underscores, so "A B" is sent as "A_B".
        romVersion = CommentUtils.replaceEmptyChar(SystemUtils.getDisplay());
        version = "3.4.2";
    }

    @Override
    public Map<String, String> toHeader() {
        Map<String, String> header = super.toHeader();
        header.put("uid", uid);
        header.put("uname", uname);
        header.put("mc", module);
        header.put("app_package", appPackage);
        header.put("mac", mac);
        header.put("rom_version", romVersion);
        header.put("version", version);
        return header;
    }
}
