/*
 * Shows the report for an exercise passed in the Intent. startActivity serializes the ExerciseBean
 * under the "exercise" key, and onCreate reads it back into mData before calling initWithData,
 * which throws if mData is still null.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

public class ExamReportSubmitImpl extends ExamReportShareImpl {
	
	public static void startActivity(Context context, ExerciseBean data) {
		Intent intent = new Intent(context, ExamReportSubmitImpl.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("exercise", data);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run after super.onCreate has inflated the layout and before initWithData reads
		// mData.
		readExerciseFromIntent();
		initWithData();
	}
	
	private void readExerciseFromIntent() {
		Bundle extras = getIntent().getExtras();
		mData = (ExerciseBean) extras.getSerializable("exercise");
	}
}
