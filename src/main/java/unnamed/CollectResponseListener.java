/*
 * Receives the server reply to a collect request for one question row. On success it flips the
 * question's collected flag, updates the row's checkbox, adjusts and saves the chapter's collected
 * count, and marks the change for other screens. On an error, a null body or a false success flag
 * it shows only a failure toast. Every outcome uses the same custom toast layout, with an icon and
 * a text chosen from the question's collected state.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;
import cn.dorvemex.android.shuati.utils.ToastUtil;

import com.android.volley.VolleyError;

class CollectResponseListener extends BasicResponseListener {

    final QuestionAdapter adapter;
    private CheckedTextView checkBox;
    private int position;

    public CollectResponseListener(QuestionAdapter adapter, CheckedTextView checkedtextview, int i) {
        super(adapter.fragment.getActivity());
        this.adapter = adapter;
        checkBox = checkedtextview;
        position = i;
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        View view = View.inflate(adapter.fragment.getActivity(), R.layout.question_item_toast, null);
        ImageView imageview = (ImageView) view.findViewById(R.id.toastImage);
        TextView textview = (TextView) view.findViewById(R.id.toastMsg);
        // The flag is not flipped on failure, so it still holds the state from before the request
        // and chooses between the two failure texts.
        QuestionBean questionbean = adapter.fragment.questions.get(position);
        imageview.setImageResource(R.drawable.shoucangshibai);
        if (questionbean.isCollected())
            textview.setText(adapter.fragment.getActivity().getResources().getString(R.string.quxiaoshoucangshibai));
        else
            textview.setText(adapter.fragment.getActivity().getResources().getString(R.string.shoucangshibai));
        ToastUtil.showToast(ChampionApplication.getContext(), view, 0, 17, 0, 0);
    }

    @Override
    protected void onSuccess(Object obj) {
        handleCollectResponse((CommonResponseBean) obj);
    }

    protected void handleCollectResponse(CommonResponseBean commonresponsebean) {
        View view = View.inflate(adapter.fragment.getActivity(), R.layout.question_item_toast, null);
        ImageView imageview = (ImageView) view.findViewById(R.id.toastImage);
        TextView textview = (TextView) view.findViewById(R.id.toastMsg);
        QuestionBean questionbean = adapter.fragment.questions.get(position);
        // A null body or a false success flag is handled like a network error: nothing changes and
        // a failure toast is shown.
        if (commonresponsebean != null && commonresponsebean.getSuccess()) {
            questionbean.setCollected(!questionbean.isCollected());
            // The checkbox may have been reused for another row while the request ran. Its tag
            // holds the position it now shows, so it is updated only when that still equals this
            // position. The tag must be an Integer or the cast fails.
            if (((Integer) checkBox.getTag()).intValue() == position)
                checkBox.setChecked(questionbean.isCollected());
            imageview.setImageResource(R.drawable.shoucang_ok);
            // The count follows the new state: with a count of 10, a question that is now
            // collected gives 11 and one that is now uncollected gives 9. The new value is written
            // back and then saved through writeChapter.
            int collectedNum = adapter.fragment.mDataManager.getChapter().getCollectedNum();
            if (questionbean.isCollected()) {
                textview.setText(adapter.fragment.getActivity().getResources().getString(R.string.shoucangchenggong));
                collectedNum++;
            } else {
                textview.setText(adapter.fragment.getActivity().getResources().getString(R.string.quxiaoshoucangchenggong));
                collectedNum--;
            }
            adapter.fragment.mDataManager.getChapter().setCollectedNum(collectedNum);
            adapter.fragment.mDataManager.writeChapter();
            // The change is recorded in the static OptionFragment.sChangedFlag and as activity
            // result code 222 for the caller of this activity.
            OptionFragment.sChangedFlag = true;
            adapter.fragment.getActivity().setResult(222);
        } else {
            imageview.setImageResource(R.drawable.shoucangshibai);
            if (questionbean.isCollected())
                textview.setText(adapter.fragment.getActivity().getResources().getString(R.string.quxiaoshoucangshibai));
            else
                textview.setText(adapter.fragment.getActivity().getResources().getString(R.string.shoucangshibai));
        }
        ToastUtil.showToast(ChampionApplication.getContext(), view, 0, 17, 0, 0);
    }
}
