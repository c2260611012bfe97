/*
 * Turns a tree-list reply into the fragment's tree view. A missing or empty array shows the
 * no-record state, and a request error shows the failed state. Otherwise the array is kept on the
 * fragment, and the tree is rebuilt, shown and collapsed.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseTreeBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;

import com.android.volley.VolleyError;

import org.quanqi.treelistview.TreeBuilder;

public class OptionTreeResponseListener extends BasicResponseListener {

    final OptionFragment fragment;
    
	public OptionTreeResponseListener(OptionFragment fragment, Context ctx) {
		super(ctx);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object HttpResponse) {
		handleTreeResult((BaseTreeBean[]) HttpResponse);
	}

	protected void handleTreeResult(BaseTreeBean[] the) {
    	if (the == null || the.length == 0) {
    		fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
    		return;
    	}
    	
    	fragment.mBean = the;
    	// The old tree state is cleared before building, so nodes from an earlier reply do not
    	// remain. Building starts at level 0.
    	OptionFragment.getTreeStateManager(fragment).clear();
        OptionFragment.buildTree(fragment, the, 0, new TreeBuilder(OptionFragment.getStateManager(fragment)));
    	fragment.showTree();
    	
    	// Collapsing runs after showTree, so the rebuilt tree ends up collapsed.
    	fragment.collapseAll();
	}
	
	@Override
	protected void onError(VolleyError error) {
		fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
	}

}
