// Stand-in for the Pgyer crash reporter's PgyCrashManager (not the real SDK): there is no report
// server here, so registering installs no handler and crashes are left to the system.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    public static void register(Context context, String appId) {
    }
}
