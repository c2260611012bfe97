/*
 * Renders the exercise question currently shown into a shareable image topped by a course banner.
 * The constructor builds and lays out the question view at once and keeps its drawing-cache
 * bitmap. doInBackground then builds the banner from the stored course and email preferences and
 * stacks it above the question on a new ARGB_8888 bitmap. It writes that bitmap to the temporary
 * PNG path and returns the file's Uri.
 */
package cn.dorvemex.android.shuati.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.views.ItemQuestion;

import com.dralatro.umeng.shares.Util;

import java.io.File;

public class ExerciseImageTask extends CreateImageTask {

    private int width;
    private int height;
    private LayoutInflater inflater;
    private int itemIndex;
    private int materialStatus;
    private float scale;
    private ExerciseDelegate exerciseDelegate;
    private Context context;

    private Bitmap questionBitmap;

    /**
     * Rounds dp to pixels; for example, 179 dp at scale 1.5 gives 268.5 + 0.5 = 269 px after
     * truncation.
     */
    private int scaleToPx(int dp) {
        return (int) (dp * scale + 0.5f);
    }

    public ExerciseImageTask(Context context, ExerciseDelegate delegate, int width,
                             int itemIndex, float scale, int materialStatus,
                             int height) {
        this.width = width;
        this.itemIndex = itemIndex;
        this.scale = scale;
        this.materialStatus = materialStatus;
        this.height = height;
        exerciseDelegate = delegate;
        this.context = context;
        inflater = LayoutInflater.from(context);

        View questionView = createQuestionView(inflater, delegate);
        measureView(questionView, width, height);
        layoutView(questionView);
        questionBitmap = questionView.getDrawingCache();

        // A nonzero materialStatus only shows a toast; the question bitmap is built the same way
        // either way.
        if (materialStatus != 0) {
            Toast.makeText(context, "材料暂未添加", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Uri doInBackground(Void... params) {
        UserInfoPref_ store = new UserInfoPref_(context);
        int courseId = store.courseId().get();
        String text = Network.getCourseName(courseId);
        String info = store.email().get();
        View logoView = createLogo(inflater, text, info);
        // The banner takes the full width and a fixed sLogoHeight converted to pixels.
        measureView(logoView, width, scaleToPx(sLogoHeight));
        layoutView(logoView);
        Bitmap logoBitmap = logoView.getDrawingCache();

        int logoHeight = logoBitmap.getHeight();
        int questionHeight = questionBitmap.getHeight();
        // The output is as tall as both parts together, and the question is drawn starting at the
        // banner's bottom edge.
        int totalHeight = logoHeight + questionHeight;
        Bitmap out = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(logoBitmap, 0, 0, null);
        logoBitmap.recycle();

        canvas.drawBitmap(questionBitmap, 0, logoHeight, null);
        // The part bitmaps are recycled as soon as they are copied onto the canvas, so neither is
        // usable after this point.
        questionBitmap.recycle();

        String tempPng = ShareManager.getTempPngDir();
        File f = new File(tempPng);
        try {
            Util.saveBmp(out, f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        out.recycle();
        Uri uri = Uri.fromFile(f);
        return uri;
    }


    /**
     * Inflates the pager item layout with its top line hidden. It binds the delegate's current
     * question, its position among the total, and the user's saved answer, or null when no answer
     * exists.
     */
    private static View createQuestionView(LayoutInflater inflater, ExerciseDelegate delegate) {
        View topBar = inflater.inflate(R.layout.pager_item, null);
        topBar.setDrawingCacheEnabled(true);

        View topLine = topBar.findViewById(R.id.topLine);
        topLine.setVisibility(View.INVISIBLE);

        ItemQuestion itemQuestion = (ItemQuestion)topBar.findViewById(R.id.itemQuestion);

        ExerciseBean bean = delegate.getExerciseBean();
        int current = delegate.getCurrentItem();
        QuestionBean questionBean = bean.getQuestions().get(current);
        int totalCount = bean.getQuestionNum();
        AnswerBean answerBean = delegate.getUserAnswer(questionBean.getId());
        String userAnswer = answerBean==null?null:answerBean.getAnswer();

        itemQuestion.bind(questionBean, userAnswer, bean.getTitle(),
                    delegate, current,  totalCount,
                    1);
        return topBar;
    }
}
