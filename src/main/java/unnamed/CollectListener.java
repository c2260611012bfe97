/*
 * Handles the server reply to a collect or un-collect request for one question shown in
 * SolutionsActivity. On success it flips the question's collected flag, tells the delegate,
 * adjusts and saves the chapter's collected count, and puts a result intent on the activity for
 * the previous screen. On success or failure it shows a custom toast built from the dialog_collect
 * layout. The index given at construction picks the question in activity.mExerciseBean, so that
 * list must still hold it when the reply arrives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.activity.SolutionsActivity;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;
import cn.dorvemex.android.shuati.utils.ToastUtil;

import com.android.volley.VolleyError;

/**
 * 收藏题目网络请求类
 *
 */
public class CollectListener extends BasicResponseListener {

    @Override
    protected void onSuccess(Object result) {
        // The result is cast without a type check, so this listener must only be attached to a
        // request whose parsed result is a CommonResponseBean.
        handleCollectResult((CommonResponseBean) result);
    }

    final SolutionsActivity activity;
    /**
     * The view passed in must implement Checkable, because it is cast to Checkable when its state
     * is synced.
     */
    private View checkBox;
    /**
     * Index of the question in mExerciseBean's question list that this request concerns.
     */
    private int position;

    public CollectListener(SolutionsActivity activity, Context context, View checkBox, int position ) {
        super(context);
        this.activity = activity;
        this.checkBox = checkBox;
        this.position = position;
    }

    protected void handleCollectResult(CommonResponseBean response) {
        View view = View.inflate(activity, R.layout.dialog_collect, null);
        ImageView icon = (ImageView) view.findViewById(R.id.collect_icon);
        TextView text = (TextView) view.findViewById(R.id.collect_text);
        QuestionBean questionBean = activity.mExerciseBean.getQuestions().get(position);

        if (response != null && response.getSuccess()) {// 收藏成功
            // The local flag is toggled only after the server confirms, so a failed request leaves
            // it as it was.
            questionBean.setCollected(!questionBean.isCollected());
            activity.delegate.toggleCollect();
            // 只有当前显示的题目才同步CheckBox状态
            if (activity.delegate.getCurrentItem() == position) {
                ((Checkable) checkBox).setChecked(questionBean.isCollected());
            }
            icon.setImageResource(R.drawable.collect_icon_success);
            // The count is adjusted by one from the stored chapter value, not recounted; for
            // example a stored 4 becomes 5 when the question is now collected and 3 when it is now
            // uncollected.
            int currentNum = activity.mDataManager.getChapter().getCollectedNum();
            if (questionBean.isCollected()) {
                text.setText(activity.getResources().getString(R.string.collect_success));
                currentNum++;
            } else {
                text.setText(activity.getResources().getString(R.string.cancel_collect));
                currentNum--;
            }
            OptionFragment.sChangedFlag = true;// 标记收藏数据已改变
            // The new count is set on the chapter before writeChapter() so the saved chapter
            // carries it.
            activity.mDataManager.getChapter().setCollectedNum(currentNum);
            activity.mDataManager.writeChapter();

            // 返回结果给上一个界面
            Intent itt = new Intent();
            int count = 0;
            // One flag per question, sized by getQuestionNum(); the loop reads
            // getQuestions().get(i), so the list must have at least that many entries.
            boolean[] collectedPositions = new boolean[activity.mExerciseBean.getQuestionNum()];
            for (int i = 0; i < collectedPositions.length; i++) {
                collectedPositions[i] = activity.mExerciseBean.getQuestions().get(i).isCollected();
                count++;
            }
            itt.putExtra("count", count);
            //extra: 每道题目是否已收藏
            itt.putExtra("collected_positions", collectedPositions);
            // The intent is attached with result code 0.
            activity.setResult(0, itt);
        } else {// 收藏失败
            icon.setImageResource(R.drawable.collect_icon_failure);
            // Nothing is toggled on failure, so the message is picked from the question's
            // unchanged collected flag.
            if (questionBean.isCollected()) {
                text.setText(activity.getResources().getString(R.string.collect_failure));
            } else {
                text.setText(activity.getResources().getString(R.string.cancel_collect_failure));
            }
        }
        // The toast is shown with the application context rather than the activity.
        ToastUtil.showToast(ChampionApplication.getContext(), view, Toast.LENGTH_SHORT,
            Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onError(VolleyError error) {
        // Volley errors get the same failure toast as a rejected response, with the text again
        // chosen from the unchanged collected flag.
        View view = View.inflate(activity, R.layout.dialog_collect, null);
        ImageView icon = (ImageView) view.findViewById(R.id.collect_icon);
        TextView text = (TextView) view.findViewById(R.id.collect_text);
        QuestionBean questionBean = activity.mExerciseBean.getQuestions().get(position);
        icon.setImageResource(R.drawable.collect_icon_failure);
        if (questionBean.isCollected()) {
            text.setText(activity.getResources().getString(R.string.collect_failure));
        } else {
            text.setText(activity.getResources().getString(R.string.cancel_collect_failure));
        }
        ToastUtil.showToast(ChampionApplication.getContext(), view, Toast.LENGTH_SHORT,
            Gravity.CENTER, 0, 0);
    }
}
