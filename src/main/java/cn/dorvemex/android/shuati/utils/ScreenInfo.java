/*
 * Reads the display's width and height in pixels and its density once, in the constructor, and
 * exposes them through getters; the values are a snapshot and do not follow later rotation or
 * display changes.
 */
package cn.dorvemex.android.shuati.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenInfo {

	private int widthPixels;
	private int heightPixels;
	private float density;
	
	public ScreenInfo(Activity act) {
		readDisplayMetrics(act);
	}
	
	private void readDisplayMetrics(Activity act) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		widthPixels = displayMetrics.widthPixels;
		heightPixels = displayMetrics.heightPixels;
		density = displayMetrics.density;
	}

	public float getDensity() {
		return density;
	}
	
	public int getWidthPixels() {
		return widthPixels;
	}
	
	public int getHeightPixels() {
		return heightPixels;
	}
	
	
}
