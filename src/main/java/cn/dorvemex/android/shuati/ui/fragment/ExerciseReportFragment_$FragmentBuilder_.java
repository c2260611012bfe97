/*
 * Builds ExerciseReportFragment instances for the annotation library's fluent builder. build()
 * creates the ExerciseReportFragment_ subclass and attaches the argument bundle that the builder
 * has collected.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class ExerciseReportFragment_$FragmentBuilder_
    extends FragmentBuilder<ExerciseReportFragment_$FragmentBuilder_, ExerciseReportFragment>
{


    @Override
    public ExerciseReportFragment build() {
        ExerciseReportFragment_ fragment_ = new ExerciseReportFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
