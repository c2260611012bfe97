/*
 * Sizes the hint window for the exercise screen by changing the given params in place so the
 * window wraps its content and is centred; nothing is returned.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;

import cn.dorvemex.android.shuati.ui.fragment.ExerciseFragment;
import cn.dorvemex.android.shuati.ui.hint.HintParent;

public class ExerciseHintParams implements HintParent {
    final ExerciseFragment fragment;

    public ExerciseHintParams(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setUpHintLayoutParams(WindowManager.LayoutParams params) {
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }
}
