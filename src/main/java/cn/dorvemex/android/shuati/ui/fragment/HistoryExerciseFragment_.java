/*
 * Adds view, argument and saved-state handling to HistoryExerciseFragment. onCreate first copies
 * the course and exercise ids from the arguments, then restores answers, current item, elapsed
 * time, exercise data, the exercising flag and the delegate from any saved state, registers
 * itself, and only then calls super.onCreate. onSaveInstanceState writes the same six values under
 * the same keys. After the view is created, the notifier calls onViewChanged, which starts
 * getExercise; fragment_history_exercise is inflated when the parent creates no view.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HistoryExerciseFragment_
  extends HistoryExerciseFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * These are the same keys the builder writes.
   */
  public static final String M_COURSE_ID_ARG = "mCourseId";
  public static final String M_EXERCISE_ID_ARG = "mExerciseId";
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static HistoryExerciseFragment_$FragmentBuilder_ builder()
  {
    return new HistoryExerciseFragment_$FragmentBuilder_();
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
    initialize(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_history_exercise, paramViewGroup, false);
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
  
  private void initialize(Bundle paramBundle)
  {
    // Runs before restoreState, so the ids come from the arguments while progress comes from the
    // saved Bundle.
    showMultiSelectHint();
    restoreState(paramBundle);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  private void restoreState(Bundle paramBundle)
  {
    // A null Bundle, as on first creation, leaves every field at its initial value; with a Bundle,
    // absent keys give 0, false or null.
    if (paramBundle != null)
    {
      this.mAnswerMap = ((HashMap)paramBundle.getSerializable("mAnswerMap"));
      this.currentItem = paramBundle.getInt("currentItem");
      this.mTimeMile = paramBundle.getLong("mTimeMile");
      this.mExerciseBean = ((ExerciseBean)paramBundle.getSerializable("mExerciseBean"));
      this.misExercising = paramBundle.getBoolean("misExercising");
      this.delegate = ((ExerciseDelegate)paramBundle.getSerializable("delegate"));
    }
  }
  
  public void onViewChanged(HasViews paramHasViews)
  {
    // No fields are bound here; getExercise runs each time a view is created.
    getExercise();
  }
  
  private void showMultiSelectHint()
  {
    Bundle localBundle = getArguments();
    if (localBundle != null)
    {
      // Each id is copied only when its key is present, so a missing one keeps the field's current
      // value.
      if (localBundle.containsKey("mCourseId")) {
        this.mCourseId = localBundle.getInt("mCourseId");
      }
      if (localBundle.containsKey("mExerciseId")) {
        this.mExerciseId = localBundle.getInt("mExerciseId");
      }
    }
  }
  
  public void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    // Keys match restoreState; the map and the two objects go in as Serializable values.
    paramBundle.putSerializable("mAnswerMap", this.mAnswerMap);
    paramBundle.putInt("currentItem", this.currentItem);
    paramBundle.putLong("mTimeMile", this.mTimeMile);
    paramBundle.putSerializable("mExerciseBean", this.mExerciseBean);
    paramBundle.putBoolean("misExercising", this.misExercising);
    paramBundle.putSerializable("delegate", this.delegate);
  }
}
