/*
 * Per-row image record for TextbookImageAdapter. It holds the drawable to show and its load stage,
 * which starts at NONE. sampleSize counts load requests started, and the adapter stops retrying
 * once it reaches 3.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class TextbookImageState {
	final TextbookGroup group;
	Drawable drawable;
	ImageLoadState2 loadState;
	private int sampleSize;
	
	public TextbookImageState(TextbookGroup group) {
		this.group = group;
		this.loadState = ImageLoadState2.NONE;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
	
	public void setLoadState(ImageLoadState2 loadState) {
		this.loadState = loadState;
	}
	
	public int getSampleSize() {
		return sampleSize;
	}

	public void setSampleSize(int sampleSize) {
		this.sampleSize = sampleSize;
	}
}
