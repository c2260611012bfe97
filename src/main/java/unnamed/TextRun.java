/*
 * Text content with a TextStyle. setStyle turns underlined runs made only of spaces into
 * underscores and clears the underline. getPaint builds a new Paint from a given one, adding
 * typeface, underline, strike-through and color from the style.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A run of text in one style, inside a paragraph.
 */
public class TextRun extends Element {

    public static final String TAG = "TextRun";

    private String content;
    private TextStyle fontFormat = TextStyle.getDefault();

    public TextRun(String text) {
        content = text;
    }

    public void appendContent(String text) {
        // A null content takes the appended text as is, rather than concatenating it to "null".
        content = content == null ? text : content + text;
    }

    public static boolean isSpace(char ch) {
        // Counts ASCII space, ideographic space U+3000 and no-break space U+00A0; tabs and
        // newlines are not spaces.
        return ch == ' ' || ch == '\u3000' || ch == '\u00A0';
    }

    public static boolean isAllSpace(String sp) {
        // Empty input gives true; null input throws NullPointerException.
        sp = sp.replaceAll(" ", "");
        sp = sp.replaceAll("\u3000", "");
        sp = sp.replaceAll("\u00A0", "");
        return sp.length() == 0;
    }

    public String getText() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TextStyle getStyle() {
        return fontFormat;
    }

    public void setStyle(TextStyle fontFormat) {
        this.fontFormat = fontFormat;
        if (fontFormat.isUnderLine()) {
            // "   " underlined becomes "___", and each U+3000 becomes two underscores; empty
            // content stays empty and also loses its underline. The underline is cleared on the
            // given TextStyle object itself.
            if (isAllSpace(content)) {
                content = content.replaceAll(" ", "_");
                content = content.replaceAll("\u3000", "__");
                content = content.replaceAll("\u00A0", "_");
                fontFormat.setUnderLine(false);
            }
        }
    }

    public Paint getPaint(Paint tmp) {
        // Works on a copy, so the caller's paint keeps its settings; bold with italic gives
        // BOLD_ITALIC.
        Paint p = new Paint(tmp);
        int style = Typeface.NORMAL;
        if (fontFormat.isBold()) {
            if (fontFormat.isItalic()) {
                style = Typeface.BOLD_ITALIC;
            } else {
                style = Typeface.BOLD;
            }
        } else if (fontFormat.isItalic()) {
            style = Typeface.ITALIC;
        }
        p.setTypeface(Typeface.create(fontFormat.getFontName(), style));
        p.setUnderlineText(fontFormat.isUnderLine());
        p.setStrikeThruText(fontFormat.isStrikeThrough());
        // With the default color the copy keeps the color of the passed paint.
        if (!fontFormat.isDefaultColor()) {
            p.setColor(fontFormat.getColor());
        }
        return p;
    }

    @Override
    public String toString() {
        return "[FONT]" + fontFormat.toString() + "[TEXT]" + content;
    }
}
