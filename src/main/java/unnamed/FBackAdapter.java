/*
 * Shows feedback entries in a list, one row per FBackBean with content, creation time and a reply
 * marker. setItems only swaps the array; the caller must notify the list to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.FBackBean;

public final class FBackAdapter extends BaseAdapter {
    private FBackBean[] items;

    public void setItems(FBackBean[] items) {
        this.items = items;
    }

    /**
     * A null array gives zero rows, so nothing is bound before setItems.
     */
    @Override public int getCount() {
        return items == null? 0 : items.length;
    }

    @Override public Object getItem(int i) {
        return items[i];
    }

    @Override public long getItemId(int i) { return 0; }

    @Override public View getView(int position, View view, ViewGroup viewgroup) {
        FBackItemHolder holder;
        // Views are inflated once and their children cached in an FBackItemHolder on the tag;
        // recycled rows reuse it.
        if (view == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_feedback, null);
            holder = new FBackItemHolder();
            holder.replyView = view.findViewById(R.id.feedback_hasreply);
            holder.contentView = (TextView)view.findViewById(R.id.feedback_content);
            holder.timeView = (TextView)view.findViewById(R.id.feedback_time);
            view.setTag(holder);
        } else {
            holder = (FBackItemHolder) view.getTag();
        }
        FBackBean bean = items[position];
        // Both branches set visibility, because a recycled row may still show the previous entry's
        // marker.
        if (bean.hasReply())
            holder.replyView.setVisibility(View.VISIBLE);
        else
            holder.replyView.setVisibility(View.GONE);
        holder.contentView.setText(bean.getContent());
        holder.timeView.setText(bean.getFormedCreateTime());
        return view;
    }
}
