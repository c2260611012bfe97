/*
 * Converts the profile from each supported platform into one PlatformUserBean with nickname,
 * avatar URL and gender. Each overload returns null for a null input. Weibo and WeChat genders are
 * mapped to 男, 女 or unknown, while the QQ gender is copied unchanged.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.dream.tool;

import cn.dorvemex.android.shuati.thirdpartylogin.PlatformUserBean;
import cn.dorvemex.android.shuati.thirdpartylogin.qq.data.QQUserInfoBean;
import cn.dorvemex.android.shuati.thirdpartylogin.sina.official.demo.User;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXUserInfoRspBean;

public class DreamUserInfoAdapter {
    /**
     * Takes the high-resolution avatar_hd and the name field from the Weibo user.
     */
    public static PlatformUserBean getUserInfo(User user) {
        if (user == null) {
            return null;
        }
        PlatformUserBean dreamUserBean = new PlatformUserBean();
        dreamUserBean.setGender(genderFromText(user.gender));
        dreamUserBean.setFigureUrl(user.avatar_hd);
        dreamUserBean.setNickName(user.name);
        return dreamUserBean;
    }

    public static PlatformUserBean getUserInfo(QQUserInfoBean userInfo) {
        if (userInfo == null) {
            return null;
        }
        PlatformUserBean dreamUserBean = new PlatformUserBean();
        // Copied as sent, so this gender may not match the 男/女/unknown values the other overloads
        // produce.
        dreamUserBean.setGender(userInfo.gender);
        dreamUserBean.setNickName(userInfo.nickName);
        dreamUserBean.setFigureUrl(userInfo.getBestFigureUrl());
        return dreamUserBean;
    }

    public static PlatformUserBean getUserInfo(WXUserInfoRspBean userInfo) {
        if (userInfo == null) {
            return null;
        }
        PlatformUserBean dreamUserBean = new PlatformUserBean();
        dreamUserBean.setNickName(userInfo.getNickName());
        dreamUserBean.setFigureUrl(userInfo.getHeadUrl());
        dreamUserBean.setGender(genderFromCode(userInfo.getSex()));
        return dreamUserBean;
    }

    private static String genderFromText(String sex) {
        // Weibo sends m or f, and anything else becomes unknown. A null gender throws
        // NullPointerException because equals is called on it.
        return sex.equals("m") ? "男" : (sex.equals("f") ? "女" : "unknown");
    }

    private static String genderFromCode(int code) {
        // Code 1 maps to 男, 2 to 女, and any other value, such as 0, to unknown.
        return code == 1 ? "男" : (code == 2 ? "女" : "unknown");
    }
}
