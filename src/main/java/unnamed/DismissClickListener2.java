/*
 * Dialog button listener that ignores which button was pressed and calls b on the com.pgyersdk.c.b
 * it was built with.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    final com.pgyersdk.c.b dialog;

    public DismissClickListener2(com.pgyersdk.c.b dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.b();
    }
}
