/*
 * A chapter row for wrong answers: it shows the chapter name with its mistake count, and a press
 * opens the error review for the course and chapter.
 */
package cn.dorvemex.android.shuati.ui.views.optionlistitem;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.data.bean.MistakeChapterBean;
import cn.dorvemex.android.shuati.ui.activity.SolutionsReviewActivity;

@SuppressLint("ViewConstructor")
public class ItemTreeMistake extends ItemTreeGiant<MistakeChapterBean> {
    public ItemTreeMistake(Context context, int courseId, int gradeId) {
        super(context, courseId, gradeId);
    }

    @Override
    protected void goPreview() {
        SolutionsReviewActivity.startErroReview(getContext(), getCourseId(), getItem().getChapterId(), getItem()
                .getChapterName());
    }

    @Override
    protected String getTitleText() {
        return getItem().getChapterName();
    }

    @Override
    protected int getCountText() {
        return getItem().getMistakeNum();
    }

    /**
     * Read once when the class loads; tablets get the go-doing button style, while a press still
     * opens the error review rather than an exercise.
     */
    private static final boolean tablet = ChampionApplication.isTablet();

    @Override
    protected ButtonType getButtonType() {
        return tablet?ButtonType.GoDoing:ButtonType.Look;
    }
}
