/*
 * Displays a ranking list. updateData replaces the ranked users and the rank type, then refreshes
 * the list. getView fills each row with a 1-based rank, the school, and a count whose unit depends
 * on the rank type. It also fills a user view that receives the shared info loader. "Monster"
 * entries show their nickname and pass a null uid. Every other entry passes its uid, which is also
 * the placeholder text.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.RankBean$RankUserBean;
import cn.dorvemex.android.shuati.ui.views.netuserview.NetworkUserView;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;

import com.google.common.base.Preconditions;

import org.jetbrains.annotations.NotNull;

import unnamed.NetworkUserHolder;

public class RankTabListAdapter extends BaseAdapter {
    /**
     * Null until the first updateData call, during which getCount reports 0 rows.
     */
    @Nullable
    private
    RankBean$RankUserBean[] rankUsers;
    private Network.RankType rankType;
    @NotNull
    private UserInfoLoader userInfoLoader;

    public RankTabListAdapter(@NotNull UserInfoLoader userInfoLoader) {
        // A null loader throws NullPointerException here, before the adapter can be used.
        Preconditions.checkNotNull(userInfoLoader);
        this.userInfoLoader = userInfoLoader;
    }

    public void updateData(Network.RankType rankType, RankBean$RankUserBean[] rankUserBeans) {
        rankUsers = rankUserBeans;
        this.rankType = rankType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rankUsers == null ? 0 : rankUsers.length;
    }

    @Override
    public RankBean$RankUserBean getItem(int position) {
        // The position must lie within the array; any other position throws.
        return rankUsers == null ? null : rankUsers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkUserHolder holder;
        if (convertView == null) {
            // Only a freshly inflated row gets its holder stored as the tag; recycled rows read it
            // back.
            holder = new NetworkUserHolder(null);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_two_line_number_text_one_text, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvPosition);
            holder.userView = (NetworkUserView) convertView.findViewById(R.id.tvTitle);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else
            holder = (NetworkUserHolder) convertView.getTag();

        RankBean$RankUserBean rankUserBean = getItem(position);
        // init() is called on every bind, before any text is read from the bean.
        rankUserBean.init();

        // TI_BA rankings get the suffix 道, and every other rank type gets a percent sign.
        String unit = rankType == Network.RankType.TI_BA ? "道" : "%";

        holder.countView.setText(rankUserBean.getCountText(rankType) + unit);
        // The rank comes from the list position, so position 0 shows "1".
        holder.titleView.setText(position + 1 + "");
        holder.timeView.setText(rankUserBean.getSchool());
        // Monster entries show their nickname and give the user view a null uid. Others show the
        // uid until the loader fills it in, with "err" as the error text.
        if (rankUserBean.isMonster()) {
            holder.userView.setDefaultText(rankUserBean.getNickname());
            holder.userView.setUid(null, userInfoLoader);
        } else {
            String uid = rankUserBean.getfUid();
            holder.userView.setDefaultText(uid);
            holder.userView.setErrorText("err");
            holder.userView.setUid(uid, userInfoLoader);
        }

        return convertView;
    }
}
