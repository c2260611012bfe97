/*
 * Builds a PaperListFragment_ whose arguments Bundle holds cityId under the key the fragment reads
 * back; cityId is the only argument, and the setter returns the builder for chaining.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class PaperListFragment_$FragmentBuilder_
  extends FragmentBuilder<PaperListFragment_$FragmentBuilder_, PaperListFragment>
{


  @Override
  public PaperListFragment build() {
    PaperListFragment_ fragment_ = new PaperListFragment_();
    fragment_.setArguments(args);
    return fragment_;
  }

  public PaperListFragment_$FragmentBuilder_ cityId(int cityId) {
    args.putInt("cityId", cityId);
    return this;
  }

}
