/*
 * Names of the tags and attributes the markup uses, plus helpers for the style tags. isStyleTag
 * tells whether a tag pushes a text style, and apply sets bold, italic or underline on a TextStyle
 * for the matching tag.
 */
package unnamed;

import java.util.Arrays;

public class StyleTags {

	public static final String U = "u";
	public static final String I = "i";
	public static final String B = "b";
	public static final String EM = "em";
	public static final String ST = "s";
	
	public static final String P = "p";
	public static final String LI = "li";
	public static final String OL = "ol";
	public static final String UL = "ul";
	public static final String BR = "BR";
	public static final String DIV = "div";

	public static final String FONT = "font";
	public static final String COLOR = "color";

	public static final String IMG = "img";
	public static final String URL = "url";	
	public static final String LABEL = "label_green";
	public static final String ICON = "icon";
	public static final String TEX = "tex";
	
	public static final String SUB = "sub";
	public static final String SUP = "sup";
	public static final String TABLE = "table";
	
    /**
     * Tags that push a text style on start and pop it on end; em and s are not included.
     */
    private static final  String[] FONT_TAG = new String[] { U, I, B, FONT };

	/**
	 * The name is lowercased first, so "B" and "b" both match; a null name throws
	 * NullPointerException.
	 */
	public static boolean isStyleTag(String name) {
		return Arrays.asList(FONT_TAG).contains(name.toLowerCase());
	}

	/**
	 * Matches ignore case; font and every other name leave the format unchanged.
	 */
	public static void apply(String name, TextStyle format) {
		if (name.equalsIgnoreCase(B)) {
			format.setBold(true);
		} else if (name.equalsIgnoreCase(I)) {
			format.setItalic(true);
		} else if (name.equalsIgnoreCase(U)) {
			format.setUnderLine(true);
		}
	}
}
