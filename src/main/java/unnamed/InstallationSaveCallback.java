/*
 * Save callback for the push installation that logs success at info level, or the exception
 * message at warning level, under one tag; nothing else follows.
 */
package unnamed;

import android.util.Log;

import cn.dorvemex.android.shuati.ChampionApplication;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

/**
 * Result of saving the push installation at start-up; it is only logged.
 */
public class InstallationSaveCallback extends SaveCallback {

    final ChampionApplication application;

    public InstallationSaveCallback(ChampionApplication application) {
        this.application = application;
    }

    @Override
    public void done(AVException e) {
        // A null exception means the save succeeded.
        if (e == null) {
            Log.i("shuati.Application", "Installation saved.");
        } else {
            Log.w("shuati.Application", "Installation not saved: " + e.getMessage());
        }
    }
}
