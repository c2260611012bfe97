/*
 * Base for the parameter beans that render themselves as the query string of a WeChat API URL.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.data;

public abstract class WXBaseParamBean {
    public abstract String toUrlParam();
}
