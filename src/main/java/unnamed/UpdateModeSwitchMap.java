/*
 * Gives each UpdateMode constant a fixed case number (anyway 1, anywayAndCheck 2, online 3) that
 * does not depend on the enum's declaration order.
 */
package unnamed;

// Ordinal lookup table for switches over UpdateMode.
public class UpdateModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$UpdateMode = new int[UpdateMode.values().length];

    static {
        // A NoSuchFieldError on one constant is caught on its own, and that constant's slot stays
        // 0.
        try {
            $SwitchMap$unnamed$UpdateMode[UpdateMode.anyway.ordinal()] = 1;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$UpdateMode[UpdateMode.anywayAndCheck.ordinal()] = 2;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$UpdateMode[UpdateMode.online.ordinal()] = 3;
        } catch(NoSuchFieldError e) {}
    }
}
