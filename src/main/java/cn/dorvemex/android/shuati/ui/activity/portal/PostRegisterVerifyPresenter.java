/*
 * Presenter contract that adds register, taking the completed registration bean, on top of
 * InputRegisterPresenter.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

public interface PostRegisterVerifyPresenter extends InputRegisterPresenter {
    public void register(RegisterInfoBean bean);
}
