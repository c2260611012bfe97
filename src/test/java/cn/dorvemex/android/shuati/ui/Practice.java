package cn.dorvemex.android.shuati.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivityShareImpl_;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2_;

import com.android.volley.VolleyError;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Area C tests' steps: the sample account signed in on 初中数学 七年级上册 (chapter 101 holds a
 * single choice, a multiple choice, a true/false, a blank and another single choice), screens
 * started as the app starts them, answers given through the question views.
 */
public final class Practice {
    /**
     * Ids of the sample data's course, grade and chapter named above. Each must match that data.
     */
    public static final int COURSE = 11;
    public static final int GRADE = 110101;
    public static final int CHAPTER = 101;

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A screen to start others from, as the app's own screens do. */
    public static Activity host() {
        // A bare activity used only to call the app's start methods on. The intent it starts is
        // then read back with started().
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The sample account on 初中数学 七年级上册. */
    public static void signIn() throws Exception {
        signIn("13800000000");
        // Grade type 1 with the course first, since a grade can only be selected within the chosen
        // course.
        choose(1, COURSE);
        final IDataManager manager = DataManager2.getInstance(app());
        manager.selectGrade(GRADE);
        Backend.idleUntil(() -> manager.getCurrentGradeId() == GRADE && manager.getChapter() != null);
    }

    public static void signIn(String mobile) throws Exception {
        Backend.start();
        final UserInfoPref_ pref = new UserInfoPref_(app());
        // Emptied first so the wait below ends on this login's token, not one left by an earlier
        // test.
        pref.token().put("");
        new Network(app()).login(new BasicResponseListener<DreamLoginResp>(app()) {
            @Override
            protected void onSuccess(DreamLoginResp response) {
                // Only a successful reply stores uid and token. On error the token stays empty and
                // the wait below does not end on it.
                pref.uId().put(response.getF_uid());
                pref.token().put(response.getToken());
            }

            @Override
            protected void onError(VolleyError error) {
            }
        }, mobile, "123456");
        Backend.idleUntil(() -> !pref.token().get().isEmpty());
    }

    /** The stage and course the user studies, once its textbooks are loaded. */
    public static void choose(int gradeType, final int course) throws Exception {
        final IDataManager manager = DataManager2.getInstance(app());
        manager.setGradeType(gradeType);
        // its runtime outlives the test that loaded it, maybe for another user: loaded afresh
        manager.refreshTextbooks();
        Backend.idleUntil(() -> {
            // Textbooks are null until the refresh lands, and are read as none meanwhile.
            for (UserTextbookBean textbook : manager.getTextbooks() == null ? new UserTextbookBean[0] : manager.getTextbooks()) {
                if (textbook.getCourseId() == course) {
                    return true;
                }
            }
            return false;
        });
        manager.selectCourse(course);
        // Waits for the course switch and its grades before the course is stored.
        Backend.idleUntil(() -> manager.getCurrentCourseId() == course && manager.getGrades() != null);
        // the data manager outlives a test's preferences
        new UserInfoPref_(app()).courseId().put(course);
    }

    /** The next screen the app starts of the given class, passing over others. */
    public static Intent started(final Class<?> cls) throws Exception {
        // A one-slot array so the lambda can hand the intent out.
        final Intent[] found = new Intent[1];
        Backend.idleUntil(() -> {
            Intent next;
            // Drains the started-activity queue. Intents of other classes are consumed and
            // dropped, so a later call cannot find them.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // The intent must name an explicit component; its class is what gets built.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A key-point exercise of the chapter, started from the chapter tree's entry, once loaded. */
    public static ExerciseActivity keyPointExercise(int chapterId) throws Exception {
        ExerciseActivity.startKeyPointExercise(host(), COURSE, GRADE, chapterId);
        final ExerciseActivity activity = launch(started(ExerciseActivityShareImpl_.class));
        // The screen is usable only once its exercise has loaded.
        Backend.idleUntil(() -> activity.delegate.getExerciseBean() != null);
        return activity;
    }

    /** The view of the pager's page, made current. */
    public static View page(ExerciseActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.exercise_content);
        // Made current and idled first, so instantiateItem hands back the fragment the pager
        // already made, with its view.
        pager.setCurrentItem(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment fragment = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
        return fragment.getView();
    }

    /** Picks the options of the question (the exercise puts the questions not yet mastered first). */
    public static void choose(ExerciseActivity activity, int questionId, int... options) {
        // Question ids are turned into pages, since unmastered questions come first. Options are
        // 0-based children of the options group.
        ViewGroup group = (ViewGroup) page(activity, activity.delegate.getQuestionIndex(questionId)).findViewById(R.id.options);
        for (int option : options) {
            group.getChildAt(option).performClick();
        }
    }

    public static void fill(ExerciseActivity activity, int questionId, String... blanks) {
        ViewGroup group = (ViewGroup) page(activity, activity.delegate.getQuestionIndex(questionId)).findViewById(R.id.gapFillingGroup);
        // Blanks fill the gap fields in order; each string needs a field to go into.
        for (int i = 0; i < blanks.length; i++) {
            ((EditText) group.getChildAt(i)).setText(blanks[i]);
        }
    }

    /**
     * Answers the chapter's exercise - question 1 (single choice) right, 2 (multiple choice) half so
     * wrong, 3 (true/false) right, 4 (blanks) right, 5 (single choice) wrong - and submits it from
     * the answer card.
     */
    public static ExerciseReportActivity2 submitChapterExercise() throws Exception {
        // Four right out of five gives the 60 checked in ExerciseTest.
        ExerciseActivity exercise = keyPointExercise(CHAPTER);
        choose(exercise, 1, 2);
        choose(exercise, 2, 0);
        choose(exercise, 3, 0);
        fill(exercise, 4, "2", "8");
        choose(exercise, 5, 0);
        // Page 5 is the answer card, after the five questions on pages 0 to 4.
        page(exercise, 5).findViewById(R.id.fragment_question_answercard_button_submit).performClick();
        return launch(started(ExerciseReportActivity2_.class));
    }

    /**
     * Only static steps; no instances.
     */
    private Practice() {
    }
}
