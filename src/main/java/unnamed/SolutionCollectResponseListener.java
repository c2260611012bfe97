/*
 * Handles the reply to a collect or uncollect request for the question at one position in a
 * solutions list. The question bean in the adapter's exercise data decides the state. On success
 * its flag is flipped and the box is updated only if it still belongs to this position. The
 * chapter's collected count is then adjusted and saved, and when the context is an Activity, the
 * per-question collected flags are posted as its result. A failed reply or a transport error shows
 * a failure message and changes nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;
import cn.dorvemex.android.shuati.utils.ToastUtil;

import com.android.volley.VolleyError;

public class SolutionCollectResponseListener extends BasicResponseListener {
    
    public SolutionCollectResponseListener(SolutionsListAdapter adapter, CheckedTextView box, int position) {
        // The base listener is given the adapter's context.
        super(adapter.context);
        this.adapter = adapter;
        checkBox = box;
        this.position = position;
    }
    
    final SolutionsListAdapter adapter;
    private CheckedTextView checkBox;
    private int position;

	@Override
	protected void onSuccess(Object result) {
		CommonResponseBean response = (CommonResponseBean) result;
		showCollectResult(response);
	}
	
	protected void showCollectResult(CommonResponseBean response) {
		View layout = View.inflate(adapter.context, R.layout.collection_status, null);
		ImageView iv_icon = (ImageView) layout.findViewById(R.id.iv_collection_status);
		TextView tv_msg = (TextView) layout.findViewById(R.id.tv_collection_msg);
		// The bean is looked up by position when the reply arrives, so the question list must
		// still hold that index.
		QuestionBean bean = adapter.mExerciseBean.getQuestions().get(position);
		if (response != null && response.getSuccess()) {
			bean.setCollected(!bean.isCollected());
			// The box's Integer tag records which position it currently shows; if it now shows
			// another position, only the bean changes. A missing tag would throw on unboxing.
			if ((Integer) checkBox.getTag() == position) {
				checkBox.setChecked(bean.isCollected());
			}
			iv_icon.setImageResource(R.drawable.collect_content_success);
			// Example: a count of 7 becomes 8 after a collect or 6 after an uncollect, and is then
			// written back through writeChapter.
			int collectedNum = adapter.dataManager.getChapter().getCollectedNum();
			if (bean.isCollected()) {
				tv_msg.setText(adapter.context.getResources().getString(R.string.question_collect_success));
				collectedNum++;
			} else {
				tv_msg.setText(adapter.context.getResources().getString(
						R.string.question_remove_collect_success));
				collectedNum--;
			}
			adapter.dataManager.getChapter().setCollectedNum(collectedNum);
			adapter.dataManager.writeChapter();
			// Only when the adapter's context is an Activity are the collected flags returned as
			// its result.
			if (adapter.context instanceof Activity) {
				Intent intent = new Intent();
				// The array is sized by the question number and copies each bean's flag. Example:
				// three questions with only the second collected give [false, true, false] with
				// count 3, because count rises once per entry.
				boolean[] collected_positions = new boolean[adapter.mExerciseBean.getQuestionNum()];
				int count = 0;
				for (int i = 0; i < collected_positions.length; i++) {
					collected_positions[i] = adapter.mExerciseBean.getQuestions().get(i)
							.isCollected();
					count++;
				}
				intent.putExtra("count", count);
				intent.putExtra("collected_positions", collected_positions);
				((Activity) adapter.context).setResult(Activity.RESULT_CANCELED, intent);
			}
		} else {
			iv_icon.setImageResource(R.drawable.toast_icon_normal);
			// On failure the bean is unchanged, so a collected bean means an uncollect was
			// attempted and selects that failure message.
			if (bean.isCollected()) {
				tv_msg.setText(adapter.context.getResources().getString(
						R.string.question_remove_collect_failure));
			} else {
				tv_msg.setText(adapter.context.getResources().getString(R.string.question_collect_failure));
			}
		}
		// The toast is shown with the application context rather than the adapter's context.
		ToastUtil.showToast(ChampionApplication.getContext(),
				layout, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onError(VolleyError error) {
		View layout = View.inflate(adapter.context, R.layout.collection_status, null);
		ImageView iv_icon = (ImageView) layout.findViewById(R.id.iv_collection_status);
		TextView tv_msg = (TextView) layout.findViewById(R.id.tv_collection_msg);
		// A transport error follows the failure branch: the message is chosen from the bean's
		// unchanged flag, and no state is modified.
		QuestionBean bean = adapter.mExerciseBean.getQuestions().get(position);
		iv_icon.setImageResource(R.drawable.toast_icon_normal);
		if (bean.isCollected()) {
			tv_msg.setText(adapter.context.getResources().getString(
					R.string.question_remove_collect_failure));
		} else {
			tv_msg.setText(adapter.context.getResources().getString(R.string.question_collect_failure));
		}
		ToastUtil.showToast(ChampionApplication.getContext(),
				layout, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
	}
	
}
