/*
 * Keeps a sparse, position-keyed cache of review questions and the user's answers, and turns each
 * pager position into a OneSolutionPagerFragment. Page data arrives through onInitResponse for
 * page 1 and onPageResponse for later pages, and each stores questions at absolute positions
 * through putQuestions. Each fragment built by getItem gets its own ReviewPagerDataObserver,
 * registered on this adapter and dropped in destroyItem. Observers read the state code,
 * removePosition and the caches through the static accessors. Every notifyDataSetChanged rebuilds
 * all pages because getItemPosition always returns POSITION_NONE.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.SolutionsReviewBean;
import cn.dorvemex.android.shuati.ui.fragment.OneSolutionPagerFragment;
import cn.dorvemex.android.shuati.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ReviewPagerDataObserver;

public class ReviewPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = ReviewPagerAdapter.class.getSimpleName();

    // 状态：-1 未初始化，1 初始化，2 加载一页，3 删除题目
    private int state = -1;
    // 删除题目的序号
    private int removePosition;
    // 题目
    private SparseArray<QuestionBean> questions;
    // 加载更多的回调
    private OnLoadMoreListener loadMoreListener;
    /**
     * Only Loading makes getItem ask the listener for more pages; onInitResponse sets it while
     * questions remain, onPageResponse sets Not once everything is cached, and onLoadingFailed
     * sets Failed.
     */
    private LoadingState loadingState = LoadingState.Not;
    // 用于弹出Toast
    private Context context;
    // 用户答案
    private HashMap<Integer, AnswerBean> userAnswers;
    // 传给OneSolutionPagerFragment的模式
    private boolean reviewMode;

    private String sessionKey;
    /**
     * Reset to the cached question count after each page response and lowered by one per removal;
     * isAllPageLoaded compares it with questionNum.
     */
    private int loadedCount;
    private int currentPage;
    private int pageCount;
    private int pageSize;
    /**
     * Total question count reported by the server; getCount returns it, so it bounds the pager's
     * positions.
     */
    private int questionNum;

    private FragmentManager fragmentManager;

    /**
     * Keyed by the fragment instance so destroyItem can find the observer that getItem registered
     * for that page.
     */
    private final HashMap<Object, DataSetObserver> observers = new HashMap<>();

    /** 当前正在加载中的状态 */
    public enum LoadingState {
        Not,
        Loading,
        Succesed,
        Failed,
        Cancel
    }

    /**
     * 需要加载更多题目时的回调
     */
    public interface OnLoadMoreListener {

        public void onLoadMore(int currentPageIndex);

    }

    // 供ReviewPagerDataObserver访问的方法
    public static int stateOf(ReviewPagerAdapter adapter) {
        return adapter.state;
    }

    public static int setStateOf(ReviewPagerAdapter adapter, int state) {
        adapter.state = state;
        return state;
    }

    public static int setRemovePositionOf(ReviewPagerAdapter adapter, int position) {
        adapter.removePosition = position;
        return position;
    }

    /**
     * Returns the adapter's own array, so changes made through it change what getItem shows.
     */
    public static SparseArray questionsOf(ReviewPagerAdapter adapter) {
        return adapter.questions;
    }

    public static int removePositionOf(ReviewPagerAdapter adapter) {
        return adapter.removePosition;
    }

    public static LoadingState loadingStateOf(ReviewPagerAdapter adapter) {
        return adapter.loadingState;
    }

    public static HashMap userAnswersOf(ReviewPagerAdapter adapter) {
        return adapter.userAnswers;
    }

    public static int questionNumOf(ReviewPagerAdapter adapter) {
        return adapter.questionNum;
    }

    public static int setQuestionNumOf(ReviewPagerAdapter adapter, int questionNum) {
        adapter.questionNum = questionNum;
        return questionNum;
    }

    @Override
    public Fragment getItem(int position) {
        // 需要加载
        if (currentPage <= pageCount
                && (questions.size() == 0 || questions.get(position) == null)) {
            switch (loadingState) {
                case Loading:
                    if (loadMoreListener != null) {
                        // The page index is zero-based: with pageSize 10, position 25 asks for
                        // page 25/10 = 2.
                        loadMoreListener.onLoadMore(position / pageSize);
                    }
                    break;
                case Failed:
                    break;
                case Succesed:
                    break;
                case Cancel:
                    break;
                case Not:
                    break;
                default:
                    break;

            }

        }

        // 不需要加载
        QuestionBean question = null;
        AnswerBean answers = null;
        // A position that is out of range or not yet cached leaves question and answers null, and
        // the fragment is still created with them.
        if (questions.size() > 0 && position < questionNum && questions.get(position) != null) {
            question = questions.get(position);
            answers = userAnswers.get(question.getId());

        }

        OneSolutionPagerFragment fragment = null;

        fragment = OneSolutionPagerFragment.newInstance(question, answers, sessionKey, position,
                questionNum, reviewMode);

        // A new observer is registered for every fragment created, and removed again in
        // destroyItem.
        DataSetObserver observer = new ReviewPagerDataObserver(this, fragment);
        // The pager does not call destroyItem for pages restored from saved state, so only
        // fragments made here have an entry.
        observers.put(fragment, observer);
        this.registerDataSetObserver(observer);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        DataSetObserver observer = observers.remove(object);
        // Pages restored from saved state were not made by getItem and have no observer.
        if (observer != null) {
            this.unregisterDataSetObserver(observer);
        }
    }

    /**
     * 调用notifyDataSetChanged的时候，让pager重新拿item
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return questionNum;
    }

    public ReviewPagerAdapter(FragmentManager fm, Context context, boolean reviewMode) {
        super(fm);
        this.context = context;
        this.reviewMode = reviewMode;
        this.fragmentManager = fm;
        userAnswers = new HashMap<Integer, AnswerBean>();
        loadedCount = 0;
        questions = new SparseArray<QuestionBean>();
    }

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public void setScrollToRightListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public SparseArray<QuestionBean> getData() {
        return questions;
    }

    public boolean isAllPageLoaded() {
        if (loadedCount == questionNum) {
            return true;
        } else {
            return false;
        }
    }

    public void onLoadingFailed() {
        this.loadingState = LoadingState.Failed;
        // Failed stops getItem from requesting pages, and the notify rebuilds every page so
        // fragments can reflect the failure.
        this.notifyDataSetChanged();
    }

    public synchronized void onInitResponse(SolutionsReviewBean solutions, String session) {
        // Only a first-page response is accepted; anything else is logged and ignored.
        if (solutions.getCurrentPage() != 1) {
            Log.e(TAG, "onInitResponse currentPage != 1");
            return;
        }

        this.pageCount = solutions.getPageNum();
        this.pageSize = solutions.getPageSize();
        this.currentPage = 1;
        this.questionNum = solutions.getQuestionNum();
        this.sessionKey = session;
        if (solutions.getQuestions() != null) {
            // currentPage was set to 1 just above, so these questions land at positions 0 to
            // pageSize-1.
            this.putQuestions(solutions.getQuestions());
        }

        if (solutions.getUserAnswer() != null) {
            userAnswers.putAll(solutions.getUserAnswer());
        }
        if (loadedCount < questionNum) {
            this.loadingState = LoadingState.Loading;
        }

        // State 1 tells the registered observers that initial data arrived.
        state = 1;
        notifyDataSetChanged();
    }

    public synchronized void onPageResponse(SolutionsReviewBean solutions, int page) {
        // Assigned before the check below, so putQuestions uses the requested page for its offset,
        // and a rejected response still leaves currentPage at that page.
        currentPage = page;
        int curPage = solutions.getCurrentPage();

        this.questionNum = solutions.getQuestionNum();
        this.pageCount = solutions.getPageNum();
        this.pageSize = solutions.getPageSize();

        // The response must be for the requested page and within the page count the server
        // reports.
        if (curPage != currentPage || currentPage > pageCount) {
            // page有误
            Log.e(TAG, "Sync Page Error! { curPage=" + curPage + ", currentPage=" + page
                    + ", pageCount=" + pageCount + " }");
            return;
        }

        if (solutions.getQuestions() != null) {
            this.putQuestions(solutions.getQuestions());
        }

        // The sparse array holds only loaded positions, so its size is the number of cached
        // questions.
        loadedCount = questions.size();

        if (solutions.getUserAnswer() != null) {
            userAnswers.putAll(solutions.getUserAnswer());
        }

        // Once everything is cached, or the page is past the last one, loading stops so getItem no
        // longer calls the listener.
        if (loadedCount >= questionNum || page > pageCount) {
            this.loadingState = LoadingState.Not;
        }

        state = 2;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // State 3 and removePosition are recorded even when the position is rejected below, but
        // then no notify happens.
        state = 3;
        removePosition = position;
        if (questions.size() == 0 || position >= questionNum || questions.get(position) == null) {
            ToastUtil.showToast(context, "没有错题了", 0);
            return;
        }

        removeQuestion(position);
        if (questionNum > 0) {
            // removeQuestion has already lowered questionNum, so equality means the last question
            // went: with 5 questions, removing position 4 leaves questionNum 4.
            if (position == questionNum) {
                ToastUtil.showToast(context, "最后一题已移除", 0);
            } else {
                ToastUtil.showToast(context, "上一题已移除", 0);
            }
        }
        notifyDataSetChanged();
    }

    private void removeQuestion(int position) {
        userAnswers.remove(questions.get(position).getId());
        int key;
        // Walks keys in ascending order and moves each one after the removed position down by one:
        // keys 0 to 4 with position 2 gives put(2, q3), then put(3, q4).
        for (int i = 0; i < questions.size(); i++) {
            key = questions.keyAt(i);
            if (key > position) {
                questions.put(key - 1, questions.get(key));
            }
        }
        // After the shift the highest key holds a duplicate of the entry below it, so the last
        // entry is dropped; in the example that removes key 4.
        questions.removeAt(questions.size() - 1);
        questionNum--;
        loadedCount--;

    }

    private void putQuestions(ArrayList<QuestionBean> list) {
        // Pages are one-based: with pageSize 10, page 3 stores its list at keys 20, 21 and so on.
        int index = currentPage - 1;
        int start = index * pageSize;
        for (int i = 0; i < list.size(); i++) {
            questions.put(start + i, list.get(i));
        }
    }
}
