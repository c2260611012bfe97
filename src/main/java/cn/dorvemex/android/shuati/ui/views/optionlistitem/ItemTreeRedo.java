/*
 * A chapter row that sends the user back into practice on wrong answers: it shows the chapter name
 * with its mistake count, always uses the go-doing button, and a press starts the error exercise.
 */
package cn.dorvemex.android.shuati.ui.views.optionlistitem;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.dorvemex.android.shuati.data.bean.MistakeChapterBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

@Deprecated
@SuppressLint("ViewConstructor")
public class ItemTreeRedo extends ItemTreeGiant<MistakeChapterBean> {
    public ItemTreeRedo(Context context, int courseId, int gradeId) {
        super(context, courseId, gradeId);
    }

    @Override
    protected void goPreview() {
        // Unlike the favorite, mistake and note rows, this also passes the grade id.
        ExerciseActivity.startErrorExercise(getContext(), getCourseId(), getGradeId(), getItem().getChapterId());
    }

    @Override
    protected String getTitleText() {
        return getItem().getChapterName();
    }

    @Override
    protected int getCountText() {
        return getItem().getMistakeNum();
    }

    @Override
    protected ButtonType getButtonType() {
        return ButtonType.GoDoing;
    }


}
