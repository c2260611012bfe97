/*
 * Static bitmap helpers: pick a power-of-two sample size for downscaled decoding, write a bitmap
 * to a path as PNG or JPEG, and decode a bitmap from a content Uri. The file and Uri helpers log
 * an IOException and return false or null rather than throwing.
 */
package cn.dorvemex.android.shuati.api;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * The largest power of two that keeps both sides of the decoded image larger than requested.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // options must already hold the source size in outWidth and outHeight, as after a
        // bounds-only decode; with zeros the loop never runs and 1 is returned.
        int inSampleSize = 1;
        // Example: a 4000x3000 source for 500x500 passes at 2 (2000, 1500) and at 4 (1000, 750),
        // but fails at 8 because 500 is not above 500, so 4 is returned.
        while (options.outWidth / (inSampleSize * 2) > reqWidth && options.outHeight / (inSampleSize * 2) > reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * type is "png" or "jpg"; returns whether the file was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, String type) {
        // Any type other than exactly "png", including null or "PNG", selects JPEG.
        Bitmap.CompressFormat format = "png".equals(type) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try {
            FileOutputStream out = new FileOutputStream(path);
            // PNG is lossless and ignores the quality; for JPEG, 100 is the highest quality.
            boolean saved = bitmap.compress(format, 100, out);
            out.close();
            return saved;
        } catch (IOException e) {
            Log.e("ImageUtils", Log.getStackTraceString(e));
            return false;
        }
    }

    public static Bitmap getBmpFromUri(Uri uri, ContentResolver resolver) {
        try {
            InputStream in = resolver.openInputStream(uri);
            // decodeStream yields null for data it cannot decode, and that null is returned
            // unchanged.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            Log.e("ImageUtils", Log.getStackTraceString(e));
            return null;
        }
    }
}
