/*
 * Creates SmartExerciseFragment_ instances: setters fill the inherited args bundle, and build
 * attaches it with setArguments. mCourseId stores the id under "course_id", the key the fragment
 * reads back.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Nested class helping to create fragment instances in a Builder style API.
 */
public class SmartExerciseFragment_$FragmentBuilder_ extends FragmentBuilder<SmartExerciseFragment_$FragmentBuilder_, SmartExerciseFragment>
{


    public SmartExerciseFragment_$FragmentBuilder_() {
    }

    @Override
    public SmartExerciseFragment build() {
        // Builds the generated subclass rather than the base class, so argument injection and
        // state restore take place.
        SmartExerciseFragment_ fragment_ = new SmartExerciseFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
    
    public SmartExerciseFragment_$FragmentBuilder_ mCourseId(int mCourseId) {
        args.putInt("course_id",mCourseId);
        return this;
    }

}
