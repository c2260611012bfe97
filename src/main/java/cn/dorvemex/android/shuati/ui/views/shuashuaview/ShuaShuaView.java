/*
 * A layout pairing a stepping text view with a frame-animated image so both run together. render
 * turns null texts into empty ones, stops any running pass and starts both, giving the text half
 * of the image's total duration. renderWithoutAnim stops any pass and sets the text directly.
 * isRunning is true while either child reports running.
 */
package cn.dorvemex.android.shuati.ui.views.shuashuaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.R;

public class ShuaShuaView extends LinearLayout {
	private ShuaShuaTextView textView;
	private ShuaShuaImageView imageView;
	private int duration;

	public ShuaShuaView(Context context) {
		super(context);
		init();
	}

	public ShuaShuaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ShuaShuaView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.shuashua_view, this);
		textView = (ShuaShuaTextView) findViewById(R.id.shuashua_text_view);
		imageView = (ShuaShuaImageView) findViewById(R.id.shuashua_chick);
		// Taken once from the image, whose length is fixed by its frames when it is constructed.
		duration = imageView.getDuration();
	}

	public int getDuration() {
		return duration;
	}

	public void renderWithoutAnim(String text) {
		if (isRunning()) {
			clear();
		}
		textView.setText(text);
	}

	public void render(String startText, String finalText) {
		if (startText == null) {
			startText = "";
		}
		if (finalText == null) {
			finalText = "";
		}
		// Clearing first leaves the text at the previous final text until the new start text
		// replaces it.
		if (isRunning()) {
			clear();
		}
		startAnimation(startText, finalText);
	}

	public boolean isRunning() {
		return textView.isRunning() || imageView.isRunning();
	}

	public void clear() {
		if (imageView.isRunning()) {
			imageView.clear();
		}
		if (textView.isRunning()) {
			textView.clear();
		}
	}

	private void startAnimation(String startText, String finalText) {
		// Example: a 2000 ms image run gives the text 1000 ms, so its step delay is 50 ms.
		textView.startMagic(startText, finalText, duration / 2);
		imageView.startMagic();
	}

}
