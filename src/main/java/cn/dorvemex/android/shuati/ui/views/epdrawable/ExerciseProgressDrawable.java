/*
 * Draws a circular progress badge into its bounds: an outer stroked ring, a filled inner circle,
 * an arc sweeping clockwise from twelve o'clock in proportion to a 0-100 progress, and the
 * percentage as centred text, painted in that order so each covers the previous. One Paint is
 * reconfigured before every shape. Values come from EPDrawableBuilder through the constructor, and
 * setProgress, which ObjectAnimator reaches through the "progress" property name, stores and
 * range-checks the value, then asks the callback to redraw.
 */
package cn.dorvemex.android.shuati.ui.views.epdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * <p>练习进度</p>
 *
 */
public class ExerciseProgressDrawable extends Drawable {

	public static final String TAG = "TestDrawable";

	/**
	 * ObjectAnimator turns this name into calls to setProgress(int), so renaming either one breaks
	 * the animation.
	 */
	public static final String PROPERTY_PROGRESS = "progress";

	private final RectF arcBounds = new RectF();

	private final android.graphics.Paint paint;
	//外围圆环的宽度
	protected float ringWidth;
	//进度条scale系数
	protected float progressScale;
	//中心实心圆半径系数
	protected float circleScale;
	//进度条的宽度
	protected float progressWidth;
	//中心百分比文字字体大小
	protected int textSize;
	//外圆颜色
	protected int ringColor;
	//进度条颜色
	protected int progressColor;
	// 中心实心圆颜色
	protected int innerCircleBgColor;
	//百分比文字的颜色
	protected int textColor;
	//进度(0-100)
	protected int progress;

	public ExerciseProgressDrawable(float ringWidth, float progressScale, float circleScale, float progressWidth,
									int textSize, int ringColor, int progressColor, int innerCircleBgColor, int textColor,
									int progress) {
		paint = new Paint();
		paint.setAntiAlias(true);
		this.ringWidth = ringWidth;
		this.progressScale = progressScale;
		this.circleScale = circleScale;
		this.progressWidth = progressWidth;
		this.textSize = textSize;
		this.ringColor = ringColor;
		this.progressColor = progressColor;
		this.innerCircleBgColor = innerCircleBgColor;
		this.textColor = textColor;
		// Progress is not range-checked here, unlike in setProgress.
		this.progress = progress;
	}

	public static EPDrawableBuilder builder(){
		return new EPDrawableBuilder();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();

		int minSize = Math.min(bounds.height(), bounds.width());
		float width = ringWidth / 2;
		// Insetting by half the ring stroke keeps the ring inside the bounds; e.g. 200x160 bounds
		// and ring width 10 give minSize 160 and radius 80 - 5 = 75, and at scale 0.5 the inner
		// circle has radius 37.5.
		float radius = minSize / 2 - width;
		float circleRadius = radius * circleScale;

		//外围圆环
		drawRing(canvas, bounds.centerX(), bounds.centerY(), false, ringColor, radius, ringWidth);

		//中心实心圆
		drawRing(canvas, bounds.centerX(), bounds.centerY(), true, innerCircleBgColor, circleRadius, 1);

		//进度条
		drawProgressArc(canvas, bounds.centerX(), bounds.centerY(), progress, radius * progressScale, progressWidth, ringWidth, progressColor);

		//百分比数字
		drawCenterText(canvas, bounds.centerX(), bounds.centerY(), textSize, textColor);
	}

	private void drawProgressArc(Canvas canvas, float cx, float cy, int progress, float radius, float progressWidth, float ringWidth, int progressColor) {
		float width = ringWidth / 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(progressColor);
		paint.setStrokeWidth(progressWidth);
		// Each side shrinks by half the ring width, so the arc radius is the passed radius minus
		// ringWidth/2; e.g. 75 * 0.75 = 56.25 becomes 51.25.
		arcBounds.set(cx - radius + width, cy - radius + width, cx + radius - width, cy + radius - width);
		// The sweep is progress * 3.6 degrees truncated to int, clockwise from -90 (the top); 50
		// gives 180 and 100 a full circle.
		canvas.drawArc(arcBounds, -90, (int) (progress * 3.6), false, paint);
	}

	private void drawRing(Canvas canvas, float cx, float cy, boolean fill, int color, float radius, float strokeWidth) {
		paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);
		canvas.drawCircle(cx, cy, radius, paint);
	}

	private void drawCenterText(Canvas canvas, float cx, float cy, int textSize, int textColor) {
		String label = progress + "%";
		// The reset clears the stroke style and width left by the shapes, so the text is filled;
		// anti-aliasing is then turned back on.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(textColor);
		paint.setTextSize(textSize);

		float labelWidth = paint.measureText(label);
		float width = cx - labelWidth / 2;
		// ascent is negative, so this centres the glyphs' height on cy; e.g. ascent -28 and
		// descent 7 put the baseline at cy + 17.5 - 7 = cy + 10.5.
		float height = cy - (paint.ascent() - paint.descent()) / 2 - paint.descent();
		canvas.drawText(label, width, height, paint);
	}


	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return 1 - paint.getAlpha();
	}

	@Override
	public void invalidateSelf() {
		final Callback callback = getCallback();
		// Without a callback the redraw request goes nowhere.
		if (callback != null) {
			callback.invalidateDrawable(this);
		}
	}


	public void setProgress(int progress) {
		// The value is stored before the range check, so a value outside 0-100 stays stored when
		// the exception is thrown, and no redraw is requested.
		this.progress = progress;
		validateProgress(progress);
		invalidateSelf();
	}

	private static void validateProgress(float value) {
		if (value < 0.0F || value > 100.0F) {
			throw new IllegalArgumentException("Illegal progress");
		}
	}
}
