/*
 * Handles the reply to a request that changes the user's school in a SchoolFragment. On success,
 * the loading dialog stays open, and the chosen SchoolBean is converted with toUserSchoolInfo and
 * passed to loadSchoolAreas, so the area lookup follows the change. On a failed result or an
 * error, the dialog is dismissed and a toast is shown. A network error uses the connect_timeout
 * string.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class SchoolModifyResponseListener extends BasicResponseListener {
    final SchoolFragment fragment;
    final SchoolBean school;

    public SchoolModifyResponseListener(SchoolFragment fragment, Context context, SchoolBean school) {
        super(context);
        this.fragment = fragment;
        this.school = school;
    }

    @Override
    protected void onSuccess(Object response) {
        CommonResponseBean bean = (CommonResponseBean) response;
        handleModifyResult(bean);
    }

    protected void handleModifyResult(CommonResponseBean bean) {
        // getSuccess must be true; a null bean counts as failure.
        if (bean != null && bean.getSuccess()) {
            // The dialog is left open here, and dismissing it is left to the area step.
            SchoolFragment.loadSchoolAreas(this.fragment,
                    SchoolFragment.toUserSchoolInfo(this.fragment, this.school));
        }
        else {
            fragment.loadingDialog.dismiss();
            Toast.makeText(fragment.getActivity(), "学校修改失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(VolleyError e) {
        fragment.loadingDialog.dismiss();
        if (e instanceof NetworkError)
            Toast.makeText(fragment.getActivity(),
                    fragment.getActivity().getString(R.string.connect_timeout), Toast.LENGTH_SHORT).show();
        else {
            Toast.makeText(fragment.getActivity(), "学校修改失败，请重试", Toast.LENGTH_SHORT).show();
        }
        // Logged for both error kinds, after the toast.
        Log.e("SchoolFragment", Log.getStackTraceString(e));
    }
}
