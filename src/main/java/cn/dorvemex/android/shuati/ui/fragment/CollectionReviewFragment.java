/*
 * Review pages for the collected questions of one chapter; it supplies BaseReviewFragment with the
 * end-of-chapter texts, the title and the collection-list request.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_note_review)
public class CollectionReviewFragment extends BaseReviewFragment {


	public CollectionReviewFragment() {

	}

	public static CollectionReviewFragment newInstance(int courseId,
			int chapterId, String chapterName) {
		// The builder stores the values as arguments, which the concrete subclass copies into
		// fields during onCreate.
		return CollectionReviewFragment_.builder().mCourseId(courseId)
				.mChapterId(chapterId).mTitle(chapterName).build();
	}

	@Override
	protected String getSlidingMessage(){
		return "你已经浏览完当前章节中所有收藏题目";
	}


	@Override
	protected String getSlidingBack() {
		return "返回收藏夹";
	}


	@Override
	public String getTitle() {
		// A null title becomes empty, so the result is " 收藏" rather than "null 收藏"; a chapter
		// named 第一章 gives "第一章 收藏".
		if(mTitle == null){
			mTitle = "";
		}
		return mTitle +" "+ "收藏";
	}

	@Override
	protected void fetchReviewSolutions(int gradeId) {
		// The page sent is mCurrentPage, while the grade comes from the caller.
		new Network(getActivity()).getCollectList(
				getResponseListener(), mCourseId, gradeId,
				mChapterId, mCurrentPage);
	}

	@Override
	protected boolean isReviewClosed() {
		// Returns false in every case.
		return false;
	}

}
