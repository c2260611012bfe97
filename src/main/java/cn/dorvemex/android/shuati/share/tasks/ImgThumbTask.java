/*
 * Decodes an image file in the background and returns a thumbnail shrunk by the given scale, or
 * null when the file does not exist. A bounds-only decode reads the size, the target size is
 * derived from it, then the full image is decoded and cropped and scaled to that size.
 */
package cn.dorvemex.android.shuati.share.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;

import java.io.File;

public class ImgThumbTask extends AsyncTask<Void, Void, Bitmap>{

	private float scale;
	private String path;
	
	public ImgThumbTask(float scale,String imagePath) {
		// A scale below 1 would enlarge the image, so it is rejected at construction.
		if(scale < 1) {throw new IllegalArgumentException("disable thumb scale");}
		this.scale = scale;
		this.path = imagePath;
	}
	
	@Override
	protected Bitmap doInBackground(Void... params) {
		if(!new File(path).exists()){return null;}
		
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// loaded.
		BitmapFactory.decodeFile(path, option);
		
		int width,height,w,h;
		width = option.outWidth;
		height = option.outHeight;
		// For example, a 1000x800 image with scale 2 gives a 500x400 thumbnail; the casts truncate
		// any fraction.
		w = (int) (width / scale);
		h = (int) (height / scale);
		
		option.inJustDecodeBounds = false;
		Bitmap originImg = BitmapFactory.decodeFile(path, option);
		// OPTIONS_RECYCLE_INPUT frees the full-size bitmap once the thumbnail has been made.
		return ThumbnailUtils.extractThumbnail(originImg, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}
	
}
