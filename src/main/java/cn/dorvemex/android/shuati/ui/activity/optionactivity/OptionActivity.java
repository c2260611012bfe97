/*
 * Base for activities that take a course id, a grade id and a folder-id string through intent
 * extras. The static starters build and send that intent, the getters read the ids back with -1
 * when an extra is absent, and finish reports RESULT_OK only when the subclass says the data
 * changed.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

import android.content.Context;
import android.content.Intent;

import cn.dorvemex.android.shuati.ui.activity.BaseActivity;

/**
 * 错题本、收藏夹、笔记和练习历史的基类: the course, the grade and the folder ids come in as
 * extras; a grade of -1 lets the fragment fall back to the saved grade.
 */
public abstract class OptionActivity extends BaseActivity {

    public static final String EXTRA_COURSE_ID = "course_id";
    public static final String EXTRA_GRADE_ID = "grade_id";
    public static final String EXTRA_FOLDER_IDS = "folder_ids";

    /**
     * Passes -1 as the grade, so getGradeId returns the same -1 it gives when the extra is
     * missing.
     */
    public static void startActivity(Context context, Class<?> cls, int courseId, String folderIds) {
        startActivity(context, cls, courseId, -1, folderIds);
    }

    public static void startActivity(Context context, Class<?> cls, int courseId, int gradeId, String folderIds) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_GRADE_ID, gradeId);
        intent.putExtra(EXTRA_FOLDER_IDS, folderIds);
        context.startActivity(intent);
    }

    public int getCourseId() {
        return getIntent().getIntExtra(EXTRA_COURSE_ID, -1);
    }

    public int getGradeId() {
        return getIntent().getIntExtra(EXTRA_GRADE_ID, -1);
    }

    /**
     * 返回时是否告诉上一个界面数据已改变
     */
    protected abstract boolean isDataChangedWhenFinish();

    @Override
    public void finish() {
        // setResult must come before super.finish for the caller to receive RESULT_OK; when the
        // subclass returns false, the result is left as it was.
        if (isDataChangedWhenFinish()) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
