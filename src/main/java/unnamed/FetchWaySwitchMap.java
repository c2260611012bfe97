/*
 * Maps each ILoader.FetchWay constant's ordinal to a fixed case number (localOnly 1, remoteOnly 2,
 * cacheAndRemote 3), so a switch can branch on that number instead of on the ordinal.
 */
package unnamed;

import cn.dorvemex.android.shuati.data.manager.loader.ILoader;

// Ordinal lookup table for switches over ILoader.FetchWay.
public class FetchWaySwitchMap {
    public static final int[] $SwitchMap$cn$dream$android$shuati$data$manager$loader$ILoader$FetchWay = new int[ILoader.FetchWay.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves the others
        // set; an unset slot stays 0.
        try {
            $SwitchMap$cn$dream$android$shuati$data$manager$loader$ILoader$FetchWay[ILoader.FetchWay.localOnly.ordinal()] = 1;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$dream$android$shuati$data$manager$loader$ILoader$FetchWay[ILoader.FetchWay.remoteOnly.ordinal()] = 2;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$dream$android$shuati$data$manager$loader$ILoader$FetchWay[ILoader.FetchWay.cacheAndRemote.ordinal()] = 3;
        } catch(NoSuchFieldError e) {}
    }
}
