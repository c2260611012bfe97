/*
 * Receives the exam date reply and stores its date through the activity's
 * userInfoPref.juniorExamDate(), but only when the response number is 0. Errors are reported, not
 * retried: a NetworkError shows the network-error string as a toast through the application
 * context, and any non-null error has its stack trace printed.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ExamDateResponseListener extends BasicResponseListener {
	final ExtendLoginActivity activity;

	public ExamDateResponseListener(
			ExtendLoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		saveExamDate((ExamDateBean) response);
	}

	protected void saveExamDate(ExamDateBean resp) {

		// Null or nonzero-number replies are dropped silently, so whatever exam date was stored
		// before stays in the preferences.
		if (resp != null && resp.getResponseNo() == 0) {
			this.activity.userInfoPref.juniorExamDate().put(resp.getDate());
		}
	}

	@Override
	protected void onError(VolleyError error) {
		if (error instanceof NetworkError) {
			Toast.makeText(ChampionApplication.getContext(),
					activity.getString(R.string.network_error),
					Toast.LENGTH_SHORT).show();
		}
		if (error != null)
			error.printStackTrace();
	}

}
