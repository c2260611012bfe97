/*
 * Forwards rank loading and reads of the current rank bean to the RankFragment it was created
 * with; RankFragment hands one to RankActivity when attached to it.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.RankBean;

public final class RankFragment$Delegate
{
    private RankFragment fragment;

    RankFragment$Delegate(RankFragment fragment)
    {
        this.fragment = fragment;
    }

    public void loadData(Network.RankType type)
    {
        fragment.loadData(type);
    }

    public RankBean getRankBean()
    {
        return fragment.getRankBean();
    }
}
