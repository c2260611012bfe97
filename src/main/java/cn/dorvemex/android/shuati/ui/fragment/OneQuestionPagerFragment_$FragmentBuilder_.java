/*
 * Collects the arguments for OneQuestionPagerFragment_ into a bundle, under the keys that
 * fragment's injectFragmentArguments_ reads. build attaches that bundle to a new instance, and
 * each setter returns the builder so the calls chain as in newInstance.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.QuestionBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class OneQuestionPagerFragment_$FragmentBuilder_ extends FragmentBuilder<OneQuestionPagerFragment_$FragmentBuilder_, OneQuestionPagerFragment> {

    @Override
    public OneQuestionPagerFragment build() {
        OneQuestionPagerFragment_ fragment_ = new OneQuestionPagerFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public OneQuestionPagerFragment_$FragmentBuilder_ question(QuestionBean question) {
        // The question and the delegate are stored as Serializable, so the objects passed in must
        // be serializable for the bundle to be saved.
        args.putSerializable("question", question);
        return this;
    }

    public OneQuestionPagerFragment_$FragmentBuilder_ totalQuestionNum(int totalQuestionNum) {
        args.putInt("totalQuestionNum", totalQuestionNum);
        return this;
    }

    public OneQuestionPagerFragment_$FragmentBuilder_ title(String title) {
        args.putString("title", title);
        return this;
    }

    public OneQuestionPagerFragment_$FragmentBuilder_ position(int position) {
        args.putInt("position", position);
        return this;
    }

    public OneQuestionPagerFragment_$FragmentBuilder_ delegate(ExerciseDelegate delegate) {
        args.putSerializable("delegate", delegate);
        return this;
    }

}
