/*
 * Fluent builder for the notes fragment: build puts the arguments gathered by the FragmentBuilder
 * base onto a new NoteOpFragment_.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class NoteOpFragment_$FragmentBuilder_
    extends FragmentBuilder<NoteOpFragment_$FragmentBuilder_, NoteOpFragment>
{


    @Override
    public NoteOpFragment build() {
        NoteOpFragment_ fragment_ = new NoteOpFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
