/*
 * Draws a vertical strip of index labels along the right edge of a host view and turns touches on
 * it into index selections. As a DataSetObserver, each onChanged takes the container's index list
 * and rebuilds an ordered list of distinct label strings plus a map from each label to the indexes
 * that carry it. onSizeChanged fixes the strip's bounds and section height. Labels are rendered
 * into a cached bitmap that draw creates lazily and that data or size changes discard. A touch
 * inside the strip maps its y coordinate to a section and reports that section's first index to
 * the container.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.lib;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexScroller<IndexT extends Index>
        extends DataSetObserver {


    /**
     * Strip rectangle in the host view's pixels; it stays null until onSizeChanged, and both draw
     * and onTouch read it.
     */
    private RectF bounds; // 业务相关的位置
    /**
     * Cached rendering of the labels; null means the next draw renders it again.
     */
    private Bitmap indexBitmap;
    private Paint bitmapPaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    /**
     * Several indexes can share one label, and each list keeps the order of the container's index
     * list.
     */
    private Map<String, List<IndexT>> indexesByIdentifier;
    /**
     * Distinct labels in first-seen order; section i of the strip shows entry i.
     */
    private List<String> identifiers;
    private float marginTop;
    private float marginBottom;
    private float marginRight;
    private float scrollerWidth;
    private boolean touching;
    private int viewWidth; // 业务相关的View宽度
    private int viewHeight;//业务相关的页面View高度
    /**
     * Pixel height of one label's slot: the strip height divided by the number of labels.
     */
    private float sectionHeight;
    /**
     * The last index reported to the container during the current drag, kept to skip repeated
     * reports.
     */
    private IndexT selectedIndex;

    private final ScrollerContainer<IndexT> container;
    private LayoutParams layoutParams;

    public IndexScroller(Context context, ScrollerContainer<IndexT> container) {
        this.container = container;
        LayoutParams lp = container.getLayoutParams();
        // A container that supplies no parameters gets newDefault.
        this.layoutParams = lp == null ? LayoutParams.newDefault() : lp;
        // Paints are built only here, so styling is fixed once the scroller is constructed.
        applyParams(context, layoutParams);
    }

    public final LayoutParams getLayoutParams() {
        LayoutParams clone = null;
        try {
            // LayoutParams implements Cloneable, so this does not throw; callers get a copy, and
            // changing it does not affect this scroller.
            clone = layoutParams.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public Map<String, List<IndexT>> getIndexesForIdentifier() {
        return indexesByIdentifier;
    }

    private void applyParams(Context context, LayoutParams params) {
        // Density is loaded first because applyMargins and initPaints both scale by it.
        loadDensity(context);
        applyMargins(params);
        initPaints(params);
    }

    private void loadDensity(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }

    private float density;
    private float scaledDensity;

    private void applyMargins(LayoutParams params) {
        // Sizes are in dp; with the default width of 28 and a density of 3, the strip is 84 pixels
        // wide.
        this.scrollerWidth = params.width * density;
        this.marginBottom = params.marginBottom * density;
        this.marginRight = params.marginRight * density;
        this.marginTop = params.marginTop * density;
    }

    /**
     * A null list keeps the old labels. Until onSizeChanged sets bounds, the section height is left
     * for onSizeChanged to compute.
     */
    private void rebuildIndex() {
        List<IndexT> indexes = container.getIndexList();

        if (indexes != null) {
            identifiers = new ArrayList<>();
            this.indexesByIdentifier = new HashMap<>();
            for (IndexT index : indexes) {
                String identifier = index.getIdentifier();
                if (!identifiers.contains(identifier)) {
                    identifiers.add(identifier);
                }
                List<IndexT> list;
                if (!indexesByIdentifier.containsKey(identifier)) {
                    list = new ArrayList<IndexT>();
                    indexesByIdentifier.put(identifier, list);
                } else {
                    list = indexesByIdentifier.get(identifier);
                }
                list.add(index);
            }
            // Section height and the cached bitmap both depend on the label count, so both are
            // refreshed.
            computeSectionHeight();
            if (indexBitmap != null && !indexBitmap.isRecycled()) {
                indexBitmap.recycle();
            }
            indexBitmap = null;
        }
    }

    /**
     * Maps a touch y to the first index of the section under it. Returns null when there are no
     * labels. With bounds.top 20 and sectionHeight 30, y = 95 gives (95 - 20) / 30 = 2.5, which is
     * section 2.
     */
    private IndexT indexAt(float y) {
        IndexT index = null;
        if (!(identifiers == null || identifiers.size() == 0)) {
            // Touches above or below the strip map to the first or last label; inside it, the
            // section is the whole number of slots from the top.
            if (y < bounds.top) {
                String identifier = identifiers.get(0);
                index = indexesByIdentifier.get(identifier).get(0);
            } else if (y >= bounds.bottom) {
                String identifier = identifiers.get(identifiers.size() - 1);
                index = indexesByIdentifier.get(identifier).get(0);
            } else {
                int section = (int) ((y - bounds.top) / sectionHeight);
                String identifier = identifiers.get(section);
                index = indexesByIdentifier.get(identifier).get(0);
            }
        }
        return index;
    }

    @Override
    public void onChanged() {
        rebuildIndex();
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.viewWidth = w;
        this.viewHeight = h;
        // For a 1080-pixel-wide view with density 3 and the defaults, left is 1080 - 84 - 30 =
        // 966, right is 1050, top is 30 and bottom is h - 30.
        bounds = new RectF(w - scrollerWidth - marginRight,
                marginTop, w - marginRight, h - marginBottom);
        if (identifiers != null) {
            computeSectionHeight();
            if (indexBitmap != null && !indexBitmap.isRecycled()) {
                indexBitmap.recycle();
            }
            indexBitmap = null;
        }
    }

    protected void onPositionChanged(float y) {
        touching = true;
        IndexT index = indexAt(y);
        // The container is told only when the index under the finger changes, so moving within one
        // section does not select it again.
        if (selectedIndex == null || !index.equals(selectedIndex)) {
            selectedIndex = index;

            container.setSelection(index);
        }
    }

    private void initPaints(LayoutParams params) {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        backgroundPaint = new Paint();
        // setAlpha comes after setColor and replaces the color's own alpha, so the alpha fields
        // decide opacity.
        backgroundPaint.setColor(params.backGroundColor);
        backgroundPaint.setAlpha(params.backGroundAlpha);
        backgroundPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(params.textColor);
        textPaint.setAlpha(params.textAlpha);
        textPaint.setAntiAlias(true);
        // Text size is in sp and is scaled by scaledDensity, so it follows the user's font scale.
        textPaint.setTextSize(params.textSize * scaledDensity);
    }

    protected void draw(Canvas canvas) {
        createBitmap(false);
        if (indexBitmap != null) {
            canvas.drawBitmap(indexBitmap, bounds.left, bounds.top, bitmapPaint);
        }
    }
    private void computeSectionHeight() {
        if (bounds == null) {
            return;
        }
        int sections = identifiers.size();
        sectionHeight = bounds.height() / sections;
    }

    /**
     * With force false, the labels are rendered only when no cached bitmap exists; force true
     * renders them regardless.
     */
    protected void createBitmap(boolean force) {
        if (force) {
            drawIndexBitmap();
        } else {
            if (indexBitmap == null) {
                drawIndexBitmap();
            }
        }
    }

    private void drawIndexBitmap() {
        if (indexBitmap != null) {
            indexBitmap.recycle();
        }
        if (identifiers != null && identifiers.size() != 0) {
            // can't render index if it null/empty
            int width = (int) bounds.width();
            int height = (int) bounds.height();
            // Bounds less than one pixel wide or tall after truncation produce no bitmap.
            if (width == 0 || height == 0) {
                return;
            }
            indexBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(indexBitmap);
            canvas.drawRect(new RectF(0, 0, bounds.width(), bounds.height()),
                    backgroundPaint);
            // Centers the text box in each slot. With sectionHeight 40, ascent -24 and descent 6,
            // the offset is 5 and the first baseline is 0 + 5 + 24 = 29, so the glyphs span 5 to
            // 35.
            float verticalOffset = (sectionHeight - (textPaint.descent() - textPaint
                    .ascent())) / 2;
            final int identifierCount = identifiers.size();
            for (int i = 0; i < identifierCount; i++) {
                String identifier = identifiers.get(i);
                // The x position centers each label by its measured width within the strip.
                canvas.drawText(identifier,
                        (scrollerWidth - textPaint.measureText(identifier)) / 2,
                        sectionHeight * i + verticalOffset - textPaint.ascent(),
                        textPaint);
            }
        }
    }

    protected boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        float x = event.getX();
        switch (action) {
            // A drag starts only with a press inside the strip; a press elsewhere returns false
            // and is left to the list.
            case MotionEvent.ACTION_DOWN: {
                if (bounds.contains(x, y)) {
                    touching = true;
                    onPositionChanged(y);
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Once a drag has started, moves are consumed even outside the strip, but only
                // moves inside it change the selection.
                if (touching) {
                    if (bounds.contains(x, y)) {
                        onPositionChanged(y);
                    }
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
                break;
            // Ends the drag and clears the selection, so the next drag reports its first index
            // again; the release is consumed only inside the strip.
            case MotionEvent.ACTION_UP: {
                if (touching) {
                    touching = false;
                    selectedIndex = null;
                    if (bounds.contains(x, y)) {

                        return true;
                    }
                }
            }
            break;
            default:
                break;
        }
        return false;
    }

    /**
     * Host callbacks: getLayoutParams is read once in the constructor, getIndexList on every
     * onChanged, and setSelection receives each newly touched index.
     */
    public static interface ScrollerContainer<IndexT extends Index> {
        LayoutParams getLayoutParams();

        void setSelection(IndexT index);

        List<IndexT> getIndexList();
    }

    /**
     * Sizes and margins are in dp, text size in sp, and the alphas run from 0 to 255 as
     * Paint.setAlpha takes them.
     */
    public static final class LayoutParams implements Cloneable {
        public int backGroundColor;
        public int backGroundAlpha;
        public int textColor;
        public int textAlpha;
        public int width;
        public int marginTop;
        public int marginBottom;
        public int marginRight;
        public int textSize;

        @Override
        protected LayoutParams clone() throws CloneNotSupportedException {
            return (LayoutParams) super.clone();
        }

        public static LayoutParams newDefault() {
            LayoutParams params = new LayoutParams();
            // Defaults give a black strip with white text, both at alpha 200, 28 dp wide with 10
            // dp margins and 12 sp text.
            params.backGroundColor = Color.BLACK;
            params.textAlpha = 200;
            params.backGroundAlpha = 200;
            params.textColor = Color.WHITE;
            params.marginTop = 10;
            params.marginBottom = 10;
            params.marginRight = 10;
            params.width = 28;
            params.textSize =12;
            return params;
        }
    }
}
