/*
 * Value key identifying chapter data by course and grade for hash-based lookups; equals and
 * hashCode both cover the two ids and the seed.
 */
package cn.dorvemex.android.shuati.data.manager.keys;

import android.os.Build;

import java.util.Objects;

public class ChapterKey {
    private int courseId, gradeId;

    public int getCourseId() {
        return courseId;
    }

    public int getGradeId() {
        return gradeId;
    }

    /**
     * Same constant in every instance and never reassigned, so it never changes the result of
     * equals.
     */
    private int seed=0x37;
    public ChapterKey(int courseId, int gradeId){
        this.courseId=courseId;
        this.gradeId=gradeId;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof ChapterKey)) {
            return false;
        }else {
            return ((ChapterKey) o).courseId == this.courseId
                    && ((ChapterKey) o).gradeId == this.gradeId
                    && ((ChapterKey)o).seed == this.seed;
        }
    }

    @Override
    public int hashCode() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(this.seed, this.courseId, this.gradeId);
        }else {
            // Fallback below KitKat, where java.util.Objects is unavailable; course 2 and grade 3
            // give 2+1+9 plus seed*7.
            return this.courseId + 1 + this.gradeId * 3 + this.seed * 7;
        }
    }
}
