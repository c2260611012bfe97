package unnamed;

/**
 * 字体的格式相关属性，用来指定LmlView中显示的字体风格
 *
 */
public class TextStyle {
    private boolean bold = false;
    private boolean italic = false;
    private boolean underLine = false;
    private boolean strikeThrough = false;

    /**
     * Passed to Typeface.create as the family name.
     */
    private String fontName = "sans-serif";
    
    /**
     * Opaque black in ARGB; used only when defaultColor is false or as the fallback.
     */
    private int color = 0xff000000;
    
    /**
     * Tells the renderer whether a colour was set explicitly, since the default colour value alone
     * can't show that.
     */
    private boolean defaultColor = true;

    /**
     * Returns a new instance on every call, so a caller can change it without affecting anyone
     * else.
     */
    public static TextStyle getDefault() {
        return new TextStyle();
    }

    /**
     * Field-by-field copy so a changed style on one run does not leak into the format it came
     * from.
     */
    public TextStyle copy() {
        TextStyle font = new TextStyle();
        font.underLine = underLine;
        font.bold = bold;
        font.italic = italic;
        font.strikeThrough = strikeThrough;
        font.fontName = fontName;
        // Copying defaultColor keeps a colour that was never set marked as unset in the copy.
        font.color = color;
        font.defaultColor = defaultColor;
        return font;
    }

    @Override
    public String toString() {
        // Colour is left out, so two styles that differ only in colour print the same.
        StringBuilder sb = new StringBuilder();
        sb.append("Font:").append(fontName).append(";");

        if (bold) {
            sb.append("B").append(";");
        }

        if (italic) {
            sb.append("I").append(";");
        }

        if (underLine) {
            sb.append("U").append(";");
        }

        if (strikeThrough) {
            sb.append("S").append(";");
        }

        return sb.toString();
    }



    /**
     * @return the bold
     */
    public boolean isBold() {
        return bold;
    }

    /**
     * @param bold
     *            the bold to set
     */
    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * @return the italic
     */
    public boolean isItalic() {
        return italic;
    }

    /**
     * @param italic
     *            the italic to set
     */
    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    /**
     * @return the underLine
     */
    public boolean isUnderLine() {
        return underLine;
    }

    /**
     * @param underLine
     *            the underLine to set
     */
    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }

    /**
     * @return the strikeThrough
     */
    public boolean isStrikeThrough() {
        return strikeThrough;
    }

    /**
     * @param strikeThrough
     *            the strikeThrough to set
     */
    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }

    /**
     * @return the fontName
     */
    public String getFontName() {
        return fontName;
    }

    /**
     * @param fontName
     *            the fontName to set
     */
    public void setFontName(String fontName) {
        // No check is made; the name goes straight to Typeface.create in TextRun.getPaint.
        this.fontName = fontName;
    }
    
    

    /**
     * @return the color
     */
    public int getColor() {
        return color;
    }
    /**
     * @param color the color to set
     */
    public void setColor(int color) {
        // Any call, even with opaque black, marks the colour as explicit; nothing here sets
        // defaultColor back to true.
        defaultColor = false;
        this.color = color;
    }

    public boolean	isDefaultColor() {
    	return defaultColor;
    }
}
