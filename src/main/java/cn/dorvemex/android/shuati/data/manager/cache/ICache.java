/*
 * Defines a cache for three kinds of loaded data: chapter metadata, grade lists and textbook
 * lists. Each kind is read and written under its own key type. LruMemoryCache and NoCache both
 * answer a miss with null, and clearCache empties whatever is stored.
 */
package cn.dorvemex.android.shuati.data.manager.cache;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

public interface ICache {

    ChapterMetaBean getChapter(ChapterKey chapterKey);

    GradeBean[ ] getGrades(GradeKey gradeKey);

    UserTextbookBean[ ] getTextbooks(TextbookKey textbookKey);

    void writeChapter(ChapterKey chapterKey, ChapterMetaBean bean);

    void writeGrades(GradeKey gradeKey, GradeBean[ ] grades);

    void writeTextbooks(TextbookKey textbookKey, UserTextbookBean[ ] beans);


    void clearCache();
}
