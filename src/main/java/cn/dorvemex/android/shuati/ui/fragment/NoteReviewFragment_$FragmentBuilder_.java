/*
 * Fluent builder for NoteReviewFragment_. It stores the title, course id and chapter id under
 * NoteReviewFragment_'s key constants, which are the field names. build attaches the bundle to a
 * new fragment. A setter that is never called leaves its key absent from the arguments.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class NoteReviewFragment_$FragmentBuilder_ extends FragmentBuilder<NoteReviewFragment_$FragmentBuilder_, NoteReviewFragment>
{
    @Override
    public NoteReviewFragment build()
    {
        NoteReviewFragment_ fragment_ = new NoteReviewFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public NoteReviewFragment_$FragmentBuilder_ mTitle(String mTitle)
    {
        // A null title is stored as null and injected as null.
        args.putString(NoteReviewFragment_.M_TITLE_ARG, mTitle);
        return this;
    }

    public NoteReviewFragment_$FragmentBuilder_ mCourseId(int mCourseId)
    {
        args.putInt(NoteReviewFragment_.M_COURSE_ID_ARG, mCourseId);
        return this;
    }

    public NoteReviewFragment_$FragmentBuilder_ mChapterId(int mChapterId)
    {
        args.putInt(NoteReviewFragment_.M_CHAPTER_ID_ARG, mChapterId);
        return this;
    }
}
