// Stand-in for LeanCloud's AVInstallation (not the real SDK): the one installation of this device;
// saving it has no server to reach, so it reports success to the callback at once.
package com.avos.avoscloud;

public class AVInstallation {

    private static final AVInstallation current = new AVInstallation();

    public static AVInstallation getCurrentInstallation() {
        return current;
    }

    public void saveInBackground(SaveCallback callback) {
        callback.done(null);
    }
}
