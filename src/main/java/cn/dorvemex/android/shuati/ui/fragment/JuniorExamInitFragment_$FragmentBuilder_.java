/*
 * Builds the JuniorExamInitFragment_ subclass rather than the base class, so view binding and
 * preference setup run. It attaches the argument bundle collected by FragmentBuilder and adds no
 * arguments of its own.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class JuniorExamInitFragment_$FragmentBuilder_
        extends FragmentBuilder<JuniorExamInitFragment_$FragmentBuilder_, JuniorExamInitFragment>
    {


        @Override
        public JuniorExamInitFragment build() {
            JuniorExamInitFragment_ fragment_ = new JuniorExamInitFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
