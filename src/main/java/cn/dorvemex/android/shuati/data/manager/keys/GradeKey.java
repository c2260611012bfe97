/*
 * Value key identifying grade lists by course and press id; on any one API level equal keys hash
 * equally, because both branches read the same three fields.
 */
package cn.dorvemex.android.shuati.data.manager.keys;

import android.os.Build;

import java.util.Objects;

public class GradeKey {
    private int seed=0x37;

    private int courseId, pressId;
    public GradeKey(int courseId, int pressId){
        this.courseId=courseId;
        this.pressId=pressId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getPressId(){
        return pressId;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof GradeKey)) {
            return false;
        } else {
            return ((GradeKey)o).pressId==this.pressId
                    && ((GradeKey)o).courseId==this.courseId
                    && ((GradeKey)o).seed == this.seed;
        }
    }

    @Override
    public int hashCode() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(this.courseId, this.pressId, this.seed);
        }else{
            // Pre-KitKat hash: course 2, press 3 give seed+1+6+21, while swapped ids give
            // seed+1+9+14, so order matters.
            return this.seed + 1 + this.courseId * 3 + this.pressId * 7;
        }
    }
}
