/*
 * Handles the reply to toggling whether the current question is collected, for
 * ExerciseActivity$QuestionMoreDialog. Every path inflates toast_layout into a custom toast and
 * shows it centered. A successful reply flips dialog.collected and applies the new state to the
 * tapped CheckedTextView, the activity's delegate and the dialog's collect button text. It also
 * updates the chapter's collected count and writes it back. A failed reply or a Volley error
 * changes no state and only tells which action failed.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity$QuestionMoreDialog;
import cn.dorvemex.android.shuati.utils.ToastUtil;

import com.android.volley.VolleyError;

public class QuestionCollectResponseListener extends BasicResponseListener {
    final ExerciseActivity$QuestionMoreDialog dialog;
    final View view;

    public QuestionCollectResponseListener(ExerciseActivity$QuestionMoreDialog dialog, Context context, View view) {
        super(context);
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    protected void onSuccess(Object response) {
        handleCollectResult((CommonResponseBean) response);
    }

    protected void handleCollectResult(final CommonResponseBean response) {
        View layout = View.inflate(dialog.activity, R.layout.toast_layout, null);
        ImageView image = (ImageView) layout.findViewById(R.id.image);
        TextView text = (TextView) layout.findViewById(R.id.text);
        if (response != null && response.getSuccess()) {
            // The flag flips only after the server confirms, so on failure it still holds the
            // state from before the tap.
            dialog.collected = !dialog.collected;
            ((CheckedTextView) view).setChecked(dialog.collected);
            dialog.activity.delegate.toggleCollect();
            dialog.activity.delegate.setCurrentCollected(dialog.collected);
            image.setImageResource(R.drawable.ic_alert_book);
            // The count moves by one in the direction of the change, e.g. 7 becomes 8 after
            // collecting or 6 after removing, and writeChapter then stores it.
            int currentCollect = ExerciseActivity.getDataManager(dialog.activity).getChapter().getCollectedNum();
            if (dialog.collected) {
                dialog.collectCheckBox.setText("取消收藏");
                text.setText(dialog.activity.getResources().getString(R.string.hint_text_add_favourite));
                currentCollect += 1;
            } else {
                dialog.collectCheckBox.setText("收藏本题");
                text.setText(dialog.activity.getResources().getString(R.string.hint_text_remove_favourite));
                currentCollect -= 1;
            }
            ExerciseActivity.getDataManager(dialog.activity).getChapter().setCollectedNum(currentCollect);
            ExerciseActivity.getDataManager(dialog.activity).writeChapter();
        } else {
            image.setImageResource(R.drawable.ic_alert_update);
            // collected was not flipped on this path, so true means removing the question failed
            // and false means adding it failed.
            if (dialog.collected) {
                text.setText(dialog.activity.getResources().getString(R.string.hint_text_failed_remove_favourite));
            } else {
                text.setText(dialog.activity.getResources().getString(R.string.hint_text_failed_add_favourite));
            }
        }
        ToastUtil.showToast(dialog.activity, layout, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onError(VolleyError error) {
        error.printStackTrace();
        View layout = View.inflate(dialog.activity, R.layout.toast_layout, null);
        ImageView image = (ImageView) layout.findViewById(R.id.image);
        TextView text = (TextView) layout.findViewById(R.id.text);
        image.setImageResource(R.drawable.ic_alert_update);
        // Same rule as a failed reply: collected still holds the state from before the tap, so it
        // picks the matching failure text.
        if (dialog.collected) {
            text.setText(dialog.activity.getResources().getString(R.string.hint_text_failed_remove_favourite));
        } else {
            text.setText(dialog.activity.getResources().getString(R.string.hint_text_failed_add_favourite));
        }
        ToastUtil.showToast(dialog.activity, layout, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
    }
}
