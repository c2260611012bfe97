/*
 * Draws a formula as an image inside the rectangle its box was laid out to, fetching the image
 * through the draw agent. Until an image container with a bitmap is set, each draw requests the
 * formula again and paints a placeholder box with a centered loading bitmap.
 */
package com.dralatro.lml;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

class FormulaBox extends InlineBox<FormulaAtom> {
    private QRect rect;
    ImageContainer imageContainer;//保存到这个域个字段里，以保证图片不被释放
    private Bitmap bitmap;
    /**
     * @return the imageContainer
     */
    public ImageContainer getImageContainer() {
        return imageContainer;
    }

    /**
     * @param imageContainer the imageContainer to set
     */
    public void setImageContainer(ImageContainer imageContainer) {
        this.imageContainer = imageContainer;
    }

    public FormulaBox(FormulaAtom atom, Paint paint) {
        super(atom, paint);
    }

    @Override
    public void draw(Canvas canvas, float x, float y, LmlView.DrawAgent drawAgent, LmlView.HasClickable hasClickable) {
        // An atom without an id is never requested, so it shows the placeholder unless a container
        // is set some other way.
        if(imageContainer == null && atom.getId() != null) {
            drawAgent.requestFormula(atom.getId(), this);
        }
        // The rect is fetched once and cached for later draws.
        if(rect == null) {
            rect = getRect();
        }
        if(imageContainer != null && imageContainer.getBitmap() != null) {
            bitmap = imageContainer.getBitmap();
            // The whole bitmap is scaled into the rect, offset by x and y.
            canvas.drawBitmap(bitmap, new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new android.graphics.Rect((int) (rect.getX() + x), (int) (rect.getY() + y), (int) (rect.getX() + x) + (int) rect.getWidth(), (int) (rect.getY() + y) + (int) rect.getHeight()), paint);
        } else {//draw placeholder rect
            
            // Style and color are saved here and restored at the end, so the placeholder colors do
            // not stay on the paint for later drawing.
            Paint.Style s = paint.getStyle();
            int color = paint.getColor();
            paint.setColor(Color.parseColor("#eaeaea"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(x + rect.getX(), y + rect.getY(), x + rect.getX() + rect.getWidth(), y + rect.getY() + rect.getHeight(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#eeeeee"));
            canvas.drawRect(x + rect.getX(), y + rect.getY(), x + rect.getX() + rect.getWidth(), y + rect.getY() + rect.getHeight(), paint);
            Bitmap loading = drawAgent.getLoadingImage();
            // The loading bitmap is drawn only if strictly smaller than the rect both ways, and
            // centered: a bitmap 40 wide in a rect 100 wide starts 30 in.
            if(loading != null && loading.getWidth() < rect.getWidth() && loading.getHeight() < rect.getHeight())
                canvas.drawBitmap(loading, x + rect.getX() + (rect.getWidth() - loading.getWidth()) / 2, y + rect.getY() + (rect.getHeight() - loading.getHeight()) / 2, paint);
            paint.setColor(color);
            paint.setStyle(s);
        }
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    
}
