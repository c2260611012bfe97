/*
 * Wraps one paper summary as a list item and builds its AreaIndex on demand.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.app;

import cn.dorvemex.android.shuati.data.bean.JuniorPaperSummaryBean;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.ListItem;

/**
 * 封装了JuniorPaperSummaryBean，并且能够返回对应的AreaIndex
 *
 */
public class PaperItem implements ListItem {

    private JuniorPaperSummaryBean paperSummary;

    public JuniorPaperSummaryBean getPaperSummary() {
        return paperSummary;
    }

    public static PaperItem fromPaperSummary( JuniorPaperSummaryBean paperSummary ) {
        return new PaperItem( paperSummary );
    }

    /**
     * Converts each summary in order into an array of the same length; empty input gives an empty
     * array.
     */
    public static PaperItem[] fromPaperSummary( JuniorPaperSummaryBean... paperSummaries ) {
        int length = paperSummaries.length;
        PaperItem[] items = new PaperItem[ length ];
        for ( int i = 0; i < length; i++ ) {
            items[ i ] = fromPaperSummary( paperSummaries[ i ] );
        }
        return items;
    }

    private PaperItem( final JuniorPaperSummaryBean paperSummary ) {
        this.paperSummary = paperSummary;
    }

    @Override
    public AreaIndex getIndex() {
        // Builds a new AreaIndex on each call; indexes compare equal by area name, so items from
        // the same area give equal indexes.
        return paperSummary == null ? null : AreaIndex.fromPaperSummary( paperSummary );
    }

}
