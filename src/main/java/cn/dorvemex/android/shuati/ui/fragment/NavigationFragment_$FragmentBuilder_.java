/*
 * Builder that creates a NavigationFragment_ and hands it the arguments collected through the
 * FragmentBuilder base class.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class NavigationFragment_$FragmentBuilder_
    extends FragmentBuilder<NavigationFragment_$FragmentBuilder_, NavigationFragment>
{


    @Override
    public NavigationFragment build() {
        NavigationFragment_ fragment_ = new NavigationFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
