/*
 * Handles the reply that supplies web share content for a question. On success it dismisses the
 * activity's loading wrapper and shares the returned content and url through a BaseWebSharer,
 * using the ShareInfo given at construction. On error it prints the stack trace, dismisses the
 * wrapper and shows a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.QuestionShareWebBean;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tools.BaseWebSharer;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivityShareImpl;

import com.android.volley.VolleyError;

public class ExerciseShareResponseListener extends
		BasicResponseListener {
	final ExerciseActivityShareImpl activity;

	private ShareInfo shareInfo;

	@Override
	protected void onSuccess(Object response) {
		shareQuestion((QuestionShareWebBean) response);
	}

	public ExerciseShareResponseListener(ExerciseActivityShareImpl activity,
			Context context,
			ShareInfo shareInfo) {
		super(context);
		this.activity = activity;
		this.shareInfo = shareInfo;
	}

	protected void shareQuestion(QuestionShareWebBean resp) {
		// Both outcomes dismiss the loading wrapper first, so it is closed whatever the result.
		ExerciseActivityShareImpl.getLoadingWrapper(activity).dismiss();
		String content = resp.getContent();
		String url = resp.getUrl();
		BaseWebSharer share = new BaseWebSharer(activity, content, url);
		share.share(shareInfo);
	}

	@Override
	protected void onError(VolleyError error) {
		error.printStackTrace();
		ExerciseActivityShareImpl.getLoadingWrapper(activity).dismiss();
		Toast.makeText(activity, "获取分享内容失败", Toast.LENGTH_SHORT)
				.show();
	}

}
