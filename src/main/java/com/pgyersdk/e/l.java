/*
 * A Button whose background is a StateListDrawable of two ShapeDrawables, a normal one filled with
 * color a and a pressed one filled with color b, each built around a shape given this button and a
 * level. The static a(l, Context, Canvas, String, int) draws a bubble with a left-pointing
 * triangle and up to three gray arcs for a level, and the static accessors expose the button's
 * colors and context outside the class. Calling a(int) rebuilds both drawables for a new level and
 * repaints.
 */
package com.pgyersdk.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.Shape;
import android.widget.Button;

import com.pgyersdk.util.d;

import unnamed.NormalShape;
import unnamed.PressedShape;

public final class l extends Button {
	
	private Context c;
	
	private String a = "#f2f2f2";
	private String b = "#e0e0e0";
	 
	private Shape f;
	private Shape g;
	 
	private ShapeDrawable d_2;
	private ShapeDrawable e;

	public l(Context context) {
		super(context);
		this.c = context;
		this.setPadding(d.a(context, 20) , 0, 0, 0);
		b(3);
		this.setTextSize(16);
	}
	
	/**
	 * Builds new shapes and drawables on every call, replacing the old background entirely;
	 * Color.parseColor throws IllegalArgumentException if a or b is not a valid color string.
	 */
	private void b(int level) {
		f = new NormalShape(this, level);
		 d_2 = new ShapeDrawable(f);
		 d_2.getPaint().setColor(Color.parseColor(a));
		 d_2.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		 
		 g = new PressedShape(this, level);
		 e = new ShapeDrawable(g);
		 e.getPaint().setColor(Color.parseColor(b));
		 e.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		 
		 // 按下或获得焦点时使用按下的背景，其余情况使用普通背景
		 StateListDrawable background = new StateListDrawable();
		 // StateListDrawable uses the first entry whose states all match, so order matters:
		 // pressed or focused while enabled get e before the plain enabled entry can match,
		 // disabled but focused also gets e, and the empty state set, which matches anything, must
		 // stay last.
		 background.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, this.e);
		 background.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, this.e);
		 background.addState(new int[]{android.R.attr.state_enabled}, this.d_2);
		 background.addState(new int[]{android.R.attr.state_focused}, this.e);
		 background.addState(new int[]{android.R.attr.state_window_focused}, this.d_2);
		 background.addState(new int[0], this.d_2);
		 this.setBackgroundDrawable(background);
	}

	public final void a(int level) {
		b(level);
		this.postInvalidate();
	}

	public final static void a(l s, Context context, Canvas canvas, String colorStr, int level) {
		Paint paint = new Paint();
		
		// 绘制左方的三角
		Path path = new Path();

		// Triangle tip at the left edge and vertical middle; its base is at x = d.a(context, 10),
		// d.a(context, 4) above and below the middle, where the rounded body starts.
		path.moveTo(0, s.getHeight() / 2); 
		path.lineTo((int) d.a(context, 10), (int) s.getHeight() / 2 - d.a(context, 4));
		path.lineTo((int) d.a(context, 10), (int) s.getHeight() / 2 + d.a(context, 4));
		path.lineTo(0, s.getHeight() / 2);
		path.close();
		
		paint.setColor(Color.parseColor(colorStr));
		
		canvas.drawPath(path, paint);
		
		RectF rectFSecond = new RectF(
				d.a(context, 10),
				0,
				s.getWidth(),
				s.getHeight());

		canvas.drawRoundRect(rectFSecond, 
				d.a(context, 5),
				d.a(context, 5),
				paint);

		
		Paint paintIcon = new Paint();
		paintIcon.setAntiAlias(true);
		paintIcon.setStyle(Paint.Style.STROKE);
		paintIcon.setStrokeWidth(2f);
		
		paintIcon.setColor(Color.GRAY);
		
		// The arcs lie in concentric squares of side getHeight() - 2 * fromTop, shrunk by an inset
		// on each side: inset d.a(context, 8) at level 1, d.a(context, 4) added at level 2 and 0
		// at level 3, each swept from -30 to 30 degrees so it opens to the right.
		int fromTop = d.a(context, 5);
		if (level > 0) {
			RectF rectF = new RectF(
					d.a(context, 8), 
					d.a(context, 8) + fromTop,
					(int)s.getHeight() - fromTop * 2 - d.a(context, 8),
					s.getHeight() - fromTop - d.a(context, 8));
			canvas.drawArc(rectF, -30f, 60f, false, paintIcon);
		}
		if (level >= 2) {
			RectF rectF = new RectF(
					d.a(context, 4), 
					d.a(context, 4) + fromTop,
					(int)s.getHeight() - fromTop * 2 - d.a(context, 4),
					s.getHeight() - fromTop - d.a(context, 4));
			canvas.drawArc(rectF, -30f, 60f, false, paintIcon);
		}
		if (level >= 3) {
			RectF rectF = new RectF(
					0,
					fromTop,
					(int)s.getHeight() - fromTop * 2,
					s.getHeight() - fromTop);
			canvas.drawArc(rectF, -30f, 60f, false, paintIcon);
		}

	}

	public final static String b(l s) {
		return s.a;
	}

	public final static String c(l s) {
		return s.b;
	}

	public static Context a(l shapeButton) {
		return shapeButton.c;
	}
}
