/*
 * Turns a network response for one chapter into a LoaderListener call. Success passes the
 * ChapterMetaBean on and an error passes null. Both calls carry the ChapterKey given at
 * construction and a forceUpdate flag of false, and DataLoaderListener, for one, treats the null
 * as a failed load.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.loader.LoaderListener;

import com.android.volley.VolleyError;

public final class ChapterLoadListener extends BasicResponseListener<ChapterMetaBean> {
    private ChapterKey chapterKey;
    private LoaderListener listener;

    public ChapterLoadListener(Context context, ChapterKey key, LoaderListener listener) {
        super(context);
        this.listener = listener;
        this.chapterKey = key;
        return;
    }

    protected void onChapterSuccess(ChapterMetaBean content) {
        this.listener.onChapterResponse(false, this.chapterKey, content);
        return;
    }

    protected void onError(VolleyError error) {
        // Null in place of the bean is the failure signal; the VolleyError itself is not
        // forwarded.
        this.listener.onChapterResponse(false, this.chapterKey, null);
        return;
    }

    protected void onSuccess(ChapterMetaBean content) {
        this.onChapterSuccess(content);
        return;
    }
}
