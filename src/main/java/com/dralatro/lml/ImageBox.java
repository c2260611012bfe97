/*
 * Draws an image box, registering its area as clickable on every draw and fetching the image
 * through the draw agent. Once a container with a bitmap is set, the bitmap is scaled into the
 * box; until then each draw requests it again and shows a placeholder with a centered loading
 * drawable.
 */
package com.dralatro.lml;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

class ImageBox extends InlineBox<ImageAtom> {
    private String id;
    private ImageContainer imageContainer;//保存到这个域里以确保图片不会被释放
    protected Bitmap bitmap;
    public static final String LOADING_STRING = "正在加载图片…";

    public ImageBox(ImageAtom atom, Paint paint) {
        super(atom, paint);
    }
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
    
    @Override
    public void draw(Canvas canvas, float x, float y, LmlView.DrawAgent drawAgent, LmlView.HasClickable hasClickable) {
        // The clickable bounds use x as the left edge with the box's own y offset and size, the
        // same area the loaded bitmap is drawn into.
        QRect bounds = new QRect(x, this.rect.getY() + y, this.rect.getWidth(), this.rect.getHeight());
        hasClickable.registerClickableBox(new ClickableBox(this, bounds));
        
        // Requests go out only for atoms with an id, and repeat on each draw until
        // setImageContainer is called.
        if(imageContainer == null && atom.getId() != null) {
            drawAgent.requestImage(atom.getId(), this);
        }
        if(rect == null) {
            rect = getRect();
        }
        if(imageContainer != null && imageContainer.getBitmap() != null) {
            bitmap = imageContainer.getBitmap();
            canvas.drawBitmap(bitmap, new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new android.graphics.Rect((int) x, (int) (rect.getY() + y), (int) x + (int) rect.getWidth(), (int) (rect.getY() + y) + (int) rect.getHeight()), paint);
        } else {
            // Style and color are saved here and restored at the end, so the placeholder colors do
            // not stay on the paint.
            Paint.Style s = paint.getStyle();
            int color = paint.getColor();
            paint.setColor(Color.parseColor("#eaeaea"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(x + rect.getX(), y + rect.getY(), x + rect.getX() + rect.getWidth(), y + rect.getY() + rect.getHeight(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#eeeeee"));
            canvas.drawRect(x + rect.getX(), y + rect.getY(), x + rect.getX() + rect.getWidth(), y + rect.getY() + rect.getHeight(), paint);
            Drawable loading = drawAgent.getLoadingImage();
            // The drawable is shown only when strictly smaller than the rect both ways, at its
            // intrinsic size and centered: in a 200 by 100 rect at offset 0, with x 10, y 20 and a
            // 48-pixel drawable, left is 86 and top is 46.
            if(loading != null && loading.getIntrinsicWidth() < rect.getWidth() && loading.getIntrinsicHeight() < rect.getHeight()) {
                int left = (int) (x + rect.getX() + (rect.getWidth() - loading.getIntrinsicWidth()) / 2);
                int top = (int) (y + rect.getY() + (rect.getHeight() - loading.getIntrinsicHeight()) / 2);
                loading.setBounds(left, top, left + loading.getIntrinsicWidth(), top + loading.getIntrinsicHeight());
                loading.draw(canvas);
            }
            paint.setColor(color);
            paint.setStyle(s);
        }
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
