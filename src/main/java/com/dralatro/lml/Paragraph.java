/*
 * Breaks a paragraph's child atoms into width-limited lines, then measures and draws those lines
 * stacked with a fixed gap. setType must run after setWidth and before getRect or draw, because it
 * rebuilds the line list they both read. Text is split with StaticLayout, while inline atoms are
 * placed whole and move to a new line when they do not fit. newLine caps how many lines exist, and
 * once it returns null no further boxes are added.
 */
package com.dralatro.lml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class Paragraph extends AtomGroup implements IDrawable {

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    /**
     * Vertical gap between consecutive lines, not added after the last one; defaults to 6.
     */
    private float lineSpace;
    /**
     * Only ALIGN_CENTER changes anything here: it makes getRect report the full width.
     */
    private int align;
    /**
     * Available width; while it is 0, setType logs an error and leaves no lines.
     */
    private float width;
    private List<Line> lines;
    private QRect rect;
    /**
     * Supplies space before and after, and the indents for lines opened while wrapping text.
     */
    private ParagraphFormat paragraphFormat;

    public Paragraph() {
        lineSpace = 6f;
        lines = new ArrayList<>();
        paragraphFormat = new ParagraphFormat();
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * lastLineInt caps the line count through newLine. lastLinePara gives the indents for the
     * first line and for lines opened by inline atoms, while lines opened while wrapping text use
     * this paragraph's own format.
     */
    public void setType(Paint paint, int lastLineInt, ParagraphFormat lastLinePara) {
        // Rebuilds from scratch, so calling again with a new width replaces the earlier lines.
        lines.clear();
        if (width == 0) {
            Log.e(getClass().getSimpleName(), "Error 0 width");
            return;
        }
        Line currentLine = newLine(paint, lastLineInt, lastLinePara);
        if (currentLine == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            Atom child = getChildAt(i);
            if (currentLine == null) {
                Log.e("PARAGRAPH", "current line is null");
                return;
            }
            if (child instanceof TextAtom) {
                TextAtom textAtom = (TextAtom) child;
                Paint textPaint = textAtom.createPaint(paint);
                String text = textAtom.getContent();
                // The partial fill below is skipped when the line is still empty or has no more
                // room than one text size; the whole text then goes to the full-width layout.
                float restWidth = restWidth(width, currentLine);
                TextPaint paint1 = new TextPaint(textPaint);
                // fill the remaining space of the current line first
                if (restWidth != width && restWidth > textPaint.getTextSize()) {
                    // Lays the text out at the leftover width and keeps only its first layout
                    // line, so with 40px free only the characters fitting in 40px stay here.
                    StaticLayout staticLayout = new StaticLayout(text, paint1, (int) restWidth, Layout.Alignment.ALIGN_NORMAL,
                            0, 0, true);
                    int end = staticLayout.getLineEnd(0);
                    TextBox textBox = new TextBox(new CharArray(text.substring(0, end)), textPaint);
                    currentLine.addBox(textBox);
                    text = text.substring(end, text.length());
                    // All the text fitted in the leftover space, so move on to the next child.
                    if (text.length() == 0) {
                        continue;
                    }
                }
                // Wraps the remaining text at the full paragraph width, and each layout line
                // becomes its own TextBox.
                StaticLayout staticLayout = new StaticLayout(text, paint1, (int) width, Layout.Alignment.ALIGN_NORMAL,
                        0, 0, true);
                // Unless the current line is still empty, every layout line except the last opens a
                // new Line. The last one reuses the current line only if it still fits.
                int count = staticLayout.getLineCount();
                for (int j = 0; j < count; j++) {
                    int start = staticLayout.getLineStart(j);
                    int finish = staticLayout.getLineEnd(j);
                    CharArray charArray = new CharArray(staticLayout.getText().subSequence(start, finish).toString());
                    TextBox textBox = new TextBox(charArray, textPaint);
                    if (restWidth(width, currentLine) != width
                            && (j != count - 1 || restWidth(width, currentLine) < textBox.getRect().getWidth())) {
                        currentLine = newLine(paint, lastLineInt, paragraphFormat);
                        // Line cap reached: the rest of this text is dropped, and any later child
                        // makes setType return.
                        if (currentLine == null) {
                            break;
                        }
                    }
                    currentLine.addBox(textBox);
                }
            } else if (child instanceof InLineAtom) {
                InLineAtom atom = (InLineAtom) child;
                // Inline atoms are never split. They join the current line when their width fits;
                // otherwise they start a new one.
                float restWidth = restWidth(width, currentLine);
                if (restWidth >= atom.calcWidth(paint)) {
                    currentLine.addBox(InlineBox.newInstance(atom, paint));
                } else if (restWidth < atom.calcWidth(paint)) {
                    currentLine = newLine(paint, lastLineInt, lastLinePara);
                    if (currentLine != null) {
                        currentLine.addBox(InlineBox.newInstance(atom, paint));
                    }
                }
                // shrink images wider than the paragraph, keeping the aspect ratio
                if (child instanceof ImageAtom) {
                    int imageWidth = ((ImageAtom) atom).getWidth();
                    int imageHeight = ((ImageAtom) atom).getHeight();
                    // E.g. a 600x400 image in a 300-wide paragraph becomes 300x200.
                    if (imageWidth > width) {
                        ((ImageAtom) atom).setWidth((int) width);
                        ((ImageAtom) atom).setHeight((int) (imageHeight * width / imageWidth));
                    }
                }
            }
        }
    }

    /**
     * Free space left on a line, clamped to 0 when its boxes plus indents already exceed the
     * width.
     */
    private float restWidth(float width, Line current) {
        float result = width - current.getRect().getWidth();
        return result > 0 ? result : 0;
    }

    // returns null once the line limit has been reached
    private Line newLine(Paint paint, int lastLineInt, ParagraphFormat lastLinePara) {
        Line line = null;
        // A new line is allowed while fewer than lastLineInt exist, so lastLineInt 3 yields at
        // most three lines. With 0 or less, even the first call returns null and setType adds
        // nothing.
        if (lines.size() <= lastLineInt - 1) {
            line = new Line();
            line.setIndentBefore(lastLinePara.getIndentBefore());
            line.setIndentAfter(lastLinePara.getIndentAfter());
            lines.add(line);
        } else if(lines.size() == lastLineInt - 1) {
            line = new Line(new TextBox(new CharArray(lastLinePara.getEllipsis()), paint));
            line.setIndentAfter(lastLinePara.getLastLineIndentAfter());
            lines.add(line);
        }
        return line;
    }

    /**
     * Recomputed from the current lines on every call. E.g. two lines of height 20, lineSpace 6
     * and spacing 10 before and after give 20 + 6 + 20 + 10 + 10 = 66.
     */
    public QRect getRect() {
        float height = 0;
        float maxWidth = 0;
        for (Line line : lines) {
            QRect rect = line.getRect();
            maxWidth = Math.max(maxWidth, rect.getWidth());
            height += rect.getHeight() + lineSpace;
        }
        if (lines.size() > 0) {
            height -= lineSpace;
        }
        // Centered paragraphs report the full available width; the others report the widest line.
        float realWidth = align == ALIGN_CENTER ? width : maxWidth;
        return new QRect(0, 0, realWidth, height + paragraphFormat.getSpaceAfter() + paragraphFormat.getSpaceBefore());
    }

    @Override
    public void draw(Canvas canvas, float x, float y, LmlView.DrawAgent drawAgent, LmlView.HasClickable hasClickable) {
        // Starts below spaceBefore and steps down by each line's height plus lineSpace, matching
        // the stacking that getRect measures.
        float curY = y + paragraphFormat.getSpaceBefore();
        for (Line line : lines) {
            QRect rect = line.getRect();
            line.draw(canvas, 0, curY, drawAgent, hasClickable);
            curY += rect.getHeight() + lineSpace;
        }
    }

    public ParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }
}
