/*
 * Contract for loading the three data kinds by key under a chosen fetch policy, plus cancellation
 * of remote work grouped by FetchTag.
 */
package cn.dorvemex.android.shuati.data.manager.loader;

import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

public interface ILoader {
    void loadChapter(FetchWay way, ChapterKey key);
    void loadGrades(FetchWay way, GradeKey key);
    void loadTextbooks(FetchWay way, TextbookKey key);
    void cancelRemoteFetch(FetchTag tag);

    enum FetchTag {
        chapter, grades, textbooks
    }

    /**
     * Policies interpreted by the load methods of AbsLoader.
     */
    enum FetchWay {
        localOnly, remoteOnly, cacheAndRemote
    }
}
