/*
 * Chooses between the cache and a remote request for chapter, grade and textbook data, leaving the
 * request itself and its cancellation to subclasses. Every result reaches the single listener
 * given at construction: cache results are reported here with isCache true, while remote requests
 * receive that listener and report through it themselves. Before each remote request, the fetch
 * tagged with the same kind is cancelled, so a new request of one kind first cancels the earlier
 * one of that kind.
 */
package cn.dorvemex.android.shuati.data.manager.loader;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.cache.ICache;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

import com.google.common.base.Preconditions;

public abstract class AbsLoader implements ILoader {

    private ICache cache;
    private LoaderListener listener;
    /**
     * Both are required; a null argument throws at construction rather than on the first load.
     */
    public AbsLoader(ICache cache, LoaderListener listener){
        Preconditions.checkNotNull(cache);
        Preconditions.checkNotNull(listener);
        this.cache=cache;
        this.listener=listener;
    }

    @Override
    public void loadChapter(FetchWay way, ChapterKey key) {
        switch (way){
            // Reports the cache result even when it is null, so the listener must accept null data
            // with isCache true.
            case localOnly:
                ChapterMetaBean data=cache.getChapter(key);
                listener.onChapterResponse(true, key, data);
                break;

            case remoteOnly:
                fetchChapter(key);
                break;

            // Goes to the network only on a cache miss; a cached value is returned with no remote
            // refresh.
            case cacheAndRemote:
                ChapterMetaBean data2=cache.getChapter(key);
                if(data2!=null){
                    listener.onChapterResponse(true, key, data2);
                }else{
                    fetchChapter(key);
                }
                break;

        }
    }

    @Override
    public void loadGrades(FetchWay way, GradeKey key) {
        switch (way){
            case localOnly:
                GradeBean[] data=cache.getGrades(key);
                listener.onGradesResponse(true, key, data);
                break;

            case remoteOnly:
                fetchGrades(key);
                break;

            case cacheAndRemote:
                GradeBean[] data2=cache.getGrades(key);
                if(data2!=null){
                    listener.onGradesResponse(true, key, data2);
                }else{
                    fetchGrades(key);
                }
                break;

        }
    }

    @Override
    public void loadTextbooks(FetchWay way, TextbookKey key) {
        switch (way){
            case localOnly:
                UserTextbookBean[] data=cache.getTextbooks(key);
                listener.onTextbooksResponse(true, key, data);
                break;

            case remoteOnly:
                fetchTextbooks(key);
                break;

            case cacheAndRemote:
                UserTextbookBean[] data2=cache.getTextbooks(key);
                if(data2!=null){
                    listener.onTextbooksResponse(true, key, data2);
                }else{
                    fetchTextbooks(key);
                }
                break;

        }
    }

    /**
     * Cancels this kind's tag before starting the new request; the reverse order would cancel by
     * the new request's own tag right after starting it.
     */
    private void fetchChapter(ChapterKey key){
        Preconditions.checkNotNull(key);
        cancelRemoteFetch(FetchTag.chapter);
        requestChapter(key, listener);
    }

    private void fetchGrades(GradeKey key){
        Preconditions.checkNotNull(key);
        cancelRemoteFetch(FetchTag.grades);
        requestGrades(key, listener);
    }

    private void fetchTextbooks(TextbookKey key){
        Preconditions.checkNotNull(key);
        cancelRemoteFetch(FetchTag.textbooks);
        requestTextbooks(key, listener);
    }

    /**
     * Subclasses start the remote load and deliver its result to the given listener, which is the
     * one this loader holds.
     */
    protected abstract void requestChapter(ChapterKey key, LoaderListener listener);

    protected abstract void requestGrades(GradeKey key, LoaderListener listener);

    protected abstract void requestTextbooks(TextbookKey key, LoaderListener listener);


}
