/*
 * Pushes a review pager adapter's state into a solution pager fragment whenever the adapter's data
 * changes. State 3 with at least one question shifts the fragment's position back past the removed
 * index, refreshes the fragment, and resets the adapter state to -1. State 4 refreshes the
 * fragment with the loading state and count only, and any other state does nothing.
 */
package unnamed;

import android.database.DataSetObserver;

import cn.dorvemex.android.shuati.ui.adaptor.ReviewPagerAdapter;
import cn.dorvemex.android.shuati.ui.fragment.OneSolutionPagerFragment;

public class ReviewPagerDataObserver extends DataSetObserver {
    
    public ReviewPagerDataObserver(ReviewPagerAdapter adapter, OneSolutionPagerFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }
    
    final ReviewPagerAdapter adapter;
    final OneSolutionPagerFragment fragment;

    @Override
    public void onChanged() {
        super.onChanged();
        if (ReviewPagerAdapter.stateOf(adapter) == 3 && 
        		ReviewPagerAdapter.questionsOf(adapter).size() > 0) {
        	// Example: if the removed position is 2, a fragment at 5 moves to 4, while a fragment
        	// at 2 or below stays where it is.
        	if (fragment.getPosition() > ReviewPagerAdapter.removePositionOf(adapter)) {
        		fragment.setPosition(fragment.getPosition() - 1);
        	}
            fragment.update(ReviewPagerAdapter.loadingStateOf(adapter), ReviewPagerAdapter.questionsOf(adapter), 
            		ReviewPagerAdapter.userAnswersOf(adapter), ReviewPagerAdapter.questionNumOf(adapter));
            // After the reset to -1, later notifications match neither branch until the adapter
            // sets state 3 or 4 again.
            ReviewPagerAdapter.setStateOf(adapter, -1);
            ReviewPagerAdapter.setQuestionNumOf(adapter, ReviewPagerAdapter.questionNumOf(adapter));
        } else if (ReviewPagerAdapter.stateOf(adapter) == 4) {
        	// Null is passed for both questions and user answers, so the fragment receives only
        	// the loading state and question number.
        	fragment.update(ReviewPagerAdapter.loadingStateOf(adapter), null, null, ReviewPagerAdapter.questionNumOf(adapter));
        }
    }

}
