/*
 * Shows the user's UserTextbookBean entries in one of two layouts chosen by style, each row with
 * an optional cover image and an optional expandable group of textbooks. Three position-keyed
 * caches persist across binds: cover holders in imageStates, expanded flags in checkedStates and
 * fetched TextbookBean arrays in textbookGroups. getView fills a cover from RequestManager's
 * memory bitmap or starts a load through CoverImageListener. An expanded row either binds its
 * cached textbooks or calls loadTextbooks, which asks Network for the course's textbooks through
 * TextbookListCallback.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoverHolder;
import unnamed.CoverImageListener;
import unnamed.CoverState;
import unnamed.TextbookListCallback;
import unnamed.TextbookToggleListener;
import unnamed.UserTextbookViewHolder;

public class UserTextbookListAdapter extends BaseAdapter {
    public static final String TAG = UserTextbookListAdapter.class.getSimpleName();

    private Context context;
    private UserTextbookBean[] textbooks;
    /**
     * A value of 1 selects item_user_textbook1 and 2 selects item_user_textbook2; createView
     * returns null for any other value.
     */
    private int style;

    private List<CoverHolder> imageStates;
    /**
     * Expanded state per row, seeded false for the initial array length. SparseBooleanArray.get
     * returns false for keys never set, so later rows also start collapsed.
     */
    private SparseBooleanArray checkedStates;
    /**
     * Textbook arrays already fetched, keyed by row position. An empty slot makes getView call
     * loadTextbooks for an expanded row.
     */
    private SparseArray<TextbookBean[]> textbookGroups;

    // Accessors used by the listener and holder classes in the unnamed package
    public static Context getContext(UserTextbookListAdapter adapter) {
        return adapter.context;
    }

    public static UserTextbookBean[] getUserTextbooks(UserTextbookListAdapter adapter) {
        return adapter.textbooks;
    }

    public static List<CoverHolder> getImageStates(UserTextbookListAdapter adapter) {
        return adapter.imageStates;
    }

    public static SparseBooleanArray getCheckedStates(UserTextbookListAdapter adapter) {
        return adapter.checkedStates;
    }

    public static SparseArray<TextbookBean[]> getTextbookGroups(UserTextbookListAdapter adapter) {
        return adapter.textbookGroups;
    }

    public static void loadTextbooksFor(UserTextbookListAdapter adapter, TextbookGroup group, UserTextbookBean userTextbookBean, int position) {
        adapter.loadTextbooks(group, userTextbookBean, position);
    }

    public UserTextbookListAdapter(Context context, UserTextbookBean[] textbooks, int style) {
        this.context = context;
        this.textbooks = textbooks;
        this.style = style;

        this.imageStates = new ArrayList<>();
        this.checkedStates = new SparseBooleanArray();
        for (int i = 0; i < this.textbooks.length; i++) {
            checkedStates.put(i, false);
        }
        this.textbookGroups = new SparseArray<>();
    }

    public void setData(UserTextbookBean[] textbooks) {
        // Only the array is replaced; the three caches stay keyed by position. Covers are
        // corrected in getView by comparing URLs.
        this.textbooks = textbooks;
        notifyDataSetChanged();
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
        int layout;
        switch (style) {
            case 1:
                layout = R.layout.item_user_textbook1;
                break;
            case 2:
                layout = R.layout.item_user_textbook2;
                break;
            default:
                return null;
        }

        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserTextbookViewHolder holder;
        if (convertView == null) {
            convertView = createView(parent);
            holder = new UserTextbookViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserTextbookViewHolder) convertView.getTag();
        }

        UserTextbookBean userTextbookBean = textbooks[position];
        holder.titleText.setText(userTextbookBean.getCourseName());
        // A value of 0 shows the publisher. Any other value shows a fixed label saying the course
        // is not shown on the home page.
        if (userTextbookBean.isHidden() == 0)
            holder.subtitleText.setText(userTextbookBean.getPublisherName());
        else
            holder.subtitleText.setText("首页不显示");

        // Layouts without a cover view skip all image handling.
        if (holder.coverView != null) {
            CoverHolder imageHolder;
            RequestManager manager = RequestManager.getInstance(context);
            // A position past the end of imageStates appends a new holder at the end, set to the
            // current cover URL.
            if (position < imageStates.size()) {
                imageHolder = imageStates.get(position);
            } else {
                imageHolder = new CoverHolder(this);
                imageHolder.setUrl(userTextbookBean.getCover());
                imageStates.add(imageHolder);
            }

            // If this position now has a different cover URL, the holder is reset to NONE so that
            // the new cover is fetched.
            if (!imageHolder.getUrl().equals(userTextbookBean.getCover())) {
                imageHolder.setUrl(userTextbookBean.getCover());
                imageHolder.setState(CoverState.NONE);
            }
            // Any state but SUCCESS, including LOADING, reaches this branch. Each bind before
            // success therefore either takes the memory bitmap or issues another loadImage.
            if (imageHolder.getCover() == null ||
                    imageHolder.getState() != CoverState.SUCCESS) {
                Bitmap bitmap = manager.getMemoryBitmap(userTextbookBean.getCover());
                if (bitmap == null) {
                    // The width comes from getDimensionPixelSize of book_width and the height from
                    // getDimensionPixelOffset of book_height. The listener receives the position
                    // and the holder.
                    manager.loadImage(
                            userTextbookBean.getCover(),
                            new CoverImageListener(this, position, imageHolder),
                            context.getResources().getDimensionPixelSize(R.dimen.book_width),
                            context.getResources().getDimensionPixelOffset(R.dimen.book_height));
                    imageHolder.setState(CoverState.LOADING);
                    // The index grows by one for each loadImage call made for this holder.
                    imageHolder.setIndex(imageHolder.getIndex() + 1);
                } else {
                    imageHolder.setCover(new BitmapDrawable(context.getResources(), bitmap));
                    imageHolder.setState(CoverState.SUCCESS);
                }
            }
            // Before a load finishes the cover may be null, which clears the view.
            holder.coverView.setImageDrawable(imageHolder.getCover());
        }

        if (holder.group != null) {
            // Example: when checkedStates holds true for row 3, that row shows its group and binds
            // textbookGroups.get(3); while that entry is null, it starts a load instead.
            boolean isChecked = checkedStates.get(position);
            holder.container.setChecked(isChecked);
            if (isChecked) {
                holder.group.setVisibility(View.VISIBLE);
                if (textbookGroups.get(position) == null) {
                    loadTextbooks(holder.group, userTextbookBean, position);
                } else {
                    holder.group.bind(context, textbookGroups.get(position), userTextbookBean.getCourseId(), userTextbookBean.getPublisherName(), userTextbookBean);
                }
            } else {
                holder.group.setVisibility(View.GONE);
            }

            // Re-attached on every bind so that a recycled container reports its current position
            // and group.
            holder.container.setOnClickListener(new TextbookToggleListener(this, position, holder.group));
        }
        return convertView;
    }

    /**
     * Each bind of an expanded row with no cached array reaches this method and starts another
     * request.
     */
    private void loadTextbooks(TextbookGroup group, UserTextbookBean userTextbookBean, int position) {
        Network network = new Network(context);
        network.getTextbooks(
                new TextbookListCallback(this, context, position, group, userTextbookBean),
                userTextbookBean.getCourseId());
        // The group shows its loading state as soon as the request is issued. TextbookListCallback
        // receives the position, the group and the bean.
        group.notifyState(TextbookGroup.STATE_LOADING);
    }
}
