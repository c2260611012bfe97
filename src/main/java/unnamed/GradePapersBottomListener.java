/*
 * Loads the next page of papers when the list is scrolled to its bottom.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.fragment.GradePapersFragment;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;

public class GradePapersBottomListener implements BottomFreshListView.BottomListener {
        final GradePapersFragment fragment;

        public GradePapersBottomListener(GradePapersFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollToBottom() {
            // Only a Success state starts a load; setting Loading first means further bottom
            // events are ignored until the state changes again.
            if (fragment.mListView.getCurrentState() == BottomFreshListView.State.Success) {
                fragment.mListView.setCurrentState(BottomFreshListView.State.Loading);
                GradePapersFragment.reloadPapers(fragment);
            }
        }
    };
