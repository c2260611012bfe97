/*
 * Typed Volley callback for the textbook list request. A non-empty array is stored in the group
 * and the group redraws it. A null or empty array and any request error both put the group into
 * its failed state.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

import com.android.volley.VolleyError;

public class TextbookListResponseListener extends BasicResponseListener<TextbookBean[]> {
	
	public TextbookListResponseListener(TextbookGroup group, Context context) {
		super(context);
		this.group = group;
	}

	final TextbookGroup group;
	
	@Override
	protected void onSuccess(TextbookBean[] response) {
		handleTextbooks(response);
	}

	protected void handleTextbooks(TextbookBean[] textbooks) {
        // An empty result is treated like a failure, so the group shows the failed state rather
        // than an empty loaded list.
        if (textbooks != null && textbooks.length > 0) {
            TextbookGroup.setTextbooks(group, textbooks);
            TextbookGroup.refreshTextbooks(group);
        } else {
            group.notifyState(TextbookGroup.STATE_FAILED);
        }
	}

	@Override
	protected void onError(VolleyError error) {
		group.notifyState(TextbookGroup.STATE_FAILED);
	}
}
