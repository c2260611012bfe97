/*
 * Stores a range-list reply on the settings fragment. The user's range number is saved to
 * preferences only when the reply has ranges and the grade type is 4. Request errors are only
 * printed.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment;

import com.android.volley.VolleyError;

public class RangeListResponseListener extends BasicResponseListener {

	final SettingsFragment fragment;
	
	public RangeListResponseListener(SettingsFragment fragment, Context ctx) {
		super(ctx);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object HttpResponse) {
		handleRangeResult((RangeListBean) HttpResponse);
	}
	
	protected void handleRangeResult(RangeListBean the) {
		// The bean is stored even when it is null, replacing any earlier one, before the checks
		// run.
		SettingsFragment.setRangeBean(fragment, the);
		if (SettingsFragment.getRangeBean(fragment) != null && SettingsFragment.getRangeBean(fragment).getRanges() != null
				&& SettingsFragment.getGradeType(fragment) == 4) {
			SettingsFragment.getUserInfoPref(fragment).juniorRangeNumber().put(the.getUserRangeNumber());
		}
	}
	
	@Override
	protected void onError(VolleyError error) {
		if (error != null)
			error.printStackTrace();
	}


}
