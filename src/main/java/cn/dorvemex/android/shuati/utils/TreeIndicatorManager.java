/*
 * Picks the plus or minus indicator image for a row of a tree list from its depth, its expanded
 * state and whether it is the last row.
 */
package cn.dorvemex.android.shuati.utils;

import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;

/**
 * @description 显示statlist上的加减号
 */
public class TreeIndicatorManager {

    /**
     * Only levels 0 to 2 have their own images; any other level, including negative ones, falls to
     * default and uses the level-3 images.
     */
    public static void setUpImageIndicator(ImageView view, int lev, boolean isExpand, boolean isBottom) {
        // Expanded rows choose a bottom variant when isBottom is set, for example level 5 at the
        // bottom gives minus_l3_bottom; collapsed rows ignore isBottom.
        if (isExpand) {// 如果展开了
            switch (lev) {
                case 0:// 第一级
                    view.setImageResource(isBottom ? R.drawable.minus_bottom
                            : R.drawable.minus_box);
                    break;
                case 1:// 第二级
                    view.setImageResource(isBottom ? R.drawable.minus_l2_bottom
                            : R.drawable.minus_l2);
                    break;
                case 2:// 第三级
                    view.setImageResource(isBottom ? R.drawable.minus_l3_bottom
                            : R.drawable.minus_l3);
                    break;

                default:
                    view.setImageResource(isBottom ? R.drawable.minus_l3_bottom
                            : R.drawable.minus_l3);
                    break;
            }
        } else {// 如果没展开
            switch (lev) {
                case 0:// 第一级
                    view.setImageResource(R.drawable.plus_box);
                    break;
                case 1:// 第二级
                    view.setImageResource(R.drawable.plus_l2);
                    break;
                case 2:// 第三级
                    view.setImageResource(R.drawable.plus_l3);
                    break;
                default:
                    view.setImageResource(R.drawable.plus_l3);
                    break;
            }
        }

    }

}
