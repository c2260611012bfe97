package cn.dorvemex.android.shuati.ui.fragment;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;

import com.android.volley.VolleyError;

/**
 * Listener of the older feedback screens: a reply goes to onResponse, a failure shows the
 * screen's failure tip.
 */
public abstract class FbBasicResponseListener<T> extends BasicResponseListener<T> {

    private final Context context;

    public FbBasicResponseListener(Context context) {
        super(context);
        this.context = context;
    }

    public abstract void onResponse(T response);

    protected abstract String getFailTip();

    protected void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSuccess(T response) {
        // Success is forwarded unchanged, so subclasses implement onResponse instead of onSuccess.
        onResponse(response);
    }

    @Override
    protected void onError(VolleyError error) {
        // The error itself is dropped; the user sees only the screen's own tip.
        showToast(getFailTip());
    }
}
