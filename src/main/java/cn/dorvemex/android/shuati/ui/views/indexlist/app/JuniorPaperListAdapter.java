/*
 * Supplies the views for a list of papers indexed by area. updateData swaps the array and notifies
 * the list. getIndexView renders a header showing the area name, and getItemView renders a row
 * with the paper name and its difficulty. Both reuse convertView and keep the found TextViews in a
 * holder stored as the view's tag, so findViewById runs only when a view is first inflated.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexListAdapter;

import unnamed.IndexHeaderHolder;
import unnamed.IndexRowHolder;

public class JuniorPaperListAdapter extends IndexListAdapter< AreaIndex, PaperItem > {

    private PaperItem[] items;

    public void updateData( PaperItem[] items ) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public PaperItem[] getAllItems() {
        return items;
    }

    @Override
    public View getIndexView( View convertView, AreaIndex index, ViewGroup parent ) {
        IndexHeaderHolder holder;
        if ( convertView == null ) {
            holder = new IndexHeaderHolder( null );
            convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_paper, null );
            holder.label = (TextView)convertView.findViewById( R.id.txt_index );
            convertView.setTag( holder );
        } else {
            // The tag is cast to the header holder, so a recycled view passed here must come from
            // this method.
            holder = (IndexHeaderHolder)convertView.getTag();
        }

        holder.label.setText( index.getArea() );
        return convertView;
    }

    @Override
    public View getItemView( View convertView, PaperItem item, ViewGroup parent ) {
        IndexRowHolder holder;
        if ( convertView == null ) {
            holder = new IndexRowHolder( null );
            convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_paper_city, null );
            holder.title = (TextView)convertView.findViewById( R.id.txt_title );
            holder.subtitle = (TextView)convertView.findViewById( R.id.txt_subtitle );
            convertView.setTag( holder );
        } else {
            // The tag is cast to the row holder, so a recycled view passed here must come from
            // getItemView.
            holder = (IndexRowHolder)convertView.getTag();
        }

        holder.title.setText( item.getPaperSummary().getName() );
        // The difficulty value follows a fixed label string.
        holder.subtitle.setText( "难度:" + item.getPaperSummary().getDifficulty() );
        return convertView;
    }

}
