/*
 * Deprecated redo version of the chapter-tree option screen. It sends the same
 * Network.getErrorChapter request as the mistake screen but draws nodes as ItemTreeRedo rows, with
 * loading and display inherited from OptionFragment.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.MistakeChapterBean;
import cn.dorvemex.android.shuati.ui.views.optionlistitem.ItemTreeRedo;

import org.androidannotations.annotations.EFragment;

@Deprecated
@EFragment()
public class RedoOpFragment extends OptionFragment<MistakeChapterBean> {

	/**
	 * Returns RedoOpFragment_ so that its view fields get bound; subjectId is stored under the
	 * gradeId key.
	 */
	public static RedoOpFragment newInstance(int courseId, int subjectId) {
		RedoOpFragment_ fragment = new RedoOpFragment_();
		Bundle args = OptionFragment.createArg(courseId, subjectId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void postRequest(Network network, int type, int subjectId) {
		network.getErrorChapter(getResponseListener(), type, subjectId);
	}

	@Override
	public View getTreeItem(Activity context, int courseId, int subjectId) {
		return new ItemTreeRedo(context, courseId, subjectId);
	}

}
