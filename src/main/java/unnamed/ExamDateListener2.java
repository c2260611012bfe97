/*
 * Handles the exam-date reply in the city fragment's flow. It dismisses the progress dialog,
 * stores the date string and may move the stored exam year on, then hands the school info it was
 * built with to onExamDateLoaded. A request error, a null body, a nonzero response number or a
 * dashed date whose parts fail to parse resets the stored date to an empty string and the year to
 * 0.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

import com.android.volley.VolleyError;

import java.util.GregorianCalendar;

public class ExamDateListener2 extends BasicResponseListener {

    final CityFragment fragment;
    final UserSchoolInfoBean schoolInfo;

    public ExamDateListener2(CityFragment fragment, Context context, UserSchoolInfoBean userschoolinfobean) {
        super(context);
        this.fragment = fragment;
        schoolInfo = userschoolinfobean;
    }

    @Override
    protected void onSuccess(Object obj) {
        handleExamDate((ExamDateBean) obj);
    }

    protected void handleExamDate(ExamDateBean examdatebean) {
        CityFragment.getProgressDialog(fragment).dismiss();
        if (examdatebean != null && examdatebean.getResponseNo() == 0) {
            String date = examdatebean.getDate();
            // The date is read as month, dash, day, so "6-20" gives month 6 and day 20. A date
            // with no dash is neither stored nor cleared, and the earlier preference values stay.
            if (date.contains("-")) {
                int index = date.indexOf("-");
                try {
                    int month = Integer.parseInt(date.substring(0, index));
                    int day = Integer.parseInt(date.substring(index + 1));
                    // The raw string is stored only after both parts parse as integers, so a dated
                    // string that fails to parse goes to the catch and is replaced by an empty
                    // one.
                    fragment.mPref.juniorExamDate().put(date);
                    GregorianCalendar gregoriancalendar = new GregorianCalendar();
                    // A stored year of 0 is never moved on. A year is advanced by one only when it
                    // equals the current year and the month and day have already passed.
                    int year = fragment.mPref.juniorExamYear().get();
                    // Calendar field 1 is YEAR, 2 is MONTH (counted from 0) and 5 is DAY_OF_MONTH.
                    // For example, "6-20" checked on July 25 is past, so the year moves to the
                    // next one.
                    if (year > 0 && year == gregoriancalendar.get(1) && (month - 1 < gregoriancalendar.get(2) || (month - 1 == gregoriancalendar.get(2) && day < gregoriancalendar.get(5))))
                        fragment.mPref.juniorExamYear().put(year + 1);
                } catch (Exception exception) {
                    fragment.mPref.juniorExamDate().put("");
                    fragment.mPref.juniorExamYear().put(0);
                }
            }
        } else {
            fragment.mPref.juniorExamDate().put("");
            fragment.mPref.juniorExamYear().put(0);
        }
        CityFragment.onExamDateLoaded(fragment, schoolInfo);
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        fragment.mPref.juniorExamDate().put("");
        fragment.mPref.juniorExamYear().put(0);
        CityFragment.getProgressDialog(fragment).dismiss();
        CityFragment.onExamDateLoaded(fragment, schoolInfo);
    }
}
