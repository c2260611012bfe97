/*
 * Fluent builder for the answer card fragment. Each setter stores one value in the argument Bundle
 * under the key that SolutionAnswerCardFragment_ reads back, and build attaches that Bundle to a
 * new instance.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class SolutionAnswerCardFragment_$FragmentBuilder_ extends FragmentBuilder<SolutionAnswerCardFragment_$FragmentBuilder_, SolutionAnswerCardFragment>
{
    @Override
    public SolutionAnswerCardFragment build()
    {
        // The subclass is created so that its onCreate copies these arguments into the fields.
        SolutionAnswerCardFragment_ fragment_ = new SolutionAnswerCardFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public SolutionAnswerCardFragment_$FragmentBuilder_ mExerciseBean(ExerciseBean mExerciseBean)
    {
        args.putSerializable(SolutionAnswerCardFragment_.M_EXERCISE_BEAN_ARG, mExerciseBean);
        return this;
    }

    public SolutionAnswerCardFragment_$FragmentBuilder_ mDelegate(SolutionsDelegate mDelegate)
    {
        args.putSerializable(SolutionAnswerCardFragment_.M_DELEGATE_ARG, mDelegate);
        return this;
    }
}
