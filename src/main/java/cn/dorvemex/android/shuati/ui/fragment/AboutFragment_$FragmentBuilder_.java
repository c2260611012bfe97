/*
 * Builds AboutFragment_ instances and passes on the arguments Bundle held by FragmentBuilder, so
 * callers get the view-binding subclass.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class AboutFragment_$FragmentBuilder_
    extends FragmentBuilder< AboutFragment_$FragmentBuilder_, AboutFragment >
{


    @Override
    public AboutFragment build() {
        AboutFragment_ fragment_ = new AboutFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
