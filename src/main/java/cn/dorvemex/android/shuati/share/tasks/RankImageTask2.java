/*
 * Draws a share picture onto a background resource: a rank headline when the rank is 1 to 10,
 * otherwise a three-part title, then a centered slogan beneath it. The picture is saved to the
 * path from ShareManager and its file Uri returned. Each draw method returns the y at which the
 * next line starts, so the headline must be drawn before the slogan. Any exception is kept in
 * error and reported through the callback in onPostExecute.
 */
package cn.dorvemex.android.shuati.share.tasks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.share.tools.ShareManager;
import cn.dorvemex.android.shuati.share.tools.Util;
import cn.dorvemex.android.shuati.utils.ScreenInfo;

import java.io.File;

public class RankImageTask2 extends AsyncTask<Void, Void, Uri> {

	private int rank;
    /**
     * error carries the exception caught in doInBackground over to onPostExecute on the UI thread.
     */
    private Exception error;	private Context context;	private ImageTaskCallBack callback;	private ScreenInfo screenInfo;

	/**
	 * The ScreenInfo built from the activity supplies the density used by dp2px.
	 */
	public RankImageTask2(int rank,Activity context,ImageTaskCallBack callback) {		this.rank = rank;		this.context = context;		this.callback = callback;        this.screenInfo = new ScreenInfo(context);	}

    /**
     * Adding 0.5 before truncating rounds to nearest: 30 dp at density 1.5 is 45.5, which gives
     * 45.
     */
    private int dp2px(int dp){        return (int) (dp * screenInfo.getDensity() + 0.5);    }

    /**
     * Inclusive range: ranks 1 and 10 get the rank headline, while 0, negatives and 11 and up get
     * the title line.
     */
    private boolean isRankInRange(){        return  rank <= 10 && rank > 0;    }

	@Override
	protected Uri doInBackground(Void... params) {
		Uri uri = null;		Bitmap bmp = null;        try {
            int resId = R.drawable.share_incline_bg;
            bmp = BitmapFactory.decodeResource(context.getResources(), resId);
            // A decoded resource bitmap is immutable and a Canvas needs a mutable one, so it is
            // copied as a mutable ARGB_8888 bitmap.
            bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bmp);            int startDrawHeight;
            // The returned y is the next line's start, which drawSloganLine offsets further.
            if(isRankInRange()){                startDrawHeight = drawRankLine(canvas, rank);            } else {                startDrawHeight = drawTitleLine(canvas);            }            drawSloganLine(startDrawHeight, canvas);
            String fileLocation = ShareManager.getTempPngDir(context);
            File file = new File(fileLocation);
            Util.saveBmp(bmp, file);
            // Once saved, the bitmap is freed; the Uri refers only to the file.
            bmp.recycle();
            uri = Uri.fromFile(file);
        } catch (Exception e){
            this.error = e;
            // On failure uri stays null, and the bitmap is freed unless it was already recycled
            // before the exception.
            if(bmp != null && !bmp.isRecycled()){                bmp.recycle();            }
        }		return uri;
	}

	@Override
	protected void onPostExecute(Uri result) {
        // A null result always means failure; the stored error is passed on, or a generic
        // exception if none was kept.
        if(result != null){
            callback.onImagedCreated(result);
        } else {
            if(error != null){
                callback.onFailed(error);
            } else {
                callback.onFailed(new Exception("Unknown"));
            }
        }	}

    /**
     * Only dithering is set, so text drawn with this paint is not anti-aliased.
     */
    protected static Paint getPaint(){        Paint p = new Paint();        p.setDither(true);        return p;    }

    /**
     * The baseline sits one fifth of the way down plus one line height; a 1000 px canvas with a 65
     * px line gives a baseline of 265.
     */
    private int drawRankLine(Canvas canvas, int rank){        int startDrawHeight = canvas.getHeight() / 5;        int fontSize = 30;        String rank2 = rank + "名";        String line1 = "我的排名 ";        Paint paint = getPaint();        paint.setTextSize(dp2px(fontSize));        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/banhei.ttf"));
        int height = lineHeight(paint);
        int l1Width = measureText(paint, line1);        int l2Width = measureText(paint, rank2);        startDrawHeight += lineHeight(paint);
        int width = canvas.getWidth();
        // Thrown inside doInBackground, so it is caught there and reported as a failure instead of
        // crashing.
        if(width < l1Width + l2Width){            throw new IllegalArgumentException("Line1 text is too long");        }
        // Centers both parts as one run: a width of 720 with parts of 300 and 200 starts at 110.
        int startDrawWidth = (width - l1Width - l2Width) / 2;

        // The first part is white and the rank follows directly after it in the share color
        // resource.
        paint.setColor(Color.WHITE);        canvas.drawText(line1, startDrawWidth, startDrawHeight, paint);        paint.setColor(context.getResources().getColor(R.color.share_icon_background_color));        canvas.drawText(rank2,startDrawWidth + l1Width, startDrawHeight, paint);
        // Returns the baseline plus one line height. drawTitleLine uses the same baseline rule;
        // its three parts are measured and centered together, and the middle one is colored.
        return startDrawHeight + height;    }    private int drawTitleLine(Canvas canvas){        int height = canvas.getHeight();        int width = canvas.getWidth();        int startDrawHeight = height / 5;        int fontSize = 30;        Paint paint = getPaint();        paint.setTextSize(dp2px(fontSize));        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/banhei.ttf"));        startDrawHeight += lineHeight(paint);        String l1part1 = "一大波";
        String l1part2 = "学霸";
        String l1part3 = "来袭";

        int w1 = measureText(paint, l1part1);
        int w2 = measureText(paint, l1part2);
        int w3 = measureText(paint, l1part3);
        // beginWidth is computed before the check, but the exception comes before anything is
        // drawn, so an oversized title leaves the canvas untouched.
        int w = w1 + w2 + w3;        int beginWidth = (width - w) / 2;        int w1End = beginWidth + w1;        int w2End = w1End + w2;        if(w > width){throw new IllegalArgumentException("Line1 text is too long");}
        paint.setColor(Color.WHITE);        canvas.drawText(l1part1, beginWidth, startDrawHeight, paint);        paint.setColor(context.getResources().getColor(R.color.share_icon_background_color));        canvas.drawText(l1part2,w1End,startDrawHeight,paint);        paint.setColor(Color.WHITE);        canvas.drawText(l1part3,w2End,startDrawHeight,paint);        return startDrawHeight + lineHeight(paint);    }    private void drawSloganLine(int startDrawHeight, Canvas canvas){        String l2;        if(isRankInRange()){             l2 = "我是学霸，不服来战";        } else {            l2 = "快来帮我打败他们";        }        Paint p = getPaint();        p.setColor(Color.WHITE);        p.setTextSize(dp2px(36));        p.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/banhei.ttf"));
        // The slogan's baseline is half of its own 36 dp line height below the y handed in.
        startDrawHeight = startDrawHeight + lineHeight(p) / 2;
        // The slogan is centered like the headline and fails the same way if it is wider than the
        // canvas.
        int width = canvas.getWidth();        int l2Width = measureText(p, l2);        if(l2Width > width){throw new IllegalArgumentException("Line2 Text is too long");}        int beginWidth = (width - l2Width) / 2;
        canvas.drawText(l2, beginWidth, startDrawHeight, p);
    }

	/**
	 * Each character width is rounded up before summing, so the total can be a few pixels above
	 * the float width; null or empty text gives 0.
	 */
	private static int measureText(Paint paint,String text){		int result = 0;		if(text != null && text.length() > 0){			float[] widthArray = new float[text.length()];			paint.getTextWidths(text, widthArray);			for(float w : widthArray){result += (int) Math.ceil(w);}		}		return result;	}

    /**
     * top is negative, so descent minus top spans the whole line: top -50.3 and descent 12.1 give
     * ceil(62.4) = 63, plus 2 is 65.
     */
    private static int lineHeight(Paint paint){        Paint.FontMetrics fontMetrics = paint.getFontMetrics();        int base = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);        return base + 2;    }

}
