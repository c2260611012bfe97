/*
 * Breaks a block's text runs and atom specs into lines that fit a set width, then measures and
 * draws those lines top to bottom. layout must run after setWidth and before getBounds or draw,
 * since both read only the lines it built; a width of 0 leaves no lines. Text is wrapped with
 * Android's StaticLayout: a first piece fills what is left of the current line, and the rest is
 * split at the full width. newLine caps the number of lines at layout's count and adds one
 * overflow line when the cap is reached; after that, content is dropped.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.dralatro.lml.LmlView.DrawAgent;
import com.dralatro.lml.LmlView.HasClickable;

import java.util.ArrayList;
import java.util.List;

/**
 * A paragraph is a set of line boxes and an alignment.  
 * A block-level element creates a paragraph.
 * 
 */
public class Paragraph extends Block {
    /**
     * Filled only by layout, which clears it first, so each layout starts from scratch.
     */
    private List<Line> lines = new ArrayList<Line>();

    private int alignment;

    /**
     * Vertical gap added between consecutive lines in getBounds and draw, but not after the last
     * line.
     */
    private float lineSpacing = 6;
    
    /**
     * Available line width. It must be set nonzero before layout, and with alignment 1 it is also
     * the width getBounds reports.
     */
    private float width;
    
    /**
     * Supplies the top and bottom padding for getBounds and draw, and the side paddings of lines
     * opened inside wrapped text.
     */
    private LayoutContext style = new LayoutContext();


    public void setAlignment(int align) {
        alignment = align;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
    
    /**
     * @return lines of this paragraph
     */
    public List<Line> getLines () {
        return lines;
    }

    public void setWidth(float width) {
    	this.width = width;
    }
    
    public void layout(Paint paint, int count, LayoutContext layoutContext) {
        
        // remove old lines
        lines.clear();

        final float width = this.width;
        if (width == 0) {
            Log.e(this.getClass().getSimpleName(), "Error 0 width");
        } else {
        	Line currentLine = null;
            // The first line is made before any element, so an empty paragraph still gets one
            // empty line. With count 0, the call adds only the overflow line and returns null, so
            // layout stops.
            currentLine = newLine(paint, count, layoutContext);
            
            if(currentLine == null ) return;

            for (int currentSpec = 0; currentSpec < getElementCount() ; currentSpec++) {
                 Element element = getElement(currentSpec);
                 if(currentLine == null) { 
                	 Log.e("PARAGRAPH", "current line is null");
                	 return;
                 }
                 if(element instanceof TextRun)
                 {
                	 TextRun textRun = (TextRun) element;
                	 Paint p = textRun.getPaint(paint);
                	 String text = textRun.getText();
                	 // Remaining width includes the line's paddings in what is used. A line with
                	 // less than the full width left, but more than one text size, is topped up
                	 // first. For example, with width 300, 200 used and size 20, the run is
                	 // wrapped at 100, and its first wrapped line goes here.
                	 float availableWidth = remainingWidth(width, currentLine);
                	 TextPaint measurePaint =  new TextPaint(p);
                	 if(availableWidth != width && availableWidth > p.getTextSize())
                	 {
                		 // fill remaining line
                		 StaticLayout staticLayout = new StaticLayout(text,
                				 measurePaint, (int) availableWidth, Layout.Alignment.ALIGN_NORMAL,
                				 0.0f, 0.0f, true);
                		 // The end index of the first wrapped line splits the run; if nothing is
                		 // left, the next element starts on the same line.
                		 int end = staticLayout.getLineEnd(0);
                		 String line = text.substring(0, end);
                		 TextLine textLine = new TextLine(new WordSpec(line), p);
                		 currentLine.add(textLine);
                		 text = text.substring(end, text.length());
                		 if(text.length() == 0 )
                		 {
                			 continue;
                		 }
                	 }
                	 // The rest is wrapped at the full width. Unless the current line is still empty,
                	 // every wrapped line except the last starts a new line, and the last moves down
                	 // too if it does not fit.
                	 StaticLayout staticLayout = new StaticLayout(text, measurePaint, (int) width, Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, true);
                	 int lineCount = staticLayout.getLineCount();
                	 for(int line = 0 ; line < lineCount; line++)
                	 {
                		 int l = staticLayout.getLineStart(line);
                		 int m = staticLayout.getLineEnd(line);
                		 TextLine textLine = new TextLine(new WordSpec(staticLayout.getText().subSequence(l, m).toString()), p);
                		 if(remainingWidth(width, currentLine) != width
                				 && (line != lineCount -1 || remainingWidth(width, currentLine) < textLine.getBounds().getWidth()))
                		 {
                			 // Lines opened here take their paddings from this paragraph's own
                			 // style, not from layoutContext. A null return at the cap drops the
                			 // remaining pieces of this run, and the next element ends layout.
                			 currentLine = newLine(paint, count, style);
                			 if(currentLine == null)
                				 break;
                		 }
                		 currentLine.add(textLine);
                	 }
                 }
                 else
                 if (element instanceof AtomSpec) {
                	 float available = remainingWidth(width, currentLine);
                	 // Atoms are placed whole. One wider than the remaining width starts a new
                	 // line, even if it is wider than the full width, and at the line cap it is
                	 // dropped.
                	 if (available >= ((AtomSpec) element).getWidth(paint)) {
                        // Atom fits in the current line, so add it
                        currentLine.add(Atom.createAtom((AtomSpec) element, paint));
                	 } else if(available < ((AtomSpec) element).getWidth(paint)){
                        // Start a new line
                    	 currentLine = newLine(paint, count, layoutContext);
                    	 if(currentLine != null)
                    		 currentLine.add(Atom.createAtom((AtomSpec) element, paint));
                	 }
                	 //Re-size image if too wide
                	 if(element instanceof ImageSpec)
                	 {
                        // Scaling keeps the aspect ratio: a 600x400 image in a 300-wide paragraph
                        // becomes 300x200. The fit test above used the old width; the spec keeps
                        // the scaled size, so a later layout sees the smaller image.
                        int w = ((ImageSpec) element).getWidth();
                        int h = ((ImageSpec) element).getHeight();
                        if(w > width)
                        {
                               h = (int) ((h * width )/w);
                               w = (int) width;
                               ((ImageSpec) element).setWidth(w);
                               ((ImageSpec) element).setHeight(h);
                        }
                    }
                 }
            }
        }
    }

    /**
     * @return remaining width in the line
     */
    private float remainingWidth(float width, Line currentLine) {
        float available = width
                - currentLine.getBounds().getWidth();
        // Clamps to 0, so a line already wider than the width counts as full; the negated test
        // also maps NaN to 0.
        if (!(available > 0)) {
            available = 0;
        }
        return available;
    }

    /**
     * Creates a new line and adds it to the list of this paragraph's lines.
     * Once the line limit is reached, a last line holding only the overflow
     * text is added instead.
     * @return the new line, or null when no more content may be added
     */
    private Line newLine(Paint p, int line, LayoutContext layoutContext) {
        final Line newLine;
        // For count 3, calls made at sizes 0, 1 and 2 add normal lines, the call at size 3 adds
        // the overflow line, and later calls add nothing; each call once the size reaches count
        // returns null.
        if (lines.size() <= line - 1) {
            newLine = new Line();
            newLine.setPaddingLeft(layoutContext.getLeftPadding());
            newLine.setPaddingRight(layoutContext.getRightPadding());
            lines.add(newLine);
        }
        else {
            if(lines.size() == line) {
            	Line lastLine = new Line(new TextLine(new WordSpec(layoutContext.getOverflowText()), p));
            	lastLine.setPaddingRight(layoutContext.getOverflowRightPadding());
            	lines.add(lastLine);
            }
            return null;
        }
        return newLine;
    }

    public Bounds getBounds() {
        float height = Float.valueOf(0);
        float width = Float.valueOf(0);
        
        for (Line l : lines) {
            Bounds lb = l.getBounds();
            width = Math.max(width, lb.getWidth());
            // Two lines of heights 20 and 30 with spacing 6 give 20 + 6 + 30 + 6 - 6 = 56, before
            // the top and bottom padding is added.
            height += lb.getHeight() + lineSpacing;
        }
        if (lines.size() > 0) {
            height -= lineSpacing;
        }
        // Alignment 1 reports the full layout width instead of the widest line.
        if(alignment == 1) { 
        	width = this.width;
        }
        return new Bounds(0, 0, width,
                height
                + 	style.getBottomPadding()
                + 	style.getTopPadding());
    }

    public void draw(Canvas canvas, float x, float y, DrawAgent agent, HasClickable hasClickable) {
        // Each line is drawn at x 0, starting below the top padding, and the next one sits lower
        // by that line's height plus the spacing.
        y += style.getTopPadding();
        for (Line l : lines) {
            Bounds b = l.getBounds();
            l.draw(canvas, 0, y, agent, hasClickable);
            y += b.getHeight() + lineSpacing;
        }
    }

	public LayoutContext getStyle() {
		return this.style;
	}
}
