/*
 * Collects the nickname and school for registration and passes the filled RegisterInfoBean on to
 * the course step. Choosing a school opens the school screen with request code 278, and
 * onActivityResult writes the chosen id into the bean and its label into mSchoolName. The nickname
 * is validated live through the TextWatcher callbacks and validateNickname. checkAndProceed
 * repeats the checks and shows a warning toast while the school id is 0 or the nickname fails.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;

import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.EditTextFilter;
import unnamed.UserInfoNextStepClickListener;
import unnamed.UserInfoNavigationListener;

@EActivity(R.layout.activity_userinfo)
public class RegisterUserInfoActivity extends Activity implements TextWatcher {
	public static final String TAG = "RegisterUserInfoActivity";
	
	@ViewById(R.id.selectorBar)
	protected SelectorBar mSelectorBar;
	@ViewById(R.id.text_nickname_validity)
	protected TextView mNicknameValidityText;
	@ViewById(R.id.text_school)
	protected TextView mSchoolText;
	@ViewById(R.id.edittext_nickname)
	protected EditText mNicknameEdit;
	@ViewById(R.id.button_next_step)
	protected Button mNextStepButton;
	@Extra("register_info")
	@InstanceState
	protected RegisterInfoBean mRegisterInfo;
	@InstanceState
	protected String mSchoolName;
	
	/**
	 * Cursor range captured in afterTextChanged and the text seen in beforeTextChanged, used to
	 * undo input beyond 12 characters.
	 */
	private int selectionStart;
	private int selectionEnd;
	private CharSequence previousText;
	
	// Entry point for the next-step button listener
	public static void proceedWith(RegisterUserInfoActivity activity){
		activity.checkAndProceed();
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only request code 278 with result code 1 and a bundle is accepted; anything else leaves
    	// the bean and label untouched. When is_province is set, the school name is shown in
    	// parentheses after a fixed prefix.
    	if (requestCode == 278 && resultCode == 1 && data != null){
    		if (data.getExtras() != null){    		
    			SchoolBean school = (SchoolBean)data.getSerializableExtra("school");
    			boolean isOther = data.getExtras().getBoolean("is_province");
    			if (isOther){
    				mSchoolName = "其他(" + school.getName() + ")";
    			}else{
    				mSchoolName = school.getName();
    			}
    	    	mRegisterInfo.setSchoolId(school.getId());
    	    	mSchoolText.setText(mSchoolName);
    		}
    	}
    }
	
	/**
	 * Starts this screen for a result using code 278, the same value that selectSchool passes.
	 */
	public static void startActivity(Context context, RegisterInfoBean registerInfo){
		RegisterUserInfoActivity_.intent(context)
			.mRegisterInfo(registerInfo)
			.startForResult(278);
	}

	@AfterViews
	protected void afterViews(){
		setupSelectorBar();
		// Text is restored before the watcher is attached below, so restoring does not trigger
		// afterTextChanged. A school id of 0 means no school is chosen yet, and the label is
		// filled only if a name survived in saved state.
		if (mRegisterInfo != null) {
			if (mRegisterInfo.getNickname() != null) {
				mNicknameEdit.setText(mRegisterInfo.getNickname());
				mNicknameEdit.setSelection(mRegisterInfo
						.getNickname().length());
				validateNickname(mNicknameEdit.getText().toString());
			}
			if (mRegisterInfo.getSchoolId() != 0) {
				if (mSchoolName != null) {
					mSchoolText.setText(mSchoolName);
				}
			}
		}
		mNicknameEdit.addTextChangedListener(this);
		// Input is capped at 12 characters by the length filter, applied alongside EditTextFilter.
		mNicknameEdit.setFilters(new InputFilter[] {
				new EditTextFilter(this),
				new InputFilter.LengthFilter(12) });
		mNextStepButton.setOnClickListener(new UserInfoNextStepClickListener(this));
	}
	
	private void setupSelectorBar(){
		mSelectorBar.setNavigationButton(new UserInfoNavigationListener(this));
		mSelectorBar.addTitle("个人信息");
	}

	/**
	 * An empty nickname gives the complete-everything prompt if the school is also missing, else
	 * the enter-nickname prompt. A non-empty nickname gets the length message, then the
	 * allowed-characters message, and only a valid one with school id 0 gets the choose-school
	 * prompt. Example: "a" with a school chosen shows the 2-12 message.
	 */
	private void checkAndProceed() {
		String nickname = mNicknameEdit.getText().toString();
		int schoolId = mRegisterInfo.getSchoolId();
		if (schoolId == 0 || !validateNickname(nickname)) {
			View toastView = View.inflate(this, R.layout.toast_view, null);
			ImageView iv = (ImageView) toastView.findViewById(R.id.imageview_icon);
			TextView tv = (TextView) toastView.findViewById(R.id.toast_edittext);
			iv.setImageResource(R.drawable.icon_warn);
			if (nickname == null || "".equals(nickname)){
				if(schoolId == 0) {
					tv.setText("请完善相关信息");
				}else{
					tv.setText("请输入昵称");
				}
			}else{
				if (nickname.length() < 2 || nickname.length() > 12){
					tv.setText("昵称请控制在2-12个字符内");
				}else if(!Pattern.matches("^[a-zA-Z0-9一-龥_\\-]{2,12}$", nickname)){
					tv.setText("昵称只能包含中英文和数字以及_和-");
				}else{					
					if (schoolId == 0) {
						tv.setText("请选择所在学校");
					}
				}
			}
			Toast toast = new Toast(this);
			toast.setView(toastView);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		
		// Reached only with a nonzero school id and a valid nickname; the nickname is written into
		// the bean right before the bean is passed on.
		mRegisterInfo.setNickname(nickname);
		RegisterCourseActivity.startActivity(this, mRegisterInfo);
	}
	
	@Click(R.id.text_school)
	public void selectSchool(){
		RegisterSchoolActivity.startActivity(this, mRegisterInfo.getStage(), mSchoolName , 278);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = mNicknameEdit.getSelectionStart();
		selectionEnd = mNicknameEdit.getSelectionEnd();
		// Too long: drop the character just typed and keep the cursor in place
		if (previousText.length() > 12) {
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			mNicknameEdit.setText(s);
			mNicknameEdit.setSelection(tempSelection);
		} else {
			validateNickname(s.toString());
		}
	}

	/**
	 * Returns true only for 2 to 12 ASCII letters, digits, CJK ideographs in the 一-龥 range,
	 * underscores or hyphens. For example, "ab_1" passes, "a" fails on length and "a b" fails on
	 * the space. Empty input hides the label; other input shows it in red, or green when valid.
	 */
	private boolean validateNickname(String s) {
		boolean isValid = false;
		if (s == null || s.length() == 0) {
			mNicknameValidityText.setVisibility(View.GONE);
		} else {
			mNicknameValidityText.setVisibility(View.VISIBLE);
			if (s.length() < 2 || s.length() > 12) {
				mNicknameValidityText.setText(getResources().getString(
						R.string.text_nickname_length_not_valid));
				mNicknameValidityText.setTextColor(Color.RED);
			} else {
				if(!Pattern.matches("^[a-zA-Z0-9一-龥_\\-]{2,12}$", s)){
					mNicknameValidityText.setText(getResources().getString(
							R.string.tip_nickname_invalid));
					mNicknameValidityText.setTextColor(Color.RED);
				} else {
					mNicknameValidityText.setText(getResources().getString(
							R.string.text_nickname_avaiable));
					mNicknameValidityText.setTextColor(getResources().getColor(R.color.solid_green));
					isValid = true;
				}
			}
		}
		return isValid;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Statistics reporting is paired: each onResume report is matched by one in onPause.
		StatService.onResume(this);
		Log.d("page onResume", "RegisterUserInfoActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		Log.d("page onPause", "RegisterUserInfoActivity");
	}

}
