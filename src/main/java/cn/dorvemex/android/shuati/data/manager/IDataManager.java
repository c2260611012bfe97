/*
 * Contract for the data manager: switching grade type, selecting a course and a grade, reading the
 * current textbooks, grades, chapter and ids, syncing counters into the current chapter, and
 * cancelling, destroying or clearing cached data.
 */
package cn.dorvemex.android.shuati.data.manager;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.ReportBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.utils.Capacity;

public interface IDataManager {

    void setGradeType(int gradeType);

    boolean initializeDataIfNecessary();

    void cancelAllTask();

    void destroy();

    void writeChapter();

    void clearCache();

    /**
     * In AbsDataManager, selection is asynchronous: the grades and chapter are loaded afterwards
     * rather than returned.
     */
    void selectCourse(int courseId);

    void selectGrade(int gradeId);

    UserTextbookBean[] getTextbooks();

    String getCurrentCourseName();

    void refreshTextbooks();

    GradeBean[] getGrades();

    int getGradeType();

    ChapterMetaBean getChapter();

    /**
     * @deprecated use {@link #getCurrentGradeId} instead
     */
    @Deprecated
    int getGradeId();

    /**
     * Get the id of current course
     * @return course id
     */
    int getCurrentCourseId();

    /**
     * Get the id of current grade
     * @return grade id
     */
    int getCurrentGradeId();

    int getGradeIndex();

    @Deprecated
    boolean retrySelectCourse(int parseInt);


    /**
     * AbsDataManager returns true from each sync only when a chapter is loaded and accepts the
     * update.
     */
    boolean syncErrorCount(ReportBean reportBean);

    boolean syncAnswerCount(int answer_count);

    boolean syncExerciseCount(boolean sync);

    boolean syncBananas(Capacity capacity);

    boolean syncExerciseDays();

}
