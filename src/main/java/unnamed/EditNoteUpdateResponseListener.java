/*
 * Handles the server's reply to updating an existing note in EditNoteActivity, and both paths call
 * endSaving first. The removing flag, fixed at construction, decides whether a successful update
 * also lowers the chapter's note count. On success the note and its position are returned as
 * result code 1 before the activity finishes. A null or unsuccessful reply, or a Volley error,
 * only shows a failure toast and keeps the editor open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;

import com.android.volley.VolleyError;

public class EditNoteUpdateResponseListener extends BasicResponseListener {
    final EditNoteActivity activity;
    final boolean removing;

    public EditNoteUpdateResponseListener(EditNoteActivity activity, Context context, boolean removing) {
        super(context);
        this.activity = activity;
        this.removing = removing;
    }

    @Override
    protected void onSuccess(Object response) {
        handleUpdateResult((CommonResponseBean) response);
    }

    /**
     * 处理更新网络请求的响应
     */
    protected void handleUpdateResult(final CommonResponseBean response) {
        EditNoteActivity.endSaving(activity);

        if (response != null && response.getSuccess()) {
            if (removing) {
                OptionFragment.sChangedFlag = true;
                // Only a removing update marks OptionFragment as changed and lowers the count,
                // e.g. 5 notes become 4, before the chapter is written back.
                EditNoteActivity.getDataManager(activity).getChapter().setNoteNum(EditNoteActivity.getDataManager(activity).getChapter().getNoteNum()
                        - 1);
                EditNoteActivity.getDataManager(activity).writeChapter();
            }

            Intent data = new Intent();
            data.putExtra("note", activity.mNote);
            data.putExtra("position", activity.mPosition);
            // The result is set before finish so the caller receives it; unlike a new save, the
            // note's id is not touched here.
            activity.setResult(1, data);
            activity.finish();
        } else {
            Toast.makeText(activity, "笔记更新失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        EditNoteActivity.endSaving(activity);
        Toast.makeText(activity, "笔记更新失败", Toast.LENGTH_SHORT).show();
        error.printStackTrace();
    }
}
