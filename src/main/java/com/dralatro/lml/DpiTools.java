package com.dralatro.lml;

import android.content.Context;

/**
 * Converts sizes given in dp to pixels of the screen.
 */
public class DpiTools {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 3 dp at density 1.5 gives 4.5 +
        // 0.5, truncated to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
