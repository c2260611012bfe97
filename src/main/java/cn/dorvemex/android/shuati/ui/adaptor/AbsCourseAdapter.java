/*
 * Base list adapter whose subclasses accept a replacement UserTextbookBean array and a selected
 * position.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.widget.BaseAdapter;

import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;

public abstract class AbsCourseAdapter extends BaseAdapter{
	abstract public void setSelection(int position);
	abstract public void update(UserTextbookBean[] result);
}
