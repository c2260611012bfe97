/*
 * Collects the new account's password as the last registration step, checks it and sends the
 * accumulated RegisterInfoBean to the server as JSON through Network.register. The registration
 * info comes in as an intent extra and is kept in saved instance state, so it survives recreation.
 * The Network instance is only created in afterViews, so goToNext, fetchUserInfo and saveUserInfo
 * depend on views having been bound first. The static requestUserInfo and applyUserInfo helpers
 * expose the private fetch and save steps outside the class. Saving writes the profile into
 * UserInfoPref_ preferences and can chain a junior exam date request.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.data.bean.UserInfoBean;

import com.google.gson.Gson;
import com.dralatro.common.widget.ManageableEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.ExamDateListener;
import unnamed.PasswordTextWatcher;
import unnamed.RegisterLoginListener;
import unnamed.RegisterPasswordResponseListener;

@EActivity(R.layout.activity_register_password)
public class RegisterPasswordActivity extends RegisterBaseActivity {
	
	/**
	 * Filled from the launching intent and saved or restored under the key "mRegisterInfo";
	 * registerWithPassword writes into it, so it must be non-null by the time OK is tapped.
	 */
	@Extra @InstanceState
	public RegisterInfoBean mRegisterInfo;
	
	@ViewById(R.id.et_input)
	protected ManageableEditText mPasswordInput;
	
	@Pref
    public UserInfoPref_ userInfoPref;
	
	@ViewById(R.id.tv_hint)
    public TextView mDescTextView;
	
	@ViewById(R.id.btn_ok)
    public Button mOkButton;
	
	/**
	 * Null until afterViews runs; every request method here dereferences it.
	 */
	private Network network;

    /**
     * Static entry point that runs the private fetchUserInfo on the given activity.
     */
    public static void requestUserInfo(RegisterPasswordActivity activity) {
    	activity.fetchUserInfo();
    }
    public static void applyUserInfo(RegisterPasswordActivity activity, UserInfoBean userInfo) {
    	activity.saveUserInfo(userInfo);
    }

    /**
     * Launches this step with the registration data collected by the earlier steps attached as the
     * "mRegisterInfo" extra.
     */
    public static void startActivity(Context context, RegisterInfoBean mRegisterInfo) {
    	RegisterPasswordActivity_.intent(context)
			.mRegisterInfo(mRegisterInfo)
			.start();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The layout is inflated only after this onCreate returns, so the theme set here applies
    	// to the views.
    	setTheme(R.style.up_theme);
    }
    
    @AfterViews
	protected void afterViews() {
    	// Created here, not in a field initializer, because the activity has to exist as a Context
    	// first.
    	network = new Network(this);
    	mPasswordInput.addTextChangedListener(new PasswordTextWatcher(this));
        mDescTextView.setTextColor(getResources().getColor(R.color.text_description));
        mDescTextView.setText(getResources().getString(R.string.pase_check_password_tip));
    }
    
    @Click(R.id.btn_ok)
    @Override
    public void goToNext() {
        // Resets the hint to its normal colour and text before validating, so an error from an
        // earlier tap does not linger after a valid submit.
        mDescTextView.setTextColor(getResources().getColor(R.color.text_description));
        mDescTextView.setText(getResources().getString(R.string.pase_check_password_tip));
        String input = mPasswordInput.getInputText();
        // Empty input is checked before the format rule, so it gets its own message instead of the
        // generic password tip.
        if (TextUtils.isEmpty(input)) {
            mDescTextView.setTextColor(getResources().getColor(R.color.text_error_hint));
            mDescTextView.setText("密码不能为空哦~");
            return;
        }

        // The format rule itself lives in Constant.checkPassword; a failure shows the same tip
        // text, but in the error colour.
        if (!Constant.checkPassword(input)) {
            mDescTextView.setTextColor(getResources().getColor(R.color.text_error_hint));
            mDescTextView.setText(getResources().getString(R.string.pase_check_password_tip));
            return;
        }
        
        registerWithPassword(input);
    }
    
    private void registerWithPassword(String password) {
    	// The password is set on the bean before serialising, so the JSON body carries it.
    	mRegisterInfo.setPassword(password);
    	RegisterPasswordResponseListener registerListener = 
    			new RegisterPasswordResponseListener(this, this, password);
    	network.register(registerListener, new Gson().toJson(mRegisterInfo));
    	// Makes OK unclickable so a second tap cannot send a duplicate registration while this
    	// request is pending.
    	mOkButton.setClickable(false);
    	showProgress("正在注册...");
    }

    private void fetchUserInfo() {
		network.getUserInfo(new RegisterLoginListener(this, this));
    }

    private void saveUserInfo(UserInfoBean result) {
        int gradeType = result.getStage();
        // The raw stage value is stored as-is and is also used for the branch below.
        userInfoPref.gradeType().put(gradeType);
        // Schools are stored as Gson JSON strings; a null school is written as the text "null".
        userInfoPref.juniorSchool().put(new Gson().toJson(result.getJuniorSchool()));
        userInfoPref.seniorSchool().put(new Gson().toJson(result.getSeniorSchool()));
        
        String juniorExamYear = result.getJuniorExamYear();
        // Years are parsed only when non-empty; a non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(juniorExamYear)) {
        	userInfoPref.juniorExamYear().put(Integer.parseInt(juniorExamYear));
        }
        String seniorExamYear = result.getSeniorExamYear();
        if (!TextUtils.isEmpty(seniorExamYear)) {
        	userInfoPref.seniorExamYear().put(Integer.parseInt(seniorExamYear));
        }
        
        // The exam date request is made only when the stage equals 4 and a junior school is
        // present; getSchoolId is read from that school.
        if (gradeType == 4 && result.getJuniorSchool() != null) {
        	network.getJuniorExamDate(createExamDateListener(), 
        			result.getJuniorSchool().getSchoolId());
        }
    }
    
    private BasicResponseListener<ExamDateBean> createExamDateListener() {
    	return new ExamDateListener(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so it does not outlive the destroyed activity's window.
        if (null != loadingDialog)
            loadingDialog.dismiss();
    }

}
