/*
 * A two-outcome callback: success gets the parsed result with its Volley response, and failure
 * gets the Volley error.
 */
package cn.dorvemex.android.shuati.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface CallBack<RESULT> {
	void onSuccess(RESULT result, Response response);

	void onFailure(VolleyError volleyError);
}
