/*
 * Handles the reply to changing the selected textbook. The loading dialog is closed first. On
 * success, the data manager refreshes its textbooks and the newly selected index becomes the
 * default. On a failed response or an error, the selection is rolled back to the default index and
 * the list is redrawn.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

import com.android.volley.VolleyError;

public class TextbookUpdateResponseListener extends BasicResponseListener {
	
	public TextbookUpdateResponseListener(TextbookGroup group, Context context) {
		super(context);
		this.group = group;
	}
	
	final TextbookGroup group;

	@Override
	protected void onSuccess(Object response) {
		handleResult((CommonResponseBean)response);
	}

	protected void handleResult(CommonResponseBean result) {
		group.loadingDialog.dismiss();
        if (result != null && result.getSuccess()) {
            Toast.makeText(TextbookGroup.getGroupContext(group), "教材修改成功", Toast.LENGTH_SHORT).show();
		    group.dataManager.refreshTextbooks();

            // The default index takes the selection only after the server agrees, so it holds the
            // last textbook confirmed here and serves as the rollback point below.
            TextbookGroup.setDefaultIndex(group, TextbookGroup.getSelectedIndex(group));
            TextbookGroup.getListView(group).setSelection(TextbookGroup.getSelectedIndex(group));
        } else {
            Toast.makeText(TextbookGroup.getGroupContext(group), "教材修改失败，请重试", Toast.LENGTH_SHORT).show();
            // Rollback example: default 1, the user picked 3, the save fails, so the selection
            // returns to 1 and notifyDataSetChanged redraws the list with 1 marked.
            TextbookGroup.setSelectedIndex(group, TextbookGroup.getDefaultIndex(group));
            TextbookGroup.getAdapter(group).notifyDataSetChanged();
        }
	}

	@Override
	protected void onError(VolleyError error) {
		group.loadingDialog.dismiss();
        Toast.makeText(TextbookGroup.getGroupContext(group), "教材修改失败，请重试", Toast.LENGTH_SHORT).show();
        TextbookGroup.setSelectedIndex(group, TextbookGroup.getDefaultIndex(group));
        TextbookGroup.getAdapter(group).notifyDataSetChanged();
	}
}
