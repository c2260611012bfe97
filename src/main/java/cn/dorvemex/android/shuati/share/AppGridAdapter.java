/*
 * Feeds a share grid whose first seven cells are fixed targets and whose later cells list share
 * activities loaded elsewhere. updateItems stores the full resolved list and also a copy without
 * the force-show packages. The fixed slots look up their activity in the full list, while the
 * later slots index the filtered copy offset by seven. getView binds a fixed icon and label for
 * slots 0 to 6 and the activity's own icon and label after that, reusing a tagged holder across
 * recycled views. Until updateItems runs, only the seven fixed cells are counted.
 */
package cn.dorvemex.android.shuati.share;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.dorvemex.android.shuati.R;
import unnamed.ViewHolder;

public final class AppGridAdapter extends BaseAdapter {

    private PackageManager packageManager;
    /**
     * Package names shared with the dialog; activities from these packages are kept out of the
     * dynamic part of the grid.
     */
    private static final List<String> forceShowPackets;
    List<ResolveInfo> resolveInfos;
    List<ResolveInfo> filteredInfos;


    static {
        forceShowPackets = ShareDialog.sForceShowPacketList;
    }

    AppGridAdapter(PackageManager pm) {
        packageManager = pm;
    }

    /**
     * Must be called before any position past 6 is read, since filteredInfos starts null.
     * resolveInfos keeps the unfiltered list, so fixed slots can still find packages that the
     * filter removed.
     */
    void updateItems(List<ResolveInfo> items) {
        resolveInfos = items;
        filteredInfos = excludeForceShow(resolveInfos);
        notifyDataSetChanged();
    }

    private boolean isForceShowPackage(String packageName) {
        for (String pkg : forceShowPackets) {
            if (packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    private List<ResolveInfo> excludeForceShow(List<ResolveInfo> infos) {
        List<ResolveInfo> items = new ArrayList<ResolveInfo>();
        for (ResolveInfo info : infos) {
            if (!isForceShowPackage(info.activityInfo.packageName)) {
                items.add(info);
            }
        }
        return items;
    }

    /**
     * Two activities of the same package are told apart by whether the class name contains
     * "TimeLine". Passing true returns the first that does, false the first that does not, and
     * null comes back when no activity matches.
     */
    private ResolveInfo findWeChatActivity(boolean friendCircle) {
        for (ResolveInfo it : resolveInfos) {
            if (it.activityInfo.packageName.equals("com.tencent.mm")) {
                if (friendCircle ? it.activityInfo.name.contains("TimeLine") :
                                !it.activityInfo.name.contains("TimeLine")) {
                    return it;
                }
            }
        }
        return null;
    }

    private ResolveInfo findInfoByPackage(String packageName) {
        for (ResolveInfo it : resolveInfos) {
            if (it.activityInfo.packageName.equals(packageName)) {
                return it;
            }
        }
        return null;
    }

    /**
     * Slot order here must match bindFixedItem, which draws the icon and label for the same
     * positions. A slot whose package has no matching activity yields null.
     */
    private ResolveInfo getFixedItem(int position) {
        switch (position) {
            case 0:
                //qzone
                return findInfoByPackage("com.qzone");
            case 1:
                //wechat friend
                return findWeChatActivity(false);
            case 2:
                //wechat friend circle
                return findWeChatActivity(true);
            case 3:
                //weibo
                return findInfoByPackage("com.sina.weibo");
            case 4:
                //mail
                return findInfoByPackage("com.android.email");
            case 5:
                //qq
                return findInfoByPackage("com.tencent.mobileqq");
            case 6:
                //short message
                return findInfoByPackage("com.android.mms");
            default:
                return null;
        }
    }

    /**
     * Static, so it only sets a drawable resource and a fixed label; it uses the same 0 to 6 order
     * as getFixedItem.
     */
    private static void bindFixedItem(int position, ViewHolder holder) {
        ImageView imageView = holder.imageView;
        TextView textView = holder.textView;
        switch (position) {
            case 0:
                //qzone
                imageView.setImageResource(R.drawable.platform_qzone);
                textView.setText("QQ空间");
                break;
            case 1:
                imageView.setImageResource(R.drawable.platform_wxfriend);
                textView.setText("微信");
                break;
            case 2:
                imageView.setImageResource(R.drawable.platform_wxcircle);
                textView.setText("朋友圈");
                break;
            case 3:
                imageView.setImageResource(R.drawable.platform_weibo);
                textView.setText("微博");
                break;
            case 4:
                imageView.setImageResource(R.drawable.platform_mail);
                textView.setText("邮件");
                break;
            case 5:
                imageView.setImageResource(R.drawable.platform_qq);
                textView.setText("QQ");
                break;
            case 6:
                imageView.setImageResource(R.drawable.platform_sms);
                textView.setText("短消息");
                break;
            default:
                break;
        }
    }

    @Override
    public int getCount() {
        // Seven fixed cells plus the filtered activities; for example, five filtered entries give
        // a count of 12.
        int count = filteredInfos==null?0:filteredInfos.size();
        count += 7;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks a fixed cell and 1 a loaded activity; getView switches on this value.
        return position < 7 ? 0 : 1;
    }

    @Override
    public ResolveInfo getItem(int position) {
        // Later positions are shifted by the seven fixed cells, so position 9 reads filteredInfos
        // index 2.
        return position < 7 ? getFixedItem(position) :
                filteredInfos.get(position - 7);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets a holder stored in its tag, so recycled views skip the findViewById
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder(this, null);
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.textView = (TextView) convertView.findViewById(R.id.textView2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                bindFixedItem(position, holder);
                break;
            case 1:
                // Uses the same offset as getItem; the icon and label are loaded through the
                // package manager on every bind.
                ResolveInfo info = filteredInfos.get(position - 7);
                Drawable icon = info.loadIcon(packageManager);
                String name = info.loadLabel(packageManager).toString();
                holder.imageView.setImageDrawable(icon);
                holder.textView.setText(name);
                break;
            default:
                throw new IllegalArgumentException("Unknown itemType !");
        }
        return convertView;
    }


}
