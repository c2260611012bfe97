/*
 * Carries the outcome of one user textbook list load, keyed by grade type, with an immediate flag
 * passed through unchanged. The factories fix the meaning of data: a non-null array, even an empty
 * one, is success, and null is failure.
 */
package cn.dorvemex.android.shuati.data.manager.events;

import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

import com.google.common.base.Preconditions;

public class TextbooksUpdateEvent2 {
    private UserTextbookBean[] data;
    private TextbookKey key;
    private final boolean immediate;

    private TextbooksUpdateEvent2(boolean immediate, TextbookKey key, UserTextbookBean[] data){
        this.data=data;
        this.key=key;
        this.immediate=immediate;
    }

    /**
     * Rejects null data so a success event always has an array; key is not checked and may be
     * null.
     */
    public static TextbooksUpdateEvent2 newSuccessInstance(boolean immediate, TextbookKey key, UserTextbookBean[] data){
        Preconditions.checkNotNull(data);
        return new TextbooksUpdateEvent2(immediate, key, data);
    }

    public static TextbooksUpdateEvent2 newFailInstance(boolean immediate, TextbookKey key){
        return new TextbooksUpdateEvent2(immediate, key, null);
    }

    public boolean isSuccess(){
        return data != null;
    }

    public UserTextbookBean[] getData(){
        return data;
    }

    public TextbookKey getKey() {
        return key;
    }

    public boolean isImmediate(){
        return immediate;
    }

}
