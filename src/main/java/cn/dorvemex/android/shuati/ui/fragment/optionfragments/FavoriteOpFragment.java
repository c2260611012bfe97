/*
 * Supplies the favorites version of the chapter-tree option screen. It fetches the
 * collected-chapter tree through Network.getCollectChapter and draws each node as an
 * ItemTreeFavorite row, while loading, state handling and tree display come from OptionFragment.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.CollectChapterBean;
import cn.dorvemex.android.shuati.ui.views.optionlistitem.ItemTreeFavorite;

import org.androidannotations.annotations.EFragment;

@EFragment()
public class FavoriteOpFragment extends OptionFragment<CollectChapterBean> {

	/**
	 * Returns the FavoriteOpFragment_ subclass so that its onViewChanged binds treeViewList and
	 * examChapter. subjectId is stored under the gradeId argument key and comes back through
	 * getGradeId as the subjectId of postRequest.
	 */
	public static FavoriteOpFragment newInstance(int courseId, int subjectId) {
		FavoriteOpFragment_ fragment = new FavoriteOpFragment_();
		Bundle args = OptionFragment.createArg(courseId, subjectId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void postRequest(Network network, int courseId, int subjectId) {
		network.getCollectChapter(getResponseListener(), courseId, subjectId);
	}
	
	@Override
	public View getTreeItem(Activity context, int courseId, int subjectId) {
		return new ItemTreeFavorite(context, courseId, subjectId);
	}

}
