/*
 * Creates a GradePapersFragment_ and hands it the arguments Bundle gathered by the FragmentBuilder
 * base class, returning it typed as GradePapersFragment.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class GradePapersFragment_$FragmentBuilder_
  extends FragmentBuilder<GradePapersFragment_$FragmentBuilder_, GradePapersFragment>
{
  public GradePapersFragment build()
  {
    GradePapersFragment_ localGradePapersFragment_ = new GradePapersFragment_();
    localGradePapersFragment_.setArguments(this.args);
    return localGradePapersFragment_;
  }
}
