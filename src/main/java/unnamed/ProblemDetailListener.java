/*
 * Loads the detail for one problem row, identified by the group position given at construction. A
 * reply is cached on the fragment under its id, the row's state is set to Showing, and its group
 * is expanded. An error shows a toast and marks the row Failed.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ProblemDetailBean;
import cn.dorvemex.android.shuati.ui.adaptor.ProblemListAdapter;
import cn.dorvemex.android.shuati.ui.fragment.ProblemFragment;

import com.android.volley.VolleyError;

public class ProblemDetailListener extends BasicResponseListener {
	/**
	 * The group index whose state and expansion this listener drives; it is fixed for each
	 * request.
	 */
	private int position;
final ProblemFragment fragment;
	@Override
	protected void onSuccess(Object result) {
		ProblemDetailBean response = (ProblemDetailBean) result;
		onDetailLoaded(response);
	}

	public ProblemDetailListener(ProblemFragment fragment, Context context, int position) {
		super(context);
		this.fragment = fragment;
		this.position = position;
	}

	protected void onDetailLoaded(ProblemDetailBean detailBean) {
		// getId() is called on the reply directly, so this path expects a non-null bean.
		ProblemFragment.getDetailCache(fragment).put(detailBean.getId(), detailBean);


		ProblemFragment.getAdapter(fragment).notifyFatherState(ProblemListAdapter.FatherState.Showing, position);
		ProblemFragment.getExpandableListView(fragment).expandGroup(position);
	}

	@Override
	protected void onError(VolleyError error) {
		Toast.makeText(fragment.getActivity(), "加载失败了，请重试", Toast.LENGTH_SHORT).show();
		ProblemFragment.getAdapter(fragment).notifyFatherState(ProblemListAdapter.FatherState.Failed, position);
	}
}
