package cn.dorvemex.android.shuati.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.share.data.AppInfo;
import cn.dorvemex.android.shuati.share.ui.ShareDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ExerciseActivityShareImplTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void sharesTheLinkOfTheCurrentQuestion() throws Exception {
        RankActivityTest.signIn("北京市第四中学初中部");
        Intent intent = ExerciseActivityShareImpl_.intent(RuntimeEnvironment.getApplication())
                .mType(3).mCourseId(11).mGradeId(110101).mChapterId(102).get();
        ExerciseActivityShareImpl activity = Robolectric.buildActivity(ExerciseActivityShareImpl_.class, intent).setup().get();
        Backend.idleUntil(() -> activity.delegate != null && activity.delegate.getExerciseBean() != null);
        QuestionBean question = activity.delegate.getSpecificQuestion(activity.delegate.getCurrentItem());

        // the question's "more" menu opens the share dialog
        ShadowStatFs.registerStats(activity.getCacheDir(), 1000, 1000, 1000);
        new ShareDialog().show(activity.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
        GridView targets = (GridView) activity.getSupportFragmentManager().findFragmentByTag("share").getView()
                .findViewById(R.id.share_package_grids);
        Backend.idleUntil(() -> targets.getAdapter().getItem(AppInfo.Sms.ordinal()) != null);
        targets.performItemClick(null, AppInfo.Sms.ordinal(), 0);

        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String body = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra("sms_body");
        assertTrue(body, body.endsWith(System.getProperty("shuati.endpoint") + "/tiku/czsx/question/" + question.getId()));
    }
}
