/*
 * Tracks a chain of selections: grade type, textbook list and chosen textbook, grade list and
 * chosen grade, then chapter metadata. It builds each lookup key from the selections above it.
 * Setters must run in that order, since each compares its key with the current state and throws
 * IllegalAccessException on a mismatch. Choosing an entry is done through the RuntimeTextbooks and
 * RuntimeGrades objects returned by the getters. A course-to-grade map remembers the grade last
 * paired with each course.
 */
package cn.dorvemex.android.shuati.data.manager.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

import java.util.HashMap;
import java.util.Map;

public final class ManagerRuntime {

    public static final int INT_NO_CURRENT = -1;
    private int gradeType = INT_NO_CURRENT;
    @Nullable
    private RuntimeTextbooks textbooks;
    @Nullable
    private RuntimeGrades grades;
    @Nullable
    private RuntimeChapter chapter;
    @NonNull
    private Map<Integer, Integer> courseToGradeMap = new HashMap<>();

    /**
     * Builds a fresh TextbookKey from the current type on each call. RuntimeTextbooks throws
     * unless that key equals the one the list was stored under, as can happen after setGradeType
     * switches type.
     */
    public UserTextbookBean[ ] currentTextbooks() throws IllegalAccessException {
        if (this.textbooks == null) {
            throw new IllegalAccessException("textbooks还未获取");
        }
        if (this.gradeType == INT_NO_CURRENT) {
            throw new IllegalAccessException("gradeType未初始化");
        }
        return this.textbooks.textbooks(new TextbookKey(this.gradeType));
    }

    public UserTextbookBean currentTextbook() throws IllegalAccessException {
        if (this.textbooks == null) {
            throw new IllegalAccessException("textbooks还未获取");
        }
        if (this.gradeType == INT_NO_CURRENT) {
            throw new IllegalAccessException("gradeType未初始化");
        }
        return this.textbooks.currentTextbook(new TextbookKey(this.gradeType));
    }

    public GradeBean currentGrade() throws IllegalAccessException {
        if (this.grades == null) {
            throw new IllegalAccessException("grades还未初始化");
        }
        UserTextbookBean textbook = this.currentTextbook();
        if (textbook == null) {
            throw new IllegalAccessException("textbook还未选择");
        }
        // The grade key comes from the selected textbook's course and publisher. Choosing another
        // textbook makes the held grades unreachable until setGrades stores a list for the new
        // pair.
        return this.grades.currentGrade(new GradeKey(textbook.getCourseId(), textbook.getPublisherId()));
    }

    public GradeBean[ ] currentGrades() throws IllegalAccessException {
        if (this.grades == null) {
            throw new IllegalAccessException("grades还未初始化");
        }
        UserTextbookBean textbook = this.currentTextbook();
        if (textbook == null) {
            throw new IllegalAccessException("textbook还未选择");
        }
        return this.grades.grades(new GradeKey(textbook.getCourseId(), textbook.getPublisherId()));
    }


    public int currentGradeIndex() throws IllegalAccessException {
        if (this.grades == null) {
            throw new IllegalAccessException("grades还未初始化");
        }
        UserTextbookBean textbook = this.currentTextbook();
        if (textbook == null) {
            throw new IllegalAccessException("textbook还未选择");
        }
        return this.grades.currentIndex(new GradeKey(textbook.getCourseId(), textbook.getPublisherId()));
    }

    /**
     * Returns -1 when textbooks are loaded but none is selected, and still throws if the list or
     * the grade type is missing.
     */
    public int currentCourseId() throws IllegalAccessException {
        UserTextbookBean textbook = this.currentTextbook();
        return textbook == null ? -1 : textbook.getCourseId();
    }

    /**
     * Throws without grades or a selected textbook; with both present but no grade chosen it
     * returns -1.
     */
    public int currentGradeId() throws IllegalAccessException {
        GradeBean grade = this.currentGrade();
        return grade == null ? -1 : grade.getGradeId();
    }

    public int currentPressId() throws IllegalAccessException {
        UserTextbookBean textbook = this.currentTextbook();
        return textbook == null ? -1 : textbook.getPublisherId();
    }

    public int currentGradeType() {
        return this.gradeType;
    }

    public ChapterMetaBean getChapterMeta() throws IllegalAccessException {
        if (this.chapter == null) {
            throw new IllegalAccessException("在Chapter加载成功之前，企图获取Chapter");
        }
        // The key is rebuilt from the current selections, so the stored chapter is returned only
        // while the course and grade are unchanged.
        ChapterKey key = new ChapterKey(this.currentCourseId(), this.currentGradeId());
        return this.chapter.chapter(key);
    }

    /**
     * Returns null, after printing the stack trace, when the chain is incomplete. With a textbook
     * selected but no grade chosen, the key carries grade id -1.
     */
    public ChapterKey createChapterKey() {
        ChapterKey key = null;
        try {
            key = new ChapterKey(this.currentCourseId(), this.currentGradeId());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return key;
    }

    public Map<Integer, Integer> gradeMap() {
        return this.courseToGradeMap;
    }


    public int getMemoryGradeIdFromCourseId(int courseId) {
        return this.courseToGradeMap.containsKey(courseId) ? this.courseToGradeMap.get(courseId) : -1;
    }

    /**
     * Skips the pair if either id is -1. For example, course 3 with grade 7 stores 3→7, and a
     * later grade 9 for course 3 replaces it.
     */
    public void relateCurrentGradeCourse() throws IllegalAccessException {
        int courseId = this.currentCourseId();
        int gradeId = this.currentGradeId();
        if (courseId != -1 && gradeId != -1) {
            this.courseToGradeMap.put(courseId, gradeId);
        }
    }

    @org.jetbrains.annotations.Nullable
    public RuntimeChapter getRuntimeChapter() {
        return this.chapter;
    }

    @org.jetbrains.annotations.Nullable
    public RuntimeGrades getRuntimeGrades() {
        return this.grades;
    }

    @org.jetbrains.annotations.Nullable
    public RuntimeTextbooks getRuntimeTextbooks() {
        return this.textbooks;
    }

    /**
     * Stores the passed map itself rather than a copy; gradeMap hands out this same instance.
     */
    public void setGradeMap(Map<Integer, Integer> gradeMap) {
        this.courseToGradeMap = gradeMap;
    }

    /**
     * Accepts only 1 to 4. The held textbooks, grades and chapter stay; only the key that later
     * reads build changes.
     */
    public void setGradeType(int gradeType) {
        if (gradeType < 1 || gradeType > 4) {
            throw new IllegalArgumentException();
        }
        this.gradeType = gradeType;
    }

    /**
     * Rejects a key whose grade type differs from the current one. The new RuntimeTextbooks has
     * nothing selected, which drops any earlier textbook choice.
     */
    public void setTextbooks(TextbookKey key, UserTextbookBean[ ] beans) throws IllegalAccessException {
        if (key.getGradeType() != this.gradeType) {
            throw new IllegalAccessException("参数的gradeType与当前状态不一致");
        }
        this.textbooks = new RuntimeTextbooks(key, beans);
    }

    /**
     * Expects the key for the current course and publisher, both -1 if no textbook is selected.
     * The new RuntimeGrades has no grade chosen, so currentGrade returns null until
     * setCurrentIndex runs.
     */
    public void setGrades(GradeKey gradeKey, GradeBean[ ] beans) throws IllegalAccessException {
        int course = this.currentCourseId();
        int press = this.currentPressId();
        if (gradeKey.getCourseId() != course) {
            throw new IllegalAccessException("参数的courseId与当前不一致");
        }
        if (gradeKey.getPressId() != press) {
            throw new IllegalAccessException("参数的pressId与当前不一致");
        }

        this.grades = new RuntimeGrades(gradeKey, beans);
    }

    /**
     * Reading the current grade id requires grades to be stored and a textbook selected. With no
     * grade chosen, the key must carry grade id -1.
     */
    public void setChapter(ChapterKey key, ChapterMetaBean bean) throws IllegalAccessException {
        int course = this.currentCourseId();
        int gradeId = this.currentGradeId();
        if (key.getCourseId() != course) {
            throw new IllegalAccessException("参数的courseId与当前不一致");
        }
        if (key.getGradeId() != gradeId) {
            throw new IllegalAccessException("参数的gradeId与当前不一致");
        }
        this.chapter = new RuntimeChapter(key, bean);
    }


}
