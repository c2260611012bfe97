/*
 * Renders an exercise report into one bitmap, saves it to a fixed file on external storage and
 * returns its Uri through CreateImageTask's listener path. The report body is inflated, bound to
 * the exercise, measured to an exact height derived from the question count, and captured from its
 * drawing cache or by drawing it into a new bitmap. When the exercise has chapter capacity
 * changes, a second view listing them is captured the same way and stacked beneath. Any failure
 * stores a RuntimeException in e and returns null, which onPostExecute reports through onFailed.
 */
package cn.dorvemex.android.shuati.share.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;
import cn.dorvemex.android.shuati.share.tools.Util;
import cn.dorvemex.android.shuati.ui.views.ExpandableGridView;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.Capacity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

import unnamed.AnswerGridAdapter;

public class ReportImageTask extends CreateImageTask {

    private LayoutInflater inflater;
    private ExerciseBean exercise;
    /**
     * width is in pixels and goes straight into measureView and createBitmap; heights are computed
     * in dp and converted with density.
     */
    private int width, height;
    private float density;
    /**
     * e holds the failure for onPostExecute; courseId is read once, in the constructor.
     */
    int courseId;    private Exception e;

    public ReportImageTask(Context context,ExerciseBean exercise,int width, int height,
                           float density) {
        this.inflater = LayoutInflater.from(context);
        this.exercise = exercise;
        this.width = width;
        this.height = height;
        this.density = density;
        // The course id is read from preferences on the constructing thread, not in the
        // background.
        courseId = new UserInfoPref_(context).courseId().get();
    }

    /**
     * At density 3, the 606 dp report height becomes 1818.5, truncated to 1818 px.
     */
    protected int dp2px(int dp){        return (int) (dp * density + 0.5f);    }

    /**
     * 320 dp is the fixed part of the report height; an inflation or binding failure ends the task
     * before anything is measured.
     */
    @Override
    protected Uri doInBackground(Void... params) {        View rootV;        try {            rootV = inflateReportView(inflater, courseId, exercise, new AnswerGridAdapter(null));        } catch (Exception e){            e.printStackTrace();            this.e = new RuntimeException("ReportImageTask create image body failed");            return null;        }        int height = 320;
        // With 12 questions there are 3 rows, so 286 dp of content and a total of 606 dp.
        int contentHeight = calcContentHeight(exercise.getQuestionNum());
        height += contentHeight;        measureView(rootV, width, dp2px(height));        layoutView(rootV);
        // The view's size is exact, so the captured bitmap is width px by the converted height.
        // The chapter section is added only when Capacity holds at least one entry.
        Bitmap rootBmp = rootV.getDrawingCache(true);        if (rootBmp == null) rootBmp = renderView(rootV);        Capacity capacity = new Capacity(exercise.getChapterInfo());        if(!capacity.isEmpty()){            try {                View chapterV = inflateChapterView(inflater,capacity);                measureView(chapterV, width, dp2px(calcChapterHeight(capacity)));                layoutView(chapterV);                Bitmap chapterBmp = chapterV.getDrawingCache(true);                if (chapterBmp == null) chapterBmp = renderView(chapterV);                int rootH = rootBmp.getHeight();                int chapterH = chapterBmp.getHeight();
                // stack the chapter section below the report body
                Bitmap result = Bitmap.createBitmap(width, rootH + chapterH, Bitmap.Config.ARGB_8888);
                // Each source bitmap is freed right after it is drawn, and the combined bitmap
                // takes rootBmp's place for the save.
                Canvas canvas = new Canvas(result);                Paint p = createPaint();                canvas.drawBitmap(rootBmp, 0, 0, p);                rootBmp.recycle();                canvas.drawBitmap(chapterBmp, 0, rootH, p);                chapterBmp.recycle();                rootBmp = result;            } catch (Exception e){                this.e = new RuntimeException("ReportImageTask create bananaBar failed");                e.printStackTrace();                return null;            }        }
        // A fixed file name, so each run overwrites the previous image.
        String fileLocation = Environment.getExternalStorageDirectory().getPath() + "/tempShared.png";
        File f = new File(fileLocation);        try {            Util.saveBmp(rootBmp, f);        } catch (IOException e) {            this.e = new RuntimeException("ReportImageTask save bitmap failed");            e.printStackTrace();            return null;        }
        // Freed after saving; the returned Uri refers only to the file.
        rootBmp.recycle();
        return Uri.fromFile(f);    }

    /**
     * Five answers per row; questionNum of 0 still yields one row.
     */
    // A view larger than the drawing cache allows gets no cache; it is drawn into a new bitmap.
    private static Bitmap renderView(View v){        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);        v.draw(new Canvas(b));        return b;    }

    /**
     * For example, 12 questions give (11 / 5) + 1 = 3 rows, and 3 * 80 + 46 = 286 dp.
     */
    private static int calcContentHeight(int questionNum){        int rows = (((questionNum - 1) / 5) + 1);        return (rows * 80) + 46;    }

    /**
     * 90 dp of fixed space plus 85 dp per listed chapter: 2 ups and 1 down give 90 + 255 = 345 dp.
     */
    private static int calcChapterHeight(Capacity capacity){        return 90 + ((capacity.getDowns().size() + capacity.getUps().size())*85);    }

    /**
     * The drawing cache is enabled so that getDrawingCache can later return a bitmap; ups are
     * listed before downs.
     */
    private static View inflateChapterView(LayoutInflater layoutInflater, Capacity capacity){        View root = layoutInflater.inflate(R.layout.report_chapter_layout, null);        root.setDrawingCacheEnabled(true);        LinearLayout container = (LinearLayout) root.findViewById(R.id.container);
        addChapterItems(container, layoutInflater, capacity.getUps());        addChapterItems(container, layoutInflater, capacity.getDowns());
        return root;    }

    /**
     * Each item is inflated with no parent, bound, and then appended to the container in list
     * order.
     */
    private static void addChapterItems( ViewGroup container, LayoutInflater inflater,List<ExerciseChapterBean> chapterBeans){        int j = chapterBeans.size();        for(int i=0;i<j;i++){            View v = inflater.inflate(R.layout.report_chapter_item, null);            ExerciseChapterBean bean = chapterBeans.get(i);            bindChapterItem(container, i, j, v, bean);        }    }

    /**
     * Both rating bars are made indicators, so they only display values; both drawables are chosen
     * from the chapter's capacity change.
     */
    private static void bindChapterItem(ViewGroup container, int position,int count,View v, ExerciseChapterBean bean){        ImageView experienceView = (ImageView) v.findViewById(R.id.experience);        TextView textView = (TextView) v.findViewById(R.id.text);        RatingBar oldLevelView = (RatingBar) v.findViewById(R.id.old_level);        RatingBar levelView = (RatingBar) v.findViewById(R.id.capacity_level);        ImageView levelChangeView = (ImageView) v.findViewById(R.id.capacity_change);
        textView.setText(bean.getChapterName());        oldLevelView.setRating(bean.getOldCapacity());        levelView.setRating(bean.getNewCapacity());
        oldLevelView.setIsIndicator(true);        levelView.setIsIndicator(true);
        experienceView.setBackgroundResource(AnswerCalculator.resolveCapacityListItem(bean.getCapacityChanges()));
        levelChangeView.setBackgroundResource(AnswerCalculator.resolveCapacityArrow(bean.getCapacityChanges()));
        container.addView(v);    }

    /**
     * Fills the course heading, right and total counts, title, date and answer grid, and enables
     * the drawing cache for capture.
     */
    private static View inflateReportView(LayoutInflater inflater,int courseId,ExerciseBean exercise,
                                              AnswerGridAdapter adapter){        View root = inflater.inflate(R.layout.answer_result_summary3, null);        root.setDrawingCacheEnabled(true);
        TextView course = (TextView) root.findViewById(R.id.course);        course.setText(Network.getCourseNameHanzi(courseId) + "练习报告");        TextView rightCountView = (TextView) root.findViewById(R.id.rightCount);        TextView totalCountView = (TextView) root.findViewById(R.id.totalCount);        rightCountView.setText(""+ AnswerCalculator.resolveRightCount(exercise));        totalCountView.setText("道/" + exercise.getQuestionNum() + "道");
        // finishTime is multiplied by 1000L, so seconds become milliseconds in long arithmetic
        // without int overflow.
        TextView titleView = (TextView) root.findViewById(R.id.titleView);        TextView timeView = (TextView) root.findViewById(R.id.timeView);        titleView.setText("练习名称：" + exercise.getTitle());        timeView.setText("练习时间：" + DateFormatUtils.format(exercise.getFinishTime() * 1000L, "yyyy年MM月dd日"));
        // The adapter gets the exercise before it is attached to the grid.
        ExpandableGridView excerciseGrid = (ExpandableGridView) root.findViewById(R.id.excerciseGrid);        adapter.setExercise(exercise);        excerciseGrid.setAdapter(adapter);
        return root;    }

    @Override
    protected void onPostExecute(Uri result) {
        // Only a null result with a stored error goes to onFailed; every other case goes through
        // the base class to onImagedCreated.
        if(result == null && e != null){            if(mListener != null){                mListener.onFailed(e);            }        } else {            super.onPostExecute(result);        }    }
}
