/*
 * Callback receiving an option view and its new checked state.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.view.View;

public interface OptionItem$OnCheckedChangeListener {
    void onCheckedChanged(View view, boolean checked);
}
