/*
 * On a dialog button click, stores the dialog's buildNo value and then starts a VIEW intent whose
 * data is the Uri parsed from com.pgyersdk.c.b.b.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenUrlClickListener implements DialogInterface.OnClickListener {

    final com.pgyersdk.c.b dialog;

    public OpenUrlClickListener(com.pgyersdk.c.b dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            String buildNo;
            // The value from com.pgyersdk.c.b.a is stored under the key buildNo only when
            // com.pgyersdk.d.m.a returns false for it.
            if (!com.pgyersdk.d.m.a(buildNo = com.pgyersdk.c.b.a(dialog))) {
                com.pgyersdk.d.k.a("buildNo", buildNo);
            }

            Intent intent;
            (intent = new Intent()).setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(com.pgyersdk.c.b.b(dialog)));
            // The intent is started only when com.pgyersdk.c.b.c yields a non-null object. Any
            // Exception along the way, from parsing or starting, is swallowed, so the click never
            // throws.
            if (com.pgyersdk.c.b.c(dialog) != null) {
                com.pgyersdk.c.b.c(dialog).startActivity(intent);
            }

        } catch (Exception e) {
        }
    }
}
