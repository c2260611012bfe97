package com.dralatro.common.widget.magic;

import android.view.View;

/**
 * Views need magic animation implement this interface, e.g. Score View
 *
 */
public interface IMagicView {

    /**
     * Get magic view
     */
    View getView();

    /**
     * If it needs magic animation
     */
    boolean needMagic();

    /**
     * Whether display score when it is not completely visible. The number of pixels is below the edge of the parent view.
     * Each view can display and perform magic in advance
     * e.g. If the size of the view is 100, results can be shown when 5 pixels is left before the view touching the edge of the root view.
     *
     * @return The heights of pixels that can be shown in advance
     */
    int showMagicEarly();

    /**
     * Use magic animation to display the target result
     */
    void startMagic();
}
