/*
 * Observable that carries events between fragments: changes such as a new current item or a
 * collect toggle are announced with a string type as the notifyObservers argument. The TYPE_
 * constants are those arguments; KEY_ and ARG_ names are only declared here.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import java.io.Serializable;
import java.util.Observable;

/**
 * 类功能描述 delegate work as dispatcher between different fragment.
 */

public abstract class BaseDelegate extends Observable implements Serializable{

    public static final String KEY_DATA_TYPE = "dataType";
    public static final String KEY_QUESTION_ID = "questionId";
    // operation
    public static final String TYPE_CURRENT_ITEM = "currentItemType";
    public static final String TYPE_NAVIGATE_TO_QUESTION = "navigateToQuestion";
    public static final String TYPE_TOGGLE_COLLECT = "collectionChanged";
    public static final String TYPE_USER_ANSWER_CHANGED = "userAnswerChanged";
    // args
    public static final String ARG_CURRENT_ITEM = "currentItem";
    public static final String ARG_CURRENT_TYPE = "isQuestion";
    public static final String ARG_TO_POSITION = "toPosition";

    /**
     * Starts at 0 and is package-visible, so code in this package can change it without notifying
     * observers.
     */
    int currentItem = 0;

    public BaseDelegate() {}

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Notifies even when the value is unchanged, because setChanged runs on every call.
     */
    public void  setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyChanged(TYPE_CURRENT_ITEM);
    }

    public abstract void navigateToQuestion(int id);

    public void toggleCollect() {
        notifyChanged(TYPE_TOGGLE_COLLECT);
    }

    protected void notifyChanged(Object args) {
        // setChanged must come first: Observable.notifyObservers does nothing unless the changed
        // flag is set, and clears the flag after notifying.
        setChanged();
        notifyObservers(args);
    }
}
