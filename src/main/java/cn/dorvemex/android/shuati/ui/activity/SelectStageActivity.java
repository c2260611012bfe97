/*
 * Lets the user change the study stage shown in a SelectStageFragment and sends a change to the
 * server before closing. mStage holds the stored stage, and both back navigation and the complete
 * button compare the fragment's current stage with it, closing at once when they are equal. On a
 * change, back shows a save-or-discard dialog, while onClick shows a loading dialog and calls
 * Network.getStage. The public static methods expose private members and actions to other classes.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.fragment.SelectStageFragment;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.StageDialogConfirmListener;
import unnamed.StageDialogDismissListener;
import unnamed.StageSelectListener;
import unnamed.StageUpdateListener;

@EActivity(R.layout.activity_selectgrade)
public class SelectStageActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG_GRADE = "grade";

	@InstanceState
	public int mStage;
	public IDataManager dataManager;
	public SelectStageFragment stageFragment;
	public Dialog loadingDialog;
	private CommonDialog confirmDialog;
	
	@Pref
	public UserInfoPref_ userInfoPref;
	
	// Entry points for the listeners created below
	public static void handleBack(SelectStageActivity activity){
		activity.handleBack();
	}
	
	public static void onSwitchSuccess(SelectStageActivity activity){
		activity.showSwitchSuccess();
	}
	
	public static void onSwitchFailure(SelectStageActivity activity){
		activity.showSwitchFailure();
	}

	/**
	 * Returns null until the unsaved-changes dialog has been shown once.
	 */
	public static CommonDialog getConfirmDialog(SelectStageActivity activity){
		return activity.confirmDialog;
	}

	/**
	 * The "save" choice of the unsaved-changes dialog: sends the selected stage.
	 */
	public static void showConfirmDialog(SelectStageActivity activity){
		// Goes through onClick with a null view: a changed stage starts the update, and an
		// unchanged one just finishes.
		activity.onClick(null);
	}

	public static int getSelectedStage(SelectStageActivity activity){
		return activity.stageFragment.getCurrentStage();
	}

	public static IDataManager getDataManager(SelectStageActivity activity){
		return activity.dataManager;
	}
	
	public static void startActivity(Context context){
		SelectStageActivity_.intent(context).start();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs after finish so that this screen slides out to the bottom, with no animation for
		// the screen underneath.
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reloaded from preferences on every onCreate, so the comparison baseline is always the
		// stored stage.
		mStage = userInfoPref.gradeType().get();
		// On first creation the fragment is added under TAG_GRADE. After recreation the fragment
		// manager has already restored it, so it is looked up by that tag rather than adding a
		// second copy.
		if (savedInstanceState == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			stageFragment = SelectStageFragment.newInstance(mStage);
			transaction.add(R.id.container, stageFragment, TAG_GRADE);
			transaction.commit();
		}else{
			FragmentManager fragmentManager = getSupportFragmentManager();
			stageFragment = (SelectStageFragment) fragmentManager.findFragmentByTag(TAG_GRADE);
		}
		dataManager = DataManager2.getInstance(SelectStageActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the loading dialog from outliving its activity's window.
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
	}
	
	@AfterViews
	protected void afterViews(){
		// The complete button is built in code and routed to this activity's onClick.
		TextView completeButton = new TextView(this);
		completeButton.setText(getResources().getString(R.string.text_complete));
		completeButton.setTextColor(getResources().getColor(R.color.text_color_black_light));
		completeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		completeButton.setGravity(Gravity.CENTER);
		completeButton.setOnClickListener(this);
		mSelectorBar.setMoreButton(completeButton);
		mSelectorBar.setNavigationButton(new StageSelectListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	private void handleBack(){
		if (stageFragment.getCurrentStage() == mStage) {
			finish();
		} else {
			showUnsavedDialog();
		}
	}
	
	private void showUnsavedDialog(){
		// Built once and reused on later back presses. Touching outside does not cancel it, so the
		// user must pick an option.
		if (confirmDialog == null) {
			confirmDialog = new CommonDialog(this, R.style.CommonDialog);
			confirmDialog.setCanceledOnTouchOutside(false);
			confirmDialog.setMessage("学习阶段已修改，是否保存？");
			confirmDialog.setCancelButton("不保存", new StageDialogDismissListener(this));
			confirmDialog.setOkButton("保存", new StageDialogConfirmListener(this));
		}
		confirmDialog.show();
	}

	@Override
	public void onClick(View v) {
		// The loading dialog is created once and reused. The request carries the fragment's
		// current stage, and its outcome goes to the listener from createStageListener.
		if (stageFragment.getCurrentStage() != mStage) {
			if (loadingDialog == null) {
				loadingDialog = ChampionApplication.createLoadingDialog(this, "正在切换学习阶段...", this);
			}
			loadingDialog.show();	
			Network network = new Network(this);
			network.getStage(createStageListener(), stageFragment.getCurrentStage());
		} else {
			finish();
		}
	}
	
	private BasicResponseListener<CommonResponseBean> createStageListener(){
		return new StageUpdateListener(this, this);
	}
	
	/**
	 * Success closes the screen; failure keeps it open with the selection intact so the user can
	 * retry.
	 */
	private void showSwitchSuccess(){
		Toast.makeText(this, "学习阶段切换成功！", Toast.LENGTH_SHORT).show();
		finish();
	}
	
	private void showSwitchFailure(){
		Toast.makeText(this, "学习阶段切换失败，请重试！", Toast.LENGTH_SHORT).show();
	}
}
