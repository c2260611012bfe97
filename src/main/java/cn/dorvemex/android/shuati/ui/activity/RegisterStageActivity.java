/*
 * First registration step: the user picks a school stage from three checkable rows. Each click
 * handler checks its own row and clears the other two, records an index into Constant.getStages(),
 * and moves on to the mobile-number step right away. The chosen stage goes into a RegisterInfoBean
 * that is created once in onCreate and handed to RegisterMobileActivity.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.views.CheckableLinerLayout;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 选择学段
 */
@EActivity(R.layout.activity_register_stage)
public class RegisterStageActivity extends Activity {

    public static final String TAG = "RegisterStageActivity";

    @ViewById(R.id.rg_junior)
    protected CheckableLinerLayout mJuniorLayout;
    @ViewById(R.id.rg_junior_exam)
    protected CheckableLinerLayout mJuniorExamLayout;
    @ViewById(R.id.rg_senior)
    protected CheckableLinerLayout mSeniorLayout;
    
    /**
     * The click handlers map to these indexes: selectJunior 0, selectSenior 1, selectJuniorExam 3;
     * no handler here uses 2.
     */
    private int selectedIndex;
    /**
     * Created once per activity instance, so choosing again overwrites the stage on the same
     * object.
     */
    private RegisterInfoBean registerInfo;
    
    public static void startActivity(Context context) {
    	RegisterStageActivity_.intent(context).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Set before the layout is inflated so the theme applies to the rows.
    	setTheme(R.style.up_theme);
    	registerInfo = new RegisterInfoBean();
    }

    @Click(R.id.rg_junior)
    public void selectJunior() {
        mJuniorLayout.setChecked(true);
        mJuniorExamLayout.setChecked(false);
        mSeniorLayout.setChecked(false);
        selectedIndex = 0;
        goToMobileStep();
    }

    @Click(R.id.rg_junior_exam)
    public void selectJuniorExam() {
        mJuniorLayout.setChecked(false);
        mJuniorExamLayout.setChecked(true);
        mSeniorLayout.setChecked(false);
        // Index 3 requires Constant.getStages() to have at least four entries, or the lookup
        // throws ArrayIndexOutOfBoundsException.
        selectedIndex = 3;
        goToMobileStep();
    }

    @Click(R.id.rg_senior)
    public void selectSenior() {
        mJuniorLayout.setChecked(false);
        mJuniorExamLayout.setChecked(false);
        mSeniorLayout.setChecked(true);
        selectedIndex = 1;
        goToMobileStep();
    }

    private void goToMobileStep() {
    	// For example, selectSenior sets the index to 1, so the stage becomes getStages()[1].
    	registerInfo.setStage(Constant.getStages()[selectedIndex]);
    	RegisterMobileActivity.startActivity(this, registerInfo);
		
	} 

}
