/*
 * Draws a popup that lists every area sharing the scroller's current identifier, and lets the user
 * drag over it to pick one. The popup is a bitmap with a title row holding the identifier and one
 * row per area. The host ListView forwards size changes, drawing and touches to this class.
 * onIdentifierChanged stores the list and asks the handler to show the popup and later hide it.
 * show rebuilds the bitmap and dismiss recycles it, and each invalidates the list. draw places the
 * bitmap at the right edge, centred vertically, and records hitRect, which onTouchEvent and
 * indexAtY use to map a touch to a row; row changes go to OnAreaSelectListener.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.List;

import unnamed.AreaBoxHandler;

public class AreaBox {

    /**
     * Shared by every drawing step; each set*Paint or resetPaint call resets it first, so no style
     * carries over between the border, the fills and the text.
     */
    private final Paint paint;

    /**
     * Scratch rectangle reused by drawBorder, drawTitle and drawItem.
     */
    private final RectF rect;

    /**
     * Bitmap bounds in view coordinates, as set by the last draw; touches outside it are not
     * claimed, and it stays empty until the first draw.
     */
    private final RectF hitRect;

    private final ListView listView;

    /**
     * Converts the dp parameters to pixels; scaledDensity does the same for the sp text size.
     */
    private float density;

    private float scaledDensity;

    private boolean showing;

    /**
     * Last row reported to the listener; -1 stands for the title row. ACTION_UP resets it, so the
     * next press reports its row again.
     */
    private int selectedIndex;

    private int marginRight;

    private long duration;

    private int textSize;

    private int width;

    private int strokeWidth;

    private int itemHeight;

    private int titleTxtColor;

    private int itemTxtColor;

    private int titleBgColor;

    private int itemBgColor;

    private int rectColor;

    private int viewWidth;

    private int viewHeight;

    private AreaBoxHandler handler;

    /**
     * Areas for the current identifier; popup row K shows indexes.get(K).
     */
    private List< AreaIndex > indexes;

    private Bitmap bitmap;

    private OnAreaSelectListener listener;

    /**
     * Display metrics come from the list's context so that every dp and sp parameter can be
     * scaled; a null params makes applyParams throw IllegalArgumentException.
     */
    protected AreaBox( ListView listView, LayoutParams params ) {
        paint = new Paint();
        rect = new RectF();
        hitRect = new RectF();

        this.listView = listView;
        DisplayMetrics dm = listView.getContext().getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        showing = false;
        handler = new AreaBoxHandler( this, null );
        applyParams( params );
    }

    /**
     * Copies the primitive values, so changing the params object afterwards has no effect on the
     * box.
     */
    private void applyParams( LayoutParams params ) {
        checkParams( params );

        marginRight = params.marginRight;
        duration = params.duration;
        textSize = params.textSize;
        width = params.width;
        itemHeight = params.itemHeight;
        titleTxtColor = params.titleTxtColor;
        itemTxtColor = params.itemTxtColor;
        titleBgColor = params.titleBgColor;
        itemBgColor = params.itemBgColor;
        rectColor = params.rectColor;
        strokeWidth = params.strokeWidth;
    }

    private void checkParams( LayoutParams params ) {
        if ( params == null ) throw new IllegalArgumentException( "Null LayoutParams" );
    }

    protected void setOnAreaSelectListener( OnAreaSelectListener listener ) {
        this.listener = listener;
    }

    protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
        this.viewHeight = h;
        this.viewWidth = w;
    }

    /**
     * Replaces the list, then asks the handler to show the popup and to schedule its hiding after
     * duration.
     */
    protected void onIdentifierChanged( List< AreaIndex > indexes ) {
        this.indexes = indexes;
        handler.requestShow();
        handler.scheduleHide();
    }

    /**
     * Cancels the scheduled hide and requests a hide right away instead.
     */
    protected void dismissImmediate() {
        handler.cancelHide();
        handler.requestHide();
    }

    /**
     * hitRect is refreshed on every draw, so touch mapping follows size changes. Example:
     * viewWidth 720, marginRight 28 dp, density 2 and a 96 px bitmap give x = 720 - 56 - 96 = 568;
     * y uses integer division of the leftover height.
     */
    protected void draw( Canvas canvas ) {
        if ( bitmap == null ) return;

        resetPaint();
        float x = viewWidth - marginRight * density - bitmap.getWidth();
        float y = ( viewHeight - bitmap.getHeight() ) / 2;
        hitRect.set( x, y, x + bitmap.getWidth(), y + bitmap.getHeight() );
        canvas.drawBitmap( bitmap, x, y, paint );
    }

    protected boolean isShowing() {
        return showing;
    }

    /**
     * Returns false while hidden, so the list gets the touch. DOWN inside the box stops the
     * pending hide and selects a row, and MOVE selects only while inside. UP always reschedules
     * the hide and clears the selection, but claims the event only when it lands inside.
     */
    protected boolean onTouchEvent( MotionEvent ev ) {
        if ( !showing ) return false;

        boolean handled = false;
        float x = ev.getX();
        float y = ev.getY();
        switch ( ev.getAction() ) {

            case MotionEvent.ACTION_DOWN: {
                if ( hitRect.contains( x, y ) ) {
                    handler.cancelHide();
                    selectByY( y );
                    handled = true;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if ( hitRect.contains( x, y ) ) {
                    selectByY( y );
                    handled = true;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                handler.scheduleHide();
                selectedIndex = -1;
                if ( hitRect.contains( x, y ) ) handled = true;
                break;
            }
        }
        return handled;
    }

    /**
     * Notifies only when the row changes, so dragging within one row fires once; row -1 passes a
     * null area.
     */
    private void selectByY( float y ) {
        int which = indexAtY( y );
        if ( selectedIndex != which ) {
            selectedIndex = which;
            AreaIndex index = selectedIndex != -1 ? indexes.get( selectedIndex ) : null;
            if ( listener != null ) listener.onAreaSelected( selectedIndex, index );
        }
    }

    // Row index under y; -1 for the title row, the last row below the items
    private int indexAtY( float y ) {
        // Example: itemHeight 32, strokeWidth 1, density 2 and three areas give a height of 260
        // px. A y 70 px below the top gives at = 68, and 68 / 64 = 1, minus 1 gives row 0. Any at
        // of 194 or more returns row 2 directly, which also covers the bottom border.
        float at = y - hitRect.top - strokeWidth * density;
        if ( at >= hitRect.height() - ( itemHeight + strokeWidth ) * density ) { return indexes.size() - 1; }
        return (int)( at / ( itemHeight * density ) ) - 1;
    }

    /**
     * Plain paint for blitting the finished bitmap.
     */
    private void resetPaint() {
        paint.reset();
        paint.setDither( true );
    }

    private void setTextPaint( int color ) {
        paint.reset();
        paint.setAntiAlias( true );
        paint.setDither( true );
        paint.setTextSize( textSize * scaledDensity );
        paint.setColor( color );
    }

    private void setFillPaint( int color ) {
        paint.reset();
        paint.setStyle( Paint.Style.FILL );
        paint.setColor( color );

    }

    private void setStrokePaint( int color ) {
        paint.reset();
        paint.setStyle( Paint.Style.STROKE );
        paint.setAntiAlias( true );
        paint.setStrokeWidth( strokeWidth * density );
        paint.setColor( color );
    }

    /**
     * Sets showing only when rebuildBitmap drew a bitmap, so an empty popup does not take touches
     * against the hitRect of an earlier one.
     */
    private void show() {
        rebuildBitmap();
        showing = bitmap != null;
        listView.invalidate();
    }

    /**
     * Recycles the bitmap to release its pixels and nulls it, so draw does nothing until the next
     * show.
     */
    private void dismiss() {
        if ( bitmap != null ) {
            bitmap.recycle();
            bitmap = null;
        }
        showing = false;
        listView.invalidate();
    }

    /**
     * A null or empty list leaves bitmap null, which makes draw a no-op and keeps showing false.
     * The border is drawn first, then the title, then one item per area.
     */
    private void rebuildBitmap() {
        if ( bitmap != null ) bitmap.recycle();
        bitmap = null;
        if ( indexes == null || indexes.size() == 0 ) return;

        createBitmap();
        Canvas canvas = new Canvas( bitmap );
        drawBorder( canvas );
        drawTitle( canvas );
        for ( int K = 0; K < indexes.size(); K++ ) {
            drawItem( canvas, K );
        }
    }

    private void createBitmap() {
        // Width is width plus two strokes. Height is one title row plus one row per area plus two
        // strokes, all in dp. Example: 46 dp, a 1 dp stroke, 32 dp rows, three areas and density 2
        // give 96 x 260 px.
        int width = (int) ( ( this.width + strokeWidth * 2 ) * density );
        int height = (int) ( ( ( indexes.size() + 1 ) * itemHeight + strokeWidth * 2 ) * density );
        bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
    }

    private void drawBorder( Canvas canvas ) {
        // A stroke is centred on the rectangle's edge, so insetting by half its width keeps the
        // whole line inside the bitmap.
        float offset = strokeWidth * density / 2;
        rect.set( offset, offset, bitmap.getWidth() - offset, bitmap.getHeight() - offset );
        setStrokePaint( rectColor );
        canvas.drawRect( rect, paint );
    }

    private void drawTitle( Canvas canvas ) {

        // The title row starts just inside the top and side strokes and shows the identifier of
        // the first area.
        float left = strokeWidth * density;
        float top = strokeWidth * density;
        float right = bitmap.getWidth() - left;
        float bottom = top + itemHeight * density;
        rect.set( left, top, right, bottom );
        setFillPaint( titleBgColor );
        canvas.drawRect( rect, paint );

        float width = 0;
        float baseline = 0;
        setTextPaint( titleTxtColor );
        String title = indexes.get( 0 ).getIdentifier();
        width = paint.measureText( title );
        // Centres the ascent-to-descent box in the row; ascent is negative, so subtracting it
        // moves from the top of the box down to the baseline.
        baseline = ( rect.height() - ( paint.descent() - paint.ascent() ) ) / 2 - paint.ascent();
        canvas.drawText( title, ( rect.width() - width ) / 2 + rect.left, rect.top + baseline, paint );

    }

    private void drawItem( Canvas canvas, int index ) {

        // Row K sits below the title row: top = ((K + 1) * itemHeight + strokeWidth) dp, so K = 0
        // with 32 dp rows and a 1 dp stroke starts at 33 dp.
        float top = ( index + 1 ) * itemHeight + strokeWidth;
        top *= density;
        float bottom = top + itemHeight * density;
        float left = strokeWidth * density;
        float right = left + width * density;
        rect.set( left, top, right, bottom );
        setFillPaint( itemBgColor );
        canvas.drawRect( rect, paint );

        AreaIndex item = indexes.get( index );

        float width = 0;
        float baseline = 0;
        setTextPaint( itemTxtColor );
        width = paint.measureText( item.getArea() );
        // Gives the same value as the title's baseline formula, written in another form.
        baseline = ( rect.height() - ( paint.ascent() + paint.descent() ) ) / 2;

        // Centres the text within the width field in dp, because the local width now holds the
        // measured text width.
        canvas.drawText( item.getArea(), ( this.width * density - width ) / 2 + rect.left, rect.top + baseline, paint );

    }

    /**
     * 用于监听地区选择
     *
     */
    public interface OnAreaSelectListener {

        /**
         * 选中项改变时调用该方法，index为-1时area为null
         */
        void onAreaSelected( int index, AreaIndex area );
    }

    /**
     * 用于动态设置AreaBox布局属性
     *
     */
    public final static class LayoutParams {

        /**
         * AreaBox右边距，使AreaBox在横向水平的位置，单位：dp
         */
        public int marginRight = 0;

        /**
         * AreaBox显示持续时间，单位：毫秒
         */
        public long duration = 3000;

        /**
         * 字体大小，单位：sp
         */
        public int textSize = 12;

        /**
         * AreaBox宽度，单位：dp
         */
        public int width = 40;

        /**
         * AreaBox每一项的高度，单位：dp
         */
        public int itemHeight = 30;

        /**
         * title字体颜色，使用Color.XXX
         */
        public int titleTxtColor = Color.WHITE;

        /**
         * item字体颜色，使用Color.XXX
         */
        public int itemTxtColor = Color.BLACK;

        /**
         * title背景颜色，使用Color.XXX
         */
        public int titleBgColor = Color.BLUE;

        /**
         * item背景颜色，使用Color.XXX
         */
        public int itemBgColor = Color.WHITE;

        /**
         * 边框颜色，使用Color.XXX
         */
        public int rectColor = Color.BLUE;

        /**
         * 边框宽度，单位：dp
         */
        public int strokeWidth = 1;

    }

    /**
     * These static wrappers let code outside the class reach the private show, dismiss and
     * duration.
     */
    static public void showBox( AreaBox box ) {
        box.show();
    }

    static public void dismissBox( AreaBox box ) {
        box.dismiss();
    }

    static public long getDuration( AreaBox box ) {
        return box.duration;
    }
}
