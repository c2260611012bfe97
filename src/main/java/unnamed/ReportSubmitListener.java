/*
 * Handles the reply after an answer card is submitted. On success the report is merged into the
 * exercise and the data manager's counters and chapter data are updated. The main activity is then
 * brought to the top, the matching report screen is opened, and the current activity finishes. On
 * error the loading dialog closes, a toast explains the failure, and the action listener hears
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ReportBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.activity.ExamReportSubmitImpl;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment;
import cn.dorvemex.android.shuati.utils.Capacity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ReportSubmitListener extends BasicResponseListener {
final QuestionAnswerCardFragment fragment;
	public ReportSubmitListener(QuestionAnswerCardFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object response) {
		ReportBean report = (ReportBean) response;
		onReportSubmitted(report);
	}

	protected void onReportSubmitted(ReportBean reportBean) {
		QuestionAnswerCardFragment.getLoadingDialog(fragment).dismiss();

		// The report screens and the capacity receive the merged bean, while the answer count
		// below still reads the fragment's own bean.
		ExerciseBean exerciseBean = fragment.exerciseBean.mergeReport(reportBean);

		IDataManager dataManager = DataManager2.getInstance(fragment.getActivity());
		// All of the sync calls run before writeChapter, which is the last data manager call.
		dataManager.syncBananas(new Capacity(exerciseBean.getChapterInfo()));
		dataManager.syncErrorCount(reportBean);

		dataManager.syncExerciseCount(true);
		// The answer count is the size of the user-answer collection; e.g. 20 recorded answers
		// give 20.
		dataManager.syncAnswerCount(fragment.exerciseBean.getUserAnswer().size());
		dataManager.syncExerciseDays();

		dataManager.writeChapter();

		Intent intent = new Intent(fragment.getActivity(), MainActivity_.class);
		// CLEAR_TOP brings an existing MainActivity_ forward and finishes the activities above it,
		// so the report screen started next opens over the main screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		intent.putExtra("TOP", true);

		fragment.startActivity(intent);
		// Type 1 exercises on phones go to ExamReportSubmitImpl; tablets and every other type use
		// ExerciseReportActivity2.
		if (fragment.exerciseBean.getType() == 1) {
			if (!QuestionAnswerCardFragment.isTablet()) {
				ExamReportSubmitImpl.startActivity(fragment.getActivity(), exerciseBean);
			} else {
				ExerciseReportActivity2.startFromSubmit(fragment.getActivity(), exerciseBean);
			}
		} else {
			ExerciseReportActivity2.startFromSubmit(fragment.getActivity(), exerciseBean);
		}
		// The fade-in transition is applied after both activities have been started and before
		// this one finishes.
		fragment.getActivity().overridePendingTransition(R.anim.fade_in, 0);
		fragment.getActivity().finish();
	}

	@Override
	protected void onError(VolleyError error) {
		QuestionAnswerCardFragment.getLoadingDialog(fragment).dismiss();
		error.printStackTrace();
		if (error instanceof NetworkError) {
			Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(fragment.getActivity(), "提交失败，请重试！", Toast.LENGTH_SHORT).show();
		}
		// Sends the same false that the cancel and close listeners send.
		if (QuestionAnswerCardFragment.getActionListener(fragment) != null) {
			QuestionAnswerCardFragment.getActionListener(fragment).action(false);
		}
	}
}
