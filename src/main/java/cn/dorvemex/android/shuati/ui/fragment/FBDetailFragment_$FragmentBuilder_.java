/*
 * Builder for FBDetailFragment. build() returns an FBDetailFragment_ that carries the builder's
 * argument bundle, so view binding and afterViews still run.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class FBDetailFragment_$FragmentBuilder_
    extends FragmentBuilder<FBDetailFragment_$FragmentBuilder_, FBDetailFragment>
{


    @Override
    public FBDetailFragment build() {
        FBDetailFragment_ fragment_ = new FBDetailFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
