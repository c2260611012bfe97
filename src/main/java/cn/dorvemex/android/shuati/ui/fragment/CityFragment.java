/*
 * Loads the cities of mProvince and lists them sorted; a pick starts a chain of network steps. In
 * initial mode a pick only looks up the area info. Otherwise it first sends modifySchool, and the
 * area lookup is started through loadAreaInfo. onAreaInfoLoaded stores the info in preferences by
 * grade type, fetches the exam date for grade type 4, and ends in finishWith. The static methods
 * forward outside callers to these private steps and to the progress dialog.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity;
import cn.dorvemex.android.shuati.ui.adaptor.SortedAreaAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.CityCancelListener;
import unnamed.ExamDateListener2;
import unnamed.SchoolAreaListener;
import unnamed.SchoolListListener;
import unnamed.SchoolUpdateListener;

/**
 * 省份下的城市列表: 选中的城市作为用户所在地区保存 (初始设置时只返回, 不保存).
 */
@EFragment(R.layout.fragment_city)
public class CityFragment extends BaseAsyncFragment implements SortedAreaAdapter.CallBack {

    /**
     * Its id is sent with the city request, so it must be set before retry runs.
     */
    @FragmentArg
    protected SchoolBean mProvince;

    /**
     * True skips both the server update and the preference writes; the picked info is only handed
     * back.
     */
    @FragmentArg
    protected boolean mInitial;

    @ViewById(R.id.city_list)
    protected ListView mListView;

    @Pref
    public UserInfoPref_ mPref;

    /**
     * Survives recreation through saved state; when present, afterViews shows it without a new
     * request.
     */
    @InstanceState
    public ArrayList<SchoolBean> mAreas;

    /**
     * A new dialog is created on each pick and exposed through getProgressDialog.
     */
    private Dialog progressDialog;

    public static CityFragment newInstance(SchoolBean province, boolean initial) {
        CityFragment fragment = new CityFragment_();
        Bundle args = new Bundle();
        args.putSerializable("mProvince", province);
        args.putBoolean("mInitial", initial);
        fragment.setArguments(args);
        return fragment;
    }

    public static Dialog getProgressDialog(CityFragment fragment) {
        return fragment.progressDialog;
    }

    public static void showAreas(CityFragment fragment) {
        fragment.showAreas();
    }

    public static void onSchoolInfoUpdated(CityFragment fragment, UserSchoolInfoBean info) {
        fragment.loadAreaInfo(info);
    }

    public static void onSchoolAreaLoaded(CityFragment fragment, UserSchoolInfoBean info) {
        fragment.onAreaInfoLoaded(info);
    }

    public static void onExamDateLoaded(CityFragment fragment, UserSchoolInfoBean info) {
        fragment.finishWith(info);
    }

    @AfterViews
    protected void afterViews() {
        // A null list means nothing has been loaded yet, so the cities are requested; otherwise
        // the kept list is shown.
        if (mAreas == null) {
            retry();
        } else {
            showAreas();
        }
    }

    @Override
    public void retry() {
        super.retry();
        new Network(getActivity()).getCitys(new SchoolListListener(this, getActivity()), mProvince.getId());
    }

    @Override
    protected DialogInterface.OnCancelListener getOnCancelDialogListener() {
        return new CityCancelListener(this);
    }

    private void showAreas() {
        // A null or empty list shows the no-record state and sets no adapter.
        if (mAreas == null || mAreas.isEmpty()) {
            notifyState(STATE_NO_RECORD);
            return;
        }
        mListView.setAdapter(new SortedAreaAdapter(getActivity(), mAreas, this));
    }

    @Override
    public void onItemClick(int position) {
        // Only the school id is set here; this object is handed to each later step and listener.
        UserSchoolInfoBean info = new UserSchoolInfoBean();
        info.setSchoolId(mAreas.get(position).getId());
        progressDialog = ChampionApplication.createLoadingDialog(getActivity(), "正在保存地区...", getActivity());
        progressDialog.show();
        // Initial mode goes straight to the area lookup without the modifySchool request.
        if (mInitial) {
            loadAreaInfo(info);
        } else {
            new Network(getActivity()).modifySchool(new SchoolUpdateListener(this, getActivity(), info), info.getSchoolId());
        }
    }

    private void loadAreaInfo(UserSchoolInfoBean info) {
        new Network(getActivity()).getSchoolAreas(new SchoolAreaListener(this, getActivity(), info), info.getSchoolId());
    }

    private void onAreaInfoLoaded(UserSchoolInfoBean info) {
        if (mInitial) {
            finishWith(info);
            return;
        }
        // Serialized as JSON under the junior key for grade types 1 and 4, and the senior key
        // otherwise. Example: type 4 stores juniorSchool, refreshes textbooks and requests the
        // exam date; type 2 stores seniorSchool and finishes at once.
        String json = new Gson().toJson(info);
        int gradeType = mPref.gradeType().get();
        if (gradeType == 1 || gradeType == 4) {
            mPref.juniorSchool().put(json);
        } else {
            mPref.seniorSchool().put(json);
        }
        if (gradeType == 4) {
            DataManager2.getInstance(getActivity()).refreshTextbooks();
            // Shown again so a dialog is visible while the exam-date request runs.
            progressDialog.show();
            new Network(getActivity()).getJuniorExamDate(new ExamDateListener2(this, getActivity(), info), info.getSchoolId());
        } else {
            finishWith(info);
        }
    }

    private void finishWith(UserSchoolInfoBean info) {
        // Inside SettingsActivity the fragment pops itself, and in initial mode it first passes
        // the info to setSchoolInfoTmp. Anywhere else the info goes back under the "school" extra
        // with RESULT_OK, and the activity finishes.
        if (getActivity() instanceof SettingsActivity) {
            if (mInitial) {
                ((SettingsActivity) getActivity()).setSchoolInfoTmp(info);
            }
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            Intent data = new Intent();
            data.putExtra("school", info);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
