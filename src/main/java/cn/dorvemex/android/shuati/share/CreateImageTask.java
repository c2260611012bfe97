/*
 * Base for background tasks that render views into one bitmap and hand back its file Uri.
 * Subclasses inflate views, size them with measureView, place them with layoutView and then read
 * the drawing cache. That order matters, because the cache only holds content once the view has
 * been measured and laid out. The listener hears the outcome from onPostExecute or onCancelled.
 */
package cn.dorvemex.android.shuati.share;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

public abstract class CreateImageTask extends AsyncTask<Void, Void, Uri> {

    /**
     * Logo strip height in dp; subclasses convert it to pixels with their own scale.
     */
    protected static final int sLogoHeight = 179;

    protected CreateImageTask$TaskListener mListener;

    public void setTaskListener(CreateImageTask$TaskListener listener) {
        mListener = listener;
    }

    /**
     * The drawing cache is enabled here so that getDrawingCache yields a bitmap once the view is
     * measured and laid out.
     */
    protected static View createLogo(LayoutInflater inflater, String text, String info) {
        View out = inflater.inflate(R.layout.img_topbar, null);
        out.setDrawingCacheEnabled(true);

        TextView textView = (TextView) out.findViewById(R.id.textView);
        TextView infoTextView = (TextView) out.findViewById(R.id.textView2);

        textView.setText(text + "练习报告");
        infoTextView.setText("@" + info);

        return out;
    }

    protected static void measureView(View view, int width, int height) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
    }

    protected static void layoutView(View view) {
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    protected void onPostExecute(Uri s) {
        super.onPostExecute(s);
        if (mListener != null) {
            mListener.onImageCreated(s);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * Anti-aliased, dithered paint used when copying part bitmaps onto the combined canvas.
     */
    static Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

}
