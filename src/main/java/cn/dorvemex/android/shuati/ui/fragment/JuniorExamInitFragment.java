/*
 * Lets the user pick a school, an exam year and question ranges for the junior exam setup, and
 * packages them as a JuniorExamBean. On first view binding the school comes from a JSON string in
 * UserInfoPref_. After that it comes from whichever picker the host offers: an in-place
 * SchoolFragment inside SettingsActivity, or a SchoolInitActivity_ result inside
 * JuniorExamSettingActivity. Under SettingsActivity, the activity's temporary school holder is
 * read back on each resume and wins. The year and range selection live in JuniorExamView: onPause
 * copies them into fields and onResume binds them back, so they survive leaving and returning.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.JuniorExamBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.activity.JuniorExamSettingActivity;
import cn.dorvemex.android.shuati.ui.activity.SchoolInitActivity_;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.JuniorExamCallback;

@EFragment(R.layout.fragment_junior_exam_init)
public class JuniorExamInitFragment extends Fragment {
    /**
     * Request code sent with the school picker launch and matched in onActivityResult.
     */
    public static final int REQUEST_SCHOOL = 0x145;

    /**
     * 年份和范围选择的View
     */
    @ViewById(R.id.jev_junior_exam)
    protected JuniorExamView mJuniorExamView;

    /**
     * 学校选择的TextView
     */
    @ViewById(R.id.tv_school)
    protected TextView mSchoolTv;

    /**
     * 保存状态
     */
    @Pref
    protected UserInfoPref_ userInfoPref;
    /**
     * Activity的接口回调
     */
    private JuniorExamInitFragment$InFragmentAction actionListener;

    /**
     * 存储选择学校
     */
    protected UserSchoolInfoBean mSchool;


    /**
     * 存储范围
     */
    private ArrayList<RangeListBean$RangeBean> rangeList;

    /**
     * 当前选择的年份
     */
    private int currentYear;


    /**
     * 获取实例
     */
    public static JuniorExamInitFragment newInstance() {
        return JuniorExamInitFragment_.builder().build();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement the callback leave actionListener null, and onResume then
        // skips enableSave.
        if (activity instanceof JuniorExamInitFragment$InFragmentAction) {
            this.actionListener = (JuniorExamInitFragment$InFragmentAction) activity;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_SCHOOL is handled, and the school is taken only when the picker returns
        // result code 2 with extras; otherwise the previous school stays. The onResume that
        // follows shows the new value.
        switch (requestCode) {
            case REQUEST_SCHOOL:
                if (resultCode == 2 && data != null && data.getExtras() != null) {
                    mSchool = (UserSchoolInfoBean) data.getSerializableExtra("school");
                }
                break;

        }
    }

    /**
     * Runs once the views are bound. A school is loaded from preferences only when none is set
     * yet. Unparseable JSON is logged and leaves mSchool null.
     */
    @AfterViews
    protected void afterViews() {
        // init mSchool
        if (mSchool == null) {
            String schoolJson = userInfoPref.juniorSchool().get();
            Gson gson = new Gson();
            try {
                mSchool = gson.fromJson(schoolJson, UserSchoolInfoBean.class);
                // Under SettingsActivity the parsed school is copied into the activity's temporary
                // holder, because onResume reads mSchool back from there and could otherwise
                // replace it with null.
                if (mSchool != null && getActivity() instanceof SettingsActivity) {
                    ((SettingsActivity) getActivity()).setSchoolInfoTmp(mSchool);
                }
            } catch (JsonSyntaxException e) {
                Log.e("JuniorExamInitFragment", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void onResume() {
        // Rebinds JuniorExamView on each resume with the year and ranges saved by the last
        // onPause; on the first resume these are still 0 and null.
        super.onResume();
        // Under SettingsActivity this replaces mSchool with the activity's value even when that
        // value is null; with a null school the label keeps its old text.
        if (getActivity() instanceof SettingsActivity) {
            mSchool = ((SettingsActivity) getActivity()).getSchoolInfoTmp();
        }
        if (mSchool != null) {
            mSchoolTv.setText(mSchool.getSchoolName());
        }
        // 通知Activity可以保存
        if (actionListener != null) {
            actionListener.enableSave(true);
        }
        // 配置ExamView
        mJuniorExamView.bind(getActivity(), mSchool, currentYear, rangeList, new JuniorExamCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Snapshot of the view's selection, so the rebind in onResume restores it;
        // getJuniorExamInfo reads the view directly instead of these fields.
        currentYear = mJuniorExamView.getCurrentYear();
        rangeList = mJuniorExamView.getRangeList();
    }

    @Click(R.id.rl_school)
    public void toSchool() {
        // Under SettingsActivity the picker replaces the fl_tab container in place and joins the
        // back stack, so Back returns here; it receives the current label text. Under
        // JuniorExamSettingActivity a SchoolInitActivity_ is started for a result instead. Any
        // other host gets no picker.
        if (getActivity() instanceof SettingsActivity) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_tab, SchoolFragment.newInstance("zk", mSchoolTv.getText().toString(), true));
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (getActivity() instanceof JuniorExamSettingActivity) {
            Intent intent = new Intent(getActivity(), SchoolInitActivity_.class);
            // Sends the current school name, or null when no school is chosen yet.
            intent.putExtra("school_name", mSchool != null ? mSchool.getSchoolName() : null);
            intent.putExtra("stage", "zk");
            startActivityForResult(intent, REQUEST_SCHOOL);
        }
    }


    /**
     * 获取中考设置信息
     */
    public JuniorExamBean getJuniorExamInfo() {
        // Year and ranges come live from JuniorExamView, so the view must be bound. With no school
        // the bean gets school id 0 and a null school. Stage is fixed at 4.
        JuniorExamBean examBean = new JuniorExamBean();
        examBean.setSchoolId(mSchool != null ? mSchool.getSchoolId() : 0);
        examBean.setStage(4);
        examBean.setYear(mJuniorExamView.getCurrentYear());
        examBean.setRanges(mJuniorExamView.getPostRangeList());
        examBean.setSchool(mSchool);
        return examBean;
    }

}
