/*
 * Exam-mode header with its own layout, in which one click listener serves the study and exam-info
 * views. After the base sync it fills in the exam label, a countdown in days, the answer count and
 * practice days. It also shows either the empty placeholder or the chapter container. The
 * countdown reads an exam year and a month-day string from user preferences, moving a past date
 * forward and saving the new year. Its data check always passes, so the base class always shows
 * the exam container and renders the gain counter.
 */
package cn.dorvemex.android.shuati.ui.views.mainheader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.ui.views.shuashuaview.ShuaShuaView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.ChapterExamClickListener;

public class ChapterHeaderExam extends BasicKeyPointHeader {

    private TextView tvExamType;
    private TextView tvDaysToExam;
    private TextView tvAnswerCount;
    private TextView tvExerciseDays;
    private View emptyContainer;
    private View chapterContainer;
    private View examInfoView;
    private View studyView;

    public ChapterHeaderExam(Context context) {
        super(context);
    }

    @Override
    public boolean isExam() {
        return true;
    }

    /**
     * Called from the base constructor before this class's field initializers would run. The
     * fields assigned here have no initializers, which keeps these values from being overwritten
     * once super returns.
     */
    @Override
    protected View onCreateHeaderRoot(final Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_chapter_header_new_exam, null);
        tvExamType = (TextView) root.findViewById(R.id.item_chapter_header_new_exam_tv_exam_type);
        tvDaysToExam = (TextView) root.findViewById(R.id.item_chapter_header_new_exam_tv_days_to_exam);
        tvAnswerCount = (TextView) root.findViewById(R.id.item_chapter_header_new_exam_tv_answer_count);
        tvExerciseDays = (TextView) root.findViewById(R.id.item_chapter_header_new_exam_tv_exercise_days);
        emptyContainer = root.findViewById(R.id.item_chapter_header_new_exam_empty_container);
        ChapterExamClickListener clickListener = new ChapterExamClickListener(this, null);
        chapterContainer = root.findViewById(R.id.item_chapter_header_new_exam_chapter_container);
        examInfoView = root.findViewById(R.id.item_chapter_header_new_exam_ib_exam_info);
        studyView = root.findViewById(R.id.item_chapter_header_exercise_analysis);
        studyView.setOnClickListener(clickListener);
        examInfoView.setOnClickListener(clickListener);
        return root;
    }

    @Override
    public void syncView(ChapterMetaBean bean) {
        // bean must be non-null: the base class reads it because checkDataEnable never rejects,
        // and getChapters() is read below.
        super.syncView(bean);
        // The label alone depends on the grade; the same juniorExamYear and juniorExamDate
        // preferences feed the countdown either way.
        String examTypeText = isJuniorGrade() ? "距离中考" : "距离高考";
        tvExamType.setText(examTypeText);
        int daysToExam = getDaysToExam();
        // A -1 from getDaysToExam is shown as a question mark.
        String daysToExamText = (daysToExam == -1 ? "?" : String.valueOf(daysToExam)) + "天";
        tvDaysToExam.setText(daysToExamText);
        String answerCount = bean.getAnswerCount() + "道";
        tvAnswerCount.setText(answerCount);
        String daysText = bean.getDays() + "天";
        tvExerciseDays.setText(daysText);
        updateContainers(bean.getChapters().size() != 0);
    }

    /**
     * Exactly one of the empty placeholder and the chapter container is visible.
     */
    private void updateContainers(boolean existChapter) {
        emptyContainer.setVisibility(existChapter ? View.GONE : View.VISIBLE);
        chapterContainer.setVisibility(existChapter ? View.VISIBLE : View.GONE);
    }

    /**
     * 计算距离考试的天数，无法计算时返回-1。考试日期已过时顺延到下一年。
     */
    private int getDaysToExam() {
        UserInfoPref_ userInfoPref = new UserInfoPref_(getContext());
        int daysToCollege;
        int year = userInfoPref.juniorExamYear().get();
        String date = userInfoPref.juniorExamDate().get();
        // A year of zero or below, or an empty date, means no exam date is set.
        if (year <= 0
                || TextUtils.isEmpty(date)) {
            daysToCollege = -1;
        } else if (date.contains("-")) {
            boolean success;
            int lineIndex = date.indexOf("-");
            int month;
            int day;
            try {
                // "6-" leaves an empty day string and "a-1" has a non-number month; both throw
                // NumberFormatException, which is caught below and gives -1.
                month = Integer.parseInt(date.substring(0, lineIndex)) - 1;
                day = Integer.parseInt(date.substring(lineIndex + 1));
                GregorianCalendar cal = new GregorianCalendar();
                // An exam date earlier than today moves to its next occurrence, and that year is
                // written back to the preference so later calls agree.
                if (year < cal.get(Calendar.YEAR)
                        || (year == cal.get(Calendar.YEAR) && month < cal.get(Calendar.MONTH))
                        || (year == cal.get(Calendar.YEAR)
                        && month == cal.get(Calendar.MONTH)
                        && day < cal.get(Calendar.DAY_OF_MONTH))) {
                    // Example: a stored year before the current one becomes this year if the
                    // month-day is still ahead, or next year if it has already passed this year.
                    boolean passedThisYear = month < cal.get(Calendar.MONTH)
                            || (month == cal.get(Calendar.MONTH) && day < cal.get(Calendar.DAY_OF_MONTH));
                    year = cal.get(Calendar.YEAR) + (passedThisYear ? 1 : 0);
                    userInfoPref.juniorExamYear().put(year);
                }
                success = true;
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                success = false;
                month = 0;
                day = 0;
                Log.e("ChapterHeaderExam", Log.getStackTraceString(e));
            }
            if (!success) {
                daysToCollege = -1;
            } else {
                // Midnight at the start of the exam day, local time.
                GregorianCalendar input = new GregorianCalendar(year, month, day);
                long diff = input.getTimeInMillis() - System.currentTimeMillis();
                // Division truncates toward zero before one is added. An exam midnight 36 hours
                // away gives 1 + 1 = 2. On the exam day itself the gap is negative but under a
                // day, truncates to 0, and gives 1.
                daysToCollege = (int) (diff / (1000L * 60 * 60 * 24L)) + 1;
            }
        } else {
            daysToCollege = -1;
        }
        return daysToCollege;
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
        if (isExam) {
            return headerRoot.findViewById(R.id.item_chapter_header_exam_container);
        } else {
            return headerRoot.findViewById(R.id.item_chapter_header_key_point_container);
        }
    }

    @Override
    protected boolean checkDataEnable(ChapterMetaBean bean) {
        // Always true, so the exam layout counts as usable even with no exercises.
        return true;
    }


    /**
     * gradeType为3时显示高考，其余显示中考。
     */
    private boolean isJuniorGrade() {
        int gradeType = getDataManager().getGradeType();
        if (gradeType == 4) {
            return true;
        } else if (gradeType == 3) {
            return false;
        }
        return true;
    }
}
