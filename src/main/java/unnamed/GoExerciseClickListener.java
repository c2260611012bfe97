/*
 * Click listener that forwards a tap to the key-point row's goExercise method and ignores the
 * clicked view.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.ItemTreeKeyPoint_;

/**
 * The row's exercise button starts the chapter's exercise.
 */
public class GoExerciseClickListener implements View.OnClickListener {
    final ItemTreeKeyPoint_ item;

    public GoExerciseClickListener(ItemTreeKeyPoint_ item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.goExercise();
    }
}
