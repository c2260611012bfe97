/*
 * Builds a RankFragment_ with the builder's argument Bundle; there are no setters here, so nothing
 * is added to that Bundle.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class RankFragment_$FragmentBuilder_ extends FragmentBuilder<RankFragment_$FragmentBuilder_, RankFragment>
{
    @Override
    public RankFragment build()
    {
        RankFragment_ fragment_ = new RankFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
