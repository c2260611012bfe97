/*
 * Shows a past exam report fetched from the network by id. startActivity passes reportId as an
 * extra, and onCreate reads it, finds the error, empty and result views, and enters the Loading
 * state, which shows a dialog and calls Network.getReport for the current course. The response
 * listener reports back through the static dismissLoadingFor and applyViewState helpers, and the
 * Fail state attaches a retry listener to the error view.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;

import unnamed.ExamReportHistoryLoadListener;
import unnamed.ExamReportHistoryRetryClickListener;
import unnamed.ExamReportState;

public class ExamReportHistoryImpl extends ExamReportShareImpl {
    /**
     * One shared tag for every request this screen sends.
     */
    private static final Object requestTag = "Request_TAG";

	private int reportId;
	private TextView errorView;
	private TextView emptyView;
	private View resultView;
	private Dialog loadingDialog;
	
	/**
	 * Static bridges that let the listener classes reach the private dialog and view-state
	 * methods.
	 */
	public static void dismissLoadingFor(ExamReportHistoryImpl report) {
		report.hideLoadingDialog();
	}

	public static void applyViewState(ExamReportHistoryImpl report, ExamReportState viewState) {
		report.setViewState(viewState);
	}
	
	public static void startActivity(Context context, int reportId) {
		Intent intent = new Intent(context, ExamReportHistoryImpl.class);
		Bundle bundle = new Bundle();
		bundle.putInt("reportId", reportId);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

    private void setupWindow() {
		Bundle extras = getIntent().getExtras();
		// Reads the key that startActivity writes.
		reportId = extras.getInt("reportId");
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate has already inflated the history layout through the overridden
		// setContentView and run the parent's own private window and title bar setup, so the views
		// looked up below already exist.
		super.onCreate(savedInstanceState);
		setupWindow();
		setupSelectorBar();
        setViewState(ExamReportState.Loading);
	}

	@Override
	protected void onDestroy() {
		// Dismisses any loading dialog that is still showing before the activity is torn down.
		hideLoadingDialog();
		super.onDestroy();
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_exam_report_history);
	}
	
	private void setupSelectorBar() {
		errorView = (TextView) findViewById(R.id.error);
		emptyView = (TextView) findViewById(R.id.empty_text);
		resultView = findViewById(R.id.effective);
	}
	
	private void showLoadingDialog() {
		// The dialog is created lazily and reused; calling this while it is showing does nothing.
		if (loadingDialog == null) {
			loadingDialog = ChampionApplication.createLoadingDialog(this, "正在加载", null);	
			loadingDialog.show();
		} else {
			if (!loadingDialog.isShowing()) loadingDialog.show();
		}
	}
	
	private void hideLoadingDialog() {	
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			// The reference is dropped after dismissal, so the next showLoadingDialog creates a
			// new dialog.
			loadingDialog = null;
		}
	}
	
	private void requestReport() {
		showLoadingDialog();
		Network network = new Network(requestTag);
		IDataManager manager = DataManager2.getInstance(this);
		int courseId = manager.getCurrentCourseId();
		network.getReport(createReportListener(), courseId, reportId);
	}

	private BasicResponseListener<ExerciseBean> createReportListener() {
		return new ExamReportHistoryLoadListener(this, this);
	}

	/**
	 * Success, Fail and Empty each show one of the three views. Loading hides all of them and
	 * starts a new request, so entering Loading again reloads the report.
	 */
	private void setViewState(ExamReportState state) {
		switch (state) {
        case Success:
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            break;
        case Fail:
            errorView.setVisibility(View.VISIBLE);
            // A new retry listener is attached each time the Fail state is entered.
            errorView.setOnClickListener(new ExamReportHistoryRetryClickListener(this));
            emptyView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            break;
        case Empty:
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            break;
        case Loading:
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            requestReport();
            break;
        }
	}	
}
