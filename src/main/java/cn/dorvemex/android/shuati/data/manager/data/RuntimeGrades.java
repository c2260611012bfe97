/*
 * Holds one grade list together with the key it was loaded for and the index of the chosen grade.
 * Each accessor checks the key first and throws IllegalAccessException on a mismatch, so a stale
 * key can neither read nor change the selection.
 */
package cn.dorvemex.android.shuati.data.manager.data;

import android.support.annotation.NonNull;

import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;

import com.google.common.base.Preconditions;

public final class RuntimeGrades {

    public RuntimeGrades(GradeKey gradesKey, GradeBean[ ] grades) {
        this.gradesKey = Preconditions.checkNotNull(gradesKey);
        this.gradeArray = Preconditions.checkNotNull(grades);
    }

    /**
     * -1 means nothing is chosen; it only ever changes to an index inside the array.
     */
    private int selectedIndex = -1;
    @NonNull
    private final GradeKey gradesKey;
    @NonNull
    private final GradeBean[ ] gradeArray;

    private void checkKey(GradeKey gradesKey) throws IllegalAccessException {
        if (!this.gradesKey.equals(gradesKey)) {
            throw new IllegalAccessException();
        }
    }

    public GradeKey key() {
        return this.gradesKey;
    }

    /**
     * An out-of-range index returns false and keeps the previous choice; for example, with 3
     * grades, index 3 fails and index 2 succeeds.
     */
    public boolean setCurrentIndex(GradeKey gradeKey, int index) throws IllegalAccessException {
        checkKey(gradeKey);
        if (index >= 0 && index < this.gradeArray.length) {
            this.selectedIndex = index;
            return true;
        } else {
            return false;
        }
    }

    public int currentIndex(GradeKey gradeKey) throws IllegalAccessException {
        checkKey(gradeKey);
        return this.selectedIndex;
    }

    public GradeBean[ ] grades(GradeKey gradeKey) throws IllegalAccessException {
        checkKey(gradeKey);
        return this.gradeArray;
    }

    public GradeBean currentGrade(GradeKey gradeKey) throws IllegalAccessException {
        checkKey(gradeKey);
        return this.selectedIndex == -1 ? null : this.gradeArray[this.selectedIndex];
    }
}
