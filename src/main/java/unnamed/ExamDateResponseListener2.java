/*
 * Handles the reply to an exam-date request made while picking a school. It stores the returned
 * month-day date, may advance the stored exam year, dismisses the loading dialog and hands the
 * chosen school back to the fragment. A null reply, a non-zero response number, a date that fails
 * to parse and a request error all clear the stored date and set the year to 0. A date without a
 * dash leaves both values as they were.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import com.android.volley.VolleyError;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ExamDateResponseListener2 extends BasicResponseListener {

    final SchoolFragment fragment;
    final UserSchoolInfoBean schoolInfo;
    
	public ExamDateResponseListener2(SchoolFragment fragment, Context ctx,
			UserSchoolInfoBean schoolInfo) {
		super(ctx);
		this.fragment = fragment;
		this.schoolInfo = schoolInfo;
	}

	@Override
	protected void onSuccess(Object HttpResponse) {
		handleExamDate((ExamDateBean) HttpResponse);
	}
	
	protected void handleExamDate(ExamDateBean the) {
    	fragment.loadingDialog.dismiss();    	
    	// A response number other than 0 is handled the same way as a missing reply.
    	if (the == null || the.getResponseNo() != 0) {
    		SchoolFragment.getUserInfoPref(fragment).juniorExamDate().put("");
    		SchoolFragment.getUserInfoPref(fragment).juniorExamYear().put(0);
    		SchoolFragment.returnSchoolResult(fragment, schoolInfo);
    		return;
    	}
    	
    	String date = the.getDate();
    	// The date is expected as month, dash, day; for example "6-20" gives month 6 and day 20.
    	// Without a dash, nothing is stored, but the school is still returned.
    	if (date.contains("-")) {
	    	int indexOfLine = date.indexOf("-"); 
	    	int month = 0;
	    	int day = 0;
	    	try {
	    		month = Integer.parseInt(date.substring(0, indexOfLine));
	    		day = Integer.parseInt(date.substring(indexOfLine+1));
	    		
	    		// This line is reached only after both parts parse as integers. A string such as
	    		// "6-20-1" fails on the day part and goes to the catch block.
	    		SchoolFragment.getUserInfoPref(fragment).juniorExamDate().put(date);
	    		GregorianCalendar cal = new GregorianCalendar();
	    		int examYear = SchoolFragment.getUserInfoPref(fragment).juniorExamYear().get();
	    		// Rolls the stored year forward by one when it is this year and the exam day is
	    		// already past; Calendar.MONTH counts from 0.
	    		if (examYear > 0
	    				&& examYear == cal.get(Calendar.YEAR)
	    				&& (month - 1 < cal.get(Calendar.MONTH) || (month - 1 == cal.get(Calendar.MONTH) && day < cal.get(Calendar.DAY_OF_MONTH)))) {
	    			// Example: the stored year equals the current year and today is 21 June. For
	    			// "6-20", month - 1 = 5 equals Calendar.MONTH, and 20 < 21, so the year
	    			// becomes next year. A stored year of 0 is never advanced.
	    			SchoolFragment.getUserInfoPref(fragment).juniorExamYear().put(examYear + 1);
	    		}
	    	} catch (Exception e) {
	    		// A parse failure resets the date and year the same way a failed reply does, and
	    		// the school is still returned below.
	    		SchoolFragment.getUserInfoPref(fragment).juniorExamDate().put("");
	    		SchoolFragment.getUserInfoPref(fragment).juniorExamYear().put(0);
	    		
	    	}
    	}
    	SchoolFragment.returnSchoolResult(fragment, schoolInfo);
	}
	
	@Override
	protected void onError(VolleyError error) {
		SchoolFragment.getUserInfoPref(fragment).juniorExamDate().put("");
		SchoolFragment.getUserInfoPref(fragment).juniorExamYear().put(0);
		
		fragment.loadingDialog.dismiss();
		SchoolFragment.returnSchoolResult(fragment, schoolInfo);
	}

}
