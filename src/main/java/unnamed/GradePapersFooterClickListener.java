/*
 * Decides what a tap on the paper list's footer does, based on the footer's current state.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ui.fragment.GradePapersFragment;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;

public class GradePapersFooterClickListener implements BottomFreshListView.FooterClickListener {
    final GradePapersFragment fragment;

    public GradePapersFooterClickListener(GradePapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFooterClick(View view, BottomFreshListView.State state) {
        switch (state) {
            // Failed and Success both start another page load, marking the footer Loading first so
            // a second tap takes the branch below.
            case Failed:
            case Success:
                fragment.mListView.setCurrentState(BottomFreshListView.State.Loading);
                GradePapersFragment.reloadPapers(fragment);
                break;
            case Loading:
                Toast.makeText(fragment.getActivity(), "正在努力加载 >_<", Toast.LENGTH_SHORT).show();
                break;
            // Any other state ignores the tap.
            default:
                break;
        }
    }
}
