/*
 * Carries the exam settings that ExamDateActivity builds in onCreate and reads back while filling
 * and selecting the year list: how many years to offer, the chosen year, the stored month-day date
 * text and the chosen school.
 */
package cn.dorvemex.android.shuati.ui.activity;

import cn.dorvemex.android.shuati.data.bean.Bean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;

public class ExamDateActivity$ExamBean extends Bean {
    /**
     * Owning activity, set once by the constructor and never read within this class.
     */
    final ExamDateActivity activity;

    public ExamDateActivity$ExamBean(ExamDateActivity activity) {
        super();
        this.activity = activity;
    }

    private int count;
    private int year;
    private String date;
    private UserSchoolInfoBean school;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public UserSchoolInfoBean getSchool() {
        return school;
    }

    public void setSchool(UserSchoolInfoBean school) {
        this.school = school;
    }
}
