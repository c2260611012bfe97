/*
 * Names the two kinds of paper, official and imitate.
 */
package cn.dorvemex.android.shuati.data.bean;

public enum JuniorPaperSummaryBean$PaperType{
    /**
     * 中考
     */
    OfficialPaper,
    /**
     * 模拟
     */
    ImitatePaper;

}
