/*
 * BaseListBean specialised to PaperInfoBean items, adding no members of its own.
 */
package cn.dorvemex.android.shuati.data.bean;

public class PaperListBean extends BaseListBean<PaperInfoBean> {}
