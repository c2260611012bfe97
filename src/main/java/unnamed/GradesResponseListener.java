/*
 * Applies a fetched grades array to the shared DataManager and decides what loads next. Empty or
 * absent grades post failure for both grades and chapter. Changed grades are stored. Then, if no
 * textbooks are held, textbooks are refreshed; otherwise the grades are cached, the grade index is
 * restored, success is posted, and chapters are loaded when forced or not yet held.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.DataManager;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.events.ChapterUpdatedEvent;
import cn.dorvemex.android.shuati.events.GradesUpdatedEvent;

import com.android.volley.VolleyError;

import java.util.Arrays;

public class GradesResponseListener extends BasicResponseListener<GradeBean[]> {
    final DataManager dataManager;
    private UpdateMode updateMode;
    private boolean forceLoad;

    public GradesResponseListener(DataManager dataManager, Context context, UpdateMode updateMode, boolean forceLoad) {
        super(context);
        this.dataManager = dataManager;
        this.updateMode = updateMode;
        this.forceLoad = forceLoad;
        return;
    }

    protected void applyGrades(GradeBean[] content) {
        // A zero-length array counts the same as null, so an empty reply never replaces grades
        // already held.
        if(content == null || content.length < 1) {
            DataManager.postEventFor(dataManager, new GradesUpdatedEvent(false));
            DataManager.postEventFor(dataManager, new ChapterUpdatedEvent(false));
        } else if(DataManager.peekGrades(dataManager) == null || !Arrays.equals(DataManager.peekGrades(dataManager), content)) {
            DataManager.setGrades(dataManager, content);
            if(DataManager.peekTextbooks(dataManager) == null) {
                dataManager.refreshTextbooks();
            } else {
                // The cache entry is keyed by the course id of the textbook at the current course
                // index plus the publisher id, so that index must lie within the textbooks array.
                DataManager.peekCacheWriter(dataManager).write(content, DataManager.peekTextbooks(dataManager)[DataManager.peekCourseIndex(dataManager)].getCourseId(), DataManager.peekPublisherId(dataManager));
                DataManager.restoreGradeIndexOf(dataManager);
                DataManager.postEventFor(dataManager, new GradesUpdatedEvent(true));
                if(this.forceLoad || DataManager.peekChapter(dataManager) == null) {
                    DataManager.loadChaptersFor(dataManager, updateMode);
                }
            }
        }
        return;
    }

    protected void onError(VolleyError error) {
        // Errors are silent while grades are held, so the existing grades stay in use.
        if(DataManager.peekGrades(dataManager) == null) {
            DataManager.postEventFor(dataManager, new GradesUpdatedEvent(false));
            DataManager.postEventFor(dataManager, new ChapterUpdatedEvent(false));
        }
        return;
    }

    protected void onSuccess(GradeBean[] content) {
        this.applyGrades(content);
        return;
    }
}
