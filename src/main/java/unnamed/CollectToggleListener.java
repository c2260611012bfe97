/*
 * Handles the server's reply to a collect or uncollect request for one question of a review
 * fragment, and reports the outcome in a centered custom toast with a tick or a cross. The
 * question's collected flag is read once at construction, so the reply is judged against the state
 * before the request. On success the flag is inverted in fragment.mData, and the chapter's
 * collected count is adjusted and saved. Change markers are then set for other screens.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;
import cn.dorvemex.android.shuati.utils.ToastUtil;

import com.android.volley.VolleyError;

public class CollectToggleListener extends BasicResponseListener {
    boolean collected;
    final BaseReviewFragment fragment;
    QuestionBean question;
    int position;
    Checkable checkable;

    public CollectToggleListener(BaseReviewFragment baseReviewFragment, Context context, Checkable checkable, int position) {
        super(context);
        this.fragment = baseReviewFragment;
        this.checkable = checkable;
        this.position = position;
        // Both values come from the fragment's current data when the listener is built. Success
        // later stores !collected, and failure words its message after the action that was
        // attempted.
        this.question = fragment.mData.get(position);
        collected = question.isCollected();
    }

    @Override
    protected void onError(VolleyError error) {
        error.printStackTrace();
        View layout = View.inflate(fragment.getActivity(),R.layout.collect_toast_layout, null);
        ImageView iv = (ImageView) layout
                .findViewById(R.id.toast_collect_iv);
        TextView tv = (TextView) layout
                .findViewById(R.id.toast_collect_text_tv);
        iv.setImageResource(R.drawable.ic_icon_cross);
        // When collected is true the attempted action was an uncollect, so the cancel-collect
        // error text is chosen; otherwise the collect error text is chosen.
        tv.setText(collected ? fragment.getResources().getString(R.string.cancel_collect_error): fragment.getResources().getString(R.string.collect_error));
        ToastUtil.showToast(fragment.getActivity(), layout, Toast.LENGTH_SHORT, Gravity.CENTER,0,0);
    }

    @Override
    protected void onSuccess(Object result) {
        onCollectResult((CommonResponseBean) result);
    }

    protected void onCollectResult(CommonResponseBean result) {
        String tip;
        View layout = View.inflate(fragment.getActivity(),R.layout.collect_toast_layout, null);
        ImageView iv = (ImageView) layout
                .findViewById(R.id.toast_collect_iv);
        TextView tv = (TextView) layout
                .findViewById(R.id.toast_collect_text_tv);
        int collectionCount;
        if (result != null && result.getSuccess()) {
            fragment.mData.get(position).setCollected(!collected);
            // The user may have paged away while the request ran, so only the checkable of the
            // page still showing this question is updated.
            if (position == fragment.mCurrentItem) {
                checkable.setChecked(!collected);
            }
            iv.setImageResource(R.drawable.ic_icon_tick);
            // Example: a count of 4 becomes 5 when the question is now collected and 3 when it was
            // uncollected. The count is adjusted by one with no clamping.
            collectionCount = fragment.mDataManager.getChapter().getCollectedNum();
            if (fragment.mData.get(position).isCollected()) {
                tip = fragment.getResources().getString(R.string.collect_suc);
                collectionCount++;
            } else {
                tip = fragment.getResources().getString(R.string.cancel_collect_suc);
                collectionCount--;
            }
            fragment.mDataManager.getChapter().setCollectedNum(collectionCount);
            // The count is saved through writeChapter. The static OptionFragment.sChangedFlag is
            // set, and result code 222 is set on the activity for its caller.
            fragment.mDataManager.writeChapter();
            OptionFragment.sChangedFlag = true;
            fragment.getActivity().setResult(222);
        } else {
            // A null or unsuccessful response leaves the data, the chapter count and the checkable
            // unchanged and only shows the error toast.
            iv.setImageResource(R.drawable.ic_icon_cross);
            tip = collected ? fragment.getResources().getString(R.string.cancel_collect_error) : fragment.getResources().getString(R.string.collect_error);
        }
        tv.setText(tip);
        ToastUtil.showToast(fragment.getActivity(), layout, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
    }
}
