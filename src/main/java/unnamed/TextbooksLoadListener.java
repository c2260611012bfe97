/*
 * Forwards a textbooks response to a LoaderListener with the TextbookKey fixed at construction. It
 * passes the array on success and null on a network error, both with forceUpdate false, so the
 * receiver sees one call shape for both outcomes.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;
import cn.dorvemex.android.shuati.data.manager.loader.LoaderListener;

import com.android.volley.VolleyError;

public final class TextbooksLoadListener extends BasicResponseListener<UserTextbookBean[]> {
    private TextbookKey textbookKey;
    private LoaderListener listener;

    public TextbooksLoadListener(Context context, TextbookKey key, LoaderListener listener) {
        super(context);
        this.textbookKey = key;
        this.listener = listener;
        return;
    }

    protected void onError(VolleyError error) {
        // Null stands for failure; the cause is not forwarded.
        this.listener.onTextbooksResponse(false, this.textbookKey, null);
        return;
    }

    protected void onSuccess(UserTextbookBean[] content) {
        this.onTextbooksSuccess(content);
        return;
    }

    protected void onTextbooksSuccess(UserTextbookBean[] content) {
        this.listener.onTextbooksResponse(false, this.textbookKey, content);
        return;
    }
}
