/*
 * Review of one chapter's wrong answers, built on BaseReviewFragment. It supplies the end-of-list
 * message, the back label and the title, and it reports the review as closed. Each fetch asks
 * Network.getErrorList for one page of errors for the course, the given grade and the chapter.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_note_review)
public class ErrorReviewFragment extends BaseReviewFragment {


	public ErrorReviewFragment() {

	}

	/**
	 * The chapter name is stored as mTitle and reappears in getTitle.
	 */
	public static ErrorReviewFragment newInstance(int courseId,
			int chapterId, String chapterName) {
		return ErrorReviewFragment_.builder().mCourseId(courseId)
				.mChapterId(chapterId).mTitle(chapterName).build();
	}

	@Override
	protected String getSlidingMessage(){
		return "你已经浏览完当前章节中所有错题";
	}


	@Override
	protected String getSlidingBack() {
		return "返回错题本";
	}


	@Override
	public String getTitle() {
		// A null title becomes empty, so "第三章" gives "第三章 错题" and null gives " 错题".
		if(mTitle == null){
			mTitle = "";
		}
		return mTitle +" "+ "错题";
	}

	@Override
	protected void fetchReviewSolutions(int gradeId) {
		// The page number is the base class's mCurrentPage, while the grade comes from the caller
		// rather than from the arguments.
		new Network(getActivity()).getErrorList(
				getResponseListener(), mCourseId, gradeId,
				mChapterId, mCurrentPage);
	}

	@Override
	protected boolean isReviewClosed() {
		return true;
	}

}
