/*
 * Tree-list row for one ChapterBean. The constructor reads preferences and the data manager's
 * current course and grade ids once. bind then sets the rating style from the grade type, the
 * title, the bottom divider, the level indicator, and either the info block or the empty block
 * depending on the question count. A click on goExercise starts a key-point exercise for the
 * chapter bound last, using the ids captured at construction.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.DataManager;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean.ChapterBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.utils.TreeIndicatorManager;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.quanqi.treelistview.TreeNodeInfo;

import unnamed.RatingController;

@EViewGroup(R.layout.item_tree_key_point)
public class ItemTreeKeyPoint extends BaseTreeItem<ChapterBean>
{

    @ViewById(R.id.container)
    protected LinearLayout container;

    @ViewById(R.id.split_bottom)
    protected View splitBottom;

    @ViewById(R.id.infoContainer)
    protected View infoContainer;

    @ViewById(R.id.nullContainer)
    protected View nullContainer;

    @ViewById(R.id.goExercise)
    protected View goExercise;

    @ViewById(R.id.keyPointTitle)
    protected TextView keyPointTitle;

    @ViewById(R.id.proportionBar)
    protected ProportionBar proportionBar;

    @ViewById(R.id.proportionDescription)
    protected TextView proportionDescription;

    @ViewById(R.id.ratingBar1)
    public RatingBar ratingBar1;

    @ViewById(R.id.ratingBar2)
    public RatingBar ratingBar2;

    @ViewById(R.id.indicatorLevel)
    protected ImageView indicatorTreeLevel;

    protected int courseId;
    protected int gradeId;
    private UserInfoPref_ userPref;
    private IDataManager dataManager;

    protected ChapterBean mChapter;
    /**
     * 相关星维护的controller
     */
    private RatingController ratingController = new RatingController(this, null);

    public ItemTreeKeyPoint(Context context)
    {
        super(context);
        userPref = new UserInfoPref_(context);
        dataManager = DataManager.getInstance(context);
        // These ids are read only once here, so later changes in the data manager do not reach an
        // existing row.
        courseId = dataManager.getCurrentCourseId();
        gradeId = dataManager.getGradeId();
    }

    /**
     * 获取实例
     */
    public static ItemTreeKeyPoint newInstance(Context context)
    {
        // Goes through the subclass build so the layout is inflated and the view fields are bound
        // before the row is returned.
        return ItemTreeKeyPoint_.build(context);
    }

    /**
     * 根据当前年级类型显示不同的评分方式
     */
    protected void setUpRatingStyle()
    {
        // Grade types 1 and 2 hide the proportion views and pass false for the rating style; 3 and
        // 4 show them and pass true; any other value leaves visibility and style as a reused row
        // last had them.
        switch (userPref.gradeType().get())
        {
            case 1:
            case 2:
                proportionDescription.setVisibility(View.INVISIBLE);
                proportionBar.setVisibility(View.INVISIBLE);
                ratingController.setRatingStyle(false);
                break;
            case 3:
            case 4:
                proportionDescription.setVisibility(View.VISIBLE);
                proportionBar.setVisibility(View.VISIBLE);
                ratingController.setRatingStyle(true);
                break;
            default:

                break;
        }
    }

    /**
     * 与数据类同步
     */
    @Override
    public void bind(final ChapterBean model,
            TreeNodeInfo<ChapterBean> nodeInfo, boolean expended, boolean isLast)
    {
        setUpRatingStyle();
        mChapter = model;
        keyPointTitle.setText(mChapter.getChapterName());
        // Only top-level rows (level 0) show the bottom divider; deeper rows keep its space but
        // hide it.
        splitBottom.setVisibility(nodeInfo.getLevel() == 0 ? View.VISIBLE
                : View.INVISIBLE);

        final boolean expand = nodeInfo.isExpanded();
        final boolean haveChild = nodeInfo.isWithChildren();
        final int level = nodeInfo.getLevel();
        TreeIndicatorManager.setUpImageIndicator(indicatorTreeLevel, level, haveChild, expand);
        // Zero or negative counts show the empty block and hide the exercise button; for example
        // getQuestionNum() of 0 makes nullContainer visible and infoContainer gone.
        if (mChapter.getQuestionNum() <= 0)
        {
            goExercise.setVisibility(View.INVISIBLE);
            infoContainer.setVisibility(View.GONE);
            nullContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            infoContainer.setVisibility(View.VISIBLE);
            nullContainer.setVisibility(View.GONE);
            goExercise.setVisibility(View.VISIBLE);
            // For a chapter with 12 questions the text reads " 0/12".
            proportionDescription.setText(" 0/" + mChapter.getQuestionNum());
            proportionBar.setProportion(mChapter.getQuestionNum() == 0 ? 0.0F
                    : 0.0F / mChapter.getQuestionNum());

            // As an indicator the bar cannot be changed by touch, so it only displays the
            // chapter's capacity.
            ratingController.getRatingBar().setIsIndicator(true);
            ratingController.getRatingBar().setRating(mChapter.getCapacity());
        }
    }

    @Click(R.id.goExercise)
    public void goExercise()
    {
        // mChapter is set only in bind, so this needs bind to have run; the button is visible only
        // for chapters with questions.
        ExerciseActivity.startKeyPointExercise(getContext(), courseId, gradeId,
                mChapter.getChapterId());
    }
}
