package com.dralatro.lml;

/**
 * Spacing and indent settings for a paragraph. Defaults are 10 above and below, and 0 for all
 * indents.
 */
class ParagraphFormat {

    private float spaceBefore;
    private float spaceAfter;
    private float firstLineIndentBefore;
    private float indentAfter;
    private float indentBefore;
    private float lastLineIndentAfter;
    private String ellipsis;

    public ParagraphFormat() {
        spaceAfter = spaceBefore = 10.0f;
        indentBefore = indentAfter  = firstLineIndentBefore = lastLineIndentAfter = 0.0f;
    }

    public float getSpaceBefore() {
        return spaceBefore;
    }

    public void setSpaceBefore(float spaceBefore) {
        this.spaceBefore = spaceBefore;
    }

    public float getSpaceAfter() {
        return spaceAfter;
    }

    public void setSpaceAfter(float spaceAfter) {
        this.spaceAfter = spaceAfter;
    }

    public float getFirstLineIndentBefore() {
        return firstLineIndentBefore;
    }

    public void setFirstLineIndentBefore(float firstLineIndentBefore) {
        this.firstLineIndentBefore = firstLineIndentBefore;
    }

    public float getIndentAfter() {
        return indentAfter;
    }

    public void setIndentAfter(float indentAfter) {
        this.indentAfter = indentAfter;
    }

    public float getIndentBefore() {
        return indentBefore;
    }

    public void setIndentBefore(float indentBefore) {
        this.indentBefore = indentBefore;
    }

    public float getLastLineIndentAfter() {
        return lastLineIndentAfter;
    }

    public void setLastLineIndentAfter(float lastLineIndentAfter) {
        this.lastLineIndentAfter = lastLineIndentAfter;
    }

    /**
     * There is no setter here, so the value stays null unless assigned within this class.
     */
    public String getEllipsis() {
        return ellipsis;
    }
}
