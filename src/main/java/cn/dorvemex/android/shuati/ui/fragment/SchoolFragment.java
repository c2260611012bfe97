/*
 * Lets the user find a school for a stage and pick it, either by typed name or by browsing areas.
 * Typing in the SearchBox runs afterTextChanged, which debounces by scheduling a SearchTimerTask 2
 * seconds later; a click on the header's result view instead switches to area mode and requests
 * the sorted area list. listMode records which list is shown. It picks the adapter in
 * updateAdapter and decides whether selectSchool or onItemClick acts on a tap. A choice ends as an
 * activity result holding a UserSchoolInfoBean, as a temporary value on SettingsActivity followed
 * by a back-stack pop, or as a server update that is then saved to UserInfoPref_.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.data.bean.SchoolListBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.activity.CityActivity_;
import cn.dorvemex.android.shuati.ui.activity.SchoolInitActivity;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity;
import cn.dorvemex.android.shuati.ui.adaptor.SortedAreaAdapter;
import cn.dorvemex.android.shuati.ui.views.SearchBox;
import cn.dorvemex.android.shuati.ui.views.SearchBox$CancelClickListener;
import cn.dorvemex.android.shuati.ui.views.SearchBox$DeleteClickListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.SearchHandler;
import unnamed.SearchTimerTask;
import unnamed.SchoolListResponseListener;
import unnamed.SchoolModifyResponseListener;
import unnamed.SchoolAreaResponseListener;
import unnamed.ExamDateResponseListener2;
import unnamed.SchoolStatusView;
import unnamed.SchoolListAdapter;

@EFragment(value = R.layout.fragment_school)
public class SchoolFragment extends Fragment implements TextWatcher, View.OnClickListener, SortedAreaAdapter.CallBack, SearchBox$CancelClickListener, SearchBox$DeleteClickListener {

  public static final String TAG_SCHOOL = "school";
  /**
   * Differs from Activity.RESULT_OK (-1), so callers reading this fragment's results must compare
   * against 2.
   */
  public static final int RESULT_OK = 2;
  public static final int RESULT_FAILED = -2;

  @FragmentArg
  protected String mSchoolName;

  @ViewById(R.id.school_list)
  ListView schoolListView;

  @ViewById(R.id.school_search_view)
  SearchBox searchBox;

  @FragmentArg
  protected String mStage;

  @FragmentArg
  protected boolean mInitial;

  /**
   * The current list in either mode, indexed by position in selectSchool and onItemClick; it may
   * be null until a response fills it.
   */
  @InstanceState
  public ArrayList<SchoolBean> mSchools;

  /**
   * The last search text acted on; afterTextChanged compares new text against it to skip repeats.
   */
  @InstanceState
  public String searchText;

  public SchoolStatusView areaHeaderView;

  private BaseAdapter listAdapter;
  /**
   * A daemon timer, so a pending search never keeps the process alive; afterTextChanged replaces
   * it on each new text because a cancelled Timer cannot schedule again.
   */
  Timer searchTimer = new Timer(true);

  public final Handler uiHandler = new SearchHandler(this);

  /**
   * 1 means name-search results shown with SchoolListAdapter, 2 means the area list shown with
   * SortedAreaAdapter.
   */
  private int listMode = 1;
  private RequestManager requestManager;
  private Network network;
  private UserInfoPref_ userInfoPref;
  public Dialog loadingDialog;
  public InputMethodManager inputMethodManager;
  private JuniorExamInitFragment$InFragmentAction actionCallback;

  // Accessors used by the handler, timer task, adapters and response listeners
  public static int getListMode(SchoolFragment fragment) {
    return fragment.listMode;
  }

  public static UserSchoolInfoBean toUserSchoolInfo(SchoolFragment fragment, SchoolBean school) {
    return fragment.toUserSchoolInfo(school);
  }

  public static void loadSchoolAreas(SchoolFragment fragment, UserSchoolInfoBean school) {
    fragment.loadSchoolAreas(school);
  }

  public static void searchSchools(SchoolFragment fragment, String key) {
    fragment.searchSchools(key);
  }

  public static void updateAdapter(SchoolFragment fragment) {
    fragment.updateAdapter();
  }

  public static void saveSchoolInfo(SchoolFragment fragment, UserSchoolInfoBean school) {
    fragment.saveSchoolInfo(school);
  }

  public static UserInfoPref_ getUserInfoPref(SchoolFragment fragment) {
    return fragment.userInfoPref;
  }

  public static void returnSchoolResult(SchoolFragment fragment, UserSchoolInfoBean school) {
    fragment.returnSchoolResult(school);
  }

  public static SchoolFragment newInstance(String stage, String name, boolean isJuniorGradeOne) {
    return SchoolFragment_.builder()
        .mStage(stage)
        .mSchoolName(name)
        .mInitial(isJuniorGradeOne)
        .build();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host interface is optional; without it, onResume skips disabling save.
    if (activity instanceof JuniorExamInitFragment$InFragmentAction) {
      this.actionCallback = (JuniorExamInitFragment$InFragmentAction) activity;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Saved state is restored before this runs, so a non-null mSchoolName argument wins over a
    // restored search text, and an empty string is the fallback.
    if (mSchoolName != null) searchText = mSchoolName;
    if (searchText == null) searchText = "";
    userInfoPref = new UserInfoPref_(getActivity());
    requestManager = RequestManager.getInstance(getActivity());
    network = new Network(TAG_SCHOOL);
    // Maps stage codes to the stage names sent with school requests, e.g. "zk" becomes "初中" and
    // "gk" becomes "高中"; other values pass through unchanged, and a null mStage throws
    // NullPointerException here.
    switch (mStage) {
      case "cz":
      case "zk":
        mStage = "初中";
        break;
      case "gz":
      case "gk":
        mStage = "高中";
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    requestManager.cancelAll(TAG_SCHOOL);
    if (searchTimer != null) {
      searchTimer.cancel();
    }
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (actionCallback != null) {
      actionCallback.enableSave(false);
    }
  }

  @AfterViews
  protected void setUp() {

    searchBox.addTextWatcher(this);
    searchBox.setCancelClickListener(this);
    searchBox.setDeleteClickListener(this);

    areaHeaderView = new SchoolStatusView(this, getActivity());
    searchBox.setSearchText(this.searchText);
    // The header is added before updateAdapter calls setAdapter, which older ListView versions
    // require.
    schoolListView.addHeaderView(areaHeaderView.getRootView());
    schoolListView.setClickable(false);
    updateAdapter();
    areaHeaderView.showLoading();
    areaHeaderView.setResultClickListener(this);

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Cleared text resets the header and returns without touching searchText or the timer, so an
    // already scheduled search still runs.
    if (s == null || s.toString().equals("")) {
      areaHeaderView.showLoading();
      return;
    }
    // Text equal to searchText, for example the value set on the box in setUp, starts no search.
    if (s.toString().equals(searchText)) {
      return;
    }
    searchText = s.toString();
    areaHeaderView.showList();
    // Each new text cancels the pending task and schedules a fresh one, so typing "abc" quickly
    // yields a single search 2000 ms after the last key.
    searchTimer.cancel();
    searchTimer.purge();
    searchTimer = new Timer(true);
    TimerTask searchTask = new SearchTimerTask(this);
    searchTimer.schedule(searchTask, 2000);
  }

  private void searchSchools(String key) {
    // Returns to name-search mode and drops earlier requests tagged "school" before sending this
    // one with the last flag false.
    listMode = 1;
    requestManager.cancelAll(TAG_SCHOOL);
    network.getSchools(createSchoolListCallback(), key, mStage, false);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.result_view:
        areaHeaderView.showList();
        // Area mode sends the same text and stage as searchSchools but with the last flag true.
        listMode = 2;
        requestManager.cancelAll(TAG_SCHOOL);
        network.getSchools(createSchoolListCallback(), searchText, mStage, true);
    }
  }

  private BasicResponseListener<SchoolListBean> createSchoolListCallback() {
    return new SchoolListResponseListener(this, getActivity());
  }

  private void updateAdapter() {
    // Any other listMode leaves the previous adapter in place; otherwise a new adapter is built on
    // every call rather than updated.
    if (listMode == 1) {
      listAdapter = new SchoolListAdapter(this, mSchools);
    } else if (listMode == 2) {
      listAdapter = new SortedAreaAdapter(this.getActivity(), mSchools, this);
    }
    schoolListView.setAdapter(listAdapter);
    listAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemClick(int position) {
    // Only area rows react here; in search mode taps go to selectSchool instead.
    if (listMode == 2) {
      if (getActivity() instanceof SettingsActivity) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_sub, CityFragment.newInstance(mSchools.get(position), mInitial));
        transaction.addToBackStack(null);
        transaction.commit();
      }
      else {
        Intent intent = new Intent(getActivity(), CityActivity_.class);
        intent.putExtra("province", mSchools.get(position));
        intent.putExtra("initial", mInitial);
        // Request code 291 ties the CityActivity_ result to onActivityResult.
        startActivityForResult(intent, 291);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, 0);
      }
    }
  }

  public void selectSchool(int position) {
    if (listMode == 1) {
      final SchoolBean school = mSchools.get(position);

      // Three outcomes: SchoolInitActivity gets the result and finishes at once; the initial flow
      // inside SettingsActivity stores the choice and pops back; any other host saves the school
      // on the server through SchoolModifyResponseListener.
      if (getActivity() instanceof SchoolInitActivity) {
        Intent data = new Intent();
        data.putExtra("school", toUserSchoolInfo(school));
        getActivity().setResult(RESULT_OK, data);
        getActivity().finish();
        return;
      } else if (mInitial && getActivity() instanceof SettingsActivity) {
        ((SettingsActivity) getActivity()).setSchoolInfoTmp(toUserSchoolInfo(school));
        getActivity().getSupportFragmentManager().popBackStack();
      } else {
        // Recorded so that text equal to the chosen school's name later triggers no search.
        searchText = school.getName();

        loadingDialog = ChampionApplication.createLoadingDialog(getActivity(), "正在保存学校...", TAG_SCHOOL);
        loadingDialog.show();
        requestManager.cancelAll(TAG_SCHOOL);
        network.modifySchool(new SchoolModifyResponseListener(this, getActivity(), school), school.getId());
      }
    }
  }

  private void loadSchoolAreas(final UserSchoolInfoBean school) {
    Network network = new Network(getActivity());
    network.getSchoolAreas(new SchoolAreaResponseListener(this, getActivity(), school), school.getSchoolId());

  }

  private void saveSchoolInfo(final UserSchoolInfoBean school) {
    final String schoolJson = new Gson().toJson(school);
    // gradeType 1 or 4 stores into juniorSchool and 2 or 3 into seniorSchool; any other value
    // stores nothing but still continues below.
    switch (userInfoPref.gradeType().get()) {
      case 1:
      case 4:
        userInfoPref.juniorSchool().put(schoolJson);
        break;
      case 2:
      case 3:
        userInfoPref.seniorSchool().put(schoolJson);
        break;
    }

    // Only gradeType 4 goes on to refresh textbooks and fetch the junior exam date; every other
    // type ends here by returning the school.
    if (userInfoPref.gradeType().get() != 4) {
      Toast.makeText(getActivity(), "学校修改成功啦~", Toast.LENGTH_SHORT).show();
      returnSchoolResult(school);
      return;
    }

    DataManager2.getInstance(getActivity()).refreshTextbooks();
    loadJuniorExamDate(school);

    // The dialog is shown after the exam date request has been sent and stays up while it loads.
    loadingDialog = ChampionApplication.createLoadingDialog(getActivity(), "正在获取考试时间...", getActivity());
    loadingDialog.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a CityActivity_ result with Activity.RESULT_OK and extras is forwarded; a cancelled
    // pick leaves this fragment open.
    if (requestCode == 291) {
      if (resultCode == Activity.RESULT_OK) {
        if (data != null && data.getExtras() != null) {
          returnSchoolResult((UserSchoolInfoBean) data.getSerializableExtra("school"));
        }
      }
    }
  }

  private void loadJuniorExamDate(UserSchoolInfoBean school) {
    Network network = new Network(getActivity());
    network.getJuniorExamDate(new ExamDateResponseListener2(this, getActivity(), school), school.getSchoolId());
  }

  private void returnSchoolResult(UserSchoolInfoBean school) {
    Intent data = new Intent();
    data.putExtra("school", school);
    // Sends this class's RESULT_OK (2) and finishes the host, so the caller receives the school in
    // the "school" extra.
    getActivity().setResult(RESULT_OK, data);
    getActivity().finish();
  }

  private UserSchoolInfoBean toUserSchoolInfo(SchoolBean school) {
    // Copies only the id and name; other UserSchoolInfoBean fields stay unset.
    UserSchoolInfoBean userSchoolInfo = new UserSchoolInfoBean();
    userSchoolInfo.setSchoolId(school.getId());
    userSchoolInfo.setSchoolName(school.getName());
    return userSchoolInfo;
  }

  @Override
  public void onCancelClick() {
    // Matches selectSchool: inside SettingsActivity's initial flow it pops back, otherwise it
    // closes the whole activity.
    if (mInitial && getActivity() instanceof SettingsActivity) {
      getActivity().getSupportFragmentManager().popBackStack();
    } else {
      getActivity().finish();
    }
  }

  @Override
  public void onDeleteClick() {

  }


}
