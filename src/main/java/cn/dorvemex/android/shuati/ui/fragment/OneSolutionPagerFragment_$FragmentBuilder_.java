/*
 * Collects the fragment's arguments in the inherited args bundle through chained setters, then
 * creates OneSolutionPagerFragment_ with that bundle attached. Each key string matches one that
 * loadArguments in OneSolutionPagerFragment_ reads, so renaming a key on one side only leaves the
 * field at its default.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class OneSolutionPagerFragment_$FragmentBuilder_
                extends FragmentBuilder<OneSolutionPagerFragment_$FragmentBuilder_, OneSolutionPagerFragment>

        {

    /**
     * Setters that were not called leave their keys out of the bundle, so loadArguments keeps
     * those fields at their Java defaults: null, 0 or false.
     */
    @Override
    public OneSolutionPagerFragment build() {
        OneSolutionPagerFragment_ fragment_ = new OneSolutionPagerFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public OneSolutionPagerFragment_$FragmentBuilder_ isReview(boolean isReview) {
        args.putBoolean("isReview", isReview);
        return this;
    }

    public OneSolutionPagerFragment_$FragmentBuilder_ userAnswer(AnswerBean userAnswer) {
        args.putSerializable("userAnswer", userAnswer);
        return this;
    }

    public OneSolutionPagerFragment_$FragmentBuilder_ totalSolutionNum(int totalSolutionNum) {
        args.putInt("totalSolutionNum", totalSolutionNum);
        return this;
    }

    public OneSolutionPagerFragment_$FragmentBuilder_ question(QuestionBean question) {
        args.putSerializable("question", question);
        return this;
    }

    public OneSolutionPagerFragment_$FragmentBuilder_ title(String title) {
        args.putString("title", title);
        return this;
    }

    public OneSolutionPagerFragment_$FragmentBuilder_ position(int position) {
        args.putInt("position", position);
        return this;
    }

}
