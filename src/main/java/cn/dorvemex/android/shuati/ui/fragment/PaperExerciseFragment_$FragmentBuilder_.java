/*
 * Builds a PaperExerciseFragment_ by collecting values in the inherited args Bundle and attaching
 * that Bundle as the fragment's arguments in build(). Each setter returns the builder so calls can
 * chain, and the keys match the ones PaperExerciseFragment_ reads back in onCreate.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class PaperExerciseFragment_$FragmentBuilder_
  extends FragmentBuilder<PaperExerciseFragment_$FragmentBuilder_, PaperExerciseFragment>
{


  @Override
  public PaperExerciseFragment build() {
    PaperExerciseFragment_ fragment_ = new PaperExerciseFragment_();
    fragment_.setArguments(args);
    return fragment_;
  }

  public PaperExerciseFragment_$FragmentBuilder_ mGradeId(int mGradeId) {
    args.putInt("mGradeId", mGradeId);
    return this;
  }

  public PaperExerciseFragment_$FragmentBuilder_ mCourseId(int mCourseId) {
    args.putInt("mCourseId", mCourseId);
    return this;
  }

  public PaperExerciseFragment_$FragmentBuilder_ mFromHistory(boolean mFromHistory) {
    args.putBoolean("mFromHistory", mFromHistory);
    return this;
  }

  public PaperExerciseFragment_$FragmentBuilder_ mPaperInfo(PaperInfoBean mPaperInfo) {
    // Stored as a Serializable; the fragment casts it back to PaperInfoBean when it reads the
    // argument.
    args.putSerializable("mPaperInfo", mPaperInfo);
    return this;
  }

}
