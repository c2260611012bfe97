/*
 * Collects a course id and an exercise id in the arguments Bundle and builds a
 * HistoryExerciseFragment_ carrying them.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class HistoryExerciseFragment_$FragmentBuilder_
  extends FragmentBuilder<HistoryExerciseFragment_$FragmentBuilder_, HistoryExerciseFragment>
{
  public HistoryExerciseFragment build()
  {
    HistoryExerciseFragment_ localHistoryExerciseFragment_ = new HistoryExerciseFragment_();
    localHistoryExerciseFragment_.setArguments(this.args);
    return localHistoryExerciseFragment_;
}

/**
 * Key strings must match those HistoryExerciseFragment_ reads; each setter returns this so calls
 * chain.
 */
public HistoryExerciseFragment_$FragmentBuilder_ mCourseId(int paramInt)
{
  this.args.putInt("mCourseId", paramInt);
  return this;
}

public HistoryExerciseFragment_$FragmentBuilder_ mExerciseId(int paramInt)
{
  this.args.putInt("mExerciseId", paramInt);
  return this;
}
}
