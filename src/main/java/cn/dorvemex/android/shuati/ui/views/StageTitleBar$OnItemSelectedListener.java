/*
 * Callback told which tab index a StageTitleBar selected.
 */
package cn.dorvemex.android.shuati.ui.views;

public interface StageTitleBar$OnItemSelectedListener {
    public void onStageItemSelected(int position);
}
