/*
 * Index key for a paper's area: the area name, its pinyin from Tools.provincePinyin, and the first
 * pinyin letter as identifier. Equality and hashing use the area name, while ordering compares
 * pinyin. An area missing from the table gets an empty pinyin and an empty identifier.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.app;

import cn.dorvemex.android.shuati.data.bean.JuniorPaperSummaryBean;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.Index;

import org.jetbrains.annotations.NotNull;

/**
 * 按地区划分的索引
 *
 */
public class AreaIndex implements Index< AreaIndex > {

    private String area;

    private final String identifier;

    private final String pinyin;

    /**
     * 持有一个当前地区，存放pinyin和identifier，identifier是pinyin首字母
     *
     * @param summaryBean
     */
    protected static AreaIndex fromPaperSummary( final JuniorPaperSummaryBean summaryBean ) {
        return new AreaIndex( summaryBean );
    }

    private AreaIndex( final JuniorPaperSummaryBean summaryBean ) {
        area = summaryBean.getArea();
        if ( Tools.provincePinyin.containsKey( area ) ) {
            pinyin = Tools.provincePinyin.get( area );
            // Example: pinyin Beijing gives identifier B.
            identifier = String.valueOf( pinyin.charAt( 0 ) );
        } else {
            pinyin = "";
            identifier = "";
        }
    }

    @Override
    public boolean equals( Object o ) {
        if ( o == null || !( o instanceof AreaIndex ) ) return false;
        // Uses the same field as hashCode, so equal indexes hash alike.
        return ( (AreaIndex)o ).area.equals( area );
    }

    @Override
    public int hashCode() {
        return area == null ? 0 : area.hashCode();
    }

    public String getArea() {
        return area;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    public String pinYin() {
        return pinyin;
    }

    @Override
    public int compareTo( @NotNull final AreaIndex another ) {
        return pinyin.compareTo( another.pinYin() );
    }

}
