/*
 * Applies a fetched chapter to the shared DataManager state and posts a ChapterUpdatedEvent that
 * tells subscribers whether usable chapter data exists.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.DataManager;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.events.ChapterUpdatedEvent;

import com.android.volley.VolleyError;

public class ChapterMetaResponseListener extends BasicResponseListener<ChapterMetaBean> {
    final DataManager dataManager;

    public ChapterMetaResponseListener(DataManager dataManager, Context context) {
        super(context);
        this.dataManager = dataManager;
        return;
    }

    protected void applyChapter(ChapterMetaBean content) {
        // Nothing is done until textbooks are loaded; without them the response is dropped and no
        // event is posted.
        if(DataManager.peekTextbooks(dataManager) != null) {
            if(content == null) {
                DataManager.postEventFor(dataManager, new ChapterUpdatedEvent(false));
            } else if(DataManager.peekChapter(dataManager) == null || !DataManager.peekChapter(dataManager).equals(content)) {
                DataManager.setChapter(dataManager, content);
                DataManager.postEventFor(dataManager, new ChapterUpdatedEvent(true));
            }
        }
        return;
    }

    protected void onError(VolleyError error) {
        // An error after a chapter is held keeps that chapter and stays silent; failure is
        // reported only when no chapter exists at all.
        if(DataManager.peekChapter(dataManager) == null) {
            DataManager.postEventFor(dataManager, new ChapterUpdatedEvent(false));
        }
        return;
    }

    protected void onSuccess(ChapterMetaBean content) {
        this.applyChapter(content);
        return;
    }
}
