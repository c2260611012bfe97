/*
 * Fluent builder whose setters each write one argument and return the builder for chaining. The
 * keys match those that JuniorTextbookSelectionFragment_ reads back in restoreArguments. build
 * creates that subclass and attaches the bundle.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class JuniorTextbookSelectionFragment_$FragmentBuilder_
        extends FragmentBuilder<JuniorTextbookSelectionFragment_$FragmentBuilder_, JuniorTextbookSelectionFragment>
    {


        @Override
        public JuniorTextbookSelectionFragment build() {
            JuniorTextbookSelectionFragment_ fragment_ = new JuniorTextbookSelectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public JuniorTextbookSelectionFragment_$FragmentBuilder_ mCurrentName(String currentName) {
            args.putString("current_press_name", currentName);
            return this;
        }

        /**
         * newInstance never calls this, so stageStr is absent unless a caller adds it, and
         * restoreArguments then leaves the field as is.
         */
        public JuniorTextbookSelectionFragment_$FragmentBuilder_ mStageStr(String stageStr) {
            args.putString("stageStr", stageStr);
            return this;
        }

        public JuniorTextbookSelectionFragment_$FragmentBuilder_ mCourseId(int courseId) {
            args.putInt("course_id", courseId);
            return this;
        }

    }
