/*
 * Subclass of PaperListFragment that applies the cityId argument and saved state, supplies the
 * fragment_paper_list layout, binds the list view and forwards its item clicks. onCreate registers
 * this instance for view changes and injects values before the parent's onCreate runs. After
 * onViewCreated, onViewChanged binds listView and then calls afterViews. Saved state covers
 * courseId, currentPage, gradeId and papers.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.PaperListBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 试卷列表
 */
public final class PaperListFragment_
  extends PaperListFragment
  implements HasViews, OnViewChangedListener
{

  public final static String CITY_ID_ARG = "cityId";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes registerOnViewChangedListener in init_ attach to this instance's notifier;
    // the old notifier is restored once onCreate finishes.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates the layout only when the parent's onCreateView gives no view.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_paper_list, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Clearing the cached root makes findViewById return null until a new view is created.
    contentView_ = null;
    super.onDestroyView();
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    restoreInstanceState(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PaperListFragment_$FragmentBuilder_ builder() {
    return new PaperListFragment_$FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // listView is null if the layout lacks list_view; then no click listener is set, but
    // afterViews still runs.
    listView = ((ListView) hasViews.findViewById(cn.dorvemex.android.shuati.R.id.list_view));
    if (listView!= null) {
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // Only the position reaches the parent's handler; parent, view and id are dropped.
          PaperListFragment_ .this.onItemClick(position);
        }
      });
    }
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    if (args!= null) {
      if (args.containsKey(CITY_ID_ARG)) {
        cityId = args.getInt(CITY_ID_ARG);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putInt("courseId", courseId);
    bundle.putInt("currentPage", currentPage);
    bundle.putInt("gradeId", gradeId);
    bundle.putSerializable("papers", papers);
  }

  private void restoreInstanceState(Bundle bundle) {
    // Keys must match onSaveInstanceState; a missing key reads back as 0 or null.
    if (bundle!= null) {
      courseId = bundle.getInt("courseId");
      currentPage = bundle.getInt("currentPage");
      gradeId = bundle.getInt("gradeId");
      papers = ((PaperListBean) bundle.getSerializable("papers"));
    }
  }

}
