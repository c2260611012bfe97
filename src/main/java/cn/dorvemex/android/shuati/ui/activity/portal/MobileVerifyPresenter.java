/*
 * Base presenter that requests an SMS verification code and holds the input checks its subclasses
 * share. requireSmsCode builds a JsonRequest for the URL from getVerifyUrl, which subclasses
 * override, shows progress, and adds the request to RequestManager with the view as the second
 * argument. The response and error listeners get the presenter and read the view back through
 * getView. The password rule is delegated to Constant.checkPassword.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.text.TextUtils;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.api.JsonRequest;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.MobileVerifyErrorListener;
import unnamed.MobileVerifyResponseListener;

public class MobileVerifyPresenter implements VerifyPresenter {
	private VerifyView view;

	// Lets the listener classes reach the private view.
	public static VerifyView getView(MobileVerifyPresenter presenter) {
		return presenter.view;
	}

	/**
	 * Default code URL on the registration path. Example: "13800000000" gives ROOT_REGISTER_URL +
	 * "/code/13800000000".
	 */
	protected String getVerifyUrl(String mobileNumberOrEmail) {
        return Network.ROOT_REGISTER_URL+"/code/"+mobileNumberOrEmail;
	}

	public MobileVerifyPresenter(VerifyView view) {
		this.view = view;
	}

	@Override
	public void requireSmsCode(String mobileNumber) {
        MobileVerifyResponseListener verifyResponseListener = new MobileVerifyResponseListener(this);
        MobileVerifyErrorListener errorListener = new MobileVerifyErrorListener(this);
        view.showProgress("正在发送验证码...");
        // The URL comes from getVerifyUrl, so a subclass override changes where the code request
        // goes without changing this method.
        JsonRequest<CommonResponseBean> req = new JsonRequest<CommonResponseBean>(CommonResponseBean.class, 0,getVerifyUrl(mobileNumber), verifyResponseListener, errorListener);
        req.setTimeout(10000);
        // The queue comes from the application context, not the view.
        RequestManager.getInstance(ChampionApplication.getContext()).addRequest(req, view);
	}

	protected boolean verifyPassword(String password) {
		return Constant.checkPassword(password);
	}

	protected boolean checkMobileNumber(String mobileNumber) {
		if (TextUtils.isEmpty(mobileNumber)) {
			return false;
		}
		// Anchored at both ends, so find acts as a full match: exactly eleven digits beginning
		// with 1. Example: 13800000000 passes; 1380000000 (ten digits) and 23800000000 fail.
		Pattern p = Pattern.compile("^1[0-9]{10}$");
		Matcher m = p.matcher(mobileNumber);
		return m.find();
	}

	/**
	 * Equality that accepts null: two nulls count as equal, and exactly one null counts as
	 * different.
	 */
	protected boolean compare(String src,String dest) {
		if (src!=null) {
			return src.equals(dest);
		}else {
			return dest == null;
		}
	}

}
