/*
 * Preference-list version of the junior exam setup. Three rows, keyed school, date and range, each
 * open a picker activity for a result, and onActivityResult stores what comes back in fields.
 * Nothing is written back to preferences here: the school JSON is only read in onCreate, and the
 * date row's month and day are read from the stored exam date. onResume turns the fields into row
 * summaries, and getJuniorExamInfo packages them as a JuniorExamBean.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.JuniorExamBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$PostRangeBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.activity.ExamDateActivity_;
import cn.dorvemex.android.shuati.ui.activity.RangeInitActivity_;
import cn.dorvemex.android.shuati.ui.activity.SchoolInitActivity_;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public class JuniorExamSettingFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

    /**
     * Request codes that tell onActivityResult which picker is answering.
     */
    public static final int REQUEST_SCHOOL = 0x100;
    public static final int REQUEST_RANGE = 0x101;
    public static final int REQUEST_DATE = 0x102;

    /**
     * 保存对象
     */
    private UserInfoPref_ userInfoPref;
    /**
     * 学校信息
     */
    private UserSchoolInfoBean school;

    /**
     * 范围列表
     */
    private ArrayList<RangeListBean$RangeBean> ranges;
    /**
     * POST范围列表
     */
    private ArrayList<RangeListBean$PostRangeBean> postRanges;
    /**
     * 考试年份
     */
    private int year;

    public static JuniorExamSettingFragment newInstance() {
        return new JuniorExamSettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is available here because the fragment is attached before onCreate.
        if (userInfoPref == null) {
            userInfoPref = new UserInfoPref_(getActivity());
        }
        String schoolJson = userInfoPref.juniorSchool().get();
        Gson gson = new Gson();
        try {
            // Malformed JSON is logged and leaves school null, so the pickers then get a null name
            // and province id 0.
            school = gson.fromJson(schoolJson, UserSchoolInfoBean.class);
        } catch (JsonSyntaxException e) {
            Log.e("JuniorExamSetting", Log.getStackTraceString(e));
        }
        // The resource must contain preferences keyed school, date and range, because each lookup
        // result is dereferenced right away.
        addPreferencesFromResource(R.xml.prefs_dialoge);
        final Preference schoolPref = findPreference("school");
        schoolPref.setOnPreferenceClickListener(this);
        final Preference datePref = findPreference("date");
        datePref.setOnPreferenceClickListener(this);
        final Preference rangePref = findPreference("range");
        rangePref.setOnPreferenceClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PreferenceFragment looks for a ListView with id android.R.id.list inside whatever view
        // this returns.
        return inflater.inflate(R.layout.fragment_junior_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The summary falls back from school name to city name to blank; with no school the row
        // keeps its resource summary.
        if (school != null) {
            if (!TextUtils.isEmpty(school.getSchoolName())) {
                findPreference("school").setSummary(school.getSchoolName());
            } else if (!TextUtils.isEmpty(school.getCityName())) {
                findPreference("school").setSummary(school.getCityName());
            } else {
                findPreference("school").setSummary("");
            }
        }
        // Year 0 means no date result yet and leaves the summary alone. Otherwise the summary is
        // the year, a hyphen and the stored month-and-day text, or blank when that text is empty.
        if (year != 0) {
            String monthAndDay = userInfoPref.juniorExamDate().get();
            if (!TextUtils.isEmpty(monthAndDay)) {
                findPreference("date").setSummary(year + "-" + monthAndDay);
            } else {
                findPreference("date").setSummary("");
            }
        }
        // Counts post ranges, not raw ranges. For example, three qualifying regions show
        // 已选择3个地区的题目, and none or null show blank.
        int length = postRanges != null ? postRanges.size() : 0;
        if (length != 0) {
            findPreference("range").setSummary(String.format("已选择%d个地区的题目", length));
        } else {
            findPreference("range").setSummary("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unknown keys return false, so the preference gets its default click handling.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean handled = false;
        switch (preference.getKey()) {
            case "school":
                Intent intent1 = new Intent(getActivity(), SchoolInitActivity_.class);
                intent1.putExtra("school_name", school != null ? school.getSchoolName() : null);
                intent1.putExtra("stage", "zk");
                startActivityForResult(intent1, REQUEST_SCHOOL);
                handled = true;
                break;
            case "date":
                Intent intent2 = new Intent(getActivity(), ExamDateActivity_.class);
                // The date picker receives an initial flag, the school, stage 4 and the current
                // year, and answers with a year and a school.
                intent2.putExtra("initial", true);
                intent2.putExtra("school", school);
                intent2.putExtra("stage", 4);
                intent2.putExtra("year", year);
                startActivityForResult(intent2, REQUEST_DATE);
                handled = true;
                break;
            case "range":
                Intent intent3 = new Intent(getActivity(), RangeInitActivity_.class);
                // Province id is 0 without a school. The ranges last returned are sent back in;
                // they are null on the first visit.
                int provinceId = school != null ? school.getProvinceId() : 0;
                intent3.putExtra("provinceId", provinceId);
                intent3.putExtra("ranges", ranges);
                startActivityForResult(intent3, REQUEST_RANGE);
                handled = true;
                break;

        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SCHOOL:
                // The school is taken only for result code 2 with extras.
                if (resultCode == 2 && data != null && data.getExtras() != null) {
                    school = (UserSchoolInfoBean) data.getSerializableExtra("school");
                }
                break;

            case REQUEST_RANGE:
                // -1 is Activity.RESULT_OK. postRanges is rebuilt from the returned ranges,
                // keeping only those with a non-empty user type array; for example, ranges with
                // user types [a], null and [] yield one post range.
                if (resultCode == -1 && data != null && data.getExtras() != null) {
                    ranges = (ArrayList<RangeListBean$RangeBean>) data.getSerializableExtra("ranges");
                    postRanges = new ArrayList<>();
                    if (ranges != null) {
                        for (RangeListBean$RangeBean rangeBean : ranges) {
                            if (rangeBean.getUserType() != null && rangeBean.getUserType().length > 0) {
                                postRanges.add(new RangeListBean$PostRangeBean(rangeBean.getId(), rangeBean.getUserType()));
                            }
                        }
                    }
                }
                break;

            case REQUEST_DATE:
                if (resultCode == -1 && data != null && data.getExtras() != null) {
                    // A missing year extra gives 0, which onResume treats as no date; the school
                    // is replaced by the returned one.
                    year = data.getIntExtra("year", 0);
                    school = (UserSchoolInfoBean) data.getSerializableExtra("school");
                }
                break;
        }
    }

    /**
     * 获取中考设置信息
     */
    public JuniorExamBean getJuniorExamInfo() {
        JuniorExamBean examBean = new JuniorExamBean();
        // School id is 0 without a school, and ranges stay null until the range picker returns OK.
        examBean.setSchoolId(school == null ? 0 : school.getSchoolId());
        examBean.setStage(4);
        examBean.setYear(year);
        examBean.setRanges(postRanges);
        examBean.setSchool(school);
        return examBean;
    }
}
