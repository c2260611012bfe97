/*
 * Handles the reply to saving the user's school. On success it passes the school info to
 * onSchoolInfoUpdated and does not dismiss the progress dialog itself. A null body, a false
 * success flag or a request error dismisses the dialog and shows a toast, using the no-network
 * text for a NetworkError and a fixed retry message otherwise.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class SchoolUpdateListener extends BasicResponseListener {

    final CityFragment fragment;
    final UserSchoolInfoBean schoolInfo;

    public SchoolUpdateListener(CityFragment fragment, Context context, UserSchoolInfoBean userschoolinfobean) {
        super(context);
        this.fragment = fragment;
        schoolInfo = userschoolinfobean;
    }

    @Override
    protected void onSuccess(Object obj) {
        handleUpdateResult((CommonResponseBean) obj);
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        CityFragment.getProgressDialog(fragment).dismiss();
        if (volleyerror instanceof NetworkError)
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(fragment.getActivity(), "学校修改失败，请重试", Toast.LENGTH_SHORT).show();
        // Every error is logged with its stack trace under the tag AreaFragment, whatever its
        // kind.
        Log.e("AreaFragment", Log.getStackTraceString(volleyerror));
    }

    protected void handleUpdateResult(CommonResponseBean commonresponsebean) {
        if (commonresponsebean != null && commonresponsebean.getSuccess()) {
            // The progress dialog is left open on this path; only the failure paths in this
            // listener dismiss it.
            CityFragment.onSchoolInfoUpdated(fragment, schoolInfo);
            return;
        } else {
            CityFragment.getProgressDialog(fragment).dismiss();
            Toast.makeText(fragment.getActivity(), "学校修改失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
