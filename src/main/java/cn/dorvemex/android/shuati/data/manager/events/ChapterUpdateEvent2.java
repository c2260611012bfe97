/*
 * Carries the outcome of one chapter metadata load: the key it was for, the loaded data, and an
 * immediate flag passed through unchanged. Success and failure differ only in whether data is
 * null. The two factories are the ways to build an instance, each matching one of those states.
 */
package cn.dorvemex.android.shuati.data.manager.events;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;

import com.google.common.base.Preconditions;

public class ChapterUpdateEvent2 {

    private final ChapterKey key;
    private final ChapterMetaBean data;
    private final boolean immediate;

    private ChapterUpdateEvent2(boolean immediate, ChapterKey key, ChapterMetaBean data){
        this.key=key;
        this.data=data;
        this.immediate=immediate;
    }

    /**
     * Both data and key must be non-null, so a success event always reports true from isSuccess.
     */
    public static ChapterUpdateEvent2 newSuccessInstance(boolean immediate, ChapterKey key, ChapterMetaBean data){
        Preconditions.checkNotNull(data);
        Preconditions.checkNotNull(key);
        return new ChapterUpdateEvent2(immediate, key, data);
    }

    public static ChapterUpdateEvent2 newFailInstance(boolean immediate, ChapterKey key){
        return new ChapterUpdateEvent2(immediate, key, null);
    }

    public boolean isSuccess(){
        return data != null;
    }

    public ChapterMetaBean getData(){
        return data;
    }

    public ChapterKey getKey(){
        return key;
    }

    public boolean isImmediate(){
        return immediate;
    }
}
