/*
 * Lists textbooks for selection, marking the one at selectedIndex as chosen and showing each
 * book's cover image. Each position's load state lives in a parallel items list of
 * TextbookItemState. getView creates each state lazily, fills it from the memory cache or a
 * network request, and reads it back. TextbookImageListener updates a state when its request ends
 * and refreshes the list on success. Clicking a row goes through TextbookClickListener2, which
 * updates selectedIndex and reports it to itemCallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.ui.adaptor.TextbookListAdapter;
import cn.dorvemex.android.shuati.ui.fragment.JuniorTextbookSelectionFragment;

import java.util.ArrayList;

public class TextbookAdapter extends BaseAdapter {

    final JuniorTextbookSelectionFragment fragment;
    private final TextbookBean[] textbooks;
    /**
     * Position of the chosen textbook; it is read on every bind and written by
     * TextbookClickListener2.
     */
    int selectedIndex;
    TextbookListAdapter.ItemCallback itemCallback;
    private Context context;
    /**
     * Entry i is meant for position i; entries are appended as rows are first bound.
     */
    ArrayList<TextbookItemState> items;

    public TextbookAdapter(JuniorTextbookSelectionFragment fragment, Context context, TextbookBean[] textbooks, int selectedIndex, TextbookListAdapter.ItemCallback itemCallback) {
        this.fragment = fragment;
        this.context = context;
        this.textbooks = textbooks;
        this.selectedIndex = selectedIndex;
        this.itemCallback = itemCallback;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null array counts as empty.
        return textbooks == null ? 0 : textbooks.length;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of throwing.
        return textbooks != null && position < textbooks.length ? textbooks[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextbookViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_juniortextbook, null);
            holder = new TextbookViewHolder2();
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.checkbox);
            holder.pressNameView = (TextView) convertView.findViewById(R.id.name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.description);
            convertView.setTag(holder);
        } else
            holder = (TextbookViewHolder2) convertView.getTag();

        TextbookBean bean = textbooks[position];

        holder.pressNameView.setText(bean.getPressName());
        holder.descriptionView.setText(bean.getDescription());
        // Both branches set the check state and the text, because a recycled row may still show
        // the previous row's selection.
        if (selectedIndex == position) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setText("已选择");
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setText(null);
        }

        RequestManager manager = RequestManager.getInstance(context);
        TextbookItemState state;
        // A new state is appended at index size, which equals position only when positions are
        // first bound in ascending order; otherwise TextbookImageListener's index check drops that
        // state's result.
        if (position < items.size()) {
            state = items.get(position);
        } else {
            state = new TextbookItemState(fragment);
            items.add(state);
        }
        // load image as need
        if (state.drawable == null
                || state.state != ImageLoadState.SUCCESS
                && state.getRetryCount() < 3) {
            // Because && binds tighter than ||, a null drawable always triggers a load. The cap of
            // three attempts applies only when a drawable exists but the state is not SUCCESS, for
            // example when the failure background is set.
            Bitmap bitmap = manager.getMemoryBitmap(bean.getImage());
            // A bitmap found in memory is used at once and marked SUCCESS without counting an
            // attempt; otherwise a request sized to the item dimensions is made and counted.
            if (bitmap == null) {
                manager.loadImage(bean.getImage(),
                        new TextbookImageListener(this, position, state),
                        JuniorTextbookSelectionFragment.getResourcesOf(fragment).getDimensionPixelSize(R.dimen.textbook_item_width),
                        JuniorTextbookSelectionFragment.getResourcesOf(fragment).getDimensionPixelSize(R.dimen.textbook_item_height)
                );
                state.setState(ImageLoadState.LOADING);
                state.setRetryCount(state.getRetryCount() + 1);
            } else {
                state.setDrawable(new BitmapDrawable(JuniorTextbookSelectionFragment.getResourcesOf(fragment), bitmap));
                state.setState(ImageLoadState.SUCCESS);
            }
        }

        // While an item is still loading, its drawable may be null, so the image stays empty until
        // the listener supplies one.
        holder.imageView.setImageDrawable(state.getDrawable());

        // A new listener on each bind keeps the click tied to this position on recycled rows.
        convertView.setOnClickListener(new TextbookClickListener2(this, position));

        return convertView;
    }

}
