/*
 * Fragment for the problem help screen that shows problems as groups of an expandable list and
 * loads each problem's detail on first tap. Setting the state to STATE_LOADING hides the list and
 * requests the problem list, while STATE_SUCCESS shows it. Responses arrive through
 * ProblemListListener and ProblemDetailListener, which receive this fragment. The static accessors
 * let outside code set problems and reach the adapter, list view and detail cache, and the adapter
 * reads cached details through contains and get.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ProblemBean;
import cn.dorvemex.android.shuati.data.bean.ProblemDetailBean;
import cn.dorvemex.android.shuati.feedback.net.MsgCenterNetwork;
import cn.dorvemex.android.shuati.ui.adaptor.ProblemListAdapter;

import java.util.HashMap;

import unnamed.ProblemDetailListener;
import unnamed.ProblemListListener;

/**
 * 疑难解答
 */
public class ProblemFragment extends BaseAsyncFragment
                              implements ExpandableListView.OnGroupClickListener,
                                         ProblemListAdapter.ProblemContentCache {

  private ExpandableListView expandableListView;
  private MsgCenterNetwork msgCenterNetwork;
  private ProblemListAdapter adapter;
  // 详细问题列表缓存
  private final HashMap<Integer, ProblemDetailBean> detailCache =
                                            new HashMap<Integer, ProblemDetailBean>();
  private ProblemBean[] problems;

  public static ProblemFragment newInstance() {
    return new ProblemFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter and network helper are built here so they exist before onViewCreated wires the
    // list and starts loading.
    adapter = new ProblemListAdapter(this);
    msgCenterNetwork = new MsgCenterNetwork(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflating with a null parent means the root's layout parameters from XML are not applied.
    View rootView = inflater.inflate(R.layout.fragment_problem, null);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    expandableListView = (ExpandableListView) view.findViewById(R.id.expandable_list_view);
    expandableListView.setAdapter(adapter);
    expandableListView.setOnGroupClickListener(this);
    // Going through notifyState starts the first load, since the STATE_LOADING case calls
    // loadProblemList.
    notifyState(STATE_LOADING);
  }

  /**
   * Every call with STATE_LOADING starts a new list request; other states only change list
   * visibility, and unknown states leave it as it is.
   */
  @Override
  public void notifyState(int state) {
    super.notifyState(state);
    switch (state) {
      case STATE_SUCCESS:
        expandableListView.setVisibility(View.VISIBLE);
        break;
      case STATE_FAILED:
      case STATE_NO_RECORD:
        expandableListView.setVisibility(View.GONE);
        break;
      case STATE_LOADING:
        expandableListView.setVisibility(View.GONE);
        loadProblemList();
        break;
    }
  }

  @Override
  public boolean contains(int problemId) {
    return detailCache.containsKey(problemId);
  }

  @Override
  public ProblemDetailBean get(int problemId) {
    return detailCache.get(problemId);
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    // groupPosition indexes problems directly, so group order must match the array.
    int problemId = problems[groupPosition].getId();
    if (detailCache.containsKey(problemId)) {
      // Returning false lets the list expand the group normally when the detail is cached;
      // returning true consumes the click while the detail loads.
      return false;
    } else {
      loadProblemDetail(problemId, groupPosition);
      return true;
    }
  }

  private void loadProblemList() {
    msgCenterNetwork.getProblemList(new ProblemListListener(this, getActivity()));
  }

  private void loadProblemDetail(int problemId, int positionId) {
    // The group is marked Loading first so the adapter can show progress; positionId goes to the
    // listener so the response finds its group.
    adapter.notifyFatherState(ProblemListAdapter.FatherState.Loading, positionId);
    msgCenterNetwork.getProblemDetail(new ProblemDetailListener(this, getActivity(), positionId),
                                                                problemId);
  }

  public static ProblemListAdapter getAdapter(ProblemFragment instance) {
    return instance.adapter;
  }

  public static ExpandableListView getExpandableListView(ProblemFragment instance) {
    return instance.expandableListView;
  }

  public static ProblemBean[] setProblems(ProblemFragment instance, ProblemBean[] problems) {
    instance.problems = problems;
    return problems;
  }

  public static HashMap getDetailCache(ProblemFragment instance) {
    return instance.detailCache;
  }



}
