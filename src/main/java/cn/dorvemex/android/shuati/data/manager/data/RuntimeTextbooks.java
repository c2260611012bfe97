/*
 * Keeps the textbook list fetched for one grade type together with the position of the selected
 * textbook. Reads and selection changes go through a key check that throws IllegalAccessException
 * when the caller's key differs from the stored one.
 */
package cn.dorvemex.android.shuati.data.manager.data;

import android.support.annotation.NonNull;

import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;

import com.google.common.base.Preconditions;

public final class RuntimeTextbooks {

    public RuntimeTextbooks(TextbookKey keys, UserTextbookBean[ ] beans) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(beans);
        this.textbookKey = keys;
        this.textbookArray = beans;
    }

    /**
     * Starts at -1, meaning no textbook is chosen, so currentTextbook returns null until a valid
     * index is set.
     */
    private int selectedIndex = -1;
    @NonNull
    private final TextbookKey textbookKey;
    @NonNull
    private final UserTextbookBean[ ] textbookArray;

    public TextbookKey key() {
        return this.textbookKey;
    }

    /**
     * Only indexes from 0 to length-1 are accepted. Anything else, including any index on an empty
     * list, returns false and leaves the selection as it was.
     */
    public boolean setCurrentIndex(TextbookKey textbookKey, int index) throws IllegalAccessException {
        checkKey(textbookKey);
        if (index >= 0 && index < this.textbookArray.length) {
            this.selectedIndex = index;
            return true;
        } else {
            return false;
        }
    }

    private void checkKey(TextbookKey textbookKey) throws IllegalAccessException {
        if (!this.textbookKey.equals(textbookKey)) {
            throw new IllegalAccessException();
        }
    }

    public int currentIndex(TextbookKey textbookKey) throws IllegalAccessException {
        this.checkKey(textbookKey);
        return this.selectedIndex;
    }

    public UserTextbookBean[ ] textbooks(TextbookKey textbookKey) throws IllegalAccessException {
        this.checkKey(textbookKey);
        return this.textbookArray;
    }

    /**
     * The returned bean is the array element itself, so edits to it change the held list.
     */
    public UserTextbookBean currentTextbook(TextbookKey textbookKey) throws IllegalAccessException {
        this.checkKey(textbookKey);
        return this.selectedIndex == -1 ? null : this.textbookArray[this.selectedIndex];
    }


}
