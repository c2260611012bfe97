/*
 * Subclass of PaperExerciseFragment that fills its fields from fragment arguments and saved state,
 * supplies the fragment_exercise layout and starts loading once the view exists. onCreate injects
 * the four arguments first and then overlays any saved state, all before the parent's onCreate
 * runs. After onViewCreated, this instance's notifier calls onViewChanged, which calls
 * getExercise. onSaveInstanceState writes the same keys that restoreInstanceState reads, so both
 * must change together.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaperExerciseFragment_
  extends PaperExerciseFragment
  implements HasViews, OnViewChangedListener
{

  public final static String M_PAPER_INFO_ARG = "mPaperInfo";
  public final static String M_COURSE_ID_ARG = "mCourseId";
  public final static String M_FROM_HISTORY_ARG = "mFromHistory";
  public final static String M_GRADE_ID_ARG = "mGradeId";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this instance's notifier makes the registration inside init_ attach to it; the
    // previous notifier is put back afterwards so other components keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Lookups go through the cached root view, so this returns null before onCreateView or after
    // onDestroyView.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A parent that returns its own view wins; the layout is inflated only when the parent returns
    // null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(cn.dorvemex.android.shuati.R.layout.fragment_exercise, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Dropping the root here makes findViewById return null until the next onCreateView.
    contentView_ = null;
    super.onDestroyView();
  }

  private void init_(Bundle savedInstanceState) {
    // Arguments are applied before saved state, so after a recreation the saved values of
    // mGradeId, mCourseId, mFromHistory and mPaperInfo replace the argument values.
    injectFragmentArguments_();
    restoreInstanceState(savedInstanceState);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged on every view creation, so getExercise runs again whenever the view is
    // rebuilt.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PaperExerciseFragment_$FragmentBuilder_ builder() {
    return new PaperExerciseFragment_$FragmentBuilder_();
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    if (args!= null) {
      // Each field is set only when its key is present, so a missing argument leaves that field at
      // its current value.
      if (args.containsKey(M_GRADE_ID_ARG)) {
        mGradeId = args.getInt(M_GRADE_ID_ARG);
      }
      if (args.containsKey(M_COURSE_ID_ARG)) {
        mCourseId = args.getInt(M_COURSE_ID_ARG);
      }
      if (args.containsKey(M_FROM_HISTORY_ARG)) {
        mFromHistory = args.getBoolean(M_FROM_HISTORY_ARG);
      }
      if (args.containsKey(M_PAPER_INFO_ARG)) {
        mPaperInfo = ((PaperInfoBean) args.getSerializable(M_PAPER_INFO_ARG));
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putSerializable("mAnswerMap", mAnswerMap);
    bundle.putLong("mTimeMile", mTimeMile);
    bundle.putInt("currentItem", currentItem);
    bundle.putBoolean("misExercising", misExercising);
    bundle.putSerializable("mExerciseBean", mExerciseBean);
    bundle.putSerializable("delegate", delegate);
    bundle.putInt("mGradeId", mGradeId);
    bundle.putInt("mCourseId", mCourseId);
    bundle.putBoolean("mFromHistory", mFromHistory);
    bundle.putSerializable("mPaperInfo", mPaperInfo);
  }

  private void restoreInstanceState(Bundle bundle) {
    if (bundle!= null) {
      // With a non-null bundle every key is read without a presence check; an absent key yields 0,
      // false or null for that field.
      mAnswerMap = ((HashMap) bundle.getSerializable("mAnswerMap"));
      mTimeMile = bundle.getLong("mTimeMile");
      currentItem = bundle.getInt("currentItem");
      misExercising = bundle.getBoolean("misExercising");
      mExerciseBean = ((ExerciseBean) bundle.getSerializable("mExerciseBean"));
      delegate = ((ExerciseDelegate) bundle.getSerializable("delegate"));
      mGradeId = bundle.getInt("mGradeId");
      mCourseId = bundle.getInt("mCourseId");
      mFromHistory = bundle.getBoolean("mFromHistory");
      mPaperInfo = ((PaperInfoBean) bundle.getSerializable("mPaperInfo"));
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    getExercise();
  }

}
