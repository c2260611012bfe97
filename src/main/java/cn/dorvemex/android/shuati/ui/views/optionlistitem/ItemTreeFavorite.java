/*
 * A chapter row for collected questions: it titles the row with the chapter name and collected
 * count, always uses the look-style button, and a press opens the collection review for the course
 * and chapter.
 */
package cn.dorvemex.android.shuati.ui.views.optionlistitem;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.dorvemex.android.shuati.data.bean.CollectChapterBean;
import cn.dorvemex.android.shuati.ui.activity.SolutionsReviewActivity;

@SuppressLint("ViewConstructor")
public class ItemTreeFavorite extends ItemTreeGiant<CollectChapterBean> {

    public ItemTreeFavorite(Context context, int courseId, int gradeId) {
        super(context, courseId, gradeId);
    }

    @Override
    protected void goPreview() {
        // Passes the bean's own id where the mistake and note rows pass a chapter id.
        SolutionsReviewActivity.startCollectionReview(getContext(), getCourseId(), getItem().getId(), getItem().getChapterName());
    }

    @Override
    protected String getTitleText() {
        return getItem().getChapterName();
    }

    @Override
    protected int getCountText() {
        return getItem().getCollectCount();
    }

    @Override
    protected ButtonType getButtonType() {
        return ButtonType.Look;
    }
}
