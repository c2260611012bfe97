/*
 * Carries the token and id that a third-party platform returns once authorization succeeds, as
 * plain mutable fields.
 */
package cn.dorvemex.android.shuati.thirdpartylogin;

/**
 * 第三方登录授权成功之后返回的对象
 */
public class AuthRespBean {
    /**
     * token相关
     */
    private String token;

    private String id;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
