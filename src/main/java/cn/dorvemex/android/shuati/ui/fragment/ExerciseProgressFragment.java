/*
 * Result summary for a finished exercise. newInstance stores the ExerciseBean in the arguments,
 * onCreate reads it back together with whether the user is at the exam stage, onViewCreated looks
 * up the views, and onViewStateRestored fills them. It shows the spent time as a clock string and
 * an animated ring with the percentage of correct answers. It also shows two stat lines that
 * differ between exam stage and normal practice, and hides and disables the submit button.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.views.epdrawable.EPDrawableProgressAnim;
import cn.dorvemex.android.shuati.ui.views.epdrawable.ExerciseProgressDrawable;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.UserInfoGetter;

import com.google.common.base.Preconditions;

import org.jetbrains.annotations.NotNull;

public class ExerciseProgressFragment extends Fragment {

    /**
     * Used only to display a text here; it is never started.
     */
    private Chronometer timeView;
    private TextView accuracyLabel;
    private ImageView progressImage;
    private TextView statText1;
    private TextView statText2;
    private TextView submitButton;

    /**
     * Filled from the arguments in onCreate; newInstance rejects null, so a bean is expected here
     * from then on.
     */
    @NotNull
    private ExerciseBean exerciseBean;
    /**
     * Read once in onCreate; selects which texts showStats writes.
     */
    private boolean examStage;

    /**
     * Throws NullPointerException at once for a null bean. The bean goes into the arguments as
     * Serializable, so it is still there when the fragment is recreated.
     */
    public static ExerciseProgressFragment newInstance(ExerciseBean exerciseBean) {
        Preconditions.checkNotNull(exerciseBean);
        ExerciseProgressFragment f = new ExerciseProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise", exerciseBean);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadExerciseBean();
        examStage = UserInfoGetter.isUserAtExamStage(getActivity());
    }

    private void loadExerciseBean() {
        exerciseBean = (ExerciseBean) getArguments().getSerializable("exercise");
    }

    /**
     * Builds a new ring drawable that starts at 0 progress; the ring and the progress arc share
     * one color over a gray inner circle with white text.
     */
    private Drawable buildProgressDrawable(){
        int color = getResources().getColor(R.color.exercise_progress_circle);
        int grayColor = getResources().getColor(R.color.exercise_progress_gray);
        Drawable progressDrawable = ExerciseProgressDrawable.builder()
                .setInitProgress(0)
                .setRingWidth(3)
                .setCircleScale(0.57f)
                .setProgressScale(0.79f)
                .setProgressWidth(24)
                .setRingColor(color)
                .setProgressColor(color)
                .setInnerCircleBgColor(grayColor)
                .setTextSize(24)
                .setTextColor(Color.WHITE)
                .build();
        return progressDrawable;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        timeView = (Chronometer) view.findViewById(R.id.time_view);
        accuracyLabel = (TextView) view.findViewById(R.id.accuracy_label);
        progressImage = (ImageView) view.findViewById(R.id.progress_view);
        statText1 = (TextView) view.findViewById(R.id.stat_text_1);
        statText2 = (TextView) view.findViewById(R.id.stat_text_2);
        submitButton = (TextView) view.findViewById(R.id.submit_button);
    }

    /**
     * Runs after onViewCreated every time the view is created, so each call redraws everything
     * from the bean, including a fresh progress drawable.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        showSpentTime();
        showAccuracyLabel();
        drawProgress();
        showStats();
        hideSubmitButton();
    }

    /**
     * A new drawable is set on every call. When the percentage is 0 it keeps its initial 0 and no
     * animation runs; otherwise the value climbs linearly from 0 to the percentage over 800 ms,
     * after a 100 ms delay.
     */
    private void drawProgress() {
        Drawable drawable = buildProgressDrawable();
        progressImage.setImageDrawable(drawable);
        int progressPercent = calculateProgressPercent(exerciseBean);
        if (progressPercent == 0){
            return;
        }
        EPDrawableProgressAnim.init()
                .duration(800)
                .interpolator(new LinearInterpolator())
                .startValue(0)
                .startDelay(100)
                .endValue(progressPercent)
                .render(drawable);
    }

    /**
     * Spent time is in milliseconds, and each field is padded to two digits; hours appear only
     * when non-zero. Example: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 01:02:05, while
     * 125,000 ms gives 02:05.
     */
    private void showSpentTime() {
        long spentTime = exerciseBean.getSpentTime();
        long hour = spentTime / 1000 / 3600;
        long minute = spentTime / 1000 / 60 % 60;
        long second = spentTime % 60000 / 1000;
        String hourStamp = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minuteStamp = minute < 10 ? "0" + minute : String.valueOf(minute);
        String secondStamp = second < 10 ? "0" + second : String.valueOf(second);

        String timeStamp = hour > 0 ? hourStamp + ":" + minuteStamp + ":" + secondStamp : minuteStamp + ":" + secondStamp;
        timeView.setText(timeStamp);
    }

    /**
     * Fixed Chinese caption for the accuracy ring.
     */
    private void showAccuracyLabel() {
        accuracyLabel.setText("正确率");
    }

    private void showStats() {
        // At exam stage the rank is truncated, not rounded, to one decimal: 87.56 becomes 875 and
        // then 87.5%. The site-wide average score is cut to a whole number. Otherwise the two
        // lines give the correct count and the total number of questions.
        if (examStage) {
            float scoreRank = Float.valueOf(exerciseBean.getScoreRank());
            String defeatSiteUserText = (int) (scoreRank * 10) / 10f + "%";
            statText1.setText("全站平均得分:" + (int) exerciseBean.getAverageScore() + "分");
            statText2.setText("已击败考生:" + defeatSiteUserText);
        } else {
            statText1.setText("正确数：" + AnswerCalculator.resolveRightCount(exerciseBean));
            statText2.setText("总题数：" + exerciseBean.getQuestionNum());
        }
    }

    /**
     * INVISIBLE hides the button but keeps its space in the layout; it is also relabelled and
     * disabled.
     */
    private void hideSubmitButton() {
        submitButton.setVisibility(View.INVISIBLE);
        submitButton.setText("已交卷");
        submitButton.setEnabled(false);
        submitButton.setClickable(false);
    }

    /**
     * Percentage of correct answers, truncated to an int: 7 correct out of 9 gives 77.8, returned
     * as 77, and a null bean gives 0. Float division keeps the fraction before scaling, where int
     * division would give 0 for anything short of all correct.
     */
    private static int calculateProgressPercent(ExerciseBean exerciseBean) {
        int progressPercent;
        if (exerciseBean == null) {
            progressPercent = 0;
        } else {
            float totalCount = exerciseBean.getQuestionNum();
            float correctCount = AnswerCalculator.resolveRightCount(exerciseBean);
            progressPercent = (int)((correctCount / totalCount) * 100);
        }
        return progressPercent;
    }

}
