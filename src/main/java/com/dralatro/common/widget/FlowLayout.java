/*
 * Arranges its visible children left to right and wraps to a new row when the next child would
 * pass the available width. onMeasure measures every child, adds up the row heights into its own
 * height and stores the tallest row step in rowHeight. onLayout runs after measuring and reuses
 * the measured child sizes and rowHeight to place children with the same wrap test. Spacing after
 * each child comes from the nested LayoutParams, and XML-inflated children get 1px in both
 * directions.
 */
package com.dralatro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
  public FlowLayout(Context context) {
    super(context);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Tallest child height plus vertical spacing seen in the last onMeasure; onLayout advances every
   * wrapped row by this one value.
   */
  private int rowHeight;

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int w;
    int h;
    // Wrapping depends on a bounded width, so the width spec is expected to be EXACTLY or AT_MOST.
    assert MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
    w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
    int count = getChildCount();
    int line_height = 0;
    int xpos = getPaddingLeft();
    int ypos = getPaddingTop();
    int childHeightMeasureSpec;
    // Under an AT_MOST parent, children may use up to the inner height; for EXACTLY or UNSPECIFIED
    // they are measured with no height limit.
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
      childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
    } else {
      childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE)
        continue;
      LayoutParams lp = (LayoutParams)child.getLayoutParams();
      // Each child is capped at the full inner width, so a single child never measures wider than
      // one row.
      child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), childHeightMeasureSpec);
      int childw = child.getMeasuredWidth();

      // line_height is never reset, so it is the running maximum over all children so far, not
      // just the current row.
      line_height = Math.max(line_height, child.getMeasuredHeight() + lp.vertical_spacing);

      // Example with zero padding, w = 300, three children 120px wide and 1px spacing: xpos goes 0
      // → 121 → 242, then 242 + 120 = 362 > 300 wraps the third child to a new row.
      if (xpos + childw > w) {
        // wrap to a new line
        xpos = getPaddingLeft();
        ypos += line_height;
      }

      xpos += childw + lp.horizontal_spacing;
    }
    rowHeight = line_height;
    // Adds the last row, which no wrap has counted yet.
    ypos += line_height;
    // UNSPECIFIED takes the content height, AT_MOST takes the smaller of content and limit, and
    // EXACTLY keeps the spec height.
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      h = ypos - getPaddingTop();
    } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
      if (ypos - getPaddingTop() < h) {
        h = ypos - getPaddingTop();
      }
    }
    // The measured size includes padding, following the usual convention.
    setMeasuredDimension(w + getPaddingLeft() + getPaddingRight(),
        h + getPaddingTop() + getPaddingBottom());
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Used when a child is added without layout params: 1px horizontal and vertical spacing.
    return new LayoutParams(1, 1); // default of 1px spacing
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    // Only this class's LayoutParams carries the spacing fields that the measure and layout casts
    // read.
    return p instanceof LayoutParams;
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    // The XML attributes are ignored; inflated children always get 1px spacing.
    return new LayoutParams(1, 1);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int count = getChildCount();
    // Full width given by the parent, padding included; the wrap test below compares against it.
    int width = r - l;
    int xpos = getPaddingLeft();
    int ypos = getPaddingTop();

    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE)
        continue;
      int childw = child.getMeasuredWidth();
      int childh = child.getMeasuredHeight();
      LayoutParams lp = (LayoutParams)child.getLayoutParams();

      if (xpos + childw > width) {
          xpos = getPaddingLeft();
          // Uses rowHeight from the last measure pass, so the layout is only correct after
          // onMeasure has run.
          ypos += rowHeight;
      }

      // Children are placed at their measured size with no extra gravity or centering.
      child.layout(xpos, ypos, xpos + childw, ypos + childh);

      xpos += childw + lp.horizontal_spacing;
    }
  }

  /**
   * Per-child spacing added after a child horizontally and below its row vertically.
   */
  public static class LayoutParams extends ViewGroup.LayoutParams {
    public final int horizontal_spacing;
    public final int vertical_spacing;
    /**
     * @param horizontal_spacing
     *          Pixels between items, horizontally
     * @param vertical_spacing
     *          Pixels between items, vertically
     */
    public LayoutParams(int horizontal_spacing, int vertical_spacing) {
      // The base width and height are 0; the spacing fields are the only values this layout reads.
      super(0, 0);
      this.horizontal_spacing = horizontal_spacing;
      this.vertical_spacing = vertical_spacing;
    }
  }
}
