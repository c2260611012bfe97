/*
 * Base class for the key-point tree header. The constructor has a subclass build the root view and
 * then look up, inside it, the gain counter, the total label, the cheer-up label and two
 * containers. Each syncView call asks the subclass whether the bean is usable. If so, it animates
 * the counter from the last shown value to the bean's gain and writes the total; if not, it clears
 * the counter. It then shows exactly one container. The shown value restarts at zero whenever the
 * data manager's course id or grade index changes.
 */
package cn.dorvemex.android.shuati.ui.views.mainheader;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.views.shuashuaview.ShuaShuaView;

import java.util.Random;

import unnamed.GridPosition;

public abstract class BasicKeyPointHeader implements IKeyPointTreeFragmentHeader {

    private IDataManager dataManager;
    private View headerRoot;
    private Context context;
    private TextView tvTotalBanana;
    private TextView tvCheerUp;

    /**
     * 显示已获得香蕉数
     */
    private ShuaShuaView shuaShuaView;

    private View syncContainer;
    private View examContainer;

    /**
     * 上次显示的gainCapacity，用于判断是否需要播放递增动画
     */
    private int shownGainCapacity;
    /**
     * Course id (column) and grade index (row) seen on the last enabled sync; null until the first
     * one.
     */
    private GridPosition lastBaseInfo;

    protected abstract View onCreateHeaderRoot(Context context);

    protected abstract ShuaShuaView onCreateShuaShuaView(View headerRoot);

    protected abstract TextView onCreateTvTotalBanana(View headerRoot);

    protected abstract TextView onCreateTvCheerUp(View headerRoot);

    protected abstract View onCreateContainer(View headerRoot, boolean isExam);

    protected abstract boolean checkDataEnable(ChapterMetaBean bean);

    public final Context getContext() {
        return context;
    }

    protected final IDataManager getDataManager() {
        return dataManager;
    }

    /**
     * Order matters: the views must exist before setUpCheerUpText writes to tvCheerUp.
     */
    public BasicKeyPointHeader(Context context) {
        this.context = context;
        this.dataManager = DataManager2.getInstance(context);
        initViews();
        setUpCheerUpText();
    }

    /**
     * The root is created first because every other hook looks its view up inside it.
     */
    private void initViews() {
        headerRoot = onCreateHeaderRoot(context);
        tvTotalBanana = onCreateTvTotalBanana(headerRoot);
        tvCheerUp = onCreateTvCheerUp(headerRoot);
        shuaShuaView = onCreateShuaShuaView(headerRoot);
        syncContainer = onCreateContainer(headerRoot, false);
        examContainer = onCreateContainer(headerRoot, true);
    }

    protected void setUpCheerUpText() {
        String[] texts = context.getResources().getStringArray(R.array.cheer_up);
        if (texts != null && texts.length > 0) {
            // Any index from 0 to length-1 can be picked; an empty or missing array leaves the
            // label untouched.
            int rand = new Random(System.currentTimeMillis()).nextInt(texts.length);
            tvCheerUp.setText(texts[rand]);
        }
    }

    @Override
    public View getHeader() {
        return headerRoot;
    }

    @Override
    public void syncView(ChapterMetaBean bean) {
        boolean isDataEnable = checkDataEnable(bean);
        if (isDataEnable) {
            int gainCapacity = bean.getGainCapacity();
            // Example: if 5 is shown and the bean has 8, it animates from 5 to 8 and stores 8. A
            // repeat sync with 8 draws 8 without animation. After a course change, 8 animates up
            // from 0.
            if (isBaseInfoChanged()) {
                shownGainCapacity = 0;
            }
            if (shownGainCapacity != gainCapacity) {
                shuaShuaView.render(String.valueOf(shownGainCapacity), String.valueOf(gainCapacity));
                shownGainCapacity = gainCapacity;
            } else {
                shuaShuaView.renderWithoutAnim(String.valueOf(shownGainCapacity));
            }
            tvTotalBanana.setText("/" + bean.getTotalCapacity() + "把");
        } else {
            // shownGainCapacity is kept here, so re-enabling with the same value draws it without
            // animation unless the course or grade changed meanwhile.
            shuaShuaView.clear();
        }
        setViewEnable(isDataEnable);
    }

    /**
     * The first call stores the snapshot and returns true; later calls replace it only when it
     * differs.
     */
    protected boolean isBaseInfoChanged() {
        GridPosition baseInfo = new GridPosition(null);
        baseInfo.column = dataManager.getCurrentCourseId();
        baseInfo.row = dataManager.getGradeIndex();
        if (lastBaseInfo == null) {
            lastBaseInfo = baseInfo;
            return true;
        }
        if (lastBaseInfo.isSamePosition(baseInfo)) {
            return false;
        } else {
            lastBaseInfo = baseInfo;
            return true;
        }
    }

    /**
     * The two containers are exclusive: the one built with isExam true shows when data is usable,
     * the other otherwise.
     */
    protected void setViewEnable(boolean enable) {
        examContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        syncContainer.setVisibility(enable ? View.GONE : View.VISIBLE);
    }
}
