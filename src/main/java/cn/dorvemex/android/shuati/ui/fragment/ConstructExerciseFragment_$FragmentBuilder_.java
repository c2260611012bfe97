/*
 * Builds ConstructExerciseFragment_ instances: mCourseId writes the course id into the inherited
 * args bundle under M_COURSE_ID_ARG, and build attaches that bundle to a new fragment, where
 * restoreCourseId later reads it back.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class ConstructExerciseFragment_$FragmentBuilder_
        extends FragmentBuilder<ConstructExerciseFragment_$FragmentBuilder_, ConstructExerciseFragment> {

    public ConstructExerciseFragment_$FragmentBuilder_() {

    }

    @Override
    public ConstructExerciseFragment build() {
        ConstructExerciseFragment_ fragment = new ConstructExerciseFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    public ConstructExerciseFragment_$FragmentBuilder_ mCourseId(int mCourseId) {
        args.putInt(ConstructExerciseFragment_.M_COURSE_ID_ARG, mCourseId);
        return this;
    }

}
