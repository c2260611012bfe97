/*
 * Feeds a list from the range list held by a RangeFragment, one row per entry with a name and two
 * check views. The adapter reads the fragment's mRangeList on every call instead of keeping a
 * copy, so a list replaced by RangeResponseListener appears once the list view is refreshed. Each
 * bind attaches new UserTypeClickListeners that edit the entry's user-type array, and getView
 * turns that array back into the two checked states.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.RangeFragment;

public class RangeAdapter extends BaseAdapter {
    /**
     * Owning fragment; its mRangeList is the data source, and UserTypeClickListener reaches the
     * same list through this field.
     */
    final RangeFragment rangeFragment;

    private int position;

    public RangeAdapter(RangeFragment rangeFragment) {
        this.rangeFragment = rangeFragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a failed or empty reply, which sets mRangeList to null,
        // leaves no rows.
        return rangeFragment.mRangeList != null ? rangeFragment.mRangeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return rangeFragment.mRangeList != null ? rangeFragment.mRangeList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        RangeViewHolder holder = null;
        // A recycled view with no holder tag is inflated afresh, just like a null one.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(rangeFragment.getActivity()).inflate(R.layout.item_range, null);
            holder = new RangeViewHolder(this);
            holder.rangeName = (TextView) convertView.findViewById(R.id.range_text);
            holder.checkOne = (CheckedTextView) convertView.findViewById(R.id.check_one);
            holder.checkTwo = (CheckedTextView) convertView.findViewById(R.id.check_two);
            convertView.setTag(holder);
        } else {
            holder = (RangeViewHolder) convertView.getTag();
        }
        holder.rangeName.setText(rangeFragment.mRangeList.get(position).getName());
        // Listeners are replaced on every bind, so a recycled row never keeps the position of the
        // entry it showed before.
        holder.checkOne.setOnClickListener(new UserTypeClickListener(this, position));
        holder.checkTwo.setOnClickListener(new UserTypeClickListener(this, position));


        // The array decides the checks. Null or empty clears both. A single 1 checks only the
        // first box, and a single 2 checks only the second. Any two-element array checks both. For
        // example, {2} leaves the first box unchecked and checks the second.
        int[] userTypes = rangeFragment.mRangeList.get(position).getUserType();
        if (userTypes == null || userTypes.length == 0) {
            holder.checkOne.setChecked(false);
            holder.checkTwo.setChecked(false);
        } else {
            if (userTypes.length == 1) {
                if (userTypes[0] == 1) {
                    holder.checkOne.setChecked(true);
                    holder.checkTwo.setChecked(false);
                } else if (userTypes[0] == 2) {
                    holder.checkOne.setChecked(false);
                    holder.checkTwo.setChecked(true);
                }
            } else if (userTypes.length == 2) {
                holder.checkOne.setChecked(true);
                holder.checkTwo.setChecked(true);
            }
        }
        return convertView;
    }
}
