/*
 * Keeps a per-hint launched flag in the private SharedPreferences file "HintRecord", keyed by
 * hint.toString().
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.content.Context;
import android.content.SharedPreferences;

public class HintPolicy {
    private SharedPreferences preferences;

    public HintPolicy(Context context) {
        preferences = context.getSharedPreferences("HintRecord", Context.MODE_PRIVATE);
    }

    public boolean isLaunched(Hint hint) {
        // A hint that was never recorded reads as false.
        return preferences.getBoolean(hint.toString(), false);
    }

    public void setLaunched(Hint hint) {
        preferences.edit().putBoolean(hint.toString(), true).apply();
    }
}
