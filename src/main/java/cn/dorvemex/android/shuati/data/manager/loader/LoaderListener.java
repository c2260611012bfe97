/*
 * Callbacks through which a loader returns each data kind together with the key that was
 * requested. isCache tells whether the value came from the cache; data is nullable, and AbsLoader
 * forwards local-only cache lookups without a null check.
 */
package cn.dorvemex.android.shuati.data.manager.loader;

import android.support.annotation.Nullable;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

public interface LoaderListener {
    void onChapterResponse(boolean isCache, ChapterKey key, @Nullable ChapterMetaBean data);
    void onGradesResponse(boolean isCache, GradeKey key, @Nullable GradeBean[] data);
    void onTextbooksResponse(boolean isCache, TextbookKey key, @Nullable UserTextbookBean[] data);
}
