/*
 * Tracks which question ids are marked as collected, as an id-to-flag map that observers watch for
 * changes. The mutating calls putCollection, generateCollection and onUserAnswerChanged each mark
 * the object changed and notify registered observers. Because the map is transient, the custom
 * writeObject and readObject store it as a size followed by key/value pairs, with size -1 standing
 * for a null map.
 */
package cn.dorvemex.android.shuati.data.bean;

import android.util.SparseBooleanArray;

import cn.dorvemex.android.shuati.Utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Observable;

public class AnswerCardBean extends Observable implements Serializable {
    /**
     * Transient because the array is written by hand below; keys are question ids and values say
     * whether each one is collected.
     */
    transient SparseBooleanArray collectionArray;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Example: {3:true,5:false} is written as 2, 3, true, 5, false, and a null map is written
        // as just -1.
        int size = collectionArray == null ? -1 : collectionArray.size();
        out.writeInt(size);
        for (int index = 0; index < size; index++) {
            out.writeInt(collectionArray.keyAt(index));
            out.writeBoolean(collectionArray.valueAt(index));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must read in the same order writeObject wrote: the size first, then one int and one
        // boolean per entry. Observers registered before serialization are not restored, because
        // Observable is not serializable and is rebuilt by its no-arg constructor.
        in.defaultReadObject();
        int size = in.readInt();
        collectionArray = size < 0 ? null : new SparseBooleanArray(size);
        for (int index = 0; index < size; index++) {
            collectionArray.put(in.readInt(), in.readBoolean());
        }
    }

    public static AnswerCardBean getInstance() {
        return new AnswerCardBean();
    }

    public static AnswerCardBean getInstance(SparseBooleanArray array) {
        return new AnswerCardBean(array);
    }

    AnswerCardBean() {
        collectionArray = new SparseBooleanArray();
    }

    AnswerCardBean(SparseBooleanArray array) {
        setCollectionArray(array);
    }

    public void setCollectionArray(SparseBooleanArray array) {
        collectionArray = array;
    }

    public SparseBooleanArray getCollectionArray() {
        return collectionArray;

    }

    /**
     * Only the collected ids, in key order; e.g. keys {3:true,5:false} give [3].
     */
    public int[] getCollectionIds() {
        // The array is sized for every entry, then trimmed to the i collected ids actually copied;
        // the map must be non-null here.
        int[] result = new int[collectionArray.size()];
        int i = 0;
        for (int index = 0; index < collectionArray.size(); index++) {
            if (collectionArray.valueAt(index)) {
                result[i++] = collectionArray.keyAt(index);
            }
        }
        return Arrays.copyOf(result, i);
    }

    public void putCollection(int key, boolean value) {
        collectionArray.put(key, value);
        notifyChanged();
    }

    public boolean isCollected(int key) {
        // Keys that were never put read as false.
        return collectionArray.get(key);
    }

    public void generateCollection(QuestionBean[] beans, int[] ids) {
        if (beans == null || ids == null)
            return;
        for (QuestionBean bean : beans) {
            // Each bean's id is set to true if it appears in ids and to false otherwise, while ids
            // of other beans already in the map keep their flags; null arrays return early without
            // notifying.
            this.collectionArray.put(bean.getId(), Utils.contains(ids, bean.getId()));
        }
        notifyChanged();
    }

    public void onUserAnswerChanged() {
        notifyChanged();
    }

    private void notifyChanged() {
        // setChanged must come first, or notifyObservers does nothing.
        setChanged();
        notifyObservers();
    }
}
