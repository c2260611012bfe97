/*
 * Builder for FBackFragment. build() returns an FBackFragment_ that carries the builder's argument
 * bundle, so its views get bound and afterViews runs.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class FBackFragment_$FragmentBuilder_
    extends FragmentBuilder<FBackFragment_$FragmentBuilder_, FBackFragment>
{


    @Override
    public FBackFragment build() {
        FBackFragment_ fragment_ = new FBackFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
