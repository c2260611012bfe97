/*
 * Callback for a selected options-window entry, given as a group and a child.
 */
package cn.dorvemex.android.shuati.ui.views;

public interface OptionsWindow2$ItemSelectedListener{
	public void onOptionItemSelected(final int group,final int child); 
}
