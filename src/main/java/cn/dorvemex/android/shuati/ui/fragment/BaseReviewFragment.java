/*
 * Shows the reviewed solutions of one course and grade and lets the user page through them,
 * collect a question or remove it. On phones the questions sit in a ViewPager with a seek
 * indicator dialog and a sliding end panel; on tablets they sit in a HistoryListView that loads
 * more pages from its footer. The host activity must implement InFragmentAction. onCreate picks
 * the mode, onViewCreated binds the views for that mode, and afterViews builds the adapter and
 * starts initialLoad. Subclasses supply fetchReviewSolutions and the titles; response and action
 * listener classes in another package read and write this fragment's fields and use the static
 * accessors for its private members.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.SolutionsReviewBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.adaptor.ReviewPagerAdapter;
import cn.dorvemex.android.shuati.ui.decorator.SlidingPagerActivityDecorator;
import cn.dorvemex.android.shuati.ui.views.HistoryListView;
import cn.dorvemex.android.shuati.ui.views.SeekIndicator;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;

import unnamed.CancelDeleteListener;
import unnamed.CollectToggleListener;
import unnamed.DeleteQuestionListener;
import unnamed.QuestionAdapter;
import unnamed.ReviewPageChangeListener;
import unnamed.ReviewResponseListener;

/**
 * 基础查看解析的fragment
 * <p>
 * 需要子类去实现的主要有:
 * 1. {@link #fetchReviewSolutions(int)} 方法,获取解析内容
 * 2. {@link #getTitle()} 获取标题
 * 3. {@link #isReviewClosed()} 是否关闭评论功能
 * 4. {@link #getSlidingMessage()} 获取滑到最右面时的信息文字
 * 5. {@link #getSlidingBack()} 获取滑到最右面时的返回按钮文字
 * </p>
 */
@EFragment
public abstract class BaseReviewFragment extends BaseAsyncFragment
        implements View.OnClickListener,
        ReviewPagerAdapter.OnLoadMoreListener,
        BottomFreshListView.BottomListener,
        BottomFreshListView.FooterClickListener {

    public static final String TAG = BaseReviewFragment.class.getSimpleName();

    /**
     * onActivityResult reacts only to this request code, reading the edited note from the "note"
     * extra and its list position from "position".
     */
    public static final int REQUEST_EDIT_NOTE_REVIEW = 0x1111;
    public static final int CODE_TOPIC_DELETED = 111;
    public static final int CODE_TOPIC_COLLECTED = 222;

    @FragmentArg
    @InstanceState
    protected String mTitle;
    @FragmentArg
    @InstanceState
    public int mCourseId;
    @FragmentArg
    @InstanceState
    protected int mChapterId;

    /**
     * Index of the current question; getCurrentQuestion, remove, toggleCollect and
     * isCurrentItemCollected all look mData up by this key.
     */
    @InstanceState
    public int mCurrentItem;
    /**
     * Read from the data manager in afterViews and passed to every fetch, collect and delete
     * request.
     */
    @InstanceState
    public int gradeId;

    protected TextView mTitleTextView;
    protected ViewPager mViewPager;
    public ReviewPagerAdapter mAdapter;
    public SeekIndicator mSeekbarIndicator;
    protected Dialog indicatorDialog;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Page of the last request: initialLoad sets it to 1 and onLoadMore sets it to the page after
     * the one it is given.
     */
    @InstanceState
    public int mCurrentPage;
    /**
     * Set once in onCreate; it decides whether the list branch or the pager branch is used in
     * onViewCreated and afterViews.
     */
    public boolean mIsTablet;

    private InFragmentAction actionListener;
    public HistoryListView mListView;
    public QuestionAdapter mListAdapter;
    /**
     * When true, scrolling to the bottom or clicking the footer starts again from page 1 instead
     * of loading the next page.
     */
    public boolean isInitialLoaded = false;
    private TextView slidingMessageView;
    private Button reviewAgainButton;
    private Button backButton;

    private SlidingPagerActivityDecorator slidingDecorator;

    /**
     * These five collections are created only in the tablet branch of onViewCreated, so they stay
     * null on phones.
     */
    public ArrayList<QuestionBean> questions;
    public HashMap<Integer, AnswerBean> userAnswers;
    public SparseArray<NoteBean> editedNotes;
    public SparseBooleanArray collectedStates;
    public SparseBooleanArray analysisExpandedStates;
    /**
     * Questions keyed by position; null until a response fills it, which is why the lookups below
     * check for null first.
     */
    public SparseArray<QuestionBean> mData;
    public Network mNetwork;
    public IDataManager mDataManager;

    /**
     * Starts at -1; written through updateState and read through getState.
     */
    private int state = -1;

    // 供外部监听类访问私有成员
    public static int updateState(BaseReviewFragment fragment, int state) {
        // Returns the value it stores, so a caller can assign and use it in one expression.
        fragment.state = state;
        return state;
    }

    public static SlidingPagerActivityDecorator getSlidingDecorator(BaseReviewFragment fragment) {
        return fragment.slidingDecorator;
    }

    public static void dispatchRemoveAction(BaseReviewFragment fragment, boolean enable) {
        fragment.postRemoveAction(enable);
    }

    public static InFragmentAction getActionListener(BaseReviewFragment fragment) {
        return fragment.actionListener;
    }

    /**
     * Unlike dispatchRemoveAction, this skips the callback when the fragment is no longer
     * attached.
     */
    public static void dispatchRemoveActionIfAttached(BaseReviewFragment fragment, boolean enable) {
        fragment.postRemoveActionIfAttached(enable);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any later use of actionListener relies on this check, because an activity that does not
        // implement InFragmentAction fails here at attach time.
        if (activity instanceof InFragmentAction) {
            actionListener = (InFragmentAction) activity;
        } else {
            throw new IllegalArgumentException("SolutionsReviewActivity should have to implement InFragmentAction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that postRemoveActionIfAttached can tell the fragment is detached.
        actionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsTablet = ChampionApplication.isTablet();
        mNetwork = new Network(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here because afterViews reads gradeId from it.
        mDataManager = DataManager2.getInstance(getActivity());
        if (mIsTablet) {
            mListView = (HistoryListView) view.findViewById(R.id.list_quiz);
            mTitleTextView = (TextView) view.findViewById(R.id.titleTextView);
            mTitleTextView.setText(mTitle);

            questions = new ArrayList<>();
            userAnswers = new HashMap<>();
            editedNotes = new SparseArray<>();
            collectedStates = new SparseBooleanArray();
            analysisExpandedStates = new SparseBooleanArray();
        } else {
            mViewPager = (ViewPager) view.findViewById(R.id.exercise_board_pager);

            // The sliding panel is inflated without a parent and given to the decorator; both of
            // its buttons are handled in onClick.
            slidingDecorator = new SlidingPagerActivityDecorator(getActivity());
            View slidingView = LayoutInflater.from(getActivity()).inflate(R.layout.view_exercise_board_slide, null);
            slidingMessageView = (TextView) slidingView.findViewById(R.id.slide_message_text_view);
            reviewAgainButton = (Button) slidingView.findViewById(R.id.slide_review_again_button);
            backButton = (Button) slidingView.findViewById(R.id.slide_back_button);
            slidingMessageView.setText(getSlidingMessage());
            reviewAgainButton.setText("重新浏览");
            backButton.setText(getSlidingBack());
            reviewAgainButton.setOnClickListener(this);
            backButton.setOnClickListener(this);

            slidingDecorator.onCreate(slidingView);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the seek indicator dialog so its window is not left open after the fragment is
        // destroyed.
        if (indicatorDialog != null) {
            indicatorDialog.dismiss();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After a restore, moves the indicator back to the saved item; the indicator exists only
        // on phones, once initIndicatorDialog has run.
        if (savedInstanceState != null && mSeekbarIndicator != null)
            mSeekbarIndicator.setCurrentItem(mCurrentItem);
    }

    @AfterViews
    protected void afterViews() {
        gradeId = mDataManager.getCurrentGradeId();
        if (mIsTablet) {
            mListAdapter = new QuestionAdapter(this);
            mListView.setAdapter(mListAdapter);
            mListView.setBottomListener(this);
            mListView.setFooterOnClickListener(this);
        } else {
            // isReviewClosed is passed to the adapter, which builds the pages; this fragment
            // receives its load-more callback.
            mAdapter = new ReviewPagerAdapter(getFragmentManager(), getActivity(), isReviewClosed());
            mAdapter.setScrollToRightListener(this);
            mViewPager.setAdapter(mAdapter);

            // The listener must exist before initIndicatorDialog, which hands it to the seek
            // indicator; in the opposite order the indicator would receive null.
            pageChangeListener = createPageChangeListener();
            initIndicatorDialog();
        }

        initialLoad();
    }

    protected void initialLoad() {
        // The questions are not kept across a rotation, so a restored fragment loads again from
        // page 1 and its first question, as a new one does.
        mCurrentPage = 1;
        mCurrentItem = 0;
        notifyState(STATE_LOADING);
        fetchReviewSolutions(gradeId);
    }

    /**
     * mCurrentPage is set before each call, and the callers put the fragment into the loading
     * state first.
     */
    protected abstract void fetchReviewSolutions(int gradeId);

    @Override
    public void onLoadMore(int page) {
        notifyState(STATE_LOADING);
        // For example, once page 1 has loaded, onLoadMore(1) sets mCurrentPage to 2 before
        // fetching.
        mCurrentPage = page + 1;
        fetchReviewSolutions(gradeId);
    }

    @Override
    public void notifyState(int state) {
        super.notifyState(state);
    }

    @Override
    public void retry() {
        // Repeats the last request, because mCurrentPage is left unchanged.
        notifyState(STATE_LOADING);
        fetchReviewSolutions(gradeId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing data Intent is ignored, and so is a missing position, which reads as the
        // default -1.
        if (requestCode == REQUEST_EDIT_NOTE_REVIEW && data != null) {
            NoteBean note = (NoteBean) data.getSerializableExtra("note");
            int position = data.getIntExtra("position", -1);
            if (position > -1) {
                // 完成修改笔记
                editedNotes.put(position, note);
                // The note is kept in editedNotes and only the tablet list is refreshed.
                mListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The review activity receives a Bundle whose "type" is "remove" and whose boolean "enable"
     * controls its remove action.
     */
    public interface InFragmentAction {
        void action(Object object);
    }

    /**
     * A new listener is built for each request.
     */
    protected BasicResponseListener<SolutionsReviewBean> getResponseListener() {
        return new ReviewResponseListener(this, getActivity());
    }


    @Override
    public void onScrollToBottom() {
        // Acts only in the Success state, so no second request starts while one is loading. It
        // cancels pending requests for this activity before it marks the list as loading.
        if (mListView.getCurrentState() == BottomFreshListView.State.Success) {
            RequestManager.getInstance(getActivity()).cancelAll(getActivity());
            mListView.setCurrentState(BottomFreshListView.State.Loading);
            if (isInitialLoaded) {
                initialLoad();
            } else {
                onLoadMore(mCurrentPage);
            }
        }
    }

    @Override
    public void onFooterClick(View view, BottomFreshListView.State state) {
        // Success and Failed both start a load the same way onScrollToBottom does; a click while
        // Loading only shows a toast.
        switch (state) {
            case Success:
            case Failed:
                mListView.setCurrentState(BottomFreshListView.State.Loading);
                if (isInitialLoaded) {
                    initialLoad();
                } else {
                    onLoadMore(mCurrentPage);
                }
                break;
            case Loading:
                Toast.makeText(getActivity(), "正在努力加载哦...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ReviewPageChangeListener(this);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public QuestionBean getCurrentQuestion() {
        // Returns null when there is no data yet or no question at the current position.
        return mData == null ? null : mData.get(mCurrentItem);
    }

    public int getState() {
        return state;
    }

    // 通知activity启用或禁用移除操作
    private void postRemoveAction(boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "remove");
        bundle.putBoolean("enable", enable);
        actionListener.action(bundle);
    }

    public void remove() {
        // The remove action is disabled before the delete request for the current question's id is
        // sent; DeleteQuestionListener handles the reply.
        postRemoveActionIfAttached(false);
        QuestionBean questionBean = mData.get(mCurrentItem);
        postRemoveAction(false);
        new Network(getActivity()).deleteErrorTopic(
                new DeleteQuestionListener(this, getActivity()), mCourseId,
                gradeId, questionBean.getId());
    }

    private void postRemoveActionIfAttached(boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "remove");
        bundle.putBoolean("enable", enable);

        if (actionListener != null) {
            actionListener.action(bundle);
        }
    }

    /*--------------------seekbar indicator处理-----------------------*/
    public void setIndicator(int scrollState) {
        // For example, a pager holding one question shows "no more content" when it goes idle.
        // With two or more questions the dialog shows when scrolling stops and hides while the
        // pager moves.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE && (mData == null || mData.size() < 2)) {
            Toast.makeText(getActivity(), "没有更多内容了哦", Toast.LENGTH_SHORT).show();
        } else {
            if (indicatorDialog == null) {
                // The dialog is created on first use if it does not exist yet.
                initIndicatorDialog();
            }
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                indicatorDialog.show();
            } else {
                indicatorDialog.hide();
            }
        }
    }

    protected void initIndicatorDialog() {
        indicatorDialog = new Dialog(getActivity(), R.style.indicatorDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_seek_indicator, null);
        mSeekbarIndicator = (SeekIndicator) view.findViewById(R.id.progress_indicator);
        // Binds the indicator to the pager at its current page and passes page changes to the
        // listener created in afterViews.
        mSeekbarIndicator.setViewPager(mViewPager, mViewPager.getCurrentItem());
        mSeekbarIndicator.setOnPageChangeListener(pageChangeListener);
        indicatorDialog.setContentView(view);
        // The dialog sits at the top without dimming, offset by indicator_y_offset and as wide as
        // the screen.
        indicatorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = indicatorDialog.getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.y = getResources().getDimensionPixelSize(R.dimen.indicator_y_offset);

        lp.width = getResources().getDisplayMetrics().widthPixels;
    }

    protected abstract boolean isReviewClosed();

    public boolean isProgressIndicatorVisible() {
        // Both the dialog and the indicator must exist before isShowing is checked.
        return (indicatorDialog != null && mSeekbarIndicator != null)
                && indicatorDialog.isShowing();
    }

    /*--------------------收藏处理-----------------------*/
    public boolean isCurrentItemCollected() {
        // False when there is no data or no question at the current position.
        return mData != null
                && mData.get(mCurrentItem) != null
                && mData.get(mCurrentItem).isCollected();
    }
    // 切换收藏
    public void toggleCollect(Checkable collectCheckable) {
        if (mData == null || mData.get(mCurrentItem) == null) {
            return;
        }

        Network network = new Network(BaseReviewFragment.this.getActivity());
        QuestionBean questionBean = mData.get(mCurrentItem);
        CollectToggleListener response = new CollectToggleListener(BaseReviewFragment.this,
                BaseReviewFragment.this.getActivity(), collectCheckable,
                mCurrentItem);

        // An unchecked box sends a collect request and a checked one sends an uncollect request.
        // The listener receives the checkbox and the current position to update once the reply
        // arrives.
        if (!collectCheckable.isChecked()) {
            network.postCollection(response, mCourseId, gradeId, questionBean.getId());
        } else {
            network.postUnCollection(response, mCourseId, gradeId, questionBean.getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.slide_review_again_button:
                // "Review again" jumps to the first question when there is any, then toggles the
                // sliding panel; the back button finishes the activity.
                if (mData != null && mAdapter.getCount() > 0) {
                    mSeekbarIndicator.setCurrentItem(0);
                }
                slidingDecorator.toggle();
                break;
            case R.id.slide_back_button:
                getActivity().finish();
                break;
        }
    }

    public abstract String getTitle();

    protected abstract String getSlidingMessage();

    protected abstract String getSlidingBack();

    @Override
    protected DialogInterface.OnCancelListener getOnCancelDialogListener() {
        // Cancelling the dialog is handled by CancelDeleteListener, which receives this fragment.
        return new CancelDeleteListener(this);
    }
}
