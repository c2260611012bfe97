/*
 * Fluent builder for the mistake fragment: build sets the arguments gathered by the
 * FragmentBuilder base on a new MistakeOpFragment_.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class MistakeOpFragment_$FragmentBuilder_
    extends FragmentBuilder<MistakeOpFragment_$FragmentBuilder_, MistakeOpFragment>
{


    @Override
    public MistakeOpFragment build() {
        MistakeOpFragment_ fragment_ = new MistakeOpFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
