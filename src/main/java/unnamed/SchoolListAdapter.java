/*
 * List adapter over a list of schools that shows each school as a name row. Clicking a row selects
 * that school in the owning fragment. getCount and getItem treat a null list as empty.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import java.util.ArrayList;

public class SchoolListAdapter extends BaseAdapter {
    
    final SchoolFragment fragment;
    private ArrayList<SchoolBean> schools;
    
    public SchoolListAdapter(SchoolFragment fragment, ArrayList schools) {
    	super();
    	this.fragment = fragment;
        this.schools = schools;
    }

	@Override
	public int getCount() {
		return schools == null ? 0 : schools.size();
	}

	@Override
	public Object getItem(int position) {
		return schools == null ? null : schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Requires a non-null list and a valid position.
		return schools.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SchoolItemHolder holder;
        // Rows are recycled. A new row is inflated, and its holder set as the tag, only when no
        // convertView is passed in; otherwise the holder is taken from the tag.
        if (convertView == null) {
            holder = new SchoolItemHolder(this);
        	convertView = View.inflate(fragment.getActivity(), R.layout.item_school_list, null);
        	holder.nameView = (TextView)convertView.findViewById(R.id.name_view);
            convertView.setTag(holder);
        } else {
            holder = (SchoolItemHolder) convertView.getTag();
        }
		
		// A new listener is attached each time the row is bound, so a recycled row's click uses
		// its current position rather than the old one.
		if (schools != null && schools.size() > position) {
			holder.nameView.setText(schools.get(position).getName());
			holder.nameView.setOnClickListener(new SchoolItemClickListener(this, position));
		}
        
		return convertView;
	}

}
