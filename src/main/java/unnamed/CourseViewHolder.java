/*
 * Holds one course row's title and icon views, together with a reference to its CourseAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.adaptor.CourseAdapter;

public class CourseViewHolder {
    
    final CourseAdapter adapter;
    
    public CourseViewHolder(CourseAdapter adapter) {
        this.adapter = adapter;
    }
    
    public TextView title;
    public ImageView icon;
}
