/*
 * Handles a review data request for a fragment that has two layouts. On a tablet, each page's
 * questions and answers are appended to a list view. On a phone, the first response initialises
 * the pager adapter, and later ones are passed to it with the current page number. A null result
 * shows the no-record state, and an error shows the failed state. On a tablet, both cases step the
 * page counter back by one and mark the list footer failed. On a phone, only an error tells the
 * adapter that loading failed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.SolutionsReviewBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;

import com.android.volley.VolleyError;
import com.dralatro.common.widget.pagelistview.BottomFreshListView;

/**
 * 题目解析回顾数据请求的回调
 */
public class ReviewResponseListener extends BasicResponseListener {

  final BaseReviewFragment fragment;
  
  public ReviewResponseListener(BaseReviewFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(Object response) {
    // The raw response is cast to SolutionsReviewBean, so a response of any other type throws a
    // ClassCastException here.
    onReviewLoaded((SolutionsReviewBean)response);
  }
  
  protected void onReviewLoaded(SolutionsReviewBean bean){
    if (bean != null) {
      fragment.notifyState(BaseAsyncFragment.STATE_SUCCESS);
      BaseReviewFragment.updateState(fragment, 1);
      if(fragment.mIsTablet){
        // 大屏
        fragment.questions.addAll(bean.getQuestions());
        if(bean.getUserAnswer() != null){
          fragment.userAnswers.putAll(bean.getUserAnswer());
        }
        // Adds false expanded and collected flags for each question index not yet covered. For
        // example, with 20 flags and 40 questions after the second page, indices 20 to 39 are
        // added. Both maps are filled from the size of the expanded map.
        for (int i = fragment.analysisExpandedStates.size(); i < fragment.questions.size(); i++) {
          fragment.analysisExpandedStates.put(i, false);
          fragment.collectedStates.put(i, false);
        }
        // More pages remain while the current page is below the page count. Page 2 of 3 keeps
        // loading enabled, and page 3 of 3 turns it off.
        fragment.mListView.setHasMorePage(fragment.mCurrentPage < bean.getPageNum());
        fragment.mListView.setCurrentState(BottomFreshListView.State.Success);
        fragment.mListView.setVisibility(View.VISIBLE);
        fragment.mListAdapter.notifyDataSetChanged();
        if (!fragment.isInitialLoaded) {
          fragment.isInitialLoaded = true;
        }
      }
      else{
        // 手机版
        if (!fragment.isInitialLoaded) {
          fragment.isInitialLoaded = true;
          fragment.mAdapter.onInitResponse(bean, fragment.getTitle());
        }
        else {
          fragment.mAdapter.onPageResponse(bean, fragment.mCurrentPage);
        }
        // The fragment's data is read again from the adapter after each response, so page
        // selection and the checks below see the merged list.
        fragment.mData = fragment.mAdapter.getData();
        if (fragment.mSeekbarIndicator != null) {
          fragment.mSeekbarIndicator.notifyDataSetChanged();
        }
        BaseReviewFragment.getSlidingDecorator(fragment).notifyViewPagerDataChanged();
        if(fragment.mData != null && fragment.mCurrentItem < fragment.mAdapter.getCount()
                && fragment.mData.get(fragment.mCurrentItem) != null){
          BaseReviewFragment.getActionListener(fragment).action(fragment.mData.get(fragment.mCurrentItem).isCollected());
        }
      }
    } else {
      if(fragment.mIsTablet){
        fragment.mCurrentPage--;
        fragment.mListView.setCurrentState(BottomFreshListView.State.Failed);
        fragment.mListAdapter.notifyDataSetChanged();
      }
      fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
    }
  }
  
  @Override
  protected void onError(VolleyError error){
    fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
    BaseReviewFragment.updateState(fragment, 2);
    if(fragment.mIsTablet){
      fragment.mCurrentPage--;
      fragment.mListView.setCurrentState(BottomFreshListView.State.Failed);
      fragment.mListAdapter.notifyDataSetChanged();
    }
    else{
      fragment.mAdapter.onLoadingFailed();
    }
    Log.e(BaseReviewFragment.TAG, Log.getStackTraceString(error));
  }

}
