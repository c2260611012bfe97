/*
 * Host callback that edits a hint dialog's window layout parameters in place before they are
 * applied.
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.view.WindowManager;

public interface HintParent {
    void setUpHintLayoutParams(WindowManager.LayoutParams params);
}
