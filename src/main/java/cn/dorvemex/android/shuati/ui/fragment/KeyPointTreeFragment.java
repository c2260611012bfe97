/*
 * Shows the chapter tree of the current grade in a list with a header and an optional footer, and
 * reports load success or failure. afterViews fetches the data manager and adds a header. Each
 * onResume registers for bus events, reads the current chapter data and rebuilds the tree, and
 * onPause unregisters. Chapter and textbook update events either rebuild the tree or switch to the
 * failed state, which hides the list. The option counts shown by the host activity's adapter are
 * pushed from the same chapter data.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.Utils;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean.ChapterBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.data.manager.events.CanceledEvent;
import cn.dorvemex.android.shuati.data.manager.events.ChapterUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.notifier.EventBusNotifier;
import cn.dorvemex.android.shuati.ui.activity.GradePapersActivity;
import cn.dorvemex.android.shuati.ui.activity.MainActivity;
import cn.dorvemex.android.shuati.ui.adaptor.AdapterFactory;
import cn.dorvemex.android.shuati.ui.views.OptionsWindowAdapter;
import cn.dorvemex.android.shuati.ui.views.mainheader.ChapterHeaderExam;
import cn.dorvemex.android.shuati.ui.views.mainheader.ChapterHeaderSync;
import cn.dorvemex.android.shuati.ui.views.mainheader.IKeyPointTreeFragmentHeader;

import com.google.common.eventbus.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.quanqi.treelistview.AbstractTreeViewAdapter;
import org.quanqi.treelistview.InMemoryTreeStateManager;
import org.quanqi.treelistview.TreeBuilder;

import unnamed.KeyPointTreeActionListener;
import unnamed.KeyPointTreeClickListener;

@EFragment(R.layout.fragment_category_detail)
public class KeyPointTreeFragment extends BaseTreeFragment<ChapterBean> {

    @Pref
    protected UserInfoPref_ mPreference;
    @InstanceState
    protected ChapterMetaBean mChapterMetaBean;

    /**
     * Set only when attached to a MainActivity, and cleared in onDetach.
     */
    private OptionsWindowAdapter optionDialogAdapter;

    private IKeyPointTreeFragmentHeader header;
    private IDataManager dataManager;
    private View footerView;
    private AbstractTreeViewAdapter<ChapterBean> treeAdapter;

    /**
     * Gives code outside this class access to the private launcher.
     */
    public static void openGradePapers(KeyPointTreeFragment fragment) {
        fragment.openGradePapersActivity();
    }

    public static KeyPointTreeFragment newInstance() {
        return new KeyPointTreeFragment_();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            optionDialogAdapter = mainActivity.getOptionDialogAdapter();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        optionDialogAdapter = null;
    }

    private boolean isGradeTypeOne() {
        return dataManager.getGradeType() == 1;
    }

    @AfterViews
    protected void afterViews() {
        // Runs once views are bound, before onResume, so dataManager is ready when onResume reads
        // the chapter data.
        dataManager = DataManager2.getInstance(getActivity());
        if (header == null) {
            addHeader();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusNotifier.register(this);
        // Reloads the chapter data on every resume, replacing any value restored from saved state;
        // with nothing loaded the tree is left as is.
        mChapterMetaBean = dataManager.getChapter();
        if (mChapterMetaBean != null) {
            refreshTree();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusNotifier.unregister(this);
    }

    @Subscribe
    public void onCancelEvent(CanceledEvent canceledEvent) {
        notifyState(STATE_FAILED);
    }

    @Subscribe
    public void onChapterUpdated(ChapterUpdateEvent2 event) {
        if (event.isSuccess()) {
            mChapterMetaBean = dataManager.getChapter();
            refreshTree();
        } else {
            notifyState(STATE_FAILED);
            Toast.makeText(getActivity(), "章节加载失败了", Toast.LENGTH_SHORT).show();
            // Passing false makes the options adapter show its failed state rather than counts.
            updateOptionCounts(false);
        }
    }

    @Subscribe
    public void onTextbookUpdated(TextbooksUpdateEvent2 event) {
        // A successful textbook update does nothing here; only a failure changes the state.
        if (!event.isSuccess()) {
            notifyState(STATE_FAILED);
        }
    }

    private void refreshTree() {

        // The footer with the grade-papers and action buttons appears only when the grade type
        // equals 1 and the chapter data reports a final; otherwise any existing footer is removed.
        if (isGradeTypeOne() && mChapterMetaBean.getHasFinal()) {
            showFooter();
        } else {
            hideFooter();
        }

        if (treeStateManager == null) {
            treeStateManager = new InMemoryTreeStateManager<>();
        }

        // 更新header
        updateHeader();
        header.syncView(mChapterMetaBean);
        updateOptionCounts(true);

        // Clearing first keeps a rebuild from adding the same chapters on top of the previous
        // tree.
        treeStateManager.clear();
        final ChapterBean[] chapters = mChapterMetaBean.getChapterArray();
        int topId = 0;

        // With no chapter array the tree is not rebuilt and the state is not set to success.
        if (chapters != null) {
            TreeBuilder<ChapterBean> treeBuilder = new TreeBuilder<>(treeStateManager);
            cat(chapters, topId, treeBuilder);
            showTree();
            // Runs after showTree so every level-0 chapter starts collapsed in the new tree.
            collapseTopLevelChapters();
        }
    }

    private void updateOptionCounts(boolean loaded) {
        if (mChapterMetaBean != null) {
            if (loaded) {
                optionDialogAdapter.upDateData(mChapterMetaBean.getTotalExercise(), mChapterMetaBean.getCollectedNum(), mChapterMetaBean.getNoteNum());
            } else {
                optionDialogAdapter.onLoadFailed();
            }
        }
    }

    private void updateHeader() {
        int gradeType = dataManager.getGradeType();
        boolean exam = Utils.isExamType(gradeType);
        // Swaps the header only when the current grade's exam flag no longer matches the header's.
        // For example, when isExamType turns true while a ChapterHeaderSync is shown, that header
        // is removed and a ChapterHeaderExam is added in its place.
        if (header != null && header.isExam() != exam) {
            treeViewList.removeHeaderView(header.getHeader());
            header = createHeader(gradeType);
            treeViewList.addHeaderView(header.getHeader());
        }
    }

    private IKeyPointTreeFragmentHeader createHeader(final int gradeType) {
        return !Utils.isExamType(gradeType) ?
                new ChapterHeaderSync(getActivity()) : new ChapterHeaderExam(getActivity());
    }

    private void openGradePapersActivity() {
        GradePapersActivity.startActivity(getActivity());
    }

    private void showFooter() {
        // Inflates and attaches the footer at most once; hideFooter resets the field so the next
        // showFooter builds a fresh one.
        if (footerView == null) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.keypoint_tree_footer, null);
            footerView.findViewById(R.id.grade_papers).setOnClickListener(new KeyPointTreeClickListener(this));
            footerView.findViewById(R.id.action).setOnClickListener(new KeyPointTreeActionListener(this));
            treeViewList.addFooterView(footerView, null, false);
        }
    }

    private void hideFooter() {
        if (footerView != null) {
            treeViewList.removeFooterView(footerView);
            footerView = null;
        }
    }

    private void addHeader() {
        header = createHeader(dataManager.getGradeType());
        if (header != null) {
            treeViewList.addHeaderView(header.getHeader(), null, false);
        }
    }

    protected void showTree() {
        // The adapter is created once and bound to the list; later rebuilds only notify it, since
        // it reads the same treeStateManager that refreshTree refilled.
        if (treeAdapter == null) {
            treeAdapter = AdapterFactory.keyPointTreeAdapter(getActivity(), treeStateManager, 3);
            treeViewList.setAdapter(treeAdapter);
        } else {
            treeAdapter.notifyDataSetChanged();
        }
        notifyState(STATE_SUCCESS);
    }

    private void collapseTopLevelChapters() {
        for (ChapterBean chapter : mChapterMetaBean.getChapters()) {
            if (chapter.getLevel() == 0) {
                treeStateManager.collapseChildren(chapter);
            }
        }
    }

    @Override
    protected void showLoadingDialog() {

    }

    public void notifyState(boolean show) {
        // Maps true to 1 and false to 2 before the int overload matches the value against the
        // state constants.
        notifyState(show ? 1 : 2);
    }

    @Override
    public void notifyState(int state) {
        // The base class handles the state first. Here the list is shown on success and hidden on
        // failure, and a loading state asks the data manager to refresh textbooks.
        super.notifyState(state);
        switch (state) {
            case STATE_SUCCESS:
                treeViewList.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
                treeViewList.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                refreshTextbookData();
            default:
                break;
        }
    }

    private void refreshTextbookData() {
        dataManager.refreshTextbooks();
    }

}
