/*
 * Supplies the notes version of the chapter-tree option screen. It requests the note-chapter tree
 * through Network.getNoteChapter and draws each node as an ItemTreeNotes row; loading, state
 * handling and tree display come from OptionFragment.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.NoteChapterBean;
import cn.dorvemex.android.shuati.ui.views.optionlistitem.ItemTreeNotes;

import org.androidannotations.annotations.EFragment;

@EFragment()
public class NoteOpFragment extends OptionFragment<NoteChapterBean> {

	/**
	 * Returns NoteOpFragment_ so that its view fields get bound. subjectId is stored under the
	 * gradeId key and returns as postRequest's subjectId.
	 */
	public static NoteOpFragment newInstance(int courseId, int subjectId) {
		NoteOpFragment_ fragment = new NoteOpFragment_();
		Bundle args = OptionFragment.createArg(courseId, subjectId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void postRequest(Network network, int courseId, int subjectId) {
		network.getNoteChapter(getResponseListener(), courseId, subjectId);
	}
	
	@Override
	public View getTreeItem(Activity context, int courseId, int subjectId) {
		return new ItemTreeNotes(context, courseId, subjectId);
	}

}
