package unnamed;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;

/**
 * One headed section of the report card: a template of the paper. count is the number of its
 * questions that have content, which is how many cells the section shows.
 */
public class ReportSection {
    private final int total;
    private final int count;
    private final String title;

    public ReportSection(int total, int count, String title) {
        this.total = total;
        this.count = count;
        this.title = title;
    }

    /**
     * Disabled questions found while resolving are ignored, since the callback does nothing.
     */
    public static ReportSection[] createSections(ExerciseBean bean) {
        return AnswerCalculator.resolveFixedHeaderInfo(bean, new AnswerCalculator.DisableQuestionFoundCallBack() {
            @Override
            public void callBack() {
            }
        });
    }

    /**
     * These accessors take the section as an argument; a null section throws NullPointerException.
     */
    public static int getCount(ReportSection section) {
        return section.count;
    }

    public static String getTitle(ReportSection section) {
        return section.title;
    }
}
