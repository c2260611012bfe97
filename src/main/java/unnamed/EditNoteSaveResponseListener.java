/*
 * Handles the server's reply to saving a new note for EditNoteActivity, and both the success and
 * error paths call endSaving first. On a successful reply the note takes the id from the response
 * and is returned with its list position as result code 1. The chapter's note count then goes up
 * by one and is written back, and the activity finishes. A null or unsuccessful reply, or a Volley
 * error, only shows a failure toast and leaves the editor open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.NoteSaveResponseBean;
import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;

import com.android.volley.VolleyError;

public class EditNoteSaveResponseListener extends BasicResponseListener {
    final EditNoteActivity activity;

    public EditNoteSaveResponseListener(EditNoteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleSaveResult((NoteSaveResponseBean) response);
    }

    /**
     * 处理保存网络请求响应
     */
    protected void handleSaveResult(final NoteSaveResponseBean response) {
        EditNoteActivity.endSaving(activity);

        if (response != null && response.getSuccess()) {
            // The id is set before the note goes into the result Intent, so the caller receives
            // the note carrying that id.
            activity.mNote.setId(response.getNoteId());
            Intent data = new Intent();
            data.putExtra("note", activity.mNote);
            data.putExtra("position", activity.mPosition);
            activity.setResult(1, data);
            // 修改了笔记,需要刷新UI
            OptionFragment.sChangedFlag = true;
            // Adds one note to the chapter count, e.g. 4 becomes 5, and writeChapter then stores
            // the changed chapter.
            EditNoteActivity.getDataManager(activity).getChapter().setNoteNum(EditNoteActivity.getDataManager(activity).getChapter().getNoteNum() + 1);
            EditNoteActivity.getDataManager(activity).writeChapter();
            activity.finish();
        } else { // 笔记保存失败
            Toast.makeText(activity, "笔记保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 笔记保存失败
     */
    @Override
    protected void onError(VolleyError error) {
        EditNoteActivity.endSaving(activity);
        Toast.makeText(activity, "笔记保存失败", Toast.LENGTH_SHORT).show();
        error.printStackTrace();
    }
}
