/*
 * Fluent builder for the exercise fragment. Each setter stores one int id in the shared args
 * bundle under the fragment's key constant and returns the builder for chaining. build creates the
 * concrete subclass and hands it that bundle, which the fragment reads back in onCreate.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class KeyPointExerciseFragment_$FragmentBuilder_
    extends FragmentBuilder<KeyPointExerciseFragment_$FragmentBuilder_, KeyPointExerciseFragment> {


    @Override
    public KeyPointExerciseFragment build() {
        KeyPointExerciseFragment_ fragment_ = new KeyPointExerciseFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public KeyPointExerciseFragment_$FragmentBuilder_ mChapterId(int chapterId) {
        args.putInt(KeyPointExerciseFragment_.M_CHAPTER_ID_ARG, chapterId);
        return this;
    }

    public KeyPointExerciseFragment_$FragmentBuilder_ mCourseId(int courseId) {
        args.putInt(KeyPointExerciseFragment_.M_COURSE_ID_ARG, courseId);
        return this;
    }

    public KeyPointExerciseFragment_$FragmentBuilder_ mGradeId(int gradeId) {
        args.putInt(KeyPointExerciseFragment_.M_GRADE_ID_ARG, gradeId);
        return this;
    }

}
