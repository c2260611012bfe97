/*
 * Callback that receives an int identifying the option chosen in an AbsOptionsDialog.
 */
package cn.dorvemex.android.shuati.ui.views;

public interface AbsOptionsDialog$ItemSelectedListener
{
    void onOptionItemSelected(int i);
}
