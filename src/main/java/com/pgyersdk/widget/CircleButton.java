/*
 * Draws an image button as a grey circle with an X stroked across it. The constructor builds two
 * oval drawables in different greys and maps view states to them through a StateListDrawable set
 * as the background. onDraw then paints the two diagonals of the X over whatever the ImageButton
 * draws.
 */
package com.pgyersdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.pgyersdk.util.DimensionUtil;

public final class CircleButton
        extends ImageButton
{
    /**
     * Kept so onDraw can convert its 10dp inset to pixels.
     */
    private Context context;

    public CircleButton(Context context_paramContext)
    {
        super(context_paramContext);
        context = context_paramContext;
        TypedValue.applyDimension(1, 2.0F, context_paramContext.getResources().getDisplayMetrics());
        OvalShape localOvalShape = new OvalShape();
        ShapeDrawable localShapeDrawable1 = new ShapeDrawable(localOvalShape);
        Paint localPaint1 = localShapeDrawable1.getPaint();
        localPaint1.setColor(Color.parseColor("#f2f2f2"));
        localPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
        // Both ovals get 30dp by 30dp bounds. They differ only in fill colour.
        localShapeDrawable1.setBounds(0, 0, DimensionUtil.dpToPx(context_paramContext, 30.0F), DimensionUtil.dpToPx(context_paramContext, 30.0F));
        OvalShape localOvalShape2 = new OvalShape();
        ShapeDrawable localShapeDrawable2 = new ShapeDrawable(localOvalShape2);
        Paint localPaint2 = localShapeDrawable2.getPaint();
        localPaint2.setColor(Color.parseColor("#e0e0e0"));
        localPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        localShapeDrawable2.setBounds(0, 0, DimensionUtil.dpToPx(context_paramContext, 30.0F), DimensionUtil.dpToPx(context_paramContext, 30.0F));
        StateListDrawable localStateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches, so order matters. The
        // two-state entries come before the single-state ones, and the empty set last is the
        // fallback.
        localStateListDrawable.addState(new int[]{16842919, 16842910}, localShapeDrawable2);
        localStateListDrawable.addState(new int[]{16842910, 16842908}, localShapeDrawable2);
        localStateListDrawable.addState(new int[]{16842910}, localShapeDrawable1);
        localStateListDrawable.addState(new int[]{16842908}, localShapeDrawable2);
        localStateListDrawable.addState(new int[]{16842909}, localShapeDrawable1);
        localStateListDrawable.addState(new int[0], localShapeDrawable1);
        setBackgroundDrawable(localStateListDrawable);
    }

    protected final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);
        localPaint.setColor(-16777216);
        localPaint.setStrokeWidth(2.0F);
        localPaint.getStyle();
        localPaint.setStyle(Paint.Style.STROKE);
        // The same height-based coordinates serve for both x and y, so the X is symmetric only on
        // a square view. For example, with 10dp equal to 20px on a 60px-high view, the lines run
        // from (20,20) to (40,40) and from (40,20) to (20,40).
        int i = DimensionUtil.dpToPx(context, 10.0F);
        canvas.drawLine(i, i, getHeight() - i, getHeight() - i, localPaint);
        canvas.drawLine(getHeight() - i, i, i, getHeight() - i, localPaint);
    }
}
