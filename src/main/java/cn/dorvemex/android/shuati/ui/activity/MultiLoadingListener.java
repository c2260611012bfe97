/*
 * Callback for loading progress: a tagged state change and a completion signal.
 */
package cn.dorvemex.android.shuati.ui.activity;

public interface MultiLoadingListener {
    public void onLoadingStateChanged(String tag);

    public void onLoadingComplete();
}
