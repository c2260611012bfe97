package cn.dorvemex.android.shuati.ui.activity;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.RankBean;

/**
 * What RankTabActivity tells the list fragment: the chosen rank type and the loaded board.
 */
public interface RankTabActivity$RankTabFragmentDelegate {
    /**
     * Called before the request for the new type is sent, so the board shown until the next update
     * belongs to the previous type.
     */
    void onRankTypeChange(Network.RankType type);

    /**
     * Called after the activity has stored the bean and filled its own summary views.
     */
    void onRankDataUpdate(RankBean bean);
}
