/*
 * Builds TextbookSelectionFragment_ with an arguments bundle. Each setter stores one field under
 * the key that injectArguments reads back, and returns the builder for chaining. The hidden flag
 * goes under "is_showing", and the stage string goes under "stageStr", which newInstance does not
 * set.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class TextbookSelectionFragment_$FragmentBuilder_
        extends FragmentBuilder<TextbookSelectionFragment_$FragmentBuilder_ , TextbookSelectionFragment>
{


    @Override
    public TextbookSelectionFragment build() {
        TextbookSelectionFragment_ fragment_ = new TextbookSelectionFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public TextbookSelectionFragment_$FragmentBuilder_ mStageStr(String mStageStr) {
        args.putString("stageStr", mStageStr);
        return this;
    }

    public TextbookSelectionFragment_$FragmentBuilder_ mCourseId(int mCourseId) {
        args.putInt("course_id", mCourseId);
        return this;
    }

    public TextbookSelectionFragment_$FragmentBuilder_ mCurrentName(String mCurrentName) {
        args.putString("current_press_name", mCurrentName);
        return this;
    }

    public TextbookSelectionFragment_$FragmentBuilder_ mIsHidden(int mIsHidden) {
        args.putInt("is_showing", mIsHidden);
        return this;
    }
}
