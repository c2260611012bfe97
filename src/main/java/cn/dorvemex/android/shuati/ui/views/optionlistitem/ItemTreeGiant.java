/*
 * Shared base for chapter rows in a tree list: a subclass supplies the title, the count, the
 * button style and the press action, and this class lays them out. The constructor inflates the
 * row layout and wires the button listener once. bind, called for each tree node, stores the bean,
 * restyles the button, rebuilds the title-plus-count text and sets the level indicator. The
 * abstract getters read the bean through getItem, so they hold valid data only after bind has
 * stored it.
 */
package cn.dorvemex.android.shuati.ui.views.optionlistitem;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.BaseTreeBean;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.views.BaseTreeItem;
import cn.dorvemex.android.shuati.utils.TreeIndicatorManager;

import org.quanqi.treelistview.TreeNodeInfo;

import unnamed.ReviewClickListener;

public abstract class ItemTreeGiant<T extends BaseTreeBean<T>> extends BaseTreeItem<T> {
    private int courseId;
    private int gradeId;
    /**
     * Null from construction until the first bind; getItem and each shown subclass getter read it.
     */
    private T item;
    protected ImageView indicatorTreeLevel;
    protected TextView keyPointTitleTextView;
    protected View split;
    protected TextView goPreview;

    public enum ButtonType {
        Look, GoDoing;
    }

    public ItemTreeGiant(Context context, int courseId, int gradeId) {
        super(context);
        this.courseId = courseId;
        this.gradeId = gradeId;

        // Views are looked up once here, so the fields are ready before any bind.
        initViews();
    }

    protected int getCourseId() {
        return courseId;
    }

    protected int getGradeId() {
        return gradeId;
    }

    protected T getItem() {
        return item;
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_keypoint_item, this);

        goPreview = (TextView) findViewById(R.id.go_preview);

        indicatorTreeLevel = (ImageView) findViewById(R.id.indicator_tree_level);
        keyPointTitleTextView = (TextView) findViewById(R.id.key_point_title);
        split = findViewById(R.id.split);

        // The listener is given this row; onReviewButtonClick is the public path into the
        // subclass's goPreview.
        goPreview.setOnClickListener(new ReviewClickListener(this));
    }

    public void onReviewButtonClick() {
        goPreview();
    }

    protected abstract void goPreview();

    protected abstract String getTitleText();

    protected abstract int getCountText();

    protected abstract ButtonType getButtonType();

    /**
     * Both styles clear the button text; only the background selector differs between them.
     */
    private void setButtonByType(ButtonType type) {
        if (type == ButtonType.Look) {
            goPreview.setText("");
            goPreview.setBackgroundResource(R.drawable.selector_look);
        }else {
            goPreview.setBackgroundResource(R.drawable.selector_go_doing);
            goPreview.setText("");
        }
    }

    private void setTitleWithCount(String title, int count) {
        float titleSize = keyPointTitleTextView.getTextSize();
        // Example: title "Ch 1" (4 chars) and count 12 give "   12 道" (8 chars), so the title
        // color covers 0 to 4 and the shadow color and smaller size cover 4 to 12.
        String countStr = "   " + count + " 道";
        SpannableStringBuilder finalSpan = new SpannableStringBuilder();
        finalSpan.append(title);
        finalSpan.append(countStr);
        finalSpan.setSpan(new ForegroundColorSpan(ThemeUtlis.getColor(getContext(), R.attr.sub_item_title_color)), 0, title
                .length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        finalSpan.setSpan(new ForegroundColorSpan(ThemeUtlis.getColor(getContext(), R.attr.sub_item_title_shadow)), title.length(),
                title.length() + countStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The count is drawn at three quarters of the title's pixel size, truncated to int: 40px
        // becomes 30px.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (titleSize * 0.75f));
        finalSpan.setSpan(sizeSpan, title.length(), title.length() + countStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        keyPointTitleTextView.setText(finalSpan);
    }

    @Override
    public void bind(T item, TreeNodeInfo<T> info, boolean selected, boolean animated) {
        // Must come first: the button type, title and count getters below all read this bean.
        this.item = item;

        setButtonByType(getButtonType());

        // Strips any compound drawables, so a recycled row shows none.
        goPreview.setCompoundDrawables(null, null, null, null);

        setTitleWithCount(getTitleText(), getCountText());
        int level = info.getLevel();
        boolean isWithChildren = info.isWithChildren();
        boolean isExpanded = info.isExpanded();
        // Level, child and expansion state pick the indicator image, reapplied on every bind.
        TreeIndicatorManager.setUpImageIndicator(indicatorTreeLevel, level, isWithChildren, isExpanded);
        split.setVisibility(VISIBLE);
    }

}
