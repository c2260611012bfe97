/*
 * Click handler that opens the adapter's image gallery for the list and position it was built
 * with. It holds no other state.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;

import java.util.ArrayList;

public class SolutionChapterListClickListener implements View.OnClickListener {

    public SolutionChapterListClickListener(SolutionsListAdapter adapter, ArrayList list, int position) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }
    
    final SolutionsListAdapter adapter;
    final ArrayList list;
    final int position;
    
    @Override
    public void onClick(View v) {
        SolutionsListAdapter.openImageGallery(adapter, list, position);
    }

}
