/*
 * Fluent builder that fills the argument bundle under the keys defined in
 * CollectionReviewFragment_. build puts that bundle on a new concrete fragment. A setter that is
 * never called leaves its key absent, and the fragment field then keeps its default.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class CollectionReviewFragment_$FragmentBuilder_ extends FragmentBuilder<CollectionReviewFragment_$FragmentBuilder_, CollectionReviewFragment>
{
    @Override
    public CollectionReviewFragment build()
    {
        CollectionReviewFragment_ fragment_ = new CollectionReviewFragment_();
        // These arguments are read back by injectFragmentArguments_ in onCreate.
        fragment_.setArguments(args);
        return fragment_;
    }

    public CollectionReviewFragment_$FragmentBuilder_ mTitle(String mTitle)
    {
        // Each setter returns the builder itself, so calls can be chained as newInstance does.
        args.putString(CollectionReviewFragment_.M_TITLE_ARG, mTitle);
        return this;
    }

    public CollectionReviewFragment_$FragmentBuilder_ mCourseId(int mCourseId)
    {
        args.putInt(CollectionReviewFragment_.M_COURSE_ID_ARG, mCourseId);
        return this;
    }

    public CollectionReviewFragment_$FragmentBuilder_ mChapterId(int mChapterId)
    {
        args.putInt(CollectionReviewFragment_.M_CHAPTER_ID_ARG, mChapterId);
        return this;
    }
}
