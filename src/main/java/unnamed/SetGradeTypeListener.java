/*
 * Handles the reply to setting the user's school stage. On success it stores the new stage in the
 * fragment, the preferences and the data manager, and reports success to the fragment. When hosted
 * by the settings activity, it also swaps in a new settings fragment. A failed reply or a request
 * error calls the failure callback instead. The loading dialog, if present, is dismissed first.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity;
import cn.dorvemex.android.shuati.ui.fragment.SelectStageFragment;
import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment;

import com.android.volley.VolleyError;

public class SetGradeTypeListener extends BasicResponseListener {

	final SelectStageFragment fragment;
	final int stage;

	public SetGradeTypeListener(SelectStageFragment fragment, Context ctx, int stage) {
		super(ctx);
		this.fragment = fragment;
		this.stage = stage;
	}

	@Override
	protected void onSuccess(Object HttpResponse) {
		handleSetStageResult((CommonResponseBean) HttpResponse);
	}

	protected void handleSetStageResult(CommonResponseBean the) {
		if (fragment.loadingDialog != null) 
			fragment.loadingDialog.dismiss();
		if (the != null && the.getSuccess()) {
			SelectStageFragment.getStageAdapter(fragment).notifyDataSetChanged();
			fragment.currentStage = stage;
			// The preference gets the value just copied into currentStage, which is the stage this
			// listener was created with.
			SelectStageFragment.getUserInfoPref(fragment).gradeType().put(fragment.currentStage);
			DataManager2.getInstance(fragment.getActivity()).setGradeType(stage);
			SelectStageFragment.onSetStageSucceeded(fragment);

			// Only inside SettingsActivity is the settings screen rebuilt in container_main, using
			// the activity's unread notification count. Other hosts keep their current fragment.
			if (fragment.getActivity() instanceof SettingsActivity) {
				(fragment.getActivity())
						.getFragmentManager()
						.beginTransaction()
						.replace(
								R.id.container_main,
								SettingsFragment.newInstance(((SettingsActivity) fragment.getActivity())
										.getUnreadNotifyCount())).commit();
			}
		} else {
			SelectStageFragment.onSetStageFailed(fragment);
		}
	}

	@Override
	protected void onError(VolleyError error) {
		if (fragment.loadingDialog != null) 
			fragment.loadingDialog.dismiss();
		SelectStageFragment.onSetStageFailed(fragment);
	}

}
