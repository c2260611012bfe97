/*
 * Keeps chapter metadata and grade arrays in one android.util.LruCache from key objects to values.
 * A lookup finds an entry only when the key passed in equals, and hashes like, the key it was
 * stored under. Each getter casts the stored object back to its own return type, and each write
 * skips a null value so any earlier entry stays.
 */
package cn.dorvemex.android.shuati.data.manager.cache;

import android.util.LruCache;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

public class LruMemoryCache implements ICache {

    public static LruMemoryCache create(int size) {
        return new LruMemoryCache(size);
    }

    private LruMemoryCache(int size) {
        // LruCache counts every entry as one unit unless sizeOf is overridden, which it is not
        // here. So size is the number of entries kept before the least recently used one is
        // evicted.
        lruCache = new LruCache<>(size);
    }

    private LruCache<Object, Object> lruCache;

    @Override
    public ChapterMetaBean getChapter(ChapterKey chapterKey) {
        Object obj = this.lruCache.get(chapterKey);
        return obj == null ? null : (ChapterMetaBean) obj;
    }

    @Override
    public GradeBean[ ] getGrades(GradeKey gradeKey) {
        Object obj = this.lruCache.get(gradeKey);
        return obj == null ? null : (GradeBean[ ]) obj;
    }

    @Override
    public UserTextbookBean[ ] getTextbooks(TextbookKey textbookKey) {
        Object obj = this.lruCache.get(textbookKey);
        return obj == null ? null : (UserTextbookBean[ ]) obj;
    }

    @Override
    public void writeChapter(ChapterKey chapterKey, ChapterMetaBean bean) {
        if (bean != null) {
            this.lruCache.put(chapterKey, bean);
        }
    }

    @Override
    public void writeGrades(GradeKey gradeKey, GradeBean[ ] grades) {
        if (grades != null) {
            this.lruCache.put(gradeKey, grades);
        }
    }

    @Override
    public void writeTextbooks(TextbookKey textbookKey, UserTextbookBean[ ] bean) {
        // Textbooks are intentionally not cached.
    }

    @Override
    public void clearCache() {
        lruCache.evictAll();
    }
}
