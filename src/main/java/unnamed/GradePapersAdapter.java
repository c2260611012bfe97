/*
 * Lists a GradePapersFragment's papers by reading the fragment's mData list on every call instead
 * of keeping a copy, so changes to that list appear after notifyDataSetChanged. Each row shows the
 * paper's name and a difficulty label, and inflated rows are reused through a PaperViewHolder kept
 * in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.GradePapersFragment;

public final class GradePapersAdapter extends BaseAdapter{

    final GradePapersFragment fragment;

    public GradePapersAdapter(GradePapersFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before data arrives.
        return fragment.mData==null?0:fragment.mData.size();
    }

    public PaperInfoBean getPaper(int position){
        // Assumes mData is non-null, which holds for positions below a non-zero getCount.
        return fragment.mData.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPaper(position);
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperInfoBean paperInfoBean = getPaper(position);
        PaperViewHolder holder;
        // A row is inflated only when none is recycled; a recycled convertView already carries its
        // holder in its tag, which skips the findViewById lookups.
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_trial_exam_selecttion,null);
            holder = new PaperViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.title_text);
            holder.difficultyView = (TextView) convertView.findViewById(R.id.difficulty_text);
            convertView.setTag(holder);
        }else {
            holder = (PaperViewHolder) convertView.getTag();
        }
        // The fixed label is joined directly to the raw difficulty value.
        holder.difficultyView.setText("难度"+paperInfoBean.getDifficulty());
        holder.nameView.setText(paperInfoBean.getName());
        return convertView;
    }

}
