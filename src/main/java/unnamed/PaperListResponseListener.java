/*
 * Feeds paged paper-list replies into the paper list fragment's adapter. The fragment's loading
 * flag tells the first reply apart from later pages. The first reply either sets the no-record
 * state, or initialises the adapter and sets the flag; later replies go to onPageResponse. A
 * missing reply or an error marks loading as failed and steps currentPage back.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.PaperListBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.PaperListFragment;

import com.android.volley.VolleyError;

public class PaperListResponseListener extends BasicResponseListener {
final PaperListFragment fragment;
	public PaperListResponseListener(PaperListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object response) {
		PaperListBean responseExam = (PaperListBean) response;
		onPaperListLoaded(responseExam);
	}

	protected void onPaperListLoaded(PaperListBean paperListBean) {
		if (paperListBean != null) {
			fragment.currentPage = paperListBean.getCurrentPage();
			// While the flag is false the reply is treated as the first; a total of 0 leaves the
			// flag false, so a later reply is again treated as first.
			if (!PaperListFragment.getLoading(fragment)) {
				if (paperListBean.getTotalCount() == 0) {
					fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
				} else {
					PaperListFragment.getAdapter(fragment).onInitResponse(paperListBean);
					PaperListFragment.setLoading(fragment, true);
				}
			} else {
				PaperListFragment.getAdapter(fragment).onPageResponse(paperListBean);
			}
		} else {
			PaperListFragment.getAdapter(fragment).onLoadingFailed();
			// currentPage drops by one, e.g. from 3 to 2, both here and in onError.
			fragment.currentPage--;
		}
	}

	@Override
	protected void onError(VolleyError error) {
		PaperListFragment.getAdapter(fragment).onLoadingFailed();
		fragment.currentPage--;
		error.printStackTrace();
	}
}
