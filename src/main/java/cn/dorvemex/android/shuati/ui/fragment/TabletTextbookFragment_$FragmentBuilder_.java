/*
 * Builds the TextbookSettings-free TabletTextbookFragment_ subclass and hands it the builder's
 * arguments bundle. This is what newInstance returns, so every instance gets the view and
 * preference wiring.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class TabletTextbookFragment_$FragmentBuilder_
        extends FragmentBuilder<TabletTextbookFragment_$FragmentBuilder_ , TabletTextbookFragment>
{


    @Override
    public TabletTextbookFragment build() {
        TabletTextbookFragment_ fragment_ = new TabletTextbookFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
