/*
 * Base for request beans that carry a signature built from the package name and the current date.
 * The signature and the package are exposed together as a header map.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.dream.data;

import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.LibUtils;

import java.util.HashMap;

abstract public class BaseReqBean {
    private String sign;

    protected void createDefaultSign(){
        String pkgmd5=LibUtils.stringToMD5(getPkg());
        String date=LibUtils.getDate();
        setSign(date+LibUtils.stringToMD5(pkgmd5+date));
    }

    public String getPkg() {
        return "cn.dorvemex.android.shuati";
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * get the base head param
     */
    public HashMap getHead(){
        // The sign is recomputed on every call, so it always uses the date at call time. A
        // subclass that overrides getPkg changes both the signed value and the pkg entry.
        createDefaultSign();
        HashMap result=new HashMap();
        result.put("sign",getSign());
        result.put("pkg",getPkg());
        return result;
    }
}
