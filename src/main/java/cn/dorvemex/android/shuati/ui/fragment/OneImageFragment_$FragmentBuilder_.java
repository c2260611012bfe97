/*
 * Builds OneImageFragment_ instances whose argument bundle holds mType and mImageUrl under the
 * keys OneImageFragment_ reads back in onCreate; each setter returns the builder so the calls
 * chain.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class OneImageFragment_$FragmentBuilder_ extends FragmentBuilder<OneImageFragment_$FragmentBuilder_, OneImageFragment> {

    @Override
    public OneImageFragment build() {
        OneImageFragment_ fragment_ = new OneImageFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public OneImageFragment_$FragmentBuilder_ mType(int mType) {
        args.putInt("mType", mType);
        return this;
    }

    public OneImageFragment_$FragmentBuilder_ mImageUrl(String mImageUrl) {
        args.putString("mImageUrl", mImageUrl);
        return this;
    }

}
