/*
 * A ViewGroup that sizes itself and its first child to three times the screen width and height,
 * giving a large sheet that a scrolling parent can pan. On a 1080×1920 screen the paper is
 * 3240×5760 pixels.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.utils.ScreenInfo;

public class PaperContainer extends ViewGroup{
    int width;
    int height;
    ScreenInfo screenInfo;
    
    public PaperContainer(Context context) {
        super(context);
    }
    
    public PaperContainer(Context context, AttributeSet attr){
        super(context, attr);
    }

    /**
     * Call this before the first measure pass; until then width and height are 0.
     */
    public void setInfo(ScreenInfo info){
        this.screenInfo = info;
        width = info.getWidthPixels() * 3;
        height = info.getHeightPixels() * 3;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first child is measured and laid out, always at the top-left and at the full
        // paper size.
        View child = getChildAt(0);
        int wSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int hSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        child.measure(wSpec, hSpec);
        setMeasuredDimension(wSpec, hSpec);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        child.layout(0,0,width, height);
    }

}
