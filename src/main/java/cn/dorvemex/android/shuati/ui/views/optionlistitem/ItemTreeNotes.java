/*
 * A chapter row for notes: it titles the row with the chapter name and note count, always uses the
 * look-style button, and a press opens the note review for the course and chapter.
 */
package cn.dorvemex.android.shuati.ui.views.optionlistitem;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.dorvemex.android.shuati.data.bean.NoteChapterBean;
import cn.dorvemex.android.shuati.ui.activity.SolutionsReviewActivity;

@SuppressLint("ViewConstructor")
public class ItemTreeNotes extends ItemTreeGiant<NoteChapterBean> {
    public ItemTreeNotes(Context context, int courseId, int gradeId) {
        super(context, courseId, gradeId);
    }

    @Override
    protected void goPreview() {
        // Passes the course, the chapter id and the chapter name; the grade id is not used here.
        SolutionsReviewActivity.startNoteReview(getContext(), getCourseId(), getItem().getChapterId(), getItem()
                .getChapterName());
    }

    @Override
    protected String getTitleText() {
        return getItem().getChapterName();
    }

    @Override
    protected int getCountText() {
        return getItem().getNoteCount();
    }

    @Override
    protected ButtonType getButtonType() {
        return ButtonType.Look;
    }
}
