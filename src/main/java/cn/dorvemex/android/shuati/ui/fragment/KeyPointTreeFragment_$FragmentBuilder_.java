/*
 * Builder for the chapter tree fragment; it has no setters, so build just creates the concrete
 * subclass and attaches the builder's args bundle.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class KeyPointTreeFragment_$FragmentBuilder_
    extends FragmentBuilder<KeyPointTreeFragment_$FragmentBuilder_, KeyPointTreeFragment> {


    @Override
    public KeyPointTreeFragment build() {
        KeyPointTreeFragment_ fragment_ = new KeyPointTreeFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
