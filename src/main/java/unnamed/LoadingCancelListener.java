package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.dorvemex.android.shuati.api.RequestManager;

/**
 * Cancelling a loading dialog cancels the requests tagged with the dialog's tag.
 */
public class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final Context context;
    final Object tag;

    public LoadingCancelListener(Context context, Object tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only requests carrying this tag stop. This runs when the dialog is cancelled, by back or
        // outside touch, not on a plain dismiss.
        RequestManager.getInstance(context).cancelAll(tag);
    }
}
