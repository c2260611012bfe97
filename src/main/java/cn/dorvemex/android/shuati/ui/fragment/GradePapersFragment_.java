/*
 * Extends GradePapersFragment with view handling: it inflates list_with_retry_container when the
 * parent creates no view, keeps that root for findViewById, then binds mListView and runs
 * afterViews. During onCreate it installs its own notifier so that registering itself lands there,
 * and it restores the previous notifier afterward. onViewCreated fires that notifier, which calls
 * onViewChanged with this fragment as the view source. rootView is set in onCreateView and cleared
 * in onDestroyView, so lookups outside that span return null.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.HistoryListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GradePapersFragment_
  extends GradePapersFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static GradePapersFragment_$FragmentBuilder_ builder()
  {
    return new GradePapersFragment_$FragmentBuilder_();
  }
  
  public View findViewById(int paramInt)
  {
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(paramInt);
  }
  
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.list_with_retry_container, paramViewGroup, false);
    }
    return this.rootView;
  }
  
  public void onDestroyView()
  {
    this.rootView = null;
    super.onDestroyView();
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public void onViewChanged(HasViews paramHasViews)
  {
    // The view with id report_list must be a HistoryListView; it is assigned before afterViews so
    // that method can use mListView.
    this.mListView = ((HistoryListView)paramHasViews.findViewById(R.id.report_list));
    afterViews();
  }
}
