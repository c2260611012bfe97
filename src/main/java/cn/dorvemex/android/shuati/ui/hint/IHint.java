/*
 * Contract for a hint: read and set its launched flag for a context, and build its dialog for a
 * host.
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.content.Context;

public interface IHint {
    boolean isLaunched(Context context);

    void setLaunched(Context context);

    BtnStyleHintDialog createHintDialog(Context context, HintParent parent);
}
