/*
 * List adapter that shows textbooks with cover images for a TextbookGroup. Each position keeps a
 * TextbookImageState holding its drawable, load stage and request count. getView binds the text
 * and the selected mark. It then reuses the stored drawable, takes a bitmap from the
 * RequestManager memory cache, or starts a load whose TextbookImageListener2 fills the state. Row
 * clicks update selectedIndex through TextbookItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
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
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class TextbookImageAdapter extends BaseAdapter {
	final TextbookGroup group;
	private Context context;
	private TextbookBean[] items;
	int selectedIndex;
	/**
	 * Placeholder stored in a row's state when its image load fails.
	 */
	Drawable defaultDrawable;
	/**
	 * Load state per row position, created on first bind and kept for the adapter's lifetime.
	 */
	private SparseArray<TextbookImageState> imageStates;
	TextbookListAdapter.ItemCallback callback;
	

	public TextbookImageAdapter(TextbookGroup group, Context context, TextbookBean[] items, int selected,
			TextbookListAdapter.ItemCallback callback) {
		super();
		this.group = group;
		this.context = context;
		this.items = items;
		this.selectedIndex = selected;
		this.callback = callback;
		this.defaultDrawable = TextbookGroup.getGroupResources(group).
				getDrawable(R.drawable.shape_textbook_default_image);
		this.imageStates = new SparseArray<TextbookImageState>();
	}

	@Override
	public int getCount() {
		return items == null? 0: items.length;
	}

	@Override
	public Object getItem(int position) {
		return items == null || position >= items.length ? null: items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextbookViewHolder3 holder;
		// Unlike TextbookCheckAdapter, a recycled view is assumed to carry a TextbookViewHolder3
		// tag.
		if(convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_textbook_image, null);
			holder = new TextbookViewHolder3(this);
			holder.imageView = (ImageView) convertView.findViewById(
					cn.dorvemex.android.shuati.R.id.imageview);
			holder.checkView = (CheckedTextView) convertView.findViewById(
					cn.dorvemex.android.shuati.R.id.checkMark);
			holder.nameView = (TextView) convertView.findViewById(
					cn.dorvemex.android.shuati.R.id.textViewName);
			holder.descView = (TextView) convertView.findViewById(
					cn.dorvemex.android.shuati.R.id.textViewDesc);
			convertView.setTag(holder);
		} else {
			holder = (TextbookViewHolder3)convertView.getTag();
		}
		TextbookBean item = items[position];
		holder.nameView.setText(item.getPressName());
		holder.descView.setText(item.getDescription());
		if(selectedIndex == position) {
			holder.checkView.setChecked(true);
			holder.checkView.setText("已选择");
		} else {
			holder.checkView.setChecked(false);
			holder.checkView.setText(null);
		}
		RequestManager rm = RequestManager.getInstance(context);
		TextbookImageState state;
		if(imageStates.get(position) != null) {
			state = imageStates.get(position);
		} else {
			state = new TextbookImageState(group);
			imageStates.put(position, state);
		}
		// A load starts when there is no drawable yet, or when the image has not succeeded and
		// fewer than 3 requests were made. Example: after a first failure the placeholder is set
		// and sampleSize is 1, so the next bind retries; once sampleSize reaches 3 the placeholder
		// stays. With no drawable the count is not checked, so binding a row whose first load is
		// still running starts another request.
		if(state.getDrawable() == null || (state.loadState != ImageLoadState2.SUCCESS
				&& state.getSampleSize() < 3)) {
			// A memory cache hit is wrapped as a drawable at once and marked SUCCESS, with no
			// request and no change to the count.
			Bitmap icon = rm.getMemoryBitmap(item.getImage());
			if(icon == null) {
				rm.loadImage(item.getImage(), new TextbookImageListener2(this, state), 
						TextbookGroup.getGroupResources(group).
						getDimensionPixelSize(R.dimen.textbook_item_width), 
						TextbookGroup.getGroupResources(group).
						getDimensionPixelSize(R.dimen.textbook_item_height));
				// The count rises with each request started, which bounds retries through the
				// check above.
				state.setLoadState(ImageLoadState2.LOADING);
				state.setSampleSize(state.getSampleSize() + 1);
			} else {
				Drawable dr = new BitmapDrawable(
						TextbookGroup.getGroupResources(group), icon);
				state.setDrawable(dr);
				state.setLoadState(ImageLoadState2.SUCCESS);
			}
		}
		// The drawable is null until a first load ends, which leaves the image view empty.
		holder.imageView.setImageDrawable(state.getDrawable());
		convertView.setOnClickListener(new TextbookItemClickListener(this, position));
		return convertView;
	}

}
