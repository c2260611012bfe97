/*
 * Reports the result of sending feedback through toasts and resets the input via
 * FBackFragment.clearInputFor, passing true only after a confirmed success.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.FBSubmitBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.FBackFragment;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

public class FBackSubmitListener extends BasicResponseListener {
    final FBackFragment fragment;
    public FBackSubmitListener(FBackFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        handleSubmitResult((FBSubmitBean) data);
    }

    protected void handleSubmitResult(FBSubmitBean submitBean) {
        // A null bean and one whose isSuccess is false are both treated as a failed submission.
        if (submitBean == null || !submitBean.isSuccess()){
            Toast.makeText(fragment.getActivity(), "对不起，提交失败了", Toast.LENGTH_SHORT).show();
            FBackFragment.clearInputFor(fragment, false);
        } else {
            Toast.makeText(fragment.getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
            // On success the fragment goes back to its loading state before the input is cleared
            // with true.
            fragment.notifyState(BaseAsyncFragment.STATE_LOADING);
            FBackFragment.clearInputFor(fragment, true);
        }
    }

    @Override
    protected void onError(VolleyError error) {
        error.printStackTrace();
        FBackFragment.clearInputFor(fragment, false);
        String str = "提交失败";
        // The toast text gets a reason appended by error type: NetworkError adds the bad-network
        // string, ServerError the server-error string, and any other error keeps the base text
        // only.
        if (error instanceof NetworkError)
            str += ", " + fragment.getActivity().getResources().getString(R.string.bad_network_message);
        else if (error instanceof ServerError)
            str += ", " + fragment.getActivity().getResources().getString(R.string.server_return_error_message);
        Toast.makeText(fragment.getActivity(), str, Toast.LENGTH_SHORT).show();
    }
}
