/*
 * Lists a fixed array of TextbookBean as checkable rows that show the press name and the
 * description in parentheses. selectedPosition decides which single row is checked, both on the
 * row's CheckableLinerLayout root and on its subToggle. Clicks go through TextbookClickListener.
 * The static helpers expose the private callback and let outside code move the selection through
 * setCurrentPosition.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.ui.views.CheckableLinerLayout;

import unnamed.TextbookClickListener;
import unnamed.TextbookViewHolder;

public class TextbookListAdapter extends BaseAdapter {
    private static final String TAG = TextbookListAdapter.class.getSimpleName();

    private Context context;
    /**
     * The array is fixed at construction, so getCount stays the same for the life of the adapter.
     */
    private final TextbookBean[] textbooks;
    private int selectedPosition;
    private ItemCallback callback;

    public static ItemCallback getCallback(TextbookListAdapter adapter) {
        return adapter.callback;
    }

    public static void updateCurrentPosition(TextbookListAdapter adapter, int position) {
        adapter.setCurrentPosition(position);
    }

    public TextbookListAdapter(Context context, TextbookBean[] textbooks, int position, ItemCallback callback) {
        this.context = context;
        this.textbooks = textbooks;
        this.selectedPosition = position;
        this.callback = callback;
    }

    /**
     * Only stores the index. Rows show the change the next time getView binds them, so a caller
     * needs to trigger a redraw.
     */
    public void setCurrentPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return textbooks.length;
    }

    @Override
    public Object getItem(int position) {
        return textbooks[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private View createView(ViewGroup parent) {
        // Inflating against parent with attachToRoot false keeps the layout params of the
        // item_textbook root without adding the view to the list.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textbook, parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextbookViewHolder holder;
        if (convertView == null) {
            convertView = createView(parent);
            holder = new TextbookViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (TextbookViewHolder) convertView.getTag();
        }

        TextbookBean textbookBean = textbooks[position];
        holder.titleText.setText(textbookBean.getPressName());
        // Example: a description of "Grade 7" is shown as "(Grade 7)".
        holder.mainToggle.setText("(" + textbookBean.getDescription() + ")");
        boolean isSelected = (selectedPosition == position);
        // Both states are written explicitly because a recycled view may still be checked from an
        // earlier row.
        if (isSelected) {
            ((CheckableLinerLayout) convertView).setChecked(true);
            holder.subToggle.setChecked(true);
        } else {
            ((CheckableLinerLayout) convertView).setChecked(false);
            holder.subToggle.setChecked(false);
        }

        // A new listener is attached on every bind so that a recycled row reports its current
        // position.
        convertView.setOnClickListener(new TextbookClickListener(this, position));
        return convertView;
    }

    public interface ItemCallback {

        void onItemSelected(int position);
    }
}
