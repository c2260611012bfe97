/*
 * Toggles a tree row. Each click hands the bean tagged on the clicked view to the adapter, which
 * expands or collapses that row.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.data.bean.BaseTreeBean;
import cn.dorvemex.android.shuati.ui.adaptor.BaseTreeAdapter;

public class BaseTreeClickListener implements View.OnClickListener {
    
    final BaseTreeAdapter adapter;
    
    public BaseTreeClickListener(BaseTreeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a BaseTreeBean, or this cast throws.
        BaseTreeBean bean = (BaseTreeBean)v.getTag();
        BaseTreeAdapter.expandOrCollapse(adapter, bean);
    }
}
