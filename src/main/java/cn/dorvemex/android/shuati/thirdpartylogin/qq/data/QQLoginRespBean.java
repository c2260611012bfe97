/*
 * Holds the openid, access token and token lifetime from a QQ authorisation reply.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.qq.data;

/**
 * QQ authorisation reply.
 */
public class QQLoginRespBean {
    public String openid;
    public String access_token;
    public long expires_in;
}
