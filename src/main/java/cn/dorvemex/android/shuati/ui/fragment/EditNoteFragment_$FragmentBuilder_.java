/*
 * Fluent builder for EditNoteFragment_. Each setter writes into the argument bundle under the key
 * constant that EditNoteFragment_ reads back in injectFragmentArguments_. build attaches the
 * bundle to a new fragment. A setter that is never called leaves its key absent.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.NoteBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class EditNoteFragment_$FragmentBuilder_ extends FragmentBuilder<EditNoteFragment_$FragmentBuilder_, EditNoteFragment>
{
    @Override
    public EditNoteFragment build()
    {
        EditNoteFragment_ fragment_ = new EditNoteFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public EditNoteFragment_$FragmentBuilder_ mNote(NoteBean mNote)
    {
        // putSerializable only accepts a Serializable, so NoteBean must implement it, and the note
        // travels inside the bundle.
        args.putSerializable(EditNoteFragment_.M_NOTE_ARG, mNote);
        return this;
    }

    public EditNoteFragment_$FragmentBuilder_ mQuestionId(int mQuestionId)
    {
        args.putInt(EditNoteFragment_.M_QUESTION_ID_ARG, mQuestionId);
        return this;
    }
}
