/*
 * Handles the server reply to turning a course on or off in a TextbookGroup. A network error or an
 * unsuccessful reply dismisses the group's loading dialog, shows a failure toast and sets the
 * visible checkbox to the opposite of the requested state. A successful reply stores the new
 * hidden value on the user textbook, refreshes the group's textbooks and shows a confirmation
 * toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

import com.android.volley.VolleyError;

public class CourseSwitchResponseListener extends BasicResponseListener {
	final TextbookGroup group;
	/**
	 * Hidden value written to the user textbook, but only when the server reports success.
	 */
	final int hidden;
	/**
	 * True when the request turns the course on; it picks the toast text, and on failure the
	 * checkbox is set to !open.
	 */
	final boolean open;
	public CourseSwitchResponseListener(TextbookGroup group, Context context, int hidden, boolean open) {
		super(context);
		this.group = group;
		this.hidden = hidden;
		this.open = open;
	}

	@Override
	protected void onError(VolleyError error) {
		group.loadingDialog.dismiss();
		if(open) {
			Toast.makeText(TextbookGroup.getGroupContext(group), "课程开关打开失败", 
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(TextbookGroup.getGroupContext(group), "课程开关关闭失败", 
					Toast.LENGTH_SHORT).show();
		}
		TextbookGroup.getVisibleCheckBox(group).setChecked(!open);
	}

	@Override
	protected void onSuccess(Object obj) {
		CommonResponseBean resp = (CommonResponseBean)obj;
		handleResponse(resp);
	}

	protected void handleResponse(CommonResponseBean resp) {
		group.loadingDialog.dismiss();
		if(resp != null && resp.getSuccess()) {
			TextbookGroup.getUserTextbook(group).setHidden(hidden);
			group.dataManager.refreshTextbooks();
			if(open) {
				Toast.makeText(TextbookGroup.getGroupContext(group), "课程开关已打开", 
						Toast.LENGTH_SHORT).show();	
			} else {
				Toast.makeText(TextbookGroup.getGroupContext(group), "课程开关已关闭", 
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if(open) {
				Toast.makeText(TextbookGroup.getGroupContext(group), "课程开关打开失败", 
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(TextbookGroup.getGroupContext(group), "课程开关关闭失败", 
						Toast.LENGTH_SHORT).show();
			}
			TextbookGroup.getVisibleCheckBox(group).setChecked(!open);
		}
	}

}
