/*
 * Draws a recording indicator on a translucent rounded background. While the level b is not -1 it
 * shows a microphone outline with up to seven stacked volume bars, and when b is -1 it shows the
 * seconds value c as large centered text. Both modes end with a fixed tip line at the bottom.
 * Callers feed new values through a(int, int), which only stores them and requests a redraw, and
 * onDraw reads them back.
 */
package com.pgyersdk.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.pgyersdk.util.d;

/**
 * 录音时的计数视图
 */
public final class k extends View {
	
	/**
	 * Context handed to d.a for every size used in drawing.
	 */
	private Context a;
	/**录音音量值，可选值范围是0-7，默认值是0*/
	private int b = 0;
	/**录音秒数，默认值是10*/
	private int c = 10;

	public k(Context context) {
		super(context);
		this.a = context;
	}
	
	/**
	 * 更新录音音量和录音秒数
	 * @param level0To7 录音音量，可选值范围是0-7，当-1时显示录音秒数
	 * @param seconds 录音秒数，当录音秒数小于等于0时显示0
	 */
	public final void a(int level0To7, int seconds) {
		this.b = level0To7;
		this.c = seconds;
		// postInvalidate queues the redraw for the UI thread, so this method can be called from a
		// thread other than the UI thread.
		this.postInvalidate();
	}
	
	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#5f000000"));
		
		Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(2);
		paint1.setAntiAlias(true);
		
		int fromTop = d.a(this.a, 10);
		int fromLeft = d.a(this.a, 15);
		int wHeight = d.a(this.a, 10);
		RectF myRectF = new RectF(
				-(d.a(this.a, fromLeft)),
				fromTop, this.getHeight() - fromTop * 2 - fromLeft, this.getHeight() - fromTop);
		RectF rectF = new RectF(0, 0, this.getWidth(), this.getHeight());
		// 圆角背景
		canvas.drawRoundRect(rectF, 
				d.a(this.a, 10),
				d.a(this.a, 10), paint);
		// Any value other than -1 picks the microphone mode, including 0 and values outside 0 to
		// 7.
		if (b != -1) {
			// 麦克风外轮廓框
			{
				rectF = new RectF(fromLeft, 
						fromTop, fromLeft + d.a(this.a, 10),  
						fromTop + d.a(this.a, 24));
				canvas.drawRoundRect(rectF, 
						d.a(this.a, 5),
						d.a(this.a, 5),
						paint1);
			}
			
			// 麦克风下方的弧形
			{			
				rectF = new RectF(wHeight, 
						d.a(this.a, 20),
						d.a(this.a, 30), 
						d.a(this.a, 40));
				canvas.drawArc(rectF, 0, 180, false, paint1);
			}
			
			// 弧形到底部的连线
			{
				canvas.drawLine(d.a(this.a, 20),
						d.a(this.a, 40),
						d.a(this.a, 20),
						d.a(this.a, 48),
						paint1);
			}
			
			// 底部的横线
			{
				canvas.drawLine(d.a(this.a, 15),
						d.a(this.a, 48),
						d.a(this.a, 25),
						d.a(this.a, 48),
						paint1);
			}
			
			// 音量线条
			{
				// 每个线条差的Y坐标
				int YDp = d.a(this.a, 6);
				
				// 每个线条差的X坐标
				int XDp = d.a(this.a, 2.5f);
				
				// 线条起始X坐标的偏移
				int xDp0 = d.a(this.a, 0);
				
				// Each extra level adds one bar YDp higher and XDp longer on the right, all
				// starting at the same x; for b = 3 the bars sit at y = d.a(a, 48), d.a(a, 48) -
				// YDp and d.a(a, 48) - 2 * YDp. A b of 0 or a negative value other than -1 draws
				// no bars, and anything above 7 draws all seven.
				if (b > 0) {
					canvas.drawLine(xDp0 + d.a(this.a, 35),
							d.a(this.a, 48),
							d.a(this.a, 40),
							d.a(this.a, 48),
							paint1);
				}
				
				if (b >= 2) {
					canvas.drawLine(xDp0 + d.a(this.a, 35),
							d.a(this.a, 48) - YDp,
							d.a(this.a, 40) + XDp,
							d.a(this.a, 48) - YDp,
							paint1);
				}
				
				if (b >= 3) {
					canvas.drawLine(xDp0 + d.a(this.a, 35),
							d.a(this.a, 48) - YDp * 2,
							d.a(this.a, 40) + XDp * 2,
							d.a(this.a, 48) - YDp * 2,
							paint1);
				}
				
				if (b >= 4) {
					canvas.drawLine(xDp0 + d.a(this.a, 35),
							d.a(this.a, 48) - YDp * 3,
							d.a(this.a, 40) + XDp * 3,
							d.a(this.a, 48) - YDp * 3,
							paint1);
				}
				
				if (b >= 5) {
					canvas.drawLine(xDp0 + d.a(this.a, 35),
							d.a(this.a, 48) - YDp * 4,
							d.a(this.a, 40) + XDp * 4,
							d.a(this.a, 48) - YDp * 4,
							paint1);
				}
				
				if (b >= 6) {
					canvas.drawLine(xDp0 + d.a(this.a, 35),
							d.a(this.a, 48) - YDp * 5,
							d.a(this.a, 40) + XDp * 5,
							d.a(this.a, 48) - YDp * 5,
							paint1);
				}
				
				if (b >= 7) {
					canvas.drawLine(xDp0 + d.a(this.a, 35),
							d.a(this.a, 48) - YDp * 6,
							d.a(this.a, 40) + XDp * 6,
							d.a(this.a, 48) - YDp * 6,
							paint1);
				}
			}
		} else {
			Paint paint2 = new Paint();
			paint2.setColor(Color.WHITE);
			// Paint text size is in pixels, like the 12 used for the tip below.
			paint2.setTextSize(80);
			String info = new StringBuilder(String.valueOf(c)).toString();
			// A zero or negative count is shown as "0" and also written back to c, so the stored
			// value is clamped.
			if (c <= 0) {
				c = 0;
				info = "0";
			}
			float length = paint2.measureText(info);
			Paint.FontMetrics fm = paint2.getFontMetrics();
			float height = fm.bottom - fm.top;
			// Centers the text's full height (bottom minus top of the font metrics) in the view,
			// turns that box's bottom into a baseline by subtracting fm.bottom, then lifts it by
			// d.a(a, 5).
			float y = (this.getHeight() - (this.getHeight() - height) / 2) - fm.bottom - d.a(this.a, 5);
			canvas.drawText(info, (this.getWidth() - length) / 2, y, paint2);
		}
		
		// 绘制底部提示
		Paint paint2 = new Paint();
		paint2.setColor(Color.WHITE);
		paint2.setTextSize(12);

		String infoTips = "最多可录制2分钟";
		float length = paint2.measureText(infoTips);
		Paint.FontMetrics fm = paint2.getFontMetrics();
		float height = fm.bottom - fm.top;
		float y = (this.getHeight() - height) + d.a(this.a, 2);
		canvas.drawText(infoTips, (this.getWidth() - length) / 2, y, paint2);
	}
}
