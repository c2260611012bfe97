/*
 * View holder for an AppGridAdapter cell that keeps its image and title views; the public
 * constructor ignores its tag argument and only stores the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.share.ui.AppGridAdapter;

public class AppGridHolder{
    
    final AppGridAdapter adapter;
    public ImageView image;
    public TextView title;
    
    private AppGridHolder(AppGridAdapter adapter){
        this.adapter = adapter;
    }
    
    public AppGridHolder(AppGridAdapter adapter, Object tag){
        this(adapter);
    }
    
}
