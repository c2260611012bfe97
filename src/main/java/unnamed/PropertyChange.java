/*
 * One animated property: its value at fraction f is startValue + delta * f, so it ends at
 * startValue + delta.
 */
package unnamed;

class PropertyChange {

    int property;
    float startValue;
    float delta;

    PropertyChange(int property, float startValue, float delta) {
        this.property = property;
        this.startValue = startValue;
        this.delta = delta;
    }
}
