/*
 * Keeps a list of IMagicView objects without duplicates. On each onScrollChanged it starts the
 * magic of every one that still needs it and is visible enough on screen.
 */
package com.dralatro.common.widget.magic;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate of scroll view, when something changed, it will notify running objects having {@link IMagicView} it will call them
 *
 */
public class MagicScrollDelegate {

    public static final int SCROLL_DIFF = 5;

    private List<IMagicView> magicViews = new ArrayList<IMagicView>();
    private Rect visibleRect = new Rect();

    public void addMagic(IMagicView magicView) {
        if (!magicViews.contains(magicView)) {
            magicViews.add(magicView);
        }
    }

    public void onScrollChanged() {
        for (IMagicView magicView : magicViews) {
            if (magicView.needMagic()) {
                View view = magicView.getView();
                if (view != null) {
                    if (view.getGlobalVisibleRect(visibleRect)) {
                        // Example: a measured height of 100 and showMagicEarly of 5 start the
                        // magic once at least 95 pixels are visible. A view with no visible part
                        // already fails getGlobalVisibleRect.
                        if (visibleRect.height() >= view.getMeasuredHeight()
                                - magicView.showMagicEarly()) {
                            magicView.startMagic();
                        }
                    }
                }
            }
        }
    }
}
