/*
 * Fluent builder for ErrorExerciseFragment_. Each setter puts an int into the argument bundle
 * under a key constant of ErrorExerciseFragment_, and those keys match the @FragmentArg names
 * course_id, grade_id and chapter_id. build attaches the bundle to a new fragment. The setters may
 * be called in any order, and an id that is never set stays absent.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class ErrorExerciseFragment_$FragmentBuilder_
    extends FragmentBuilder<ErrorExerciseFragment_$FragmentBuilder_, ErrorExerciseFragment> {


    @Override
    public ErrorExerciseFragment build() {
        ErrorExerciseFragment_ fragment_ = new ErrorExerciseFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public ErrorExerciseFragment_$FragmentBuilder_ mChapterId(int chapterId) {
        args.putInt(ErrorExerciseFragment_.M_CHAPTER_ID_ARG, chapterId);
        return this;
    }

    public ErrorExerciseFragment_$FragmentBuilder_ mCourseId(int courseId) {
        args.putInt(ErrorExerciseFragment_.M_COURSE_ID_ARG, courseId);
        return this;
    }

    public ErrorExerciseFragment_$FragmentBuilder_ mGradeId(int gradeId) {
        args.putInt(ErrorExerciseFragment_.M_GRADE_ID_ARG, gradeId);
        return this;
    }

}
