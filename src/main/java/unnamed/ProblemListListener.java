/*
 * Delivers the problem list reply to the problem fragment. Null or empty arrays set the no-record
 * state and stop. Otherwise the state becomes success, the array is stored on the fragment, and it
 * is given to the adapter. Errors print the trace and set the failed state.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ProblemBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.ProblemFragment;

import com.android.volley.VolleyError;

public class ProblemListListener extends BasicResponseListener<ProblemBean[]> {
final ProblemFragment fragment;
	@Override
	protected void onSuccess(ProblemBean[] result) {
		onProblemsLoaded(result);
	}

	public ProblemListListener(ProblemFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;}

	protected void onProblemsLoaded(ProblemBean[] problems) {
		// Returning early keeps an empty result from replacing the stored problems or the adapter
		// data.
		if (problems == null || problems.length == 0) {
			fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
			return;
		}
		fragment.notifyState(BaseAsyncFragment.STATE_SUCCESS);
		ProblemFragment.setProblems(fragment, problems);
		ProblemFragment.getAdapter(fragment).notifyNewData(problems);
	}

	@Override
	protected void onError(VolleyError error) {
		error.printStackTrace();
		fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
	}
}
