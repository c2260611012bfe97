/*
 * Fluent builder for the wrong-answer solutions fragment. Each setter stores one value in the
 * argument Bundle under the key that SolutionsErrorFragment_ reads back, and build attaches that
 * Bundle to a new SolutionsErrorFragment_.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class SolutionsErrorFragment_$FragmentBuilder_ extends FragmentBuilder<SolutionsErrorFragment_$FragmentBuilder_, SolutionsErrorFragment>
{
    @Override
    public SolutionsErrorFragment build()
    {
        SolutionsErrorFragment_ fragment_ = new SolutionsErrorFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public SolutionsErrorFragment_$FragmentBuilder_ mExerciseBean(ExerciseBean mExerciseBean)
    {
        args.putSerializable(SolutionsErrorFragment_.M_EXERCISE_BEAN_ARG, mExerciseBean);
        return this;
    }

    public SolutionsErrorFragment_$FragmentBuilder_ mCurrentItem(int mCurrentItem)
    {
        // The superclass's afterViews passes this value to setCurrentItem, so it is a position in
        // the filtered list.
        args.putInt(SolutionsErrorFragment_.M_CURRENT_ITEM_ARG, mCurrentItem);
        return this;
    }

    public SolutionsErrorFragment_$FragmentBuilder_ delegate(SolutionsDelegate delegate)
    {
        args.putSerializable(SolutionsErrorFragment_.DELEGATE_ARG, delegate);
        return this;
    }
}
