/*
 * Checked exception the share agents throw when the image to share cannot be obtained from its
 * URI.
 */
package cn.dorvemex.android.shuati.share.platforms;

public class BitmapNotGetException extends Exception {
	public BitmapNotGetException(String detailMessage) {
		super(detailMessage);
	}
	
	public BitmapNotGetException() {
		super();
	}
}
