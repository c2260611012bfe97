/*
 * Builds TextbookSettingsFragment_ with an arguments bundle. mStage stores the stage string under
 * "stage", the key injectArguments reads, and returns the builder for chaining.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class TextbookSettingsFragment_$FragmentBuilder_
        extends FragmentBuilder<TextbookSettingsFragment_$FragmentBuilder_ , TextbookSettingsFragment>
{


    @Override
    public TextbookSettingsFragment build() {
        TextbookSettingsFragment_ fragment_ = new TextbookSettingsFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public TextbookSettingsFragment_$FragmentBuilder_ mStage(String mStage) {
        args.putString("stage", mStage);
        return this;
    }
}
