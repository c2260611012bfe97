/*
 * Creates a HistoryFragment_ with the arguments Bundle gathered by the FragmentBuilder base class;
 * it adds no argument setters of its own.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class HistoryFragment_$FragmentBuilder_
  extends FragmentBuilder<HistoryFragment_$FragmentBuilder_, HistoryFragment>
{
  public HistoryFragment build()
  {
    HistoryFragment_ localHistoryFragment_ = new HistoryFragment_();
    localHistoryFragment_.setArguments(this.args);
    return localHistoryFragment_;
  }
}
