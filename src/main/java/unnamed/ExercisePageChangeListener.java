/*
 * On a page change in the exercise pager, charges the time spent on the previous question, then
 * resets the timer and keyboard for the new one. Saved position, elapsed time and chronometer live
 * on the fragment and are reached through static ExerciseFragment helpers; view counts and time go
 * to the delegate.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;

import cn.dorvemex.android.shuati.ui.fragment.ExerciseFragment;

public class ExercisePageChangeListener implements ViewPager.OnPageChangeListener {
    final ExerciseFragment fragment;

    public ExercisePageChangeListener(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int currentItem) {
        // Time is only recorded when the page really changed and the saved position is below the
        // question count.
        if ((ExerciseFragment.getSavedPosition(fragment) != currentItem) && (ExerciseFragment.getSavedPosition(fragment) <
                fragment.mExerciseBean.getQuestionNum())) {
            ExerciseFragment.setAnswerElapsed(fragment, SystemClock.elapsedRealtime() - ExerciseFragment.getChronometer(fragment).getBase());
            // Elapsed is milliseconds since the chronometer base: after 5000 ms on question 2 it
            // counts as a view and 5000 is added; after 400 ms there is no view, and the clamp
            // below adds 1000.
            if (ExerciseFragment.getAnswerElapsed(fragment) > 3000) {
                fragment.delegate.addViewCount(ExerciseFragment.getSavedPosition(fragment));
            }

            if (ExerciseFragment.getAnswerElapsed(fragment) < 1000)
                ExerciseFragment.setAnswerElapsed(fragment, 1000L);
            fragment.delegate.addSpentTime(ExerciseFragment.getSavedPosition(fragment), ExerciseFragment.getAnswerElapsed(fragment));
        }
        ExerciseFragment.setSavedPosition(fragment, currentItem);
        fragment.currentItem = currentItem;

        fragment.delegate.setCurrentItem(fragment.currentItem);

        ExerciseFragment.setAnswerElapsed(fragment, 0L);
        // Restarting the base here is what makes the next subtraction measure only the new
        // question.
        ExerciseFragment.getChronometer(fragment).setBase(SystemClock.elapsedRealtime());
        // question type 61 takes typed answers, so keep the keyboard for it
        if (fragment.delegate.getCurrentQuestionType() != 61) {
            ExerciseFragment.getInputMethodManager(fragment).hideSoftInputFromWindow(fragment.viewPager.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            if (fragment.getActivity().getCurrentFocus()!= null) {
                ExerciseFragment.getInputMethodManager(fragment).showSoftInput(fragment.getActivity().getCurrentFocus(),
                        InputMethodManager.SHOW_IMPLICIT);
            }
        }
        ExerciseFragment.showMultiSelectHintFor(fragment);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
