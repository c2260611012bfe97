/*
 * Value key for textbook lists, identified by grade type alone; the seed is the same constant in
 * every instance, so only gradeType can tell two keys apart.
 */
package cn.dorvemex.android.shuati.data.manager.keys;

import android.os.Build;

import java.util.Objects;

public class TextbookKey {
    private int seed=0x37;
    private int gradeType;

    public TextbookKey(int gradeType) {
        this.gradeType=gradeType;
    }

    public int getGradeType() {
        return gradeType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }else if (o == this) {
            return true;
        }else if (o instanceof TextbookKey) {
            return ((TextbookKey)o).gradeType == this.gradeType
                    && ((TextbookKey)o).seed == this.seed;
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            return Objects.hash(this.gradeType, this.seed);
        }else {
            // Pre-KitKat hash: grade type 2 gives seed+1+14.
            return this.seed + 1 + this.gradeType * 7;
        }
    }
}
