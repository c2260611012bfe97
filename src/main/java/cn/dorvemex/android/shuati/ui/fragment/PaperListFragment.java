/*
 * Fragment showing a paged list of papers for the current course and either one city or the
 * recommended set, and opening an exercise when a paper is tapped. onCreate takes course and grade
 * ids from DataManager2. afterViews either requests the first page or redraws saved data. Further
 * pages are requested when the adapter reports a scroll to the bottom. Responses go to a
 * PaperListResponseListener built with this fragment, and the static accessors at the end expose
 * loading and adapter to code outside the class.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.data.bean.PaperListBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.adaptor.ListPagingLoadAdapter$ScrollToBottomListener;
import cn.dorvemex.android.shuati.ui.adaptor.PaperListAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import unnamed.PaperListResponseListener;

@EFragment(R.layout.fragment_paper_list)
public class PaperListFragment
  extends BaseAsyncFragment
  implements ListPagingLoadAdapter$ScrollToBottomListener
{

  /**
   * cityId value that newRecommendInstance passes to select the recommended list instead of an
   * area.
   */
  public static final int RECOMMEND_ID = 0;
  @FragmentArg
  protected int cityId;
  @ViewById(R.id.list_view)
  protected ListView listView;
  private PaperListAdapter adapter;
  @InstanceState
  protected PaperListBean papers;
  @InstanceState
  protected int courseId;
  @InstanceState
  protected int gradeId;
  @InstanceState
  public int currentPage;
  protected IDataManager mDataManager ;
  private boolean loading = false;

  public static PaperListFragment newRecommendInstance() {
    return PaperListFragment_.builder().cityId(RECOMMEND_ID).build();
  }

  public static PaperListFragment newAreaInstance(int areaId) {
    return PaperListFragment_.builder().cityId(areaId).build();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
     mDataManager=DataManager2.getInstance(getActivity());
    // This runs after the subclass has restored saved state, so these current values from the data
    // manager replace any restored courseId and gradeId.
    courseId =  mDataManager.getCurrentCourseId();
    gradeId = mDataManager.getCurrentGradeId();
  }

  @AfterViews
  protected void afterViews() {
    adapter = new PaperListAdapter(getActivity());
    adapter.setScrollToBottomListener(this);
    listView.setAdapter(adapter);
    // papers is null on a fresh start; when it came back from saved state, the list is redrawn
    // from it without a request.
    if (papers == null) {
      loadPapers();
    } else {
      notifyState(STATE_SUCCESS);
      adapter.setData(papers.getList());
      adapter.setCurrentPage(currentPage);
    }
  }

  @Override
  public void retry() {
    loadPapers();
  }

  private void loadPapers() {
    // currentPage starts at 0, so the first call requests page 1; each retry advances it again
    // before requesting.
    currentPage ++;
    notifyState(STATE_SUCCESS);
    new Network(getActivity()).getPaperList(createPaperListCallback(),
                                                 courseId, cityId, currentPage);
  }

  private BasicResponseListener<PaperListBean> createPaperListCallback() {
    return new PaperListResponseListener(this, getActivity());
  }

  @Override
  public void onScrollToBottom(int nextPage) {
    // Requests one past the page number the adapter passes in, for example nextPage 2 requests
    // page 3; currentPage is not updated here.
    new Network(getActivity())
      .getPaperList(createPaperListCallback(), courseId, cityId, nextPage + 1);
  }

  @ItemClick(R.id.list_view)
  public void onItemClick(int position) {
    // position indexes straight into the adapter's data list, which must hold PaperInfoBean items
    // for the cast to succeed.
    PaperInfoBean paper = (PaperInfoBean) adapter.getData().get(position);
    ExerciseActivity.startPaperExercise(getActivity(), courseId, gradeId, paper);
  }



  public static boolean getLoading(PaperListFragment instance) {
    return instance.loading;
  }

  public static boolean setLoading(PaperListFragment instance, boolean loading) {
    // Returns the value just stored, not the previous one.
    instance.loading = loading;
    return loading;
  }

  public static PaperListAdapter getAdapter(PaperListFragment instance) {
    return instance.adapter;
  }
}
