/*
 * Supplies the mistake version of the chapter-tree option screen. It requests the error-chapter
 * tree through Network.getErrorChapter and draws nodes as ItemTreeMistake rows; loading, state
 * handling and tree display come from OptionFragment.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.MistakeChapterBean;
import cn.dorvemex.android.shuati.ui.views.optionlistitem.ItemTreeMistake;

import org.androidannotations.annotations.EFragment;

@EFragment()
public class MistakeOpFragment extends OptionFragment<MistakeChapterBean> {

	/**
	 * Builds the MistakeOpFragment_ subclass so that its view fields get bound. subjectId travels
	 * under the gradeId argument key and returns as the subjectId parameter of postRequest.
	 */
	public static MistakeOpFragment newInstance(int courseId, int subjectId) {
		MistakeOpFragment_ fragment = new MistakeOpFragment_();
		Bundle args = OptionFragment.createArg(courseId, subjectId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void postRequest(Network network, int courseId, int subjectId) {
		network.getErrorChapter(getResponseListener(), courseId, subjectId);
	}
	
	@Override
	public View getTreeItem(Activity context, int courseId, int subjectId) {
		return new ItemTreeMistake(context, courseId, subjectId);
	}

}
