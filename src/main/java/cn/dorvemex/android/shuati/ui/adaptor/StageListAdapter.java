/*
 * Binds a list of string maps, read through their "title" and "subtitle" keys, to stage rows, and
 * marks the row at selectedPosition with the stage_selected icon. notifyChanged moves that mark
 * and redraws the list. Each row gets a StageClickListener that carries its position. On tablets
 * one row can also show an exam view, depending on two values read from UserInfoPref_ each time
 * that row is bound.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StageClickListener;
import unnamed.StageViewHolder;

public class StageListAdapter extends BaseAdapter {
    public static final String TAG = StageListAdapter.class.getSimpleName();

    private Context context;

    List<HashMap<String, String>> items;
    /**
     * Index of the row that shows the selected icon. It is public, but notifyChanged is the path
     * that also redraws.
     */
    public int selectedPosition;
    public ItemCallback callback;
    /**
     * Read once from ChampionApplication in the constructor; a later change is not seen by this
     * adapter.
     */
    boolean isTablet;

    private UserInfoPref_ userInfoPref;

    public StageListAdapter(Context context, List<HashMap<String, String>> items, int position, ItemCallback callback) {
        this.context = context;
        this.items = items;
        this.selectedPosition = position;
        this.callback = callback;
        isTablet = ChampionApplication.isTablet();
        this.userInfoPref = new UserInfoPref_(context);
    }

    public void notifyChanged(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, not anything taken from the map.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StageViewHolder stageViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage, null);
            stageViewHolder = new StageViewHolder(this, convertView);
            convertView.setTag(stageViewHolder);
        } else {
            stageViewHolder = (StageViewHolder) convertView.getTag();
        }
        Map<String, String> item = getItem(position);
        stageViewHolder.titleText.setText(item.get("title"));
        stageViewHolder.subtitleText.setText(item.get("subtitle"));
        // Both branches set the icon so a recycled row never keeps another row's selection mark.
        if (selectedPosition == position)
            stageViewHolder.iconView.setImageResource(R.drawable.stage_selected);
        else
            stageViewHolder.iconView.setImageDrawable(null);

        // The container is made visible and the exam view is bound with a null second argument
        // only for row 1, only on tablets, and only when gradeType is 4 and juniorExamYear is
        // non-zero.
        if (isTablet &&
                position == 1 &&
                userInfoPref.gradeType().get() == 4 &&
                userInfoPref.juniorExamYear().get() != 0) {
            stageViewHolder.container.setVisibility(View.VISIBLE);
            stageViewHolder.examView.bind(parent.getContext(), null);
        }

        // A new listener is attached on every bind so that a recycled view reports its current
        // position.
        convertView.setOnClickListener(new StageClickListener(this, position));

        return convertView;
    }

    public interface ItemCallback {

        void onStageChanged(int stage);
    }
}
