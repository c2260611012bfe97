package cn.dorvemex.android.shuati.ui.activity;

import cn.dorvemex.android.shuati.data.bean.Bean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;

/**
 * Holds the stage's option count, stored year, "M-D" exam date and school for one screen instance.
 */
public class ExamDateActivity$ExamBean extends Bean {
    /**
     * Reference to the owning activity, set once in the constructor.
     */
    final ExamDateActivity activity;

    public ExamDateActivity$ExamBean(ExamDateActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Number of consecutive years listed, starting from the first year whose exam date has not
     * passed.
     */
    private int count;
    private int year;
    private String date;
    private UserSchoolInfoBean school;

    public int getCount() {
        int i = count;
        return i;
    }

    public void setCount(int i) {
        count = i;
    }

    public int getYear() {
        int i = year;
        return i;
    }

    public void setYear(int i) {
        year = i;
    }

    public String getDate() {
        String s = date;
        return s;
    }

    public void setDate(String s) {
        date = s;
    }

    public UserSchoolInfoBean getSchool() {
        UserSchoolInfoBean bean = school;
        return bean;
    }

    public void setSchool(UserSchoolInfoBean bean) {
        school = bean;
    }
}
