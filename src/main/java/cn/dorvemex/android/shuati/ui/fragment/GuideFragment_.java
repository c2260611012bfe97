/*
 * Adds view handling to GuideFragment: it inflates fragment_guide when the parent creates no view,
 * keeps the root for findViewById, then assigns ivCat, btExit and container and runs afterViews.
 * onCreate installs its own notifier just long enough to register itself, and it restores the
 * previous one after super.onCreate. onViewCreated fires that notifier, which calls onViewChanged
 * with this fragment as the view source. Lookups return null once onDestroyView clears the root.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.GuideNextListener;

public final class GuideFragment_
  extends GuideFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static GuideFragment_$FragmentBuilder_ builder()
  {
    return new GuideFragment_$FragmentBuilder_();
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
    // replaceNotifier returns the notifier that was current, which is put back after
    // super.onCreate so only this fragment's registration goes to viewChangedNotifier_.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_guide, paramViewGroup, false);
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
    this.ivCat = ((ImageView)paramHasViews.findViewById(R.id.ivCat));
    this.btExit = ((Button)paramHasViews.findViewById(R.id.btExit));
    this.container = paramHasViews.findViewById(R.id.container);
    // A missing container view gets no click listener, so page taps are not forwarded; afterViews
    // still runs.
    if (this.container != null) {
      this.container.setOnClickListener(new GuideNextListener(this));
    }
    afterViews();
  }
}
