/*
 * Renders marked-up text as a custom View. setContent parses a string with HtmlParser into a
 * Document. onMeasure lays each non-empty paragraph out within the padded width and a shared line
 * budget, summing their heights into the measured height. onDraw draws the Document shifted by the
 * padding through an ImageDrawAgent and a ViewClickRegistrar, and onTouchEvent hit-tests the
 * ClickableBox list and reports clicked images to the Delegate. Paragraph layout happens only in
 * onMeasure, so changes to text size, line count or document need a measure pass before drawing
 * reflects them. In the layout editor no document is parsed, so measuring falls back to View's and
 * onDraw stops after super.
 */
package com.dralatro.lml;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.Bounds;
import unnamed.ClickableBox;
import unnamed.Document;
import unnamed.FormulaAtom;
import unnamed.HtmlParser;
import unnamed.ImageAtom;
import unnamed.ImageDrawAgent;
import unnamed.LayoutContext;
import unnamed.Paragraph;
import unnamed.TableAtom;
import unnamed.ViewClickRegistrar;

public class LmlView extends View {

    public static final String TAG = "QQView";

    public static final boolean QQ_VIEW_DEBUG = true;

    /**
     * Shared by every LmlView; set and read only through the static accessors.
     */
    private static ImageLoader imageLoader;

    /**
     * Created on the first full measure; later passes reset only its height to 0 before summing.
     */
    private Bounds contentSize;
    private Paint paint;

    private Delegate delegate;
    /**
     * Cleared at the start of every onDraw and hit-tested by onTouchEvent; the static getter
     * returns this live list.
     */
    private List<ClickableBox> clickableBoxes = new ArrayList<>();
    private Document document;
    private LayoutContext layoutContext = new LayoutContext();

    /**
     * Line budget for the whole document, shared across paragraphs; Integer.MAX_VALUE means no
     * limit.
     */
    private int lineCount;

    private String ellipsis = "...";

    private Drawable loadingDrawable;

    private int textColor = 0xff666666;
    private float textSize = 20;
    private float lineSpacing = 5;

    /**
     * Last non-empty string given to setContent; an empty one leaves this unchanged.
     */
    private String content;

    private DrawAgent drawAgent;

    private HasClickable clickableRegistry;

    public static List<ClickableBox> getClickableBoxes(LmlView view) {
        return view.clickableBoxes;
    }

    public static Delegate getDelegate(LmlView view) {
        return view.delegate;
    }

    public LmlView(Context context) {
        this(context, null);
    }

    public LmlView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.lmlViewStyle);
    }

    public LmlView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        if (isInEditMode()) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.content = "test";
        } else {
            lineCount = Integer.MAX_VALUE;
            TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.LmlView, defStyle, 0);
            textSize = typedArray.getDimensionPixelSize(
                    R.styleable.LmlView_android_textSize,
                    getResources().getDimensionPixelSize(R.dimen.lml_TextSize));
            textColor = typedArray.getColor(
                    R.styleable.LmlView_android_textColor,
                    getResources().getColor(R.color.lml_textColor));
            lineSpacing = typedArray.getDimensionPixelSize(
                    R.styleable.LmlView_android_lineSpacingExtra,
                    getResources().getDimensionPixelSize(R.dimen.lml_LineSpace));
            content = typedArray.getString(R.styleable.LmlView_android_text);

            loadingDrawable = typedArray.getDrawable(R.styleable.LmlView_loadingDrawable);
            if (loadingDrawable == null) {
                loadingDrawable = getResources().getDrawable(R.drawable.lml_default_loading);
            }

            drawAgent = new ImageDrawAgent();
            drawAgent.loadingImage = loadingDrawable;
            drawAgent.delegate(this);

            clickableRegistry = new ViewClickRegistrar(this);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(textColor);
            // Runs before recycle; a missing text attribute gives null, which leaves document
            // null.
            setContent(content);
            typedArray.recycle();
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineAvailable = lineCount;
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthAvailable = widthSize - leftPadding - rightPadding;

        // An UNSPECIFIED width gives size 0, so widthAvailable is not positive and View's default
        // measure is used.
        if (widthAvailable <= 0 || document == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }


        // The paint is set up here because paragraph layout measures text with it.
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        if (contentSize == null) {
            contentSize = new Bounds(0, 0, widthAvailable, 0);
        } else {
            contentSize.setHeight(0);
        }

        for (int i = 0; i < document.getBlockCount(); i++) {
            Paragraph paragraph = document.getParagraph(i);
            // Empty paragraphs add no height and use none of the line budget.
            if (paragraph.getAtomCount() == 0) {
                continue;
            }
            paragraph.setLineSpacing(lineSpacing);
            paragraph.setWidth(widthAvailable);
            // Each paragraph receives only the lines still left over.
            paragraph.layout(paint, lineAvailable, layoutContext);
            Bounds paragraphBounds = paragraph.getBounds();
            contentSize.setHeight(contentSize.getHeight() + paragraphBounds.getHeight());

            lineAvailable -= paragraph.getLines().size();
            // Example: with lineCount 5 and paragraphs of 3 and 2 lines, the budget reaches 0
            // after the second, and later paragraphs are neither laid out nor counted in the
            // height.
            if (lineAvailable <= 0) {
                break;
            }
        }
        // The height comes from the paragraph heights plus the vertical padding.
        setMeasuredDimension(widthSize, (int) contentSize.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared before drawing, so boxes from an earlier draw are not hit-tested.
        clickableBoxes.clear();
        super.onDraw(canvas);
        if (document == null) {
            return;
        }
        // save and restore keep the padding translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        float dx = getPaddingLeft();
        float dy = getPaddingTop();
        // Drawing is shifted by the padding, and the touch test removes the same shift.
        canvas.translate(dx, dy);
        document.draw(canvas, drawAgent, clickableRegistry);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getPaddingLeft(), y = event.getY() - getPaddingTop();
        Log.i(TAG, "onTouchEvent: " + event.toString());
        // The first box in list order that contains the point wins.
        for (ClickableBox clickableBox : clickableBoxes) {
            Bounds bounds = clickableBox.getBounds();
            if (bounds.contains(x, y)) {
                if (clickableBox.onTouch(event)) {
                    // This cast assumes every registered box holds an ImageAtom; the click is
                    // dropped while no delegate is set.
                    ImageAtom imageAtom = (ImageAtom) clickableBox.getAtom();
                    if (delegate != null) delegate.onClick(imageAtom.atom.getSource());
                }
                // Any touch inside a box is consumed even if onTouch returns false, so the view
                // keeps getting the rest of that gesture; touches outside all boxes return false,
                // and a refused ACTION_DOWN stops the later events.
                return true;
            }
        }
        return false;
    }

    public void setContent(String content) {
        // Both branches ask for a new layout because the measured height depends on the document.
        if (TextUtils.isEmpty(content)) {
            this.document = null;
            requestLayout();
            invalidate();
        } else {
            this.content = content;
            // Parsing runs synchronously on the calling thread.
            parseDocument();
            requestLayout();
            invalidate();
        }
    }

    private void parseDocument() {
        HtmlParser htmlParser;
        try {
            htmlParser = new HtmlParser(this.getContext(), this.content);
            document = htmlParser.getDocument();
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    public void setDocument(Document document) {
        this.document = document;
        invalidate();
        requestLayout();
    }


    public void setLineCount(int lineCount) {
        // Does not request layout; the new budget applies at the next measure.
        this.lineCount = lineCount;
    }

    public void setEllipsis(String ellipsis) {
        this.ellipsis = ellipsis;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        LmlView.imageLoader = imageLoader;
    }

    public void setTextSize(float size) {
        // Raw pixels; the paint receives this size in the next onMeasure.
        textSize = size;
        requestLayout();
        invalidate();
    }

    /**
     * Set the default text size to a given unit and value. See {@link
     * TypedValue} for the possible dimension units.
     *
     * @param unit The desired dimension unit.
     * @param size The desired size in the given units.
     */
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        // Without a context the system resources are used; for example 14 in COMPLEX_UNIT_SP at a
        // scaled density of 2 gives 28 pixels.
        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        setTextSize(TypedValue.applyDimension(
                unit, size, r.getDisplayMetrics()));
    }

    /**
     * Receives load requests for table, image and formula atoms by URL and holds the view it draws
     * for, set by delegate(); the constructor installs an ImageDrawAgent with the loading
     * drawable.
     */
    public static abstract class DrawAgent {
        public LmlView lmlView;
        /**
         * 正在加载时候的图片
         */
        Drawable loadingImage = null;

        public Drawable getLoadingImage() {
            return loadingImage;
        }

        public void delegate(LmlView lmlView) {
            this.lmlView = lmlView;
        }

        public abstract void requestTable(String url, TableAtom tableAtom);

        public abstract void requestImage(String url, ImageAtom imageAtom);

        public abstract void requestFormula(String url, FormulaAtom formulaAtom);

    }

    /**
     * Host callbacks; onTouchEvent calls onClick with the source of a clicked image.
     */
    public interface Delegate {
        String getTexUrl(String content);

        String getImageUrl(String content);

        void onClick(String url);
    }

    /**
     * Passed to document.draw; the constructor supplies a ViewClickRegistrar.
     */
    public static interface HasClickable {
        void registerClickableBox(ClickableBox clickableBox);
    }
}
