/*
 * Builds a ProfileFragment_ and hands it the argument bundle collected by the FragmentBuilder base
 * class, so callers get the subclass with its preference and view wiring.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class ProfileFragment_$FragmentBuilder_ extends FragmentBuilder<ProfileFragment_$FragmentBuilder_, ProfileFragment>
{

    public ProfileFragment_$FragmentBuilder_()
    {
    }

    public ProfileFragment build()
    {
        ProfileFragment_ profileFragment = new ProfileFragment_();
        profileFragment.setArguments(args);
        return profileFragment;
    }
}
