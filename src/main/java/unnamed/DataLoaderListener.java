/*
 * Receives the results of chapter, grade and textbook loads and applies each one to an
 * AbsDataManager. A non-null result is stored in the manager's runtime, written to its cache and
 * announced through its notifier; grades and textbooks are also dispatched. A null result means
 * failure and produces a fail event. If the runtime refuses a store with IllegalAccessException,
 * the manager's inconsistency handler runs instead, and nothing is cached or notified. Each event
 * carries the key and forceUpdate flag passed in.
 */
package unnamed;

import android.support.annotation.Nullable;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.AbsDataManager;
import cn.dorvemex.android.shuati.data.manager.events.ChapterUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.GradesUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;
import cn.dorvemex.android.shuati.data.manager.loader.LoaderListener;

public class DataLoaderListener implements LoaderListener {
    final AbsDataManager dataManager;

    public DataLoaderListener(AbsDataManager dataManager) {
        this.dataManager = dataManager;
        return;
    }

    // Access constructor; the second argument only marks the call.
    public DataLoaderListener(AbsDataManager dataManager, IntMapTypeToken token) {
        // The token is not kept; only the manager is stored.
        this(dataManager);
        return;
    }

    public void onChapterResponse(boolean forceUpdate, ChapterKey key, @Nullable ChapterMetaBean chapter) {
        ChapterUpdateEvent2 event;
        if(chapter == null) {
            event = ChapterUpdateEvent2.newFailInstance(forceUpdate, key);
        } else {
            event = ChapterUpdateEvent2.newSuccessInstance(forceUpdate, key, chapter);
            // The runtime is updated first, and a refusal returns before the cache write and the
            // notification, so neither ever sees a chapter the runtime rejected.
            try {
                AbsDataManager.getRuntime(dataManager).setChapter(key, chapter);
            } catch(IllegalAccessException e) {
                dataManager.onInconsistentChapterGet(forceUpdate, key);
                return;
            }
        }
        // Unlike grades and textbooks, a failed chapter load also reaches these lines: the cache
        // is written with a null chapter, and then the fail event is notified.
        AbsDataManager.getCache(dataManager).writeChapter(key, chapter);
        AbsDataManager.getNotifier(dataManager).notifyChapterUpdate(event);
        return;
    }

    public void onGradesResponse(boolean forceUpdate, GradeKey key, @Nullable GradeBean[] grades) {
        GradesUpdateEvent2 event;
        if(grades == null) {
            event = GradesUpdateEvent2.newFailInstance(forceUpdate, key);
            // A grades failure only notifies; the runtime and cache are left as they were.
            AbsDataManager.getNotifier(dataManager).notifyGradesUpdate(event);
        } else {
            event = GradesUpdateEvent2.newSuccessInstance(forceUpdate, key, grades);
            try {
                AbsDataManager.getRuntime(dataManager).setGrades(key, grades);
            } catch(IllegalAccessException ignored) {
                dataManager.onInconsistentGradesGet(forceUpdate, key);
                return;
            }
            // Order here is cache write, then notify, then dispatch, and all three happen only
            // after the runtime accepted the grades.
            AbsDataManager.getCache(dataManager).writeGrades(key, grades);
            AbsDataManager.getNotifier(dataManager).notifyGradesUpdate(event);
            AbsDataManager.dispatchGrades(dataManager, grades);
        }
        return;
    }

    public void onTextbooksResponse(boolean forceUpdate, TextbookKey key, @Nullable UserTextbookBean[] textbooks) {
        TextbooksUpdateEvent2 event;
        if(textbooks == null) {
            event = TextbooksUpdateEvent2.newFailInstance(forceUpdate, key);
            AbsDataManager.getNotifier(dataManager).notifyTextbooksUpdate(event);
        } else {
            event = TextbooksUpdateEvent2.newSuccessInstance(forceUpdate, key, textbooks);
            try {
                AbsDataManager.getRuntime(dataManager).setTextbooks(key, textbooks);
            } catch(IllegalAccessException e) {
                dataManager.onInconsistentTextbookGet(forceUpdate, key);
                return;
            }
            AbsDataManager.getCache(dataManager).writeTextbooks(key, textbooks);
            AbsDataManager.getNotifier(dataManager).notifyTextbooksUpdate(event);
            AbsDataManager.dispatchTextbooks(dataManager, textbooks);
        }
        return;
    }
}
