/*
 * Lets the user pick a textbook press for one course and, for senior grades, also switch the
 * course's visibility, then saves changes to the server. onCreate picks the fragment by grade
 * type, and the fragment enables the save button through action. Back and save both compare the
 * fragment's choices with the extras the screen opened with. Save then hides or shows the course,
 * posts a new press, or just finishes. The public static helpers let listener classes reach
 * private state and methods.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.fragment.BasicTextbookSelectionFragment;
import cn.dorvemex.android.shuati.ui.fragment.JuniorTextbookSelectionFragment;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSelectionFragment;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.TextbookHiddenResponseListener;
import unnamed.TextbookSaveResponseListener;
import unnamed.TextbookSelectionActivityClickListener;
import unnamed.TextbookSelectionDismissAndSaveClickListener;
import unnamed.TextbookSelectionDismissClickListener;
import unnamed.TextbookSelectionRefreshClickListener;

@EActivity(R.layout.activity_textbook_selection)
public class TextbookSelectionActivity extends BaseActivity implements View.OnClickListener,
		BasicTextbookSelectionFragment.InFragmentAction {
	private static final String TAG = TextbookSelectionActivity.class.getSimpleName();

	@Extra("course_id")
	public int mCourseId;

	/**
	 * Compared with the fragment's isTextbookHidden value; a value of 1 is what save treats as
	 * hiding the course.
	 */
	@Extra("is_showing")
	public int mIsHidden;

	@Extra("course_name")
	protected String mCourseName;

	/**
	 * Press name at opening; a selected textbook with a different press name counts as a change.
	 */
	@Extra("press_name")
	public String mPressName;

    @Pref
	protected UserInfoPref_ userInfoPref;

	private BasicTextbookSelectionFragment fragment;
	
	public CommonDialog confirmDialog;
	
	private IDataManager dataManager;

	private int gradeType;

	public TextbookSelectionActivity() {
	}

	/**
	 * These accessors give listener classes access to this activity's private fields and methods.
	 */
	public static IDataManager getDataManager(TextbookSelectionActivity activity) {
		return activity.dataManager;
	}

	public static void goBack(TextbookSelectionActivity activity) {
		activity.handleBack();
	}

	public static void save(TextbookSelectionActivity activity) {
		activity.save();
	}

	public static void reportSwitchFailure(TextbookSelectionActivity activity, boolean hideCourse) {
		activity.showSwitchFailure(hideCourse);
	}

	public static void submitPressChangeFrom(TextbookSelectionActivity activity) {
		activity.submitPressChange();
	}

	public static void startActivity(Context context, int courseId,
			String course_name, String pressName, int isHidden) {
		TextbookSelectionActivity_.intent(context).mCourseId(courseId)
				.mCourseName(course_name).mPressName(pressName)
				.mIsHidden(isHidden).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		//	设置主题
		UserInfoPref_ userInfoPref_ = new UserInfoPref_(this);
		final int theme = userInfoPref_.theme().get();
		setTheme(theme == 0 ? R.style.AppTheme_Default : R.style.AppTheme_Night);
		
		setTitle("选择" + mCourseName + "教材");

		dataManager = DataManager2.getInstance(this);

		gradeType = userInfoPref.gradeType().get();
		// After recreation the restored fragment is reused; only when none exists is a new one
		// made, for grade type 1 (junior) or 2 (senior).
		fragment = (BasicTextbookSelectionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.selectable_fragment);
		if (fragment == null) {
			if (gradeType == 1) {
				// 初中
				fragment = JuniorTextbookSelectionFragment.newInstance(mCourseId,
						mPressName);
			} else if (gradeType == 2) {
				// 高中
				fragment = TextbookSelectionFragment.newInstance(mCourseId,
						mPressName, mIsHidden);
			}	
			getSupportFragmentManager().beginTransaction()
					.add(R.id.selectable_fragment, fragment).commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dismissing both dialogs keeps them from outliving the window.
		if (confirmDialog != null) {
			confirmDialog.dismiss();
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	TextView moreButton;

	@AfterViews
	protected void afterViews() {
		// Save starts disabled until the fragment calls action(true).
		moreButton = (TextView) View.inflate(mSelectorBar.getContext(), R.layout.actionbar_save_button, null);
		moreButton.setOnClickListener(this);
		moreButton.setEnabled(false);
		mSelectorBar.setMoreButton(moreButton);
		mSelectorBar.setNavigationButton(new TextbookSelectionActivityClickListener(this));
	}

	// BACK
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled by handleBack and not passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void handleBack() {
		if (null == fragment) {
			finish();
			return;
		}

		// Only the senior fragment has the hidden switch, so only that type is checked for it.
		if (fragment instanceof TextbookSelectionFragment) {
			if (mIsHidden != ((TextbookSelectionFragment) fragment).isTextbookHidden()) {
				showUnsavedDialog();
				return;
			}
		}

		// Example: opened with press "A" and the user picks "B", the names differ and the unsaved
		// dialog opens; with no selection or the same name the activity finishes.
		TextbookBean textbookSelected = fragment.getTextbookSelected();
		if (null != textbookSelected && !textbookSelected.getPressName().equals(mPressName)) {
			showUnsavedDialog();
		} else {
			finish();
		}
	}

	private void showUnsavedDialog() {
		// The dialog is built once and reused on later back presses.
		if (null == confirmDialog) {
			confirmDialog = new CommonDialog(this);
			confirmDialog.setCanceledOnTouchOutside(false);
			confirmDialog.setMessage("教材设置已修改？");	
			confirmDialog.setCancelButton("不保存", new TextbookSelectionDismissClickListener(this));
			confirmDialog.setOkButton("保存", new TextbookSelectionDismissAndSaveClickListener(this));
		}	
		confirmDialog.show();
	}

	// save
	@Override
	public void onClick(View v) {
		save();
	}

	private void save() {
		if (fragment == null || fragment.getTextbookSelected() == null) {
			finish();
			// The application context is used because the activity is already finishing.
			Toast.makeText(ChampionApplication.getContext(), "保存教材信息失败，请重试",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// 初中
		if (gradeType == 1) {
			// Junior grades only change the press; the same name means there is nothing to save.
			if (fragment.getTextbookSelected().getPressName().equals(mPressName)) {
				finish();
			} else {
				submitPressChange();
			}
		} else if (gradeType == 2) {
			// 高中页逻辑
			final TextbookSelectionFragment t = (TextbookSelectionFragment) fragment;
			if (t.isTextbookHidden() != mIsHidden) {
				// hideCourse is true when the new switch value is 1; it is captured for the
				// callbacks below.
				final boolean hideCourse = t.isTextbookHidden() == 1;
				// Any exception while reading textbooks or sending the request is reported as a
				// switch failure in the direction of the change.
				try {
					UserTextbookBean[] textbooks = dataManager.getTextbooks();
					if (textbooks == null || textbooks.length <= 0) {
						showSwitchFailure(hideCourse);
						return;
					}
					//	判断课程数量
					if (hideCourse && hasSingleVisibleTextbook(textbooks)) {
						final Dialog dialog = new Dialog(this, R.style.EnglishDialog);
						View view = View.inflate(this, R.layout.dialog_only_textbook, null);
						Button knowBtn = (Button) view.findViewById(R.id.know_button);
						knowBtn.setOnClickListener(new TextbookSelectionRefreshClickListener(this, t, dialog));
						dialog.setContentView(view);
						// The dialog is the screen width minus a margin on each side, e.g. 1080 −
						// 2 × 40 = 1000 pixels.
						int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.textbook_english_margin) * 2;
						dialog.getWindow().getAttributes().width = width;
						dialog.show();
						return;
					}
					
					Network serverAPI = new Network(this);
					BasicResponseListener<CommonResponseBean> listener = new TextbookHiddenResponseListener(this, this, t, textbooks, hideCourse);
					
					// The listener gets the textbooks and hideCourse so it can act on the server's
					// reply.
					serverAPI.hideUserTextbook(listener, mCourseId, t.isTextbookHidden());
                    
				} catch (Exception e) {
					e.printStackTrace();
					showSwitchFailure(hideCourse);
				}
			} else {
				// 没有动开关
				if (mIsHidden == 0 && !t.getTextbookSelected().getPressName().equals(mPressName)) {
					// A press change is posted only when the course opened as visible (mIsHidden
					// 0); otherwise the activity just finishes.
					submitPressChange();
				} else {
					finish();
				}
			}
		}
	}

	private void showSwitchFailure(boolean hideCourse) {
		if (hideCourse) {
			Toast.makeText(this,
					"课程开关关闭失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this,
					"课程开关打开失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void submitPressChange() {
		// The loading dialog is created once and reused; the server's reply goes to the listener
		// from createPressListener.
		TextbookBean textbookSelected = fragment.getTextbookSelected();
		
		if (loadingDialog == null) {
			loadingDialog = ChampionApplication.createLoadingDialog(this, "正在修改教材...", TextbookSelectionActivity.this);
		}
		loadingDialog.show();		
		
		Network serverAPI = new Network(this);
		serverAPI.postCoursePress(createPressListener(), mCourseId,
				textbookSelected.getPressId());
	}

	public Dialog loadingDialog;

	private BasicResponseListener<CommonResponseBean> createPressListener() {
		return new TextbookSaveResponseListener(this, this);
	}

	/**
	 * Counts textbooks with isHidden 0 and returns true only for exactly one: flags [0, 1, 1] give
	 * true, [0, 0] or [1, 1] give false.
	 */
	private boolean hasSingleVisibleTextbook(UserTextbookBean[] ts) {
		int visibleCount = 0;
		
		for (UserTextbookBean t : ts) {
			if (t.isHidden() == 0) {
				++visibleCount;
			}
		}
		return visibleCount == 1;
	}

	@Override
	public void action(boolean enabled) {
		// Guards against calls that arrive before afterViews has built the button.
		if (moreButton != null) {
			moreButton.setEnabled(enabled);
		}
	}
}
