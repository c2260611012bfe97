/*
 * Collects the delegate and exercise bean into the builder's argument Bundle through chained
 * setters, then build() creates a QuestionAnswerCardFragment_ that carries that Bundle as its
 * arguments.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class QuestionAnswerCardFragment_$FragmentBuilder_ extends FragmentBuilder<QuestionAnswerCardFragment_$FragmentBuilder_, QuestionAnswerCardFragment>
{
    @Override
    public QuestionAnswerCardFragment build()
    {
        QuestionAnswerCardFragment_ fragment_ = new QuestionAnswerCardFragment_();
        // The arguments are set before the fragment is attached, so its refreshViews_ can read the
        // "delegate" and "exerciseBean" keys during onCreate.
        fragment_.setArguments(args);
        return fragment_;
    }

    public QuestionAnswerCardFragment_$FragmentBuilder_ delegate(ExerciseDelegate delegate)
    {
        args.putSerializable("delegate", delegate);
        return this;
    }

    public QuestionAnswerCardFragment_$FragmentBuilder_ exerciseBean(ExerciseBean exerciseBean)
    {
        args.putSerializable("exerciseBean", exerciseBean);
        return this;
    }
}
