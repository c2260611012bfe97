/*
 * Forwards a grades response to a LoaderListener together with the GradeKey fixed at construction.
 * It passes the array on success and null on a network error, and both calls use forceUpdate
 * false.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.loader.LoaderListener;

import com.android.volley.VolleyError;

public final class GradesLoadListener extends BasicResponseListener<GradeBean[]> {
    private LoaderListener listener;
    private GradeKey gradeKey;

    public GradesLoadListener(Context context, GradeKey key, LoaderListener listener) {
        super(context);
        this.listener = listener;
        this.gradeKey = key;
        return;
    }

    protected void onError(VolleyError error) {
        // Null marks failure; the VolleyError is not passed on, so the receiver can't tell why the
        // load failed.
        this.listener.onGradesResponse(false, this.gradeKey, null);
        return;
    }

    protected void onGradesSuccess(GradeBean[] content) {
        this.listener.onGradesResponse(false, this.gradeKey, content);
        return;
    }

    protected void onSuccess(GradeBean[] content) {
        this.onGradesSuccess(content);
        return;
    }
}
