/*
 * Builds the concrete FeedBackFragment_ and gives it the argument bundle collected by
 * FragmentBuilder.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class FeedBackFragment_$FragmentBuilder_
        extends FragmentBuilder<FeedBackFragment_$FragmentBuilder_, FeedBackFragment> {


    @Override
    public FeedBackFragment build() {
        FeedBackFragment_ fragment_ = new FeedBackFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
