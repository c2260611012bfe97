/*
 * Receives a ranking reply for a RankFragment and spreads it over the fragment's header card and
 * user-list adapter. The loading indicator is dismissed first on both paths. On success, the bean
 * is initialised with the fragment's current rank type and stored. It is then bound to the header,
 * and its user array goes to the adapter. On error, only a short failure toast is shown.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.data.bean.RankBean$RankUserBean;
import cn.dorvemex.android.shuati.ui.fragment.RankFragment;

import com.android.volley.VolleyError;

public class RankResponseListener extends BasicResponseListener {
    final RankFragment rankFragment;

    public RankResponseListener(RankFragment outer, Context context) {
        super(context);
        this.rankFragment = outer;
    }


    @Override
    protected void onSuccess(Object response) {
        RankBean bean = (RankBean) response;
        handleRankBean(bean);
    }

    protected void handleRankBean(RankBean rankBean) {
        // Dismissed before the null check, so a null reply still ends the loading state.
        RankFragment.dismissLoadingOf(this.rankFragment);

        if (rankBean != null) {
            // init gets the current rank type before the bean is stored and bound, so the header
            // and adapter read an initialised bean.
            rankBean.init(RankFragment.getRankType(this.rankFragment));
            RankFragment.setRankBean(this.rankFragment, rankBean);
            RankBean$RankUserBean[] users = rankBean.getList();

            RankCardView headerView = RankFragment.getHeaderView(this.rankFragment);
            headerView.bindRank(rankBean);

            // The type is set before the users because RankUserAdapter reports zero rows while its
            // type is null.
            RankFragment.getAdapter(this.rankFragment).setRankType(RankFragment.getRankType(this.rankFragment));
            RankFragment.getAdapter(this.rankFragment).setUsers(users);
            RankFragment.getAdapter(this.rankFragment).notifyDataSetChanged();
        }
    }

    @Override
    protected void onError(VolleyError e) {
        RankFragment.dismissLoadingOf(this.rankFragment);
        Toast.makeText(this.rankFragment.getActivity(), "加载失败了", Toast.LENGTH_SHORT).show();
    }
}
