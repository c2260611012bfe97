/*
 * Lets a solution item hand note editing and review display off to its host.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.data.bean.NoteBean;

// 回调接口
public interface ItemSolution$Callback {
	void startNoteActivity(NoteBean noteBean, int action);

	void openReview(boolean show);
}
