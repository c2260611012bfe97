/*
 * Review screen for the notes of one course chapter, built on BaseReviewFragment. newInstance
 * passes the course id, chapter id and chapter name through the builder, fetchReviewSolutions
 * requests each page with Network.getNoteList, and the review is never reported closed.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_note_review)
public class NoteReviewFragment extends BaseReviewFragment {


	public NoteReviewFragment() {

	}

	public static NoteReviewFragment newInstance(int courseId,
			int chapterId, String chapterName) {
		return NoteReviewFragment_.builder().mCourseId(courseId)
				.mChapterId(chapterId).mTitle(chapterName).build();
	}

	@Override
	protected String getSlidingMessage(){
		return "你已经浏览完当前章节中所有笔记题目";
	}


	@Override
	protected String getSlidingBack() {
		return "返回笔记题目";
	}


	@Override
	public String getTitle() {
		// A null title becomes empty, which leaves just a space and the suffix.
		if(mTitle == null){
			mTitle = "";
		}
		return mTitle +" "+ "笔记";
	}

	@Override
	protected void fetchReviewSolutions(int pageNumber) {
		new Network(getActivity()).getNoteList(
				getResponseListener(), mCourseId, pageNumber,
				mChapterId, mCurrentPage);
	}

	@Override
	protected boolean isReviewClosed() {
		return false;
	}

}
