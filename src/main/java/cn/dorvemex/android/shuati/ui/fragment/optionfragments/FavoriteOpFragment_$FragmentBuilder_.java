/*
 * Fluent builder for the favorites fragment: build attaches the arguments gathered by the
 * FragmentBuilder base to a new FavoriteOpFragment_.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class FavoriteOpFragment_$FragmentBuilder_
    extends FragmentBuilder<FavoriteOpFragment_$FragmentBuilder_, FavoriteOpFragment>
{


    @Override
    public FavoriteOpFragment build() {
        FavoriteOpFragment_ fragment_ = new FavoriteOpFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
