/*
 * Lists the junior papers of the current course in a PaperIndexListView, one paper type at a time.
 * afterViews puts a back button and a type toggle in the selector bar, sets up the adapter and
 * calls lazyLoad with paperType as the key. onRequest expects that key to be a paper type and asks
 * the server for its papers, and onSuccess fills the list. The listener classes act on the
 * activity through static methods.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ToggleButton;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.JuniorPaperSummaryBean;
import cn.dorvemex.android.shuati.data.bean.JuniorPaperSummaryBean$PaperType;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.views.indexlist.app.JuniorPaperListAdapter;
import cn.dorvemex.android.shuati.ui.views.indexlist.app.PaperIndexListView;
import cn.dorvemex.android.shuati.ui.views.indexlist.app.PaperItem;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.JuniorPaperItemClickListener;
import unnamed.JuniorPaperListBackClickListener;
import unnamed.JuniorPaperTypeCheckListener;

/**
 * 中考真题和模拟题: the papers grouped by province, with an A–Z index; the toggle switches between
 * official and imitate papers.
 */
@EActivity(R.layout.activity_junior_paper_list)
public class JuniorPaperListActivity2 extends LazyAsyncActivity {

    @ViewById(R.id.paper_index_list)
    protected PaperIndexListView paperListView;

    private JuniorPaperListAdapter adapter;
    /**
     * Starts as OfficialPaper, so the toggle starts unchecked; setPaperType only stores a new
     * value.
     */
    private JuniorPaperSummaryBean$PaperType paperType = JuniorPaperSummaryBean$PaperType.OfficialPaper;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, JuniorPaperListActivity2_.class));
    }

    public static void openPaperExercise(JuniorPaperListActivity2 activity, JuniorPaperSummaryBean summary) {
        // Only id, name and difficulty are copied from the summary into the paper handed to the
        // exercise screen.
        PaperInfoBean paper = new PaperInfoBean();
        paper.setId(summary.getPaperId());
        paper.setName(summary.getName());
        paper.setDifficulty(summary.getDifficulty());
        IDataManager dataManager = DataManager2.getInstance(activity);
        // The course and grade come from DataManager2's current selection, not from the summary.
        ExerciseActivity.startPaperExercise(activity, dataManager.getCurrentCourseId(), dataManager.getCurrentGradeId(), paper);
    }

    public static PaperIndexListView getPaperListView(JuniorPaperListActivity2 activity) {
        return activity.paperListView;
    }

    public static void setPaperType(JuniorPaperListActivity2 activity, JuniorPaperSummaryBean$PaperType type) {
        activity.paperType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light theme when the stored theme is THEME_DAY, dark for any other value.
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.App_Theme_Light : R.style.App_Theme_Dark);
    }

    @AfterViews
    protected void afterViews() {
        // One back listener is shared with the toggle and item listeners.
        JuniorPaperListBackClickListener backListener = new JuniorPaperListBackClickListener(this);
        mSelectorBar.setNavigationButton(backListener);
        ToggleButton typeToggle = new ToggleButton(this);
        typeToggle.setTextOn("模拟题");
        typeToggle.setTextOff("真题");
        // Checked means ImitatePaper, matching the toggle's on text.
        typeToggle.setChecked(paperType == JuniorPaperSummaryBean$PaperType.ImitatePaper);
        typeToggle.setOnCheckedChangeListener(new JuniorPaperTypeCheckListener(this, backListener));
        mSelectorBar.setMoreButton(typeToggle);

        adapter = new JuniorPaperListAdapter();
        paperListView.setAdapter(adapter);
        paperListView.setOnListItemClickListener(new JuniorPaperItemClickListener(this, backListener));
        // Loads the type the toggle currently shows.
        lazyLoad(paperType);
    }

    @Override
    protected void onRequest(Object key, BasicResponseListener listener) {
        // Any key that is not a paper type fails the cast with a ClassCastException.
        new Network(this).getJuniorPapers(listener, (JuniorPaperSummaryBean$PaperType) key,
                DataManager2.getInstance(this).getCurrentCourseId());
    }

    @Override
    public void onSuccess(boolean fromCache, Object result) {
        JuniorPaperSummaryBean[] papers = (JuniorPaperSummaryBean[]) result;
        // A null or empty reply shows the no-record state and clears the adapter, so papers of the
        // previous type do not stay listed.
        if (papers == null || papers.length == 0) {
            notifyState(STATE_NO_RECORD);
            adapter.updateData(new PaperItem[0]);
        } else {
            notifyState(STATE_SUCCESS);
            adapter.updateData(PaperItem.fromPaperSummary(papers));
        }
    }
}
