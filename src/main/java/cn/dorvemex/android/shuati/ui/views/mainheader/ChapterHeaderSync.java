/*
 * Sync-mode header with its own layout, which also holds exercise-count and answer-count labels.
 * Data counts as usable only when the bean is non-null and its total exercise count is non-zero.
 * When usable, the base sync animates the gain counter and shows the exam container, and this
 * class then writes the two counts. Otherwise the counter is cleared, the other container shows,
 * and the count labels keep their previous text.
 */
package cn.dorvemex.android.shuati.ui.views.mainheader;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.ui.views.shuashuaview.ShuaShuaView;

public class ChapterHeaderSync extends BasicKeyPointHeader {

    private TextView tvExerciseCount;
    private TextView tvAnswerCount;

    public ChapterHeaderSync(Context context) {
        super(context);
    }

    @Override
    public boolean isExam() {
        return false;
    }

    /**
     * Runs inside the base constructor; the two label fields have no initializers, so these
     * assignments survive.
     */
    @Override
    protected View onCreateHeaderRoot(Context context) {
        View root = View.inflate(context, R.layout.item_chapter_header_new_sync, null);
        tvExerciseCount = (TextView) root.findViewById(R.id.item_chapter_header_new_sync_tv_exercise_count);
        tvAnswerCount = (TextView) root.findViewById(R.id.item_chapter_header_new_sync_tv_answer_count);
        return root;
    }

    @Override
    public void syncView(ChapterMetaBean bean) {
        super.syncView(bean);
        // Same check as in the base class, so a null bean never reaches the getters below.
        if (checkDataEnable(bean)) {
            String tmp;
            tmp = "练习 " + bean.getExerciseCount() + " 次";
            tvExerciseCount.setText(tmp);
            tmp = "答题 " + bean.getAnswerCount() + " 道";
            tvAnswerCount.setText(tmp);
        }
    }

    @Override
    protected ShuaShuaView onCreateShuaShuaView(View headerRoot) {
        return (ShuaShuaView) headerRoot.findViewById(R.id.item_chapter_header_tv_exam_banana);
    }

    @Override
    protected TextView onCreateTvTotalBanana(View headerRoot) {
        return (TextView) headerRoot.findViewById(R.id.item_chapter_header_tv_total_banana);
    }

    @Override
    protected TextView onCreateTvCheerUp(View headerRoot) {
        return (TextView) headerRoot.findViewById(R.id.item_chapter_header_new_exam_tv_cheer_up);
    }

    @Override
    protected View onCreateContainer(View headerRoot, boolean isExam) {
        return headerRoot.findViewById(isExam ? R.id.item_chapter_header_exam_container : R.id.item_chapter_header_key_point_container);
    }

    @Override
    protected boolean checkDataEnable(ChapterMetaBean bean) {
        return bean != null && bean.getTotalExercise() != 0;
    }
}
