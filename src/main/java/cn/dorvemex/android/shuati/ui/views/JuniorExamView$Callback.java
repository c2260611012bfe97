/*
 * Single callback that JuniorExamView fires when its no-school prompt is tapped.
 */
package cn.dorvemex.android.shuati.ui.views;

public interface JuniorExamView$Callback {
    public void toSetSchool();
}
