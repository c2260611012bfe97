/*
 * Writes an array of strings into a matching array of TextViews by position, starting from "?"
 * placeholders until real texts arrive.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.widget.TextView;

@Deprecated
public class OptionDialogAdapter {

    private TextView[] textViews;
    private int textCount;
    private String[] texts;
    private boolean dataUpdated;

    public boolean isDataUpdate() {
        return dataUpdated;
    }

    /**
     * textCount comes from the views, so texts given to setData need at least that many entries;
     * views show the placeholders, or texts set earlier, right away.
     */
    protected void init(TextView[] textViews) {
        this.textViews = textViews;
        textCount = textViews.length;

        fillDefaultTexts();

        notifyDataChanged();
    }

    private void fillDefaultTexts() {
        // Placeholders are made only when no texts were set before, so setData called before init
        // keeps its data and its dataUpdated flag.
        if (texts == null) {
            texts = new String[textCount];
            for (int i = 0; i < textCount; ++i) {
                texts[i] = "?";
            }
            dataUpdated = false;
        }
    }

    /**
     * Only stores the texts; the views change on the next notifyDataChanged.
     */
    public void setData(String[] texts) {
        this.texts = texts;
        dataUpdated = true;
    }

    public void onLoadFailed() {
    }

    private void refreshTexts() {
        for (int i = 0; i < textCount; ++i) {
            textViews[i].setText(texts[i]);
        }
    }

    public void notifyDataChanged() {
        refreshTexts();
    }
}
