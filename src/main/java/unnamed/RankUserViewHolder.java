/*
 * Caches the five views of one ranking row, so RankUserAdapter can rebind a recycled row from its
 * tag.
 */
package unnamed;

import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.views.netuserview.NetworkUserView;

class RankUserViewHolder {
    TextView rankNumber;
    NetworkUserView userView;
    TextView schoolText;
    TextView countText;
    TextView unitText;
}
