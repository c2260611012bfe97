/*
 * Hides the soft keyboard on every scroll-state change of the list, using the window token of
 * whichever view currently has focus.
 */
package unnamed;

import android.widget.AbsListView;

import cn.dorvemex.android.shuati.ui.fragment.ExerciseFragment;

public class ExerciseScrollListener implements AbsListView.OnScrollListener {
    final ExerciseFragment fragment;

    public ExerciseScrollListener(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no focused view there is no token to pass, so nothing is hidden; the flag 0 asks
        // for no special hide behaviour.
        if (fragment.getActivity().getWindow().getCurrentFocus() != null)
            ExerciseFragment.getInputMethodManager(fragment).hideSoftInputFromWindow(fragment.getActivity().getWindow()
                    .getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
};
