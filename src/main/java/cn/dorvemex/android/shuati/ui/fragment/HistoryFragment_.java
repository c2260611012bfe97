/*
 * Adds view and saved-state handling to HistoryFragment: onCreate restores courseId and
 * currentPage and registers for view notifications before super.onCreate, while its own notifier
 * is current. onCreateView inflates fragment_history when the parent creates no view and keeps the
 * root for findViewById, which returns null after onDestroyView. onViewCreated runs the parent's
 * version first, then fires the notifier so onViewChanged calls afterViews.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HistoryFragment_
  extends HistoryFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static HistoryFragment_$FragmentBuilder_ builder()
  {
    return new HistoryFragment_$FragmentBuilder_();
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
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_history, paramViewGroup, false);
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
    // Restoring before super.onCreate lets HistoryFragment.onCreate then replace courseId with the
    // argument value.
    restoreState(paramBundle);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public void onViewChanged(HasViews paramHasViews)
  {
    // No fields are bound here; the parent finds its list view itself in onViewCreated.
    afterViews();
  }
  
  public void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    paramBundle.putInt("courseId", this.courseId);
    paramBundle.putInt("currentPage", this.currentPage);
  }
  
  private void restoreState(Bundle paramBundle)
  {
    if (paramBundle != null)
    {
      // Without a saved Bundle both fields keep their initial values; a Bundle missing a key
      // yields 0.
      this.courseId = paramBundle.getInt("courseId");
      this.currentPage = paramBundle.getInt("currentPage");
    }
  }
}
