/*
 * List adapter for ranked users: row n shows place n+1, the school, a count with a unit chosen by
 * rank type, and a NetworkUserView avatar. Data arrives through setRankType and setUsers, which
 * RankResponseListener calls before notifyDataSetChanged. Until both are set, getCount returns 0.
 * The UserInfoLoader given at construction is handed to every avatar view along with its uid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network.RankType;
import cn.dorvemex.android.shuati.data.bean.RankBean$RankUserBean;
import cn.dorvemex.android.shuati.ui.views.netuserview.NetworkUserView;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;

public class RankUserAdapter extends BaseAdapter {

    private RankBean$RankUserBean[] users=null;

    private RankType rankType = null;
    private UserInfoLoader userInfoLoader;

    public RankUserAdapter(UserInfoLoader loader) {
        this.userInfoLoader = loader;
    }

    void setUsers(RankBean$RankUserBean[] users) {
        this.users = users;
    }

    void setRankType(RankType type) {
        this.rankType = type;
    }

    @Override
    public int getCount() {
        // Both fields are required because getView reads the type for the unit and count text, so
        // rows are offered only once it is set.
        if (this.rankType == null || this.users == null)
            return 0;
        return this.users.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers work by position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankUserViewHolder holder = null;
        if (convertView == null) {
            holder = new RankUserViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item, null);
            holder.rankNumber = (TextView) convertView.findViewById(R.id.rank_number);
            holder.userView = (NetworkUserView) convertView.findViewById(R.id.user_head);
            holder.schoolText = (TextView) convertView.findViewById(R.id.school_text);
            holder.countText = (TextView) convertView.findViewById(R.id.count_text);
            holder.unitText = (TextView) convertView.findViewById(R.id.my_right_count_unit);
            convertView.setTag(holder);
        }
        else {
            holder = (RankUserViewHolder) convertView.getTag();
        }

        RankBean$RankUserBean bean = this.users[position];
        // init runs on every bind before the getters are read, so it runs again whenever a row
        // scrolls back into view.
        bean.init();
        // TI_BA counts questions and shows "道"; every other type, including XUE_BA, shows a
        // percent sign.
        holder.unitText.setText(rankType == RankType.TI_BA ? "道" : "%");
        holder.countText.setText(bean.getCountText(rankType));
        // Places are 1-based: position 0 shows "1".
        holder.rankNumber.setText("" + (position + 1));
        holder.schoolText.setText(bean.getSchool());

        // Entries flagged as monster show their nickname and get a null uid instead of their own.
        // Other entries show the uid as placeholder text, with "err" as the error text, and the
        // view receives that uid.
        if (bean.isMonster()) {
            holder.userView.setDefaultText(bean.getNickname());
            holder.userView.setUid(null, this.userInfoLoader);
        }
        else {
            String uid = bean.getfUid();
            holder.userView.setDefaultText(uid);
            holder.userView.setErrorText("err");
            holder.userView.setUid(uid, this.userInfoLoader);
        }

        return convertView;
    }
}
