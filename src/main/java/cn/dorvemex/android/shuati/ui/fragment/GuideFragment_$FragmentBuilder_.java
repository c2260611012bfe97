/*
 * Creates a GuideFragment_ with the arguments Bundle gathered by the FragmentBuilder base class
 * and returns it typed as GuideFragment.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class GuideFragment_$FragmentBuilder_
  extends FragmentBuilder<GuideFragment_$FragmentBuilder_, GuideFragment>
{
  public GuideFragment build()
  {
    GuideFragment_ localGuideFragment_ = new GuideFragment_();
    localGuideFragment_.setArguments(this.args);
    return localGuideFragment_;
  }
}
