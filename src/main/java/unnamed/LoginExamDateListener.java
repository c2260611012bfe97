/*
 * Stores the junior exam date returned by the server in ExtendLoginActivity's user preferences
 * during login.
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

public class LoginExamDateListener extends BasicResponseListener {
	
	final ExtendLoginActivity activity;
	
	public LoginExamDateListener(final ExtendLoginActivity activity, final Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(final Object responseObject) {
		handleExamDate((ExamDateBean)responseObject);
	}
	
	protected void handleExamDate(final ExamDateBean response) {
		// Only responseNo 0 counts as success; a null bean or any other code leaves the stored
		// date unchanged and shows nothing.
		if(response != null && response.getResponseNo()==0)
			activity.userInfoPref.juniorExamDate().put(response.getDate());
	}
	
	@Override
	protected void onError(final VolleyError error) {
		// Only a NetworkError shows a toast, built on the application context; every non-null
		// error is printed.
		if(error instanceof NetworkError){
			Toast.makeText(ChampionApplication.getContext(), activity.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
		}
		
		if(error != null)
			error.printStackTrace();
	}
}
