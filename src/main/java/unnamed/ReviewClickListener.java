/*
 * Passes a click on a row's preview button to the ItemTreeGiant row that owns it, which handles it
 * in onReviewButtonClick.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.optionlistitem.ItemTreeGiant;

/**
 * The row's preview button opens the chapter's questions.
 */
public class ReviewClickListener implements View.OnClickListener {
    final ItemTreeGiant item;

    public ReviewClickListener(ItemTreeGiant item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.onReviewButtonClick();
    }
}
