/*
 * List of papers grouped by area that adds an AreaBox popup beside the inherited index scroller.
 * Each constructor builds the box with theme-dependent colours and tablet-dependent sizes.
 * Drawing, size changes and touches are forwarded to the box, and touches it claims never reach
 * the list. When the scroller selects an index, the box receives every area that shares that
 * index's identifier.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.app;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexListView;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexScroller;

import java.util.List;

import unnamed.PaperIndexAreaSelectListener;

public class PaperIndexListView extends IndexListView< AreaIndex, PaperItem > {

    /**
     * Read once, when the class loads.
     */
    private static final boolean tablet = ChampionApplication.isTablet();

    private AreaBox areaBox;

    private boolean lightTheme;

    public PaperIndexListView(final Context context) {
        super(context);
        setupAreaBox();
    }

    public PaperIndexListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupAreaBox();
    }

    public PaperIndexListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setupAreaBox();
    }

    public void dismissAreaBoxIfShowing() {
        if ( areaBox != null && areaBox.isShowing() ) {
            areaBox.dismissImmediate();
        }
    }

    @Override
    public boolean onTouchEvent( final MotionEvent ev ) {
        // The box sees each touch first; the list handles only the touches the box returns false
        // for.
        if ( areaBox != null && areaBox.onTouchEvent( ev ) ) return true;
        return super.onTouchEvent( ev );
    }

    @Override
    public void onSizeChanged( final int w, final int h, final int oldw, final int oldh ) {
        super.onSizeChanged( w, h, oldw, oldh );
        // The box uses these dimensions to place its bitmap at the right edge and centre it
        // vertically.
        areaBox.onSizeChanged( w, h, oldw, oldh );
    }

    private void setupAreaBox() {
        // The light theme selects a white item background for the box, any other theme a black
        // one.
        if ( new UserInfoPref_( getContext() ).theme().get() == Constant.THEME_DAY ) {
            lightTheme = true;
        } else {
            lightTheme = false;
        }
        areaBox = new AreaBox( this, getAreaBoxLayoutParams() );
        areaBox.setOnAreaSelectListener( new PaperIndexAreaSelectListener( this, null ) );
    }

    private AreaBox.LayoutParams getAreaBoxLayoutParams() {
        AreaBox.LayoutParams params = new AreaBox.LayoutParams();
        // Uses the scroller's width as the box's right margin; the other sizes depend on whether
        // the device is a tablet.
        params.marginRight = this.getScroller().getLayoutParams().width;
        params.duration = 2500;
        params.textSize = tablet ? 18 : 13;
        params.width = tablet ? 69 : 46;
        params.itemHeight = tablet ? 48 : 32;
        params.strokeWidth = 1;

        params.titleTxtColor = ThemeUtlis.getColor( getContext(), R.attr.title_text_color );
        params.itemTxtColor = ThemeUtlis.getColor( getContext(), R.attr.greytext_color );
        params.titleBgColor = ThemeUtlis.getColor( getContext(), R.attr.greytext_color );
        params.itemBgColor = getContext().getResources().getColor( lightTheme ? R.color.white : R.color.black );
        params.rectColor = ThemeUtlis.getColor( getContext(), R.attr.greytext_color );
        return params;
    }

    @Override
    public void draw( final Canvas canvas ) {
        super.draw( canvas );
        // Drawn after the list, so the popup covers the rows and the scroller.
        areaBox.draw( canvas );
    }

    @Override
    public void onIndexSelected( final AreaIndex index, final List< AreaIndex > previews ) {
        super.onIndexSelected( index, previews );

        IndexScroller< AreaIndex > scroller = getScroller();
        if ( scroller != null ) {
            // The areas are looked up by the selected index's identifier; a null result is treated
            // by the box as empty, so nothing is shown.
            areaBox.onIdentifierChanged( scroller.getIndexesForIdentifier().get( index.getIdentifier() ) );
        }
    }

    @Override
    public boolean isScrollerEnable() {
        return true;
    }

    @Override
    public cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexScroller.LayoutParams getScrollerLayoutParams() {
        IndexScroller.LayoutParams params = new IndexScroller.LayoutParams();
        // Reads the theme itself instead of using the lightTheme field.
        boolean lightTheme = new UserInfoPref_( getContext() ).theme().get() == Constant.THEME_DAY ;
        params.marginRight = 0;
        params.marginBottom = 0;
        params.marginTop = 0;
        params.textSize = tablet ? 18 : 12;
        params.textAlpha = 255;
        params.textColor = ThemeUtlis.getColor( getContext(), R.attr.greytext_color );
        params.width = tablet ? 55 : 28;
        params.backGroundAlpha = 255;
        params.backGroundColor = getContext().getResources().getColor( lightTheme ? R.color.white : R.color.black );
        return params;
    }

}
