package cn.dorvemex.android.shuati;

import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.manager.DataManager2;

import java.lang.reflect.Field;

/**
 * The app as Robolectric creates it for each test (it takes "Test" + the manifest's application class), set in the
 * place of ChampionApplication_ as that class provides for tests (setForTesting). The singletons of the test before
 * are dropped first: its Volley queue would hold back requests like one whose reply was lost at
 * that test's end, and the data manager would keep that test's user; the backend stand-in starts again from its
 * sample data.
 */
public class TestChampionApplication_ extends ChampionApplication {
    @Override
    public void onCreate() {
        try {
            Field requestManager = RequestManager.class.getDeclaredField("instance");
            requestManager.setAccessible(true);
            RequestManager old = (RequestManager) requestManager.get(null);
            if (old != null) {
                old.mRequestQueue.stop();
            }
            requestManager.set(null, null);
            Field dataManager = DataManager2.class.getDeclaredField("instance");
            dataManager.setAccessible(true);
            dataManager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (Backend.server() != null) {
            Backend.server().reset();
        }
        ChampionApplication_.setForTesting(this);
        mUserInfoPref = new UserInfoPref_(this);
        super.onCreate();
    }
}
