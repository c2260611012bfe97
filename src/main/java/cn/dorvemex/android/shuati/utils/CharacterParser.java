/*
 * A single lazily created instance wraps an ICU transliterator that turns Han text into lowercase
 * ASCII Latin.
 */
package cn.dorvemex.android.shuati.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音, 用于按拼音排序地区列表.
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * The rules run in order: Han to Latin with name readings, then Latin to plain ASCII, then
     * lowercase.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 返回整个字符串的拼音, 如 "北京" 得到 "bei jing".
     */
    public String getSelling(String chs) {
        return transliterator.transliterate(chs);
    }
}
