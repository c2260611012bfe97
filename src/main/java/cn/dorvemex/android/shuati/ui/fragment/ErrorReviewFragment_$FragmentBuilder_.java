/*
 * Fluent builder for ErrorReviewFragment_. It stores the title, course id and chapter id under
 * ErrorReviewFragment_'s key constants, which are the field names themselves. build attaches the
 * bundle to a new fragment.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class ErrorReviewFragment_$FragmentBuilder_ extends FragmentBuilder<ErrorReviewFragment_$FragmentBuilder_, ErrorReviewFragment>
{
    @Override
    public ErrorReviewFragment build()
    {
        ErrorReviewFragment_ fragment_ = new ErrorReviewFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public ErrorReviewFragment_$FragmentBuilder_ mTitle(String mTitle)
    {
        // putString accepts null; a null title is injected as null and later turned into "" by
        // getTitle.
        args.putString(ErrorReviewFragment_.M_TITLE_ARG, mTitle);
        return this;
    }

    public ErrorReviewFragment_$FragmentBuilder_ mCourseId(int mCourseId)
    {
        args.putInt(ErrorReviewFragment_.M_COURSE_ID_ARG, mCourseId);
        return this;
    }

    public ErrorReviewFragment_$FragmentBuilder_ mChapterId(int mChapterId)
    {
        args.putInt(ErrorReviewFragment_.M_CHAPTER_ID_ARG, mChapterId);
        return this;
    }
}
