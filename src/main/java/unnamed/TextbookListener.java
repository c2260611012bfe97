/*
 * Handles the textbook list reply for the selection fragment. A non-empty array is stored in
 * mTextbooks and syncView is called. A null or empty array sets the no-record state. A request
 * error sets the failed state and prints the stack trace.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.BasicTextbookSelectionFragment;

import com.android.volley.VolleyError;

public class TextbookListener extends BasicResponseListener<TextbookBean[]> {

    final BasicTextbookSelectionFragment fragment;

    public TextbookListener(BasicTextbookSelectionFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
        volleyerror.printStackTrace();
    }

    @Override
    protected void onSuccess(TextbookBean[] obj) {
        handleTextbooks(obj);
    }

    protected void handleTextbooks(TextbookBean[] textbooks) {
        // A reply with zero textbooks is told apart from a failed request: it gets the no-record
        // state rather than the failed one.
        if (textbooks != null && textbooks.length > 0) {
            fragment.mTextbooks = textbooks;
            fragment.syncView();
            return;
        } else {
            fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
            return;
        }
    }
}
