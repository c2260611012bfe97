/*
 * Lets the user pick an exam year for the current stage, either as a step of initial setup that
 * returns the choice to its caller or as a change saved over the network. onCreate loads the
 * stage, year, school and stored month-day date from preferences or intent extras into an
 * ExamDateActivity$ExamBean. afterViews then asks for a school if none is known, fetches the date
 * if none is stored, or lists the coming years. Network replies arrive in listener objects outside
 * this class, which reach the bean, dialog, selection and list filling through the static
 * accessors. setViewState decides which of the list, school chooser and retry button is visible.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.ExamDateQueryResponseListener;
import unnamed.ExamDateSetResponseListener;

@EActivity(R.layout.activity_exam_date)
public class ExamDateActivity extends BaseActivity {

    public static final String TAG = ExamDateActivity.class.getSimpleName();

    @Pref
    public UserInfoPref_ userInfoPref;

    @ViewById(R.id.dateListView)
    public ListView mListView;
    @ViewById(R.id.school_batch_choose_layout)
    protected LinearLayout mSchoolLayout;
    @ViewById(R.id.school_batch_retry)
    protected TextView mRetryBtn;

    private SimpleAdapter adapter;
    /**
     * Rows for the adapter, one map per offered year under the key "year", filled by populateDates
     * in ascending year order.
     */
    private List<Map<String, Integer>> examDates;
    private ExamDateActivity$ExamBean examBean;
    private int firstYear;
    /**
     * Index of the row matching the saved year, or -1 when none matches; reset on every population
     * and changeable by the response listeners.
     */
    private int selectedIndex = -1;

    @Extra("stage")
    public int currentStage;
    @Extra("year")
    public int currentYear;
    @Extra("school")
    protected UserSchoolInfoBean school;
    @Extra("initial")
    protected boolean initial;

    /**
     * Shared by the fetch and save paths; only the most recently created dialog is kept here, and
     * that is the one onDestroy dismisses.
     */
    private Dialog loadingDialog;

    // Accessors used by the response listeners in the unnamed package
    public static ExamDateActivity$ExamBean getExamBean(ExamDateActivity activity) {
        return activity.examBean;
    }

    public static Dialog getLoadingDialog(ExamDateActivity activity) {
        return activity.loadingDialog;
    }

    public static int getSelectedIndex(ExamDateActivity activity) {
        return activity.selectedIndex;
    }

    public static void setSelectedIndex(ExamDateActivity activity, int index) {
        activity.selectedIndex = index;
    }

    public static void populateDates(ExamDateActivity activity) {
        activity.populateDates();
    }

    public static void clearSavedDate(ExamDateActivity activity) {
        activity.clearSavedDate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ExamDateActivity_ assigns the preferences before calling this method, so this fallback
        // matters only when the activity runs without that subclass.
        if (userInfoPref == null) {
            userInfoPref = new UserInfoPref_(this);
        }
        int selection = userInfoPref.theme().get();
        setTheme(selection == 0 ? R.style.up_theme : R.style.down_theme);
        // Outside initial setup the stage comes from preferences and overrides any stage extra;
        // during setup the extras alone supply stage, year and school.
        if (!initial) {
            currentStage = userInfoPref.gradeType().get();
        }
        examBean = new ExamDateActivity$ExamBean(this);
        // Stage 4 offers four years and uses the junior preference keys; stage 3 offers three
        // years and uses the senior keys.
        if (currentStage == 4) {
            setTitle(getString(R.string.title_junior_exam_date));
            examBean.setCount(4);
            examBean.setDate(userInfoPref.juniorExamDate().get());
            if (!initial) {
                currentYear = userInfoPref.juniorExamYear().get();
                // A stored school that is not valid JSON is logged and treated as missing, so
                // afterViews shows the school chooser.
                try {
                    school = new Gson().fromJson(userInfoPref.juniorSchool().get(), UserSchoolInfoBean.class);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    school = null;
                }
            }
            examBean.setYear(currentYear);
            examBean.setSchool(school);
        } else if (currentStage == 3) {
            setTitle(getString(R.string.title_senior_exam_date));
            examBean.setCount(3);
            examBean.setDate(userInfoPref.seniorExamDate().get());
            if (!initial) {
                currentYear = userInfoPref.seniorExamYear().get();
                try {
                    school = new Gson().fromJson(userInfoPref.seniorSchool().get(), UserSchoolInfoBean.class);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    school = null;
                }
            }
            examBean.setYear(currentYear);
            examBean.setSchool(school);
        } else {
            // Any other stage closes the screen; examBean already exists at this point, so
            // afterViews still finds a bean, just with no school.
            finish();
        }
    }

    @AfterViews
    protected void afterViews() {
        examDates = new ArrayList<>();
        adapter = new SimpleAdapter(this, examDates, R.layout.item_exam_date,
                new String[]{"year"}, new int[]{R.id.exam_date_year});
        mListView.setAdapter(adapter);

        if (examBean.getSchool() == null) {
            setViewState(1);
        } else {
            resolveExamDate();
        }
    }

    @Click(R.id.school_batch_choose)
    public void toSetSchool() {
        Intent intent = new Intent(this, SchoolInitActivity_.class);
        // Stages are one-based, so stage 3 reads element 2 of the stages array; the chosen school
        // comes back to onActivityResult under request code 273.
        intent.putExtra("stage",Constant.getStages()[currentStage-1]);
        startActivityForResult(intent, 273);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply with request code 273, result code 2 and extras is handled. The retry state
        // is shown first, and resolveExamDate then replaces it with loading or the list when it
        // can.
        if (requestCode == 273 && resultCode == 2 &&
                data != null && data.getExtras() != null) {
            setViewState(2);
            examBean.setSchool((UserSchoolInfoBean) data.getSerializableExtra("school"));
            resolveExamDate();
        }
    }

    private void resolveExamDate() {
        // An empty stored date means the server must supply it; the loading state hides every
        // section while the request runs.
        if (TextUtils.isEmpty(examBean.getDate())) {
            setViewState(3);
            getExamDate();
        } else {
            populateDates();
        }
    }

    @Click(R.id.school_batch_retry)
    public void getExamDate() {
        new Network(this).getJuniorExamDate(
                new ExamDateQueryResponseListener(this, this),
                examBean.getSchool().getSchoolId());
        loadingDialog = ChampionApplication.createLoadingDialog(this, "正在获取考试日期...", this);
        loadingDialog.show();
    }

    private void clearSavedDate() {
        (currentStage == 3 ? userInfoPref.seniorExamDate() : userInfoPref.juniorExamDate()).put("");
        setViewState(2);
    }

    /**
     * Expects the date as month-day text such as "6-7": month 6 becomes zero-based 5 to match
     * Calendar.MONTH. If that day has already passed this year, the list starts next year, so in
     * July the first row is nowYear + 1; with a count of 3 the rows are that year and the next
     * two.
     */
    private void populateDates() {
        setViewState(0);
        int year;
        int count;
        GregorianCalendar calendar = new GregorianCalendar();
        int nowYear = calendar.get(Calendar.YEAR);
        String date = examBean.getDate();
        // Text without a dash, or with a non-numeric part such as "6-" (whose empty day fails to
        // parse), lists nothing and falls through to the retry state.
        if (date.contains("-")) {
            int index = date.indexOf("-");
            try {
                int month = Integer.parseInt(date.substring(0, index)) - 1;
                int day = Integer.parseInt(date.substring(index + 1));
                // A date equal to today still counts as this year.
                if (month < calendar.get(Calendar.MONTH) || (month == calendar.get(Calendar.MONTH) && day < calendar.get(Calendar.DAY_OF_MONTH))) {
                    year = nowYear + 1;
                } else {
                    year = nowYear;
                }
                count = examBean.getCount();
                firstYear = year;
                for (int i = 0; i < count; i++, year++) {
                    Map<String, Integer> item = new HashMap<>();
                    item.put("year", year);
                    examDates.add(item);
                }
                adapter.notifyDataSetChanged();

                // The saved year checks its row only when it is non-zero and falls inside the
                // listed range; otherwise nothing is checked and selectedIndex stays -1.
                currentYear = examBean.getYear();
                selectedIndex = -1;
                if (currentYear != 0 && examDates.size() > 0) {
                    for (Map<String, Integer> map : examDates) {
                        if (map.get("year") == currentYear) {
                            selectedIndex = examDates.indexOf(map);
                            break;
                        }
                    }
                    if (selectedIndex >= 0) {
                        mListView.setItemChecked(selectedIndex, true);
                    }
                }
                // Returning here skips the retry state below, which is reached only when the date
                // could not be parsed.
                return;
            } catch (NumberFormatException e) {
                Log.e(TAG, date + "can not parse to date.\r" + "\n" + e.getStackTrace());
            }
        }
        setViewState(2);
    }

    /**
     * Flag 3 hides all three sections while loading; any flag other than 0 to 3 leaves visibility
     * unchanged.
     */
    private void setViewState(int flag) {
        switch (flag) {
            case 0:
                //show dates
                mListView.setVisibility(View.VISIBLE);
                mSchoolLayout.setVisibility(View.GONE);
                mRetryBtn.setVisibility(View.GONE);
                break;
            case 1:
                //show school
                mListView.setVisibility(View.GONE);
                mSchoolLayout.setVisibility(View.VISIBLE);
                mRetryBtn.setVisibility(View.GONE);
                break;
            case 2:
                //show retry
                mListView.setVisibility(View.GONE);
                mSchoolLayout.setVisibility(View.GONE);
                mRetryBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                //loading
                mListView.setVisibility(View.GONE);
                mSchoolLayout.setVisibility(View.GONE);
                mRetryBtn.setVisibility(View.GONE);
                break;
        }
    }

    @ItemClick(R.id.dateListView)
    public void dateSelected(final int position) {
        mListView.setItemChecked(position, true);
        final int year = examDates.get(position).get("year");
        if (initial) {
            Intent data = new Intent();
            data.putExtra("year", year);
            data.putExtra("school", examBean.getSchool());
            setResult(RESULT_OK, data);
            finish();
        } else {
            RequestManager.getInstance(this).cancelAll(this);
            new Network(this).setExamYear(new ExamDateSetResponseListener(this, this, year, position), year);
            loadingDialog = ChampionApplication.createLoadingDialog(this, "正在保存...", this);
            loadingDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from outliving the activity's window.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
