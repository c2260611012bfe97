/*
 * Supplies AbsLoader's remote side with network requests, wrapping the shared LoaderListener in a
 * per-kind load listener that also gets the context and key. Each request builds a Network with
 * its kind's FetchTag, the same tag cancelRemoteFetch hands to the RequestManager, which ties each
 * request to the tag its cancellation uses.
 */
package cn.dorvemex.android.shuati.data.manager.loader;

import android.content.Context;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.manager.cache.ICache;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

import unnamed.ChapterLoadListener;
import unnamed.GradesLoadListener;
import unnamed.TextbooksLoadListener;

public class NetworkCachedLoader extends AbsLoader {
    private Context context;

    public NetworkCachedLoader(Context context, ICache cache, LoaderListener listener) {
        super(cache, listener);
        this.context = context;
    }

    @Override
    protected void requestChapter(ChapterKey key, LoaderListener listener) {
        new Network(FetchTag.chapter).getChapter(new ChapterLoadListener(context, key, listener), key.getCourseId(), key.getGradeId());
    }

    @Override
    protected void requestGrades(GradeKey key, LoaderListener listener) {
        new Network(FetchTag.grades).getGrades(new GradesLoadListener(context, key, listener), key.getCourseId(), key.getPressId());
    }

    @Override
    protected void requestTextbooks(TextbookKey key, LoaderListener listener) {
        // Textbook requests send no key fields to the network; the key only travels with the
        // listener wrapper.
        new Network(FetchTag.textbooks).getUserTextbooks(new TextbooksLoadListener(context, key, listener));
    }

    @Override
    public void cancelRemoteFetch(FetchTag tag) {
        RequestManager.getInstance(context).cancelAll(tag);
    }

}
