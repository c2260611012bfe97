/*
 * Applies a fetched textbooks array to the shared DataManager, the first step of a chain that can
 * go on to grades and then to chapters. Empty or absent textbooks post failure for textbooks,
 * grades and chapter together. Changed textbooks are stored and cached under the grade type, the
 * course selection is restored, success is posted, and grades are reloaded when autoRefresh is
 * set.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.DataManager;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.events.ChapterUpdatedEvent;
import cn.dorvemex.android.shuati.events.GradesUpdatedEvent;
import cn.dorvemex.android.shuati.events.TextbooksUpdatedEvent;

import com.android.volley.VolleyError;

import java.util.Arrays;

public class TextbooksResponseListener extends BasicResponseListener<UserTextbookBean[]> {
    final DataManager dataManager;
    private UpdateMode updateMode;
    private boolean autoRefresh;

    public TextbooksResponseListener(DataManager dataManager, Context context, UpdateMode updateMode, boolean autoRefresh) {
        super(context);
        this.dataManager = dataManager;
        this.updateMode = updateMode;
        this.autoRefresh = true;
        return;
    }

    protected void applyTextbooks(UserTextbookBean[] content) {
        if(content == null || content.length < 1) {
            DataManager.postEventFor(dataManager, new TextbooksUpdatedEvent(false));
            DataManager.postEventFor(dataManager, new GradesUpdatedEvent(false));
            DataManager.postEventFor(dataManager, new ChapterUpdatedEvent(false));
        } else if(DataManager.peekTextbooks(dataManager) == null || !Arrays.equals(DataManager.peekTextbooks(dataManager), content)) {
            DataManager.setTextbooks(dataManager, content);
            DataManager.peekCacheWriter(dataManager).write(content, DataManager.peekGradeType(dataManager));
            // The course is restored only after the new array is stored, so the restore works on
            // the new list.
            DataManager.restoreCourse(dataManager);
            DataManager.postEventFor(dataManager, new TextbooksUpdatedEvent(true));
            if(this.autoRefresh) {
                DataManager.loadGradesFor(dataManager, updateMode, true);
            }
        }
        return;
    }

    protected void onError(VolleyError error) {
        // While textbooks are held, errors are silent and the old data stays in use.
        if(DataManager.peekTextbooks(dataManager) == null) {
            DataManager.postEventFor(dataManager, new TextbooksUpdatedEvent(false));
            DataManager.postEventFor(dataManager, new GradesUpdatedEvent(false));
            DataManager.postEventFor(dataManager, new ChapterUpdatedEvent(false));
        }
        return;
    }

    protected void onSuccess(UserTextbookBean[] content) {
        this.applyTextbooks(content);
        return;
    }
}
