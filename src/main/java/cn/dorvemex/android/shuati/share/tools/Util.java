package cn.dorvemex.android.shuati.share.tools;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the share code: read an image by its Uri, encode it, save it as a PNG file.
 */
public class Util {

	/**
	 * Returns null when the Uri cannot be read or decoded.
	 */
	public static Bitmap getBmpFromUri(ContentResolver contentResolver, Uri uri) {
		try {
			InputStream in = contentResolver.openInputStream(uri);
			Bitmap bmp = BitmapFactory.decodeStream(in);
			in.close();
			return bmp;
		} catch (IOException e) {
			Log.e("Util", Log.getStackTraceString(e));
			return null;
		}
	}

	public static byte[] bitmap2Bytes(Bitmap bmp) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The whole PNG is kept in memory; the quality of 100 is ignored for PNG.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Overwrites the file.
	 */
	public static void saveBmp(Bitmap bmp, File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}
}
