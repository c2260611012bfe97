package cn.dorvemex.android.shuati.thirdpartylogin.sina.official.demo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user as the users/show reply describes it.
 */
public class User {
    /** 友好显示名称 */
    public String name;
    /** 性别，m：男、f：女、n：未知 */
    public String gender;
    /** 用户大头像地址 */
    public String avatar_hd;

    /**
     * null when the reply is not a user object.
     */
    public static User parse(String jsonString) {
        try {
            // Input that is not a JSON object throws here, and parse then returns null.
            JSONObject jsonObject = new JSONObject(jsonString);
            User user = new User();
            // Missing keys become empty strings, so a parsed user never has null fields.
            user.name = jsonObject.optString("name", "");
            user.gender = jsonObject.optString("gender", "");
            user.avatar_hd = jsonObject.optString("avatar_hd", "");
            return user;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
