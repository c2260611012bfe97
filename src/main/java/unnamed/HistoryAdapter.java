/*
 * Builds rows for a HistoryFragment's history list, reading it through the fragment's static
 * accessor on each call so the rows follow the fragment's current list. Each row shows the entry's
 * type and title, then a line with the creation date, difficulty and question count. That line
 * ends with either the right-answer count or an unfinished note, depending on the entry's status.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean$HistoryBean;
import cn.dorvemex.android.shuati.ui.fragment.HistoryFragment;

import java.text.DecimalFormat;

import org.apache.commons.lang3.time.DateFormatUtils;

public class HistoryAdapter extends BaseAdapter {
    final HistoryFragment fragment;

    public HistoryAdapter(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return HistoryFragment.getHistoryList(fragment) == null ? 0 : HistoryFragment.getHistoryList(fragment).size();
    }

    @Override
    public Object getItem(int position) {
        return getHistory(position);
    }

    public HistoryMetaBean$HistoryBean getHistory(int position) {
        return HistoryFragment.getHistoryList(fragment).get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        // A recycled view without a holder tag is treated like a missing view, and a fresh row is
        // inflated.
        if (convertView == null || convertView.getTag() == null) {
            holder = new HistoryViewHolder();
            holder.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_square_dock_question_type, null);
            holder.titleView = (TextView) holder.view.findViewById(R.id.title);
            holder.infoView = (TextView) holder.view.findViewById(R.id.info);
            holder.view.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        HistoryMetaBean$HistoryBean historyBean = HistoryFragment.getHistoryList(fragment).get(position);
        // set title text
        holder.titleView.setText(historyBean.getTypeDescription() + "（" + historyBean.getTitle() + "）"
        );

        // set info text
        int finished = historyBean.getStatus();

        // createTime is in seconds; multiplying by 1000L makes the product a long count of
        // milliseconds, which is then formatted as a year, month and day string.
        String date = DateFormatUtils.format(historyBean.getCreateTime() * 1000L, "yyyy年MM月dd日");
        // The pattern "#.0" keeps one decimal place and drops a leading zero: 3.46 becomes "3.5"
        // and 0.5 becomes ".5".
        String difficulty = new DecimalFormat("#.0").format(historyBean.getDifficulty());
        // Only status 1 shows the right-answer count; every other status gets the unfinished
        // ending.
        if (finished == 1) {
            holder.infoView.setText(date + " , 难度"
                            + difficulty + " ，共" + historyBean.getQuestionNum()
                            + "道 ，做对" + historyBean.getRightNum() + "道"
            );

        } else {
            holder.infoView.setText(date + " , 难度" + difficulty + " ，共" + historyBean.getQuestionNum() + "道 , 没做完"
            );
        }
        // holder.view is the newly inflated row or the recycled convertView, because each holder
        // is stored in its own view's tag.
        return holder.view;
    }
}
