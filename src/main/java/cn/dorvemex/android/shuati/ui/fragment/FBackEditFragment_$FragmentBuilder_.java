/*
 * Builds the concrete FBackEditFragment_ and gives it the argument bundle collected by
 * FragmentBuilder.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class FBackEditFragment_$FragmentBuilder_
        extends FragmentBuilder<FBackEditFragment_$FragmentBuilder_, FBackEditFragment> {


    @Override
    public FBackEditFragment build() {
        FBackEditFragment_ fragment_ = new FBackEditFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
