/*
 * Base for background tasks that build a shareable image and yield its Uri, passing the result or
 * a cancellation to an optional ImageTaskCallBack on the UI thread. Subclasses size an off-screen
 * view with measureView, then call layoutView, before drawing it.
 */
package cn.dorvemex.android.shuati.share.tasks;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

public abstract class CreateImageTask extends AsyncTask<Void,Void,Uri> {

	protected ImageTaskCallBack mListener;

	public void setTaskListener(ImageTaskCallBack listener){
		this.mListener = listener;
	}

    /**
     * Both specs are EXACTLY, so the view takes exactly width by height pixels whatever its own
     * layout params ask for.
     */
    protected static void measureView(View view, int width, int height){
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,View.MeasureSpec.EXACTLY));
    }

    /**
     * Uses the measured size, so measureView must run first or the view is laid out at zero size.
     */
    protected static void layoutView(View view){
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
    }

	@Override
	protected void onPostExecute(Uri result) {
		super.onPostExecute(result);
		// The listener is optional; with none set the result is dropped.
		if(mListener != null){
			mListener.onImagedCreated(result);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if(mListener != null){
			mListener.onCancel();
		}
	}


    /**
     * Anti-aliased, dithered paint used when compositing bitmaps onto a canvas.
     */
    static Paint createPaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

}
