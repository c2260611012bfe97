/*
 * Receives the reply to loading a paper exercise and hands it to the exercise fragment. A null
 * bean switches the fragment to the no-record state. Otherwise the bean is stored, its type set to
 * 1, and the content list updated; on non-tablet screens the first-entry hint method is also
 * called. Errors end in the failed state.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.PaperExerciseFragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ExerciseLoadListener extends BasicResponseListener {
final PaperExerciseFragment fragment;
	public ExerciseLoadListener(PaperExerciseFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object result) {
		ExerciseBean exerciseBean = (ExerciseBean) result;
		onExerciseLoaded(exerciseBean);

	}

	protected void onExerciseLoaded(ExerciseBean bean) {
		// A null reply is treated as having no record, not as a failure.
		if (bean == null) {
			fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
		} else {
			fragment.mExerciseBean = bean;
			fragment.mExerciseBean.setType(1);
			fragment.updateContentList();
			if (!fragment.mIsTablet) {
				fragment.showHintWhenFirstEntry();
			}
		}
	}

	@Override
	protected void onError(VolleyError error) {
		// A null error is tolerated: no toast or stack trace, but the failed state is still set
		// below.
		if (error != null) {
			// Only network errors show a toast; other errors are only printed.
			if (error instanceof NetworkError) {
				Toast.makeText(ChampionApplication.getContext(), ChampionApplication.getContext().getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			}
			error.printStackTrace();
		}
		fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
	}
}
