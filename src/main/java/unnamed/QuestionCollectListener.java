/*
 * Handles the server reply to a collect or uncollect request for one question in a list. The
 * checked box still shows the state from before the request, so the requested state is its
 * inverse. On a successful reply the box is flipped, the delegate is told, and the chapter's
 * collected count is adjusted and saved. On a failed reply or a network error, only a failure
 * message is shown and nothing else changes. Every path ends with a short, centered toast built
 * from the collection-status layout.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.adaptor.QuestionsListAdapter;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;
import cn.dorvemex.android.shuati.utils.ToastUtil;

import com.android.volley.VolleyError;

public class QuestionCollectListener extends BasicResponseListener {

	public QuestionCollectListener(QuestionsListAdapter adapter, Context context, CheckedTextView view, int position) {
		super(context);
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}
	
	final QuestionsListAdapter adapter;
	final CheckedTextView view;
	final int position;

	@Override
	protected void onSuccess(Object result) {
		CommonResponseBean response = (CommonResponseBean) result;
		showCollectResult(response);
	}

	protected void showCollectResult(CommonResponseBean response) {
		View layout = View.inflate(QuestionsListAdapter.getContext(adapter), R.layout.collection_status, null);
		ImageView iv_icon = (ImageView) layout.findViewById(R.id.iv_collection_status);
		TextView tv_msg = (TextView) layout.findViewById(R.id.tv_collection_msg);
		// The box has not changed yet, so an unchecked box here means a collect was requested and
		// isCollected is true.
		boolean isCollected = !view.isChecked();
		// A null response is handled the same way as a reply whose success flag is false.
		if (response != null && response.getSuccess()) {
			view.setChecked(isCollected);
			// Both delegate calls use the same isCollected value, so the delegate agrees with the
			// box just set.
			QuestionsListAdapter.getDelegate(adapter).toggleCollect();
			QuestionsListAdapter.getDelegate(adapter).setCurrentCollected(position, isCollected);
			iv_icon.setImageResource(R.drawable.collect_content_success);
			// Example: with a chapter count of 5, a successful collect stores 6 and a successful
			// uncollect stores 4. The new value is set on the chapter and then persisted through
			// writeChapter.
			int collectedNum = adapter.dataManager.getChapter().getCollectedNum();
			if (isCollected) {
				tv_msg.setText(QuestionsListAdapter.getContext(adapter).getString(R.string.question_collect_success));
				collectedNum++;
			} else {
				tv_msg.setText(QuestionsListAdapter.getContext(adapter).getString(R.string.question_remove_collect_success));
				collectedNum--;
			}
			// Sets the static flag on OptionFragment, which is shared by all its instances, to
			// record that a collection changed.
			OptionFragment.sChangedFlag = true;
			adapter.dataManager.getChapter().setCollectedNum(collectedNum);
			adapter.dataManager.writeChapter();
		} else {
			iv_icon.setImageResource(R.drawable.toast_icon_normal);
			// On a failed reply the box and counts are left as they were; the message is chosen
			// from isCollected, the inverse of the box's current state.
			if (isCollected) {
				tv_msg.setText(QuestionsListAdapter.getContext(adapter).getString(R.string.question_remove_collect_failure));
			} else {
				tv_msg.setText(QuestionsListAdapter.getContext(adapter).getString(R.string.question_collect_failure));
			}
		}
		ToastUtil.showToast(QuestionsListAdapter.getContext(adapter), layout, Toast.LENGTH_SHORT, 
				Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onError(VolleyError error) {
		// On a transport error there is no data or count change; the error is logged and a failure
		// toast is shown.
		Log.e("QuestionListAdapter", Log.getStackTraceString(error));
		View layout = View.inflate(QuestionsListAdapter.getContext(adapter), R.layout.collection_status, null);
		ImageView iv_icon = (ImageView) layout.findViewById(R.id.iv_collection_status);
		TextView tv_msg = (TextView) layout.findViewById(R.id.tv_collection_msg);
		iv_icon.setImageResource(R.drawable.toast_icon_normal);
		// Here the message is chosen from the box's checked state directly, not from its inverse.
		if (view.isChecked()) {
			tv_msg.setText(QuestionsListAdapter.getContext(adapter).getString(R.string.question_remove_collect_failure));
		} else {
			tv_msg.setText(QuestionsListAdapter.getContext(adapter).getString(R.string.question_collect_failure));
		}
		ToastUtil.showToast(QuestionsListAdapter.getContext(adapter), layout, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
	}
	
}
