/*
 * Fluent builder that collects the fragment's arguments in the inherited args bundle and hands
 * that bundle to a new SolutionsFragment_ in build(). Each setter writes under a key constant of
 * SolutionsFragment_, and that class reads the same keys back in onCreate, so the two must stay in
 * step.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class SolutionsFragment_$FragmentBuilder_ extends FragmentBuilder<SolutionsFragment_$FragmentBuilder_, SolutionsFragment>
{
    @Override
    public SolutionsFragment build()
    {
        // The generated subclass is created, not the base fragment, so that its onCreate injects
        // these arguments.
        SolutionsFragment_ fragment_ = new SolutionsFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public SolutionsFragment_$FragmentBuilder_ mExerciseBean(ExerciseBean mExerciseBean)
    {
        args.putSerializable(SolutionsFragment_.M_EXERCISE_BEAN_ARG, mExerciseBean);
        return this;
    }

    public SolutionsFragment_$FragmentBuilder_ mCurrentItem(int mCurrentItem)
    {
        args.putInt(SolutionsFragment_.M_CURRENT_ITEM_ARG, mCurrentItem);
        return this;
    }

    public SolutionsFragment_$FragmentBuilder_ delegate(SolutionsDelegate delegate)
    {
        args.putSerializable(SolutionsFragment_.DELEGATE_ARG, delegate);
        return this;
    }
}
