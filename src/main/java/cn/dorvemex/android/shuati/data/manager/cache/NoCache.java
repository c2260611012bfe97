/*
 * Implements ICache as a cache that stores nothing. Every getter returns null, so every lookup is
 * a miss, and the write and clear methods ignore their arguments.
 */
package cn.dorvemex.android.shuati.data.manager.cache;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

public class NoCache implements ICache {
    @Override
    public ChapterMetaBean getChapter(ChapterKey chapterKey) {
        return null;
    }

    @Override
    public GradeBean[ ] getGrades(GradeKey gradeKey) {
        return null;
    }

    @Override
    public UserTextbookBean[ ] getTextbooks(TextbookKey textbookKey) {
        return null;
    }

    /**
     * Because the bean is discarded, a getChapter call with the same key still returns null right
     * after this write.
     */
    @Override
    public void writeChapter(ChapterKey chapterKey, ChapterMetaBean bean) {

    }

    @Override
    public void writeGrades(GradeKey gradeKey, GradeBean[ ] grades) {

    }

    @Override
    public void writeTextbooks(TextbookKey textbookKey, UserTextbookBean[ ] beans) {

    }

    @Override
    public void clearCache() {

    }
}
