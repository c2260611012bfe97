/*
 * Shared intent keys, content type codes, server result codes, theme and font values, and study
 * stage numbers, plus helpers to name a stage, check a password's format and build an MD5 hex
 * digest.
 */
package cn.dorvemex.android.shuati;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Constant {

    public static final String FLAVOR_TABLET = "tablet";

    public static final String KEY_ACTION = "action"; // 标记Activity 跳转的Key
    public static final String KEY_TO_PAGE = "toPage"; // 标记进入主页的页面
    public static final String KEY_PAPER_ID = "paperId";
    public static final String KEY_EXERCISE_ID = "exerciseId";

    // 标记Activity 跳转的类型
    public static final String ACTION_EXERCISE = "exercises";

    public static final int TYPE_QUESTION = 1;
    /**
     * Several type codes share a value: QUESTION and PAPER are both 1, CONSTRUCT and SOLUTION are
     * both 2, and REVIEW and ERROR are both 4. A switch cannot list both members of a pair as case
     * labels, because duplicate case values do not compile.
     */
    public static final int TYPE_PAPER = 1;

    public static final int TYPE_CONSTRUCT = 2;
    public static final int TYPE_SOLUTION = 2;

    public static final int TYPE_KEY_POINT = 3;
    public static final int TYPE_REVIEW = 4;
    public static final int TYPE_ERROR = 4;
    public static final int TYPE_SMART = 5;
    public static final int TYPE_HISTORY = 6;

    public final static int ERROR_SOLUTION = 3; // 试卷解析

    /***
     * 错误Code
     */
    public static final int CODE_SUCCESS = 0;
    /**
     * Zero means success; every failure code is a distinct negative number.
     */
    public static final int CODE_FAILED = -1;
    public static final int CODE_REIGSTERED = -2;
    public static final int CODE_PASSWORD_FORMAT_ERROR = -3;             /*!< 密码格式错误 */
    public static final int CODE_UNREGISTERED = -4;                      /*!< 手机号未注册  */
    public static final int CODE_USERNAME_OR_PASSWORD_ERROR = -5;        /*!< 用户名或密码错误 */
    public static final int CODE_SIGNATURE_ERROR = -6;                   /*!< 签名错误 */
    public static final int CODE_PACKAGE_NAME_ERROR = -7;                /*!< 包名错误 */
    public static final int CODE_CURRENT_PASSWORD_ERROR = -8;            /*!< 当前密码错误 */
    public static final int CODE_PASSWORD_ERROR = -9;                    /*!< 密码错误 */
    public static final int CODE_PARAMETER_ERROR = -10;                  /*!< 参数错误 */

    /**
     * THEME_DAY (0) and THEME_NIGHT (1) are the two themes; createLoadingDialog treats any value
     * other than 0 as night.
     */
    public static final int THEME_DAY = 0;
    public static final float NIGHT_ALPHA = 0.3f;

    public static final int FONT_SMALL = 14;
    public static final int FONT_MEDIUM = 16;
    public static final int FONT_LARGE = 18;

    private static final String[] stageCodes = new String[] {"cz", "gz", "gk", "zk"};

    // 用户学段信息
    public static final int STAGE_JUNIOR_SYNC = 1;
    public static final int STAGE_SENIOR_SYNC = 2;
    public static final int STAGE_SENIOR_EXAMINATION = 3;
    public static final int STAGE_JUNIOR_EXAMINATION = 4;
    public static final int THEME_NIGHT = 1;

    public static final String COURSE_ID = "courseId";

    /**
     * Returns a fresh copy on each call, so callers cannot change the private stageCodes array.
     */
    public static String[] getStages() {
        String[] stages = new String[stageCodes.length];
        for (int i = 0; i < stageCodes.length; i++) {
            stages[i] = stageCodes[i];
        }
        return stages;
    }

    public static boolean checkPassword(String password) {
        // Accepts 6 to 40 ASCII letters, digits or underscores. Because of the ^ and $ anchors,
        // find() acts as a full match. For example, "abc12" (5 chars) fails and "abc_123" passes.
        Pattern p = Pattern.compile("^[0-9A-Za-z_]{6,40}$");
        Matcher m = p.matcher(password);
        return m.find();
    }

    public static String getStageName(int stage) {
        // Stage numbers outside 1 to 4 yield an empty string.
        String name = "";
        if (stage == STAGE_JUNIOR_SYNC) {
            name = "初中同步";
        } else if (stage == STAGE_SENIOR_SYNC) {
            name = "高中同步";
        } else if (stage == STAGE_SENIOR_EXAMINATION) {
            name = "高考";
        } else if (stage == STAGE_JUNIOR_EXAMINATION) {
            name = "中考";
        }

        return name;
    }

    public static String getMd5(String string) {
        byte[] digest;
        try {
            // Hashes the UTF-8 bytes. The checked exceptions are wrapped as unchecked because
            // every Java platform must support both MD5 and UTF-8.
            digest = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Pads single-digit bytes, so 0x0A becomes "0a" instead of "a"; the 16-byte digest
            // always gives 32 lowercase hex characters.
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
