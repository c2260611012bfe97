package com.dralatro.lml;

public final class R {
    public static final class attr {
        public static final int linkColor = 2130772210;
        public static final int lmlViewStyle = 2130772209;
        public static final int loadingDrawable = 2130772211;
    }
    public static final class color {
        /* LmlView 的默认前景色
             */
        public static final int lml_textColor = 2131558519;
    }
    public static final class dimen {
        /* LmlView的默认行间距
         */
        public static final int lml_LineSpace = 2131230867;
        /* LmlView的默认文字大小
         */
        public static final int lml_TextSize = 2131230868;
    }
    public static final class drawable {
        public static final int lml_default_loading = 2130837831;
    }
    public static final class style {
        public static final int Widget_LmlTextView = 2131296598;
    }
    public static final class styleable {
        public static final int LmlView_android_lineSpacingExtra = 10;
        public static final int LmlView_android_text = 6;
        public static final int[] LmlView = { 16842901, 16842902, 16842903, 16842904, 16842907, 16843040, 16843087, 16843091, 16843092, 16843094, 16843287, 16843692, 2130772209, 2130772210, 2130772211 };
        /* Size of text (in pixels). */
        public static final int LmlView_android_textSize = 0;
        public static final int LmlView_android_textColor = 3;
        /* Direct reference to a style resource holding default values for this view.
         */
        public static final int LmlView_lmlViewStyle = 12;
        /* A drawable to draw while images are being loaded.
         */
        public static final int LmlView_loadingDrawable = 14;
        /* The color of a URL link.
             */
        public static final int LmlView_linkColor = 13;
        public static final int LmlView_android_typeface = 1;
    }
}
