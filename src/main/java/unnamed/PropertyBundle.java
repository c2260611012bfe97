/*
 * Groups the property changes of one animation with a bit mask that marks which properties are in
 * the list.
 */
package unnamed;

import java.util.ArrayList;

class PropertyBundle {

    int mask;
    ArrayList<PropertyChange> propertyList;

    PropertyBundle(int mask, ArrayList<PropertyChange> propertyList) {
        this.mask = mask;
        this.propertyList = propertyList;
    }

    /**
     * Removes the given property from this bundle
     *
     * @param property The property to be removed
     */
    boolean removeProperty(int property) {
        // The mask test rejects an absent property before any scan, and only the first matching
        // change is removed. Returning right after remove keeps the loop from running past the
        // shortened list. Example: mask 0b0110 with property 0b0010 removes that change and leaves
        // mask 0b0100.
        if ((this.mask & property) != 0 && propertyList != null) {
            int last = propertyList.size();
            for (int i = 0; i < last; i++) {
                if (propertyList.get(i).property == property) {
                    propertyList.remove(i);
                    mask &= ~property;
                    return true;
                }
            }
        }
        return false;
    }
}
