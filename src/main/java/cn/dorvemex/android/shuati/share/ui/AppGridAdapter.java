/*
 * Feeds a grid of share targets. The number of cells and each cell's icon and label come from the
 * static AppInfo table by position, while getItem returns entries from the ShareInfo list passed
 * in later through upDateInnerData. getView inflates a cell once, keeps its views in an
 * AppGridHolder stored as the view tag, and binds them on every call.
 */
package cn.dorvemex.android.shuati.share.ui;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.share.data.AppInfo;
import cn.dorvemex.android.shuati.share.data.ShareInfo;

import java.util.List;

import unnamed.AppGridHolder;

public final class AppGridAdapter extends BaseAdapter{
    public AppGridAdapter(PackageManager pm) {
    }

    private List<ShareInfo> shareInfos;
    /**
     * Swaps the list reference and asks the grid to redraw. Cells show icons before this is
     * called, but getItem returns null until it is.
     */
    public void upDateInnerData(List<ShareInfo> shares){
        shareInfos = shares;
        notifyDataSetChanged();
    }

    private void bindView(int position, AppGridHolder h){
        ImageView image = h.image;
        TextView tv = h.title;
        // Every pass reads the same position, so when the count is above zero the cell shows that
        // entry's icon and description; at zero nothing is bound.
        for (int i = 0; i < getCount(); i++) {
            AppInfo info = AppInfo.getTargetAppInfo(position);
            image.setImageResource(info.iconId());
            tv.setText(info.description());
        }
    }

    @Override
    public int getCount() {
        return AppInfo.getCount();
    }

    @Override
    public ShareInfo getItem(int position) {
        // Null means the list has not arrived yet. Once it has, position must lie inside it,
        // because get throws for an index past the end.
        return shareInfos == null ? null : shareInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppGridHolder h;
        if (convertView == null){
            h = new AppGridHolder(this, null);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_single, null);
            h.image = (ImageView) convertView.findViewById(R.id.share_item_image);
            h.title = (TextView) convertView.findViewById(R.id.share_item_title);
            convertView.setTag(h);
        }else{
            h = (AppGridHolder) convertView.getTag();
        }
        bindView(position, h);
        return convertView;
    }
}
