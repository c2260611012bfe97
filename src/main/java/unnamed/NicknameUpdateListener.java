/*
 * Handles the server's reply to a nickname change request. Both the reply path and the error path
 * first dismiss the activity's progress dialog, so that dialog must already exist when the reply
 * or error arrives. A reply whose response number is 0 stores activity.nickname in the user
 * preferences and closes the activity. A null reply, any other response number, or a Volley error
 * leaves the activity open and shows a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.ModifyNicknameActivity;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

public class NicknameUpdateListener extends BasicResponseListener{
    final ModifyNicknameActivity activity;

    public NicknameUpdateListener(ModifyNicknameActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object responseBean) {
        handleResponse((BaseUserAccBean) responseBean);
    }

    protected void handleResponse(BaseUserAccBean responseBean) {
        activity.progressDialog.dismiss();
        if (responseBean != null && responseBean.getResponseNo() == 0) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            // activity.nickname is saved rather than the edit text, so it must still hold the name
            // that was submitted.
            activity.userInfoPref.nickName().put(activity.nickname);
            activity.finish();
        } else {
            Toast.makeText(activity, "昵称修改失败， 请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        activity.progressDialog.dismiss();
        String errorString;
        // Network and server errors each show their own resource string; any other error shows the
        // fixed retry text.
        if (error instanceof NetworkError) {
            errorString = activity.getResources().getString(R.string.no_network_cn);
        } else if (error instanceof ServerError) {
            errorString = activity.getResources().getString(R.string.service_error_cn);
        } else {
            errorString = "昵称修改失败， 请重试";
        }
        Toast.makeText(activity, errorString, Toast.LENGTH_SHORT).show();
        error.printStackTrace();
    }
}
