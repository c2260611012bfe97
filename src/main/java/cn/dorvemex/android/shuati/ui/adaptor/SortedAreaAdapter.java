/*
 * Shows a list of SchoolBean entries sorted by the string that CharacterParser.getSelling returns
 * for each name, with a letter header above the first row of each run of equal leading characters.
 * PinyinComparator sorts the list in place, in the constructor and again in refresh, and getView
 * depends on that order. For each row, getSectionPosition takes its leading character and
 * getPositionForSection scans for the first row that shares it, so only that row shows the header.
 * Entries whose string starts with "#" sort after all others.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.utils.CharacterParser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.SortedAreaClickListener;
import unnamed.SortedAreaViewHolder;

//排序Adapter
public class SortedAreaAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so sortList reorders the caller's list in place. May be null,
     * which getCount, getItem and getItemId treat as an empty list.
     */
    private List<SchoolBean> schoolList;
    private CallBack callBack;

    public static CallBack getCallBack(SortedAreaAdapter adapter) {
        return adapter.callBack;
    }

    public SortedAreaAdapter(Context context, List<SchoolBean> sorts, CallBack callBack) {
        this.context = context;
        schoolList = sorts;
        this.callBack = callBack;
        // The list must be sorted before the first getView, because header placement assumes that
        // rows with equal leading characters sit next to each other.
        sortList();
    }

    public void refresh(List<SchoolBean> sorts) {
        schoolList = sorts;
        sortList();
        // Sorting comes first so the redraw triggered here already sees the new order.
        notifyDataSetChanged();
    }

    /*
     * 对传入的list根据拼音进行排序
     *
     * 字符“#”放在最后
     * */
    private void sortList() {
        PinyinComparator comparator = new PinyinComparator(this);
        Collections.sort(schoolList, comparator);
    }

    @Override
    public int getCount() {
        return schoolList != null ? schoolList.size() : 0;
    }

    @Override
    public SchoolBean getItem(int position) {
        return schoolList != null ? schoolList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return schoolList != null ? schoolList.get(position).getId() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (schoolList == null || schoolList.size() <= 0) {
            return null;
        }

        SortedAreaViewHolder viewHolder;
        // A recycled view without a tag carries no holder, so it is inflated afresh like a new
        // view.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new SortedAreaViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SortedAreaViewHolder) convertView.getTag();
        }

        SchoolBean schoolBean = schoolList.get(position);

        //可见性(位于一组的第一个时显示标题)
        int sectionPosition = getSectionPosition(position);
        // Example: for sorted strings [anhui, aomen, beijing], row 1 starts with 'a' and the first
        // 'a' is at row 0, so its header is hidden. Row 2 starts with 'b', first found at row 2,
        // so it shows "B".
        int firstItemPos = getPositionForSection(sectionPosition);
        if (position == firstItemPos) {
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(getInitial(schoolBean));
        } else {
            viewHolder.titleText.setVisibility(View.GONE);
        }

        //设置内容
        viewHolder.countText.setText(schoolBean.getName());

        //点击事件
        if (callBack != null)
            viewHolder.countText.setOnClickListener(new SortedAreaClickListener(this, position));

        return convertView;
    }

    /**
     * 获得某个位置的首字母
     */
    private String getInitial(SchoolBean schoolBean) {
        // Requires a non-empty converted string. Only its first character is kept, upper-cased, as
        // the header text.
        return getPinyin(schoolBean).substring(0, 1).toUpperCase();
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionPosition(int position) {
        // Returns the raw first character as an int, not upper-cased; getPositionForSection
        // compares it directly.
        return getPinyin(getItem(position)).charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan that converts every name again, so each header check in getView costs time
        // proportional to the list size.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getPinyin(getItem(i));
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // Returns -1 when no row begins with that character.
        return -1;
    }


    /**
     * 获取拼音
     */
    private String getPinyin(SchoolBean schoolBean) {
        return CharacterParser.getInstance().getSelling(schoolBean.getName());
    }

    public interface CallBack {

        void onItemClick(int position);
    }

    /*
        拼音比较
     */
    public static class PinyinComparator implements Comparator<SchoolBean> {

        final SortedAreaAdapter adapter;

        public PinyinComparator(SortedAreaAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int compare(SchoolBean lhs, SchoolBean rhs) {
            String pP = adapter.getPinyin(lhs);
            String pF = adapter.getPinyin(rhs);

            //字符“#”放在最后
            if (pF.substring(0, 1).equals("#"))
                return pP.substring(0, 1).equals("#") ? pP.compareTo(pF) : -1;
            // When rhs starts with "#", lhs goes first unless it also starts with "#", in which
            // case plain string order decides. Otherwise a leading "#" on lhs puts it after rhs.
            // For example, ("beijing", "#x") gives -1 and ("#x", "beijing") gives 1.
            return pP.substring(0, 1).equals("#") ? 1 : pP.compareTo(pF);
        }
    }
}
