/*
 * Carries the outcome of one grade list load for a course and press key, plus an immediate flag
 * passed through unchanged. Success means a non-null array, so an empty array still counts as
 * success.
 */
package cn.dorvemex.android.shuati.data.manager.events;

import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;

import com.google.common.base.Preconditions;

public class GradesUpdateEvent2 {
    private GradeKey key;
    private GradeBean[] data;
    private final boolean immediate;

    private GradesUpdateEvent2(boolean immediate, GradeKey key, GradeBean[] data){
        this.key=key;
        this.data=data;
        this.immediate=immediate;
    }

    /**
     * Only data is checked here; key may be null, unlike the chapter event.
     */
    public static GradesUpdateEvent2 newSuccessInstance(boolean immediate, GradeKey key, GradeBean[] data){
        Preconditions.checkNotNull(data);
        return new GradesUpdateEvent2(immediate, key, data);
    }

    /**
     * Null data makes isSuccess false.
     */
    public static GradesUpdateEvent2 newFailInstance(boolean immediate, GradeKey key){
        return new GradesUpdateEvent2(immediate, key, null);
    }

    public boolean isSuccess(){
        return data != null;
    }

    public GradeBean[] getData(){
        return data;
    }

    public GradeKey getKey(){
        return key;
    }

    public boolean isImmediate(){
        return immediate;
    }

}
