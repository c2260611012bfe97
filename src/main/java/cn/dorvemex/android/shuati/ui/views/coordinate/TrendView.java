/*
 * Draws a line chart of TrendData points into a bitmap and reveals it left to right over
 * successive draws by widening a clip. bindActivity must come first, because sizes, margins and
 * reveal timing come from the screen density. render builds the bitmap and parks the data as
 * pending. startMagic, called by render when asked or later by the caller, makes that data current
 * and restarts the reveal from zero, while renderWithoutMagic shows the whole chart at once. The
 * Paint is static, so every TrendView shares and overwrites its settings.
 */
package cn.dorvemex.android.shuati.ui.views.coordinate;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.utils.ScreenInfo;

import unnamed.TrendViewInvalidator;

public class TrendView extends View {
	private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ScreenInfo screenInfo;
	private ReportImageFactory factory;
	/**
	 * Right edge of the clip in pixels; onDraw shows only the part of the bitmap left of it.
	 */
	private float revealX;
	// max x
	private float maxX;
	/**
	 * Pixels added to revealX per draw; frameDelay holds the milliseconds between draws, and both
	 * come from ReportImageFactory.
	 */
	private float revealStep;
	private Bitmap bitmap;
	
	private int frameDelay;

	private int trendWidth;
	private int trendHeight;
	private int lineColor;
	private int lineStrokeWidth;
	/**
	 * Data already built into the bitmap but not yet shown; onDraw draws nothing until startMagic
	 * moves it into currentData.
	 */
	private TrendData pendingData;
	
	private Runnable revealRunnable = new TrendViewInvalidator(this);
	private TrendData currentData;

	public TrendView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs, R.styleable.TrendView);
	}

	public TrendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs, R.styleable.TrendView);
	}
	
	private void loadAttributes(Context context, AttributeSet attrs,
			int[] definition) {
		final TypedArray a = context.obtainStyledAttributes(attrs, definition,
				0, 0);
		
		this.trendWidth = a.getDimensionPixelOffset(0, -1);
		this.trendHeight = a.getDimensionPixelOffset(1, -1);
		this.lineColor = a.getColor(2, Color.BLUE);
		this.lineStrokeWidth = a.getDimensionPixelOffset(3, -1);
		
		a.recycle();
	}

	public int getTrendWidth() {
		// Unset or non-positive attributes fall back to the screen width, 200 dp and 2 dp, all of
		// which need screenInfo.
		return trendWidth > 0 ? trendWidth : this.screenInfo.getWidthPixels();
	}

	public int getTrendHeight() {
		return trendHeight > 0 ? trendHeight : toPixels(200);
	}

	public int getLineColor() {
		return lineColor;
	}

	public int getLineStrokeWidth() {
		return lineStrokeWidth > 0 ? lineStrokeWidth : toPixels(2);
	}

	public void bindActivity(Activity activity) {
		this.screenInfo = new ScreenInfo(activity);
		this.factory = new ReportImageFactory(screenInfo.getDensity());
	}

	private void drawData(TrendData ds) {
		this.prepareDraw(ds.getPoints(), ds.getTotalScore());
	}
	
	private int toPixels(int dp) {
		return (int) (dp * this.screenInfo.getDensity() + 0.5);
	}

	/**
	 * Persiapin path, harus di bind activity nya ke object ini sebelum dilakukandraw
	 */
	private void prepareDraw(TrendPoint[] points, int totalScore) {
		final int trendWidth = this.getTrendWidth();
		final int trendHeight = this.getTrendHeight();
		final  int w = trendWidth - this.getPaddingLeft() - this.getPaddingRight();
		final  int h = trendHeight - this.getPaddingTop() - this.getPaddingBottom();
		final int cw = w - factory.LEFT_MARGIN - factory.RIGHT_MARGIN;
		// The content height is passed as py, the chart's baseline, and TOP_MARGIN as the highest
		// point a full score may reach.
		this.renderPath(getContext(),
				0, h + 0, cw + 0, factory.TOP_MARGIN,
				w, h, points, totalScore);
	}
	
	/**
	 * ubah dari poin jadi path dan gambar ke bitmap
	 * 
	 * @param cl
	 *            batas atas (margin atas)
	 * @param cw
	 *            canvas width
	 * @param ch
	 *            canvas height
	 */
	private void renderPath(Context ctx, int px, int py, int nx, int cl, int cw,
			int ch, TrendPoint[] points, int totalScore) {
		if (this.bitmap != null && !this.bitmap.isRecycled()) {
			this.bitmap.recycle();
		}
		final int strokeWidth = getLineStrokeWidth();
		this.bitmap = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);

		Canvas c = new Canvas(this.bitmap);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(this.getLineColor());
		paint.setStrokeCap(Paint.Cap.ROUND);

		int top = cl + strokeWidth / 2;
		// keep the stroke inside the bitmap at the bottom edge
		int bottom = py - strokeWidth / 2;
		// The plotted width leaves RIGHT_MARGIN empty at the right of the bitmap.
		nx =  cw - factory.RIGHT_MARGIN;

		// Pixels per score unit; e.g. h 230, top margin 30 and totalScore 100 give 2, so with a 2
		// px stroke (bottom 229) a score of 50 lands at y 129.
		float yVal = (float) (py - cl) / totalScore;

		if (points != null) {
			int size = points.length;

			// The reveal spans the full bitmap width; e.g. width 1000 gives a 30 px step and
			// round(500*30/1000) = 15 ms per frame, about 34 frames, while width 20 at density 1
			// hits the 1 px floor and gets 25 ms.
			this.maxX = cw;
			this.revealStep = factory.calMagicSlot(maxX);
			this.frameDelay = ReportImageFactory.calMagicDelay(this.revealStep, maxX);
			
			c.save();
			c.translate(px, 0);
			c.restore();

			if (size == 1) {
				// sekedar nunjukin ada data 1 titik di dalam db.
				// larinya di tengah.
				final int tx = nx / 2;
				// A single point becomes a 1 px stroke that the round cap turns into a dot,
				// centred on the plot width.
				final int ty = bottom - (int) (points[0].getScore()
						* yVal);
				c.drawLine(tx, ty, tx + 1, ty, paint);
			}
			else if (size > 1) {
				final int count = size - 1;
				// nx / count is integer division, so the points are evenly spaced but the last may
				// fall short of nx; e.g. nx 310 with 4 points gives slot 103 and x positions 0,
				// 103, 206, 309.
				final float fixedSlot = nx / count;
				Path path = new Path();
				float ya = (float) (bottom - points[0].getScore() * yVal);
				// Because the path starts at the first point, the loop's first lineTo adds a
				// zero-length segment.
				path.moveTo(0, ya);
			
				for (int x = 0; x < points.length; x++) {
					final float dx = x * fixedSlot;
					final float dy = (float) (bottom - points[x].getScore() * yVal);
					path.lineTo(dx, dy);
				}
				
				c.drawPath(path, paint);
			}
		}
	}
	
	private void resetReveal() {
		this.revealX = 0;
		this.invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.currentData == null || this.bitmap == null) {
			return;
		}
		canvas.save();
		canvas.clipRect(0, 0, this.revealX, this.getBottom());
		canvas.drawBitmap(this.bitmap, 0, 0, paint);
		canvas.restore();
		
		// Each draw schedules revealRunnable until revealX passes maxX; after renderWithoutMagic
		// sets revealX to maxX, one full draw pushes it past, so nothing more is scheduled.
		this.revealX += this.revealStep;
		if (this.revealX <= this.maxX) {
			this.postDelayed(this.revealRunnable, this.frameDelay);
		}
	}

	/**
	 * Tanpa animasi
	 * @param data
	 */
	public void renderWithoutMagic(TrendData data) {
		// drawData must run first so that maxX comes from the new bitmap before revealX copies it.
		this.drawData(data);
		this.currentData = data;
		this.pendingData = null;
		this.revealX = this.maxX;
		invalidate();
	}
	
	public void startMagic() {
		// With no pending data this sets currentData to null, and the view then draws nothing.
		this.currentData = this.pendingData;
		this.pendingData = null;
		this.resetReveal();
	}
	
	public void render(TrendData data, boolean magic) {
		this.drawData(data);
		// Clearing currentData hides the chart until startMagic runs, so with magic false the
		// caller must call startMagic to show it.
		this.currentData = null;
		this.pendingData = data;
		if (magic) {
			this.startMagic();
		}
	}
}
