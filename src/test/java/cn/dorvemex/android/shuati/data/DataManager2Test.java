package cn.dorvemex.android.shuati.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManager2Test {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void loadsTextbooksGradesAndChapterTreeOfTheUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.login(context);

        final IDataManager manager = DataManager2.getInstance(context);
        manager.setGradeType(1);
        Backend.idleUntil(() -> manager.getChapter() != null);

        UserTextbookBean firstVisible = null;
        for (UserTextbookBean textbook : manager.getTextbooks()) {
            if (firstVisible == null && textbook.isHidden() == 0) {
                firstVisible = textbook;
            }
        }
        assertEquals(firstVisible.getCourseId(), manager.getCurrentCourseId());
        GradeBean[] grades = manager.getGrades();
        assertEquals(grades[0].getGradeId(), manager.getCurrentGradeId());
        boolean hasChildren = false;
        for (ChapterMetaBean.ChapterBean chapter : manager.getChapter().getChapters()) {
            hasChildren |= chapter.getChildren() != null && chapter.getChildren().length > 0;
        }
        assertTrue(hasChildren);
        // the chosen grade is remembered per course
        assertTrue(new UserInfoPref_(context).gradeMap().get().contains("\"" + firstVisible.getCourseId() + "\":" + grades[0].getGradeId()));
    }
}
