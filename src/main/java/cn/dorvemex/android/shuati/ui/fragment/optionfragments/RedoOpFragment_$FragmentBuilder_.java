/*
 * Fluent builder for the redo fragment: build hands the arguments gathered by the FragmentBuilder
 * base to a new RedoOpFragment_.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class RedoOpFragment_$FragmentBuilder_
    extends FragmentBuilder<RedoOpFragment_$FragmentBuilder_, RedoOpFragment>
{


    @Override
    public RedoOpFragment build() {
        RedoOpFragment_ fragment_ = new RedoOpFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
