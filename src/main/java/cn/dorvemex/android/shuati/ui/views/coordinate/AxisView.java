/*
 * Draws a chart's horizontal scale: render(max) picks stepped grid values ending at max, and the
 * first draw paints a dashed line and a value label for each into a bitmap the size of the view,
 * which later draws reuse. bindActivity must run before drawing, because pixel conversion, dash
 * sizes and the top margin all come from the screen density it reads. Nothing is drawn while the
 * max is zero or below.
 */
package cn.dorvemex.android.shuati.ui.views.coordinate;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.utils.ScreenInfo;

public class AxisView extends View {

	/**
	 * Shared by the dashed lines and the labels, so each loop sets color, path effect and style
	 * again before it draws.
	 */
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ScreenInfo screenInfo;
	private ReportImageFactory factory;
	private Path path = new Path();
	private int textColor;
	private int axisColor;
	private int textSize;
	private int textMarginLeft;
	private int textMarginBottom;
	private int[] gridValues;
	private Bitmap axisBitmap;
	private int dashLength;
	private int dashGap;
	private int maxValue;
	
	public AxisView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs, R.styleable.AxisView);
	}
	
	public AxisView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs, R.styleable.AxisView);
	}
	
	public void bindActivity(Activity activity) {
		this.screenInfo = new ScreenInfo(activity);
		this.factory = new ReportImageFactory(this.screenInfo.getDensity());
		// Dash sizes depend on density, so they can only be set once screenInfo exists.
		this.dashGap = toPixels(2);
		this.dashLength = toPixels(3);
	}
	
	private int toPixels(int dp) {
		return (int) (dp * this.screenInfo.getDensity() + 0.5f);
	}
	
	private void loadAttributes(Context context, AttributeSet attrs, int[] definition) {
		final TypedArray a = context.obtainStyledAttributes(attrs, definition, 0, 0);
		this.textColor = a.getColor(0, context.getResources().getColor(android.R.color.darker_gray));
		this.axisColor = a.getColor(1, context.getResources().getColor(android.R.color.black));
		// -1 marks an unset dimension, and the getters then fall back to density-based defaults,
		// which need bindActivity first.
		this.textSize = a.getDimensionPixelOffset(2, -1);
		this.textMarginLeft = a.getDimensionPixelOffset(3, -1);
		this.textMarginBottom = a.getDimensionPixelOffset(4, -1);
		a.recycle();
	}

	public int getTextColor() {
		return textColor;
	}

	public int getAxisColor() {
		return axisColor;
	}

	public int getTextSize() {
		// Text size must be positive to count as set, while the two margins below also accept
		// zero.
		return this.textSize > 0 ? this.textSize : toPixels(12);
	}

	public int getTextMarginLeft() {
		return this.textMarginLeft >= 0 ? this.textMarginLeft : toPixels(8);
	}

	public int getTextMarginBottom() {
		return this.textMarginBottom >= 0 ? this.textMarginBottom : toPixels(5);
	}


	private void renderAxes(int cw, int ch) {
		if (axisBitmap != null && !axisBitmap.isRecycled()) {
			axisBitmap.recycle();
		}
		this.axisBitmap = Bitmap.createBitmap(cw, ch,
				Bitmap.Config.ARGB_8888);

		Canvas c = new Canvas(this.axisBitmap);

		// warna-warnya
		int txc = getTextColor();
		int ac = getAxisColor();

		int px = 0;
		int top = factory.TOP_MARGIN;
		// height of the grid area below the top margin
		int gridHeight = ch + 0 - top;
		
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(1f);
		this.paint.setTextSize(getTextSize());

		final DashPathEffect dash = new DashPathEffect(new float[]{dashLength, dashGap}, 0);
		// dashed horizontal line for every grid value
		for (int value : gridValues) {
			// Integer maths with the multiply before the divide maps value 0 to the bitmap bottom
			// and maxValue to top; e.g. ch 230, top 30, max 50: value 20 gives (30*200)/50 + 30 =
			// 150.
			final int y = (maxValue - value) * gridHeight / maxValue + top;
								
			this.paint.setColor(ac);
			this.paint.setPathEffect(dash);
			this.paint.setStyle(Paint.Style.STROKE);
			
			this.path.moveTo(px, y);
			this.path.lineTo(cw, y);
			c.drawPath(this.path, this.paint);
		}
		
		final int ty = this.getTextMarginBottom();
		final int tx = this.getTextMarginLeft();
		// gambar texnya
		for (int value : gridValues) {
			final int y = (maxValue - value) * gridHeight / maxValue + top;
					
			this.paint.setColor(txc);
			this.paint.setPathEffect(null);
			this.paint.setStyle(Paint.Style.FILL);
			
			// Each label sits above its line by the bottom margin and is indented by the left
			// margin.
			c.drawText(String.valueOf(value), tx, y - ty, this.paint);
			
		}
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Besides skipping empty charts, this keeps renderAxes from dividing by a zero maxValue
		// before render has been called.
		if (this.maxValue <= 0) {
			return;
		}
		// The bitmap is built once, at the view's size at that moment, and later draws only copy
		// it.
		if (this.axisBitmap == null) {
			// jadi kalau pertama kali aktif
			this.renderAxes(getWidth(), getHeight());			
		}
		canvas.drawBitmap(this.axisBitmap, 0, 0, this.paint);
	}
	
	private static int[] computeGridValues(int max) {
		final int tickDistance = computeTickStep(max);
		// Integer division sets the level count; e.g. max 50: step 20, level 2, values {0, 20,
		// 50}; max 150: step 30, {0, 30, 60, 90, 120, 150}; max 5: step 10, level 0, just {5}.
		final int gridLevel = Math.round(max / tickDistance);
		final int[] gridValues = new int[gridLevel + 1];
		for (int i = 0; i < gridValues.length - 1; i++) {
			gridValues[i] = tickDistance * i;
		}
		if (gridValues.length > 0) {
			// Whenever the array is non-empty its last entry is max itself, even when max is not a
			// multiple of the step.
			gridValues[gridValues.length - 1] = max;
		}
		return gridValues;
	}
	
	private static int computeTickStep(int max) {
		// The step grows with max: below 10 it is 10, below 120 it is 20, otherwise 30.
		if (max < 10) {
			return 10;
		}
		else if (max < 120) {
			return 20;
		}
		else {
			return 30;
		}
	}

	/**
	 * Stores what the next bitmap build uses; it does not itself request a redraw.
	 */
	public void render(int maxValue) {
		this.maxValue = maxValue;
		this.gridValues = computeGridValues(maxValue);
	}
}
