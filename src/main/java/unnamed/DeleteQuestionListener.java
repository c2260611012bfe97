/*
 * Handles the reply to deleting the current question of a review fragment. On success it removes
 * that page from the adapter, takes the fragment's data back from the adapter, refreshes the
 * seekbar indicator if there is one, and sets result code 111. It finishes the activity once no
 * questions remain. An error or an unsuccessful reply shows a failure toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;

import com.android.volley.VolleyError;

public class DeleteQuestionListener extends BasicResponseListener {
    final BaseReviewFragment fragment;

    public DeleteQuestionListener(BaseReviewFragment baseReviewFragment, Context context) {
        super(context);
        this.fragment = baseReviewFragment;
    }

    @Override
    protected void onError(VolleyError error) {
        // Like onDeleteResult, the error path calls dispatchRemoveAction before showing its
        // message and dispatchRemoveActionIfAttached after it, both with true.
        BaseReviewFragment.dispatchRemoveAction(fragment, true);
        Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
        BaseReviewFragment.dispatchRemoveActionIfAttached(fragment, true);
        error.printStackTrace();
    }

    @Override
    protected void onSuccess(Object result) {
        onDeleteResult((CommonResponseBean) result);
    }

    protected void onDeleteResult(CommonResponseBean result) {
        BaseReviewFragment.dispatchRemoveAction(fragment, true);
        // A null response is treated the same as a reply whose success flag is false.
        if (result == null || !result.getSuccess()) {
            Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
        } else {
            OptionFragment.sChangedFlag = true;
            // The removed item is mCurrentItem, the page showing when the reply arrives, not
            // necessarily the one that was showing when the request was sent. mData is then
            // re-read from the adapter so the fragment works with the post-removal data.
            fragment.mAdapter.remove(fragment.mCurrentItem);
            fragment.mData = fragment.mAdapter.getData();
            if (fragment.mSeekbarIndicator != null) {
                fragment.mSeekbarIndicator.notifyDataSetChanged();
            }
            fragment.getActivity().setResult(111);
            // When the last question has been removed, the user is told none are left and the
            // activity closes.
            if (fragment.mAdapter.getCount() <= 0) {
                Toast.makeText(fragment.getActivity(), "没有错题了", Toast.LENGTH_SHORT).show();
                fragment.getActivity().finish();
            }
        }
        BaseReviewFragment.dispatchRemoveActionIfAttached(fragment, true);
    }
}
