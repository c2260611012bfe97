/*
 * Builds OneTemplateFragment_ with a bundle holding the index under "mIndex" and the template
 * under "mTemplate", the same keys OneTemplateFragment_ reads back in loadArguments.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean$TemplateBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class OneTemplateFragment_$FragmentBuilder_
                extends FragmentBuilder<OneTemplateFragment_$FragmentBuilder_, OneTemplateFragment>

        {

    @Override
    public OneTemplateFragment build() {
        OneTemplateFragment_ fragment_ = new OneTemplateFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public OneTemplateFragment_$FragmentBuilder_ mIndex(int mIndex) {
        args.putInt("mIndex", mIndex);
        return this;
    }

    public OneTemplateFragment_$FragmentBuilder_ mTemplate(ExerciseBean$TemplateBean mTemplate) {
        args.putSerializable("mTemplate", mTemplate);
        return this;
    }

}
