/*
 * Builds AreaListFragment_ instances, passing on the arguments Bundle held by FragmentBuilder, so
 * callers get the view-binding subclass.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class AreaListFragment_$FragmentBuilder_
    extends FragmentBuilder< AreaListFragment_$FragmentBuilder_, AreaListFragment >
{


    @Override
    public AreaListFragment build() {
        AreaListFragment_ fragment_ = new AreaListFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
